/*
 * Binds a home-page cloud-game group. It reads the cached home-game list and hides the whole group
 * when that list is missing or empty. Otherwise it splits the games into a banner list and a grid
 * list, then fills a title bar, a scrolling banner and a clickable grid. The two lists are
 * instance fields rebuilt on each bind, so splitAndSortGames must run before setupBanner and
 * setupGrid, which only read them. Every method first asks the Robust PatchProxy whether a hot
 * patch handles the call and, if so, returns without running its own body.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.CustomGridViewWidget;

import gmcc.g5.retrofit.entity.HomeGameEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.banner.DiscreteScrollView;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CloudGameGroupBinder extends BaseItemHolder {
    /**
     * Hot-patch redirect consulted by every PatchProxy.proxy call in this class; the methods run
     * their own bodies only when it does not support the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced with new lists by splitAndSortGames on every bind, then handed to the banner and
     * grid adapters.
     */
    private List<HomeGameEntity.RetObjBean> bannerGames, gridGames;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean group, PHMDataManager dataManager) {
        if (PatchProxy.proxy(new Object[]{fragment, helper, group, dataManager}, this, changeQuickRedirect, false, 5940, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported)
            return;
        super.onBindGroupWithData(fragment, helper, group, dataManager);
        HomeGameEntity cache = DesktopCache.getCachedHomeGame();
        // A null cache, a null list and a zero-size list all hide the root group instead of
        // binding an empty banner and grid.
        if (cache == null || cache.retObj == null || cache.retObj.size() == 0) {
            ((LinearLayout) helper.getView(R.id.home_item_root_group)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) helper.getView(R.id.home_item_root_group)).setVisibility(View.VISIBLE);
            // Must come first, because the banner and grid setup below read the lists it builds.
            splitAndSortGames(cache.retObj);
            setupTitleBar(fragment, helper, group);
            setupBanner(fragment, helper);
            setupGrid(fragment, helper);
        }
    }


    private void splitAndSortGames(List<HomeGameEntity.RetObjBean> games) {
        if (PatchProxy.proxy(new Object[]{games}, this, changeQuickRedirect, false, 5941, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        bannerGames = new ArrayList<>();
        gridGames = new ArrayList<>();
        // position "1" goes to the banner, position "2" to the grid
        for (HomeGameEntity.RetObjBean retObjBean : games) {
            // Calling equals on the literal keeps a null position from throwing; games with any
            // other position, or none, are dropped.
            if ("1".equals(retObjBean.position)) {
                bannerGames.add(retObjBean);
            } else if ("2".equals(retObjBean.position)) {
                gridGames.add(retObjBean);
            }
        }
        // Banner games end up in the reverse of their cache order, e.g. cache order A, B, C shows
        // as C, B, A.
        Collections.reverse(bannerGames);
        // Grid games sort by ascending numeric weight, e.g. weights "3", "1", "2" give the order
        // 1, 2, 3; Collections.sort is stable, so equal weights keep their cache order.
        Collections.sort(gridGames, (bean1, bean2) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bean1, bean2}, null, changeQuickRedirect, true, 5945, new Class[]{HomeGameEntity.RetObjBean.class, HomeGameEntity.RetObjBean.class}, Integer.TYPE);
            if (result.isSupported)
                return (Integer) result.result;
            int weight1, weight2;
            try {
                weight1 = ParseUtils.parseInt(bean1.weight);
                weight2 = ParseUtils.parseInt(bean2.weight);
            } catch (NumberFormatException e) {
                return 0;
            }
            return weight1 - weight2;
        });
    }

    private void setupBanner(Fragment fragment, BaseViewHolder helper) {
        if (PatchProxy.proxy(new Object[]{fragment, helper}, this, changeQuickRedirect, false, 5942, new Class[]{Fragment.class, BaseViewHolder.class}, Void.TYPE).isSupported)
            return;
        DiscreteScrollView banner = helper.getView(R.id.home_item_cloud_game_banner);
        // A fling does not carry the banner on to another item by itself; the transformer is built
        // with a minimum scale of 0.8.
        banner.setSlideOnFling(false);
        banner.setItemTransformer(new ItemTransformer.TransformerBuilder().setMinScale(0.8f).build());
        banner.setOverScrollEnabled(true);
        banner.setSlideOnFlingThreshold(1000);
        BannerAdapter adapter = new BannerAdapter(fragment, bannerGames);
        adapter.setItemHolder(this);
        banner.setAdapter(ScrollAdapterWrapper.wrap(adapter));
        // Starts on the middle adapter position by integer division, e.g. 5 games scroll to 2 and
        // 4 games also to 2; with no banner games this is 0.
        banner.scrollToPosition(bannerGames.size() / 2);
    }

    private void setupGrid(Fragment fragment, BaseViewHolder helper) {
        if (PatchProxy.proxy(new Object[]{fragment, helper}, this, changeQuickRedirect, false, 5943, new Class[]{Fragment.class, BaseViewHolder.class}, Void.TYPE).isSupported)
            return;
        CustomGridViewWidget gridView = helper.getView(R.id.home_item_cloud_game_grid);
        FiveGGameGridAdapter adapter = new FiveGGameGridAdapter(fragment, gridGames);
        // The listener captures this adapter and fragment, so a click reads the game from the same
        // adapter that is set on the grid below.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 5946, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported)
                    return;
                HomeGameEntity.RetObjBean bean = adapter.getGame(i);
                // Opens the game by its gameid, then reports it through formatItemKey with the
                // grid position as a string, e.g. the third cell gives "2".
                ElementManager.getInstance().openCloudGame(fragment.getContext(), bean.gameid);
                formatItemKey(new BaseContentAttr(bean.gameid, bean.name, String.valueOf(i), bean.type));
            }
        });
        gridView.setAdapter(adapter);
    }

    private void setupTitleBar(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean group) {
        if (PatchProxy.proxy(new Object[]{fragment, helper, group}, this, changeQuickRedirect, false, 5944, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class}, Void.TYPE).isSupported)
            return;
        RelativeLayout titleLayout = helper.getView(R.id.home_item_cloud_game_bar_group);
        // The title comes from the first name entry, or "" when the list is empty; an empty title
        // or an empty background hides the bar.
        String titleInfo = group.name.size() > 0 ? group.name.get(0).value : "";
        if (TextUtils.isEmpty(group.background) || TextUtils.isEmpty(titleInfo)) {
            titleLayout.setVisibility(View.GONE);
            return;
        }
        titleLayout.setVisibility(View.VISIBLE);
        helper.setText(R.id.home_item_cloud_game_video_title, titleInfo);
        ImageView icon = helper.getView(R.id.home_item_cloud_game_video_icon);
        // The group's background field is what loads into the title icon.
        ImageLoader.loadImage(fragment, group.background, icon, R.mipmap.glide_loading);
    }
}
