/*
 * Reuses the three-column group binder but fills the grid from an asynchronous VOD query keyed by
 * the group's ChannelID, not from the manager's elements. The base bind runs first; the empty
 * bindGrid override leaves the grid alone, and the bindMoreChange override hides the bar. The
 * group root stays hidden until the query succeeds. A tag on the RecyclerView stores the loaded
 * channel so that rebinding the same channel skips the request.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 按频道ID异步加载点播内容的3列网格
 */
public class Style3_1CopyBinder extends Style3_1AltBinder implements MoreChangeView.DataCallback {

    @Override
    public void onBindGroupWithData(Fragment rootFragment, BaseViewHolder baseViewHolder, PHMEntity.GroupsBean groupsBean, PHMDataManager manager) {
        // Runs margins, the hidden bar and group colour; the base bindGrid call reaches the empty
        // override below.
        super.onBindGroupWithData(rootFragment, baseViewHolder, groupsBean, manager);
        loadFiveGFeatures(rootFragment, baseViewHolder, groupsBean, manager);
    }

    @Override
    public void bindMoreChange(BaseViewHolder root, PHMEntity.GroupsBean groupsBean, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList, String showmore) {
        super.bindMoreChange(root, groupsBean, elementList, showmore);

        //隐藏更多换一换
        moreChangeView.setVisibility(View.GONE);

    }

    /**
     * Left empty so the base bind does not fill the grid with manager elements; loadFiveGFeatures
     * fills it instead.
     */
    @Override
    public void bindGrid(Fragment rootFragment, BaseViewHolder root, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList, String showmore) {

    }

    private void loadFiveGFeatures(Fragment rootFragment, BaseViewHolder root, PHMEntity.GroupsBean groupsBean, PHMDataManager manager) {

        // Both conditions must hold: a recycled view tagged with channel "A" that is bound to a
        // group with channel "B" fails the tag check and reloads.
        RecyclerView listView = root.getView(R.id.home_item_style3_1_ry);
        //调用接口之前，判断本地有没有数据，有数据，不需要重复加载
        if (listView.getAdapter() != null
                && TextUtils.equals((String) listView.getTag(R.id.home_item_style3_1_ry), groupsBean.extraData.ChannelID)) {
            return;
        }
        manager.getElements(groupsBean.id);
        View rootView = root.getView(R.id.home_item_root_group);
        // The root stays hidden when the channel ID is empty or the request fails; only onSuccess
        // shows it.
        rootView.setVisibility(View.GONE);

        //异步接口，获取频道的点播列表
        String channelID = groupsBean.extraData.ChannelID;
        if (TextUtils.isEmpty(channelID)) {
            return;
        }
        SubjectVodList vodList = new SubjectVodList(0, 30);
        vodList.queryVodList(channelID, new ApiCallback<FiveGFeaturesEntity>() {
            @Override
            public void onBegin(Disposable d) {
            }

            @Override
            public void onSuccess(FiveGFeaturesEntity data) {
                List<FiveGFeaturesEntity.VODsBean> vods= data.VODs;
                // The root is shown before the grid is built, and each VOD becomes a grid element
                // through VodContentHelper.
                rootView.setVisibility(View.VISIBLE);
                List<PHMEntity.NavsBean.PageListBean.ElementsBean> wfgoodsList = new ArrayList<>();
                for (FiveGFeaturesEntity.VODsBean vodsBean : vods) {
                    wfgoodsList.add(VodContentHelper.buildElement(vodsBean, 1052));
                }
                // setupGrid sets the adapter, so the next bind of the same channel finds it and skips the request.
                setupGrid(rootFragment, listView, wfgoodsList, groupsBean.extraData.Showmore);
                // The tag is set after setupGrid, so the adapter and channel check at the top both
                // pass on the next bind.
                listView.setTag(R.id.home_item_style3_1_ry, channelID);
            }

            @Override
            public void onError(String msg, int code) {
                // Errors are only logged, and no retry happens here.
                Logger2.d("ItemIndicatorAndBannerHolder" + msg);
            }
        });
    }

}
