/*
 * Binds a horizontally scrolling subscription row whose items come from a channel query, not from
 * the group's own elements. The group elements only decide visibility and supply the channel id
 * from the first element. onStart then loads the channel's VOD list from a timed cache or the
 * network and converts each VOD to an element. It asks the order service for the order state of
 * those items and builds the recycler once that answer or its error arrives. The fragment, holder
 * and channelId fields carry state from the bind into these asynchronous callbacks, so they are
 * set before onStart runs.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.retrofit.entity.cloudmovie.BatchOrderListEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 样式26 : 订阅左右滑动
 */
public class SubscribeScrollStyle extends BaseItemHolder {
    private Fragment fragment;
    private BaseViewHolder holder;
    private String channelId;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, holder, group, dataManager);

        this.fragment = fragment;
        this.holder = holder;

        List<PHMEntity.NavsBean.PageListBean.ElementsBean> vodList = dataManager.getElements(group.id);
        // Both null and empty lists hide the whole group and return before the channel id is read,
        // so vodList.get(0) below never sees an empty list.
        if (vodList == null || vodList.size() == 0) {
            //样式26 : 没有数据，需要隐藏整个组
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        // Set visible explicitly, since a holder hidden by an earlier empty bind would otherwise
        // stay hidden.
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        // Uses only the first name entry; no entries or an empty value both fall back to "大片预约".
        String barText = group.name.size() > 0 ? group.name.get(0).value : "";
        if (TextUtils.isEmpty(barText)) {
            barText = "大片预约";
        }
        //绑定标题栏
        bindSubscribeBar(fragment, holder, group, barText);
        channelId = vodList.get(0).extraData.ChannelID;
        //开启查询
        onStart();
    }

    private void bindSubscribeBar(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, String barTitle) {
        holder.setText(R.id.home_item_subscribe_bar_title, barTitle);
        ImageView barIcon = holder.getView(R.id.home_item_subscribe_bar_icon);
        //加载图标
        ImageLoader.loadImage(fragment, group.background, barIcon, R.mipmap.glide_loading);
        //点击订阅更多按钮
        TextView barMore = holder.getView(R.id.home_item_subscribe_bar_more);
        barMore.setOnClickListener(v -> {
            // The more button opens the cloud cinema list whatever the group's own content is.
            ElementManager.getInstance().openCloudCinemaList(fragment, 1);
        });
    }

    /**
     * Builds a comma-separated id list: three items with ids a, b and c give "a,b,c", one item
     * gives "a", and an empty list gives an empty string. Each element needs at least one
     * elementDatas entry, since the id is read from index 0.
     */
    private String joinElementIds(List<PHMEntity.NavsBean.PageListBean.ElementsBean> vodList) {
        StringBuilder contentId = new StringBuilder();
        for (int i = 0; i < vodList.size(); i++) {
            PHMEntity.NavsBean.PageListBean.ElementsBean item = vodList.get(i);
            ElementManager em = ElementManager.getInstance();
            String subID = em.getContentId(item.elementDatas.get(0));
            if (i < vodList.size() - 1) {
                contentId.append(subID).append(",");
            } else {
                contentId.append(subID);
            }
        }
        return contentId.toString();
    }

    @Override
    public void onStart() {
        //加载影院数据
        loadChannelData();
    }

    /**
     * 查询用户订单列表按照条件
     */
    private void queryOrderStatus(List<PHMEntity.NavsBean.PageListBean.ElementsBean> vodList) {
        String mediaIds = joinElementIds(vodList);
        SubscribeApi.getBatchOrderList(mediaIds, new ApiCallback<BatchOrderListEntity>() {
            @Override
            public void onSuccess(BatchOrderListEntity result) {
                Logger2.logArgs(new Object[]{"[ItemSubscribeVerScrollH]:" + result.toString()});
                // Order data is merged only when retCode is 0 and retObj is non-empty; otherwise
                // the callback's own onError handles retMsg.
                if (result.retCode == 0 && !EmptyUtils.isListEmpty(result.retObj)) {
                    for (BatchOrderListEntity.RetObjBean orderItem : result.retObj) {
                        String onlyID = orderItem.mediaid;
                        // Orders without a media id cannot be matched to an item and are skipped.
                        if (EmptyUtils.isStringEmpty(onlyID)) {
                            continue;
                        }
                        // Every element whose content id matches is updated, and if several orders
                        // share one id the last one wins.
                        for (PHMEntity.NavsBean.PageListBean.ElementsBean item : vodList) {
                            if (onlyID.equals(ElementManager.getInstance().getContentId(item.elementDatas.get(0)))) {
                                item.extraData.cloudOrderNum = orderItem.ordernum;
                                item.extraData.cloudOrderState = orderItem.orderstatus;
                            }
                        }
                    }
                } else {
                    onError(result.retMsg, 0);
                }
                // The recycler is built whether or not any order data matched, so the items show
                // even without order state.
                setupRecycler(fragment, holder.getView(R.id.home_item_subscribe_ver_rv), vodList);
            }

            @Override
            public void onError(String error, int errCode) {
                Logger2.d("[ItemSubscribeVerScrollH]:" + error);
                // On failure the row is still built, from elements without order state.
                setupRecycler(fragment, holder.getView(R.id.home_item_subscribe_ver_rv), vodList);
            }
        });
    }

    /**
     * 查询影院接口
     */
    private void loadChannelData() {
        // Without a channel id nothing is loaded, and the recycler is not set up for this bind.
        if (TextUtils.isEmpty(channelId)) {
            Logger2.d("[ItemSubscribeVerScrollH]: 样式26 subjectID为空");
            return;
        }
        //加载缓存
        String cacheKey = "[ItemSubscribeVerScrollH]:_cache_" + channelId;
        // A cache hit skips only the VOD query; bindVodList still runs queryOrderStatus, so order
        // state is fetched fresh each time.
        FiveGFeaturesEntity cache = (FiveGFeaturesEntity) SoftTimedCache.get(cacheKey);
        if (cache != null) {
            bindVodList(cache);
            return;
        }
        new SubjectVodList(0, 20).queryVodList(channelId, new ApiCallback<FiveGFeaturesEntity>() {
            @Override
            public void onSuccess(FiveGFeaturesEntity result) {
                //加入缓存
                SoftTimedCache.put("[ItemSubscribeVerScrollH]:_cache_" + channelId, result, 60);
                //绑定数据
                bindVodList(result);
            }

            @Override
            public void onError(String error, int errCode) {
                // Errors only log, leaving the recycler as it was.
                Logger2.d("[ItemSubscribeVerScrollH]:" + error);
            }
        });
    }

    /**
     * 绑定影院接口返回的列表数据
     */
    private void bindVodList(FiveGFeaturesEntity result) {
        List<FiveGFeaturesEntity.VODsBean> vodList = result.VODs;
        Logger2.logArgs(new Object[]{"[ItemSubscribeVerScrollH]:" + result});
        // An empty VOD list stops here, before any order query.
        if (EmptyUtils.isListEmpty(vodList)) {
            Logger2.d("[ItemSubscribeVerScrollH]:数据异常");
            return;
        }
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> netItems = new ArrayList<>();
        for (FiveGFeaturesEntity.VODsBean vodsBean : vodList) {
            // Each VOD becomes an element, so the order query and the adapter can treat it like
            // group content.
            PHMEntity.NavsBean.PageListBean.ElementsBean buildItem = VodContentHelper.buildElement(vodsBean, 1032);
            netItems.add(buildItem);
        }
        queryOrderStatus(netItems);
    }

    private void setupRecycler(Fragment fragment, RecyclerView rv, List<PHMEntity.NavsBean.PageListBean.ElementsBean> vodList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        HashMap<String, Integer> margin = new HashMap<>();
        int m = ConvertUtils.dp2px(6);
        margin.put("right_decoration", m);
        // Passes "0" as the showMore argument, unlike the grid style, which passes the group's own
        // flag.
        addItemDecorations(rv, margin, "0");
        //创建适配器
        SubscribeCoverAdapter adapter = new SubscribeCoverAdapter(fragment, vodList);
        adapter.setCallback(this);
        rv.setAdapter(adapter);
        // Clicks hand the whole converted list to ElementManager before jumping, so the target
        // page sees the same items. The cast requires an ArrayList, which bindVodList supplies.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            String targetTitle = buildItemData(position, vodList.get(position));
            ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) vodList);
            ElementManager.getInstance().jumpByElement(fragment, vodList.get(position), targetTitle, ClickSource.ITEM_CLICK);
        });
    }
}
