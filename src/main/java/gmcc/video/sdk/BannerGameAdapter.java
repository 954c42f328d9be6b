/*
 * Binds each game entry to a banner card: the icon is loaded through the fragment, the name and
 * heat text are set, and the play button gets a click handler. The base adapter calls convert for
 * each row, and convert hands off to convertGame. A click first opens the cloud game by its game
 * ID, using the fragment's context. Then, if a listener has been set, the click reports the game
 * to it.
 */
package gmcc.video.sdk;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.HomeGameEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

public class BannerGameAdapter extends BaseQuickAdapter<HomeGameEntity.RetObjBean, BaseViewHolder> {
    /**
     * Both PatchProxy.proxy calls below pass this field. When a call reports isSupported, its
     * method returns at once and none of its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Fragment fragment;
    /**
     * This field stays null until setClickListener is called. The click handler reads it at click
     * time, so a listener set after binding still receives later clicks.
     */
    private BaseItemHolder clickListener;

    public BannerGameAdapter(Fragment fragment, List<HomeGameEntity.RetObjBean> mGameData) {
        super(R.layout.item_discrete_scroll_layout, mGameData);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, final HomeGameEntity.RetObjBean item) {
        convertGame(helper, item);

    }

    public void convertGame(BaseViewHolder holder, HomeGameEntity.RetObjBean game) {
        if (PatchProxy.proxy(new Object[]{holder, game}, this, changeQuickRedirect, false, 5123,
                new Class[]{BaseViewHolder.class, HomeGameEntity.RetObjBean.class}, void.class).isSupported) {
            return;
        }
        ImageView imageView = holder.getView(R.id.item_discrete_banner_icon);
        ImageLoader.loadImage(fragment, game.img80, imageView, R.mipmap.glide_loading);
        holder.setText(R.id.item_discrete_banner_name, game.name);
        holder.setText(R.id.item_discrete_banner_fire, game.heat);
        holder.getView(R.id.item_discrete_banner_play).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5124,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                ElementManager.getInstance().openCloudGame(fragment.getContext(), game.gameid);
                if (clickListener != null) {
                    clickListener.onItemClick(new BaseContentAttr(game.gameid, game.name, null, game.type));
                }
            }
        });
    }

    public void setClickListener(BaseItemHolder clickListener) {
        this.clickListener = clickListener;
    }

}
