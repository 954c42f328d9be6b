/*
 * Passes the fragment and game list to BannerGameAdapter unchanged; setItemHolder is its only
 * addition and forwards the holder to setClickListener.
 */
package gmcc.video.sdk;

import androidx.fragment.app.Fragment;

import gmcc.g5.retrofit.entity.HomeGameEntity;

import java.util.List;

/**
 * Cloud game carousel cards; the holder given to setItemHolder is told about each game click.
 */
public class BannerAdapter extends BannerGameAdapter {

    public BannerAdapter(Fragment fragment, List<HomeGameEntity.RetObjBean> games) {
        super(fragment, games);
    }

    public void setItemHolder(BaseItemHolder holder) {
        setClickListener(holder);
    }
}
