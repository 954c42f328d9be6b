/*
 * Shows a vertical, pull-to-refresh list of page elements for one page id, with no cache. Each
 * load, first or pulled, goes through SubjectVodLoader. loadData turns the spinner on, and
 * onSuccess and onFailure both turn it off. A tap turns the element into a UnifyConverEntity,
 * reports the click with the stored title and hands off to ElementManager.
 */
package gmcc.video.sdk;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.bean.UnifyConverEntity;
import gmcc.home.phm.manager.VodType;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentFactory extends BaseListFragment implements BaseQuickAdapter.OnItemClickListener, PageElementsCallback{

    private CalendarDetailAdapter adapter;
    private SubjectVodLoader presenter;
    private String pageId;
    private String pageTitle;

    /**
     * The first argument becomes the page id used for loading; the second becomes the title used
     * in click reports.
     */
    public static FragmentFactory newInstance(String pageTitle, String natName){
        FragmentFactory fragment = new FragmentFactory();
        fragment.setPageId(pageTitle);
        fragment.setPageTitle(natName);
        return fragment;
    }

    @Override
    public void initViews() {
        // The refresh listener and the adapter are set up before loadData, because the loader's
        // callbacks write into the adapter and the refresh layout.
        setupRefresh();
        setupRecyclerView();
        loadData();

    }
    private void loadData() {
        presenter = new SubjectVodLoader(this);
        // Shows the spinner before the request so the first load looks like a pull refresh; each
        // callback clears it.
        refreshLayout.setRefreshing(true);
        presenter.loadSubjectVods(pageId);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        //添加item间距
        HashMap<String, Integer> map = new HashMap<>();
        // DecorationItem reads these keys. The values are pixels converted from dp: 18dp below and
        // 9dp to the left of each item, nothing above or to the right.
        map.put("top_decoration", 0);
        map.put("bottom_decoration", DensityUtils.dpToPx(context, 18));
        map.put("left_decoration", DensityUtils.dpToPx(context, 9));
        map.put("right_decoration", DensityUtils.dpToPx(context, 0));
        recyclerView.addItemDecoration(new DecorationItem(map));
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> temps = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CalendarDetailAdapter(temps);
        adapter.closeLoadAnimation();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PHMEntity.NavsBean.PageListBean.ElementsBean itemBean = (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getItem(position);
        if(itemBean == null) return;
        UnifyConverEntity vodBean = new UnifyConverEntity();

        // The item is marked VIP only when ElementManager reports the superscript "VIP".
        if ("VIP".equals(ElementManager.getInstance().getSuperScript(itemBean))) {
            vodBean.isVip = true;
        }
        vodBean.vodID = itemBean.id;
        // A null or empty mediaFiles counts as not VR, and only the first media file's flag is
        // read.
        String isVRContent = itemBean.mediaFiles == null || itemBean.mediaFiles.isEmpty() ? "" : itemBean.mediaFiles.get(0).isVRContent;
        // The VR flag wins over VODType; anything else falls back to 2D.
        if ("1".equals(isVRContent)) {
            vodBean.vodType = VodType.TYPE_VR;
        } else if ("1".equals(itemBean.VODType)) {
            vodBean.vodType = VodType.TYPE_TELEPLAY;
        } else {
            vodBean.vodType = VodType.TYPE_2D;
        }
        EventReporter.reportClickSimple(String.format("一级栏目页面_二级栏目页面_楼层名称_查看更多_星期_媒资名称", pageTitle, itemBean.elementDatas.get(0).name.get(0).value));
        ElementManager.getInstance().jumpByEntity(getContext(), vodBean, null, null);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the same page id through the same loader, so the result again
                // lands in onSuccess or onFailure.
                presenter.loadSubjectVods(pageId);
            }
        });
        RefreshStyleHelper.applyColors(context, refreshLayout);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public void onSuccess(List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        // The full list replaces the adapter data with no trimming, unlike the horizontal strips.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.getInstance().showToast("网络异常，请检查网络连接~");
        // Clearing the spinner here too keeps a failed load from leaving it spinning.
        refreshLayout.setRefreshing(false);
    }
}
