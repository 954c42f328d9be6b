/*
 * Shows a horizontal strip of page elements for one page id. loadData first looks in
 * SoftTimedCache under a key built from the page id; on a miss it asks SubjectVodLoader, which
 * answers through onSuccess or onFailure. onSuccess caches a fresh list, trims it and feeds
 * CalendarAdapter. A tap turns the chosen element into a UnifyConverEntity and hands it to
 * ElementManager to open playback.
 */
package gmcc.video.sdk;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.retrofit.entity.PHMEntity.NavsBean.PageListBean.ElementsBean;
import gmcc.home.phm.bean.UnifyConverEntity;
import gmcc.home.phm.manager.VodType;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragmentFactory extends BaseListFragment implements BaseQuickAdapter.OnItemClickListener, PageElementsCallback{

    private CalendarAdapter adapter;
    private SubjectVodLoader presenter;
    private String pageId;
    private String pageTitle;

    /**
     * Holds the list found in or stored to the cache; once it is non-null, onSuccess does not
     * write the cache again.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> cachedElements;

    public static ChannelFragmentFactory newInstance(String pageId, String pageTitle){
        ChannelFragmentFactory fragment = new ChannelFragmentFactory();
        fragment.setPageId(pageId);
        fragment.setPageTitle(pageTitle);
        return fragment;
    }

    @Override
    public void initViews() {
        setupRecyclerView();
        // The adapter must exist before loading, because a cache hit calls onSuccess at once and
        // onSuccess writes into the adapter.
        loadData();

    }
    private void loadData() {
        presenter = new SubjectVodLoader(this);

        // The unchecked cast relies on this key only ever being stored with an element list, as
        // onSuccess does.
        cachedElements = (List<ElementsBean>) SoftTimedCache.get("[CalendarFragment]:_calendar_" + pageId);
        if(cachedElements == null) {
            presenter.loadSubjectVods(pageId);
        } else {
            onSuccess(cachedElements);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        //添加item间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first item gets an 18dp left gap, every other item 9dp, and the last item
                // also gets a 9dp right gap. With 5 items, position 4 gets both.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtils.dpToPx(view.getContext(), 18);
                } else {
                    // 跳过第一个
                    outRect.left = DensityUtils.dpToPx(view.getContext(), 9);
                    if (parent.getChildAdapterPosition(view) == adapter.getData().size() - 1) {
                        outRect.right = DensityUtils.dpToPx(view.getContext(), 9);
                    }
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        List<ElementsBean> temps = new ArrayList<>();
        adapter = new CalendarAdapter(temps);
        adapter.closeLoadAnimation();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public void onSuccess(List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        // On a cache hit cachedElements is already set, so only a list fresh from the loader is
        // stored, with 60 as its lifetime argument.
        if (cachedElements == null) {
            cachedElements = list;
            SoftTimedCache.put("[CalendarFragment]:_calendar_" + pageId, cachedElements, 60);
        }
        // Lists longer than 10 show their first 9 items: 12 gives 9, while exactly 10 shows all
        // 10.
        if (list.size() > 10) {
            adapter.setNewData(list.subList(0, 9));
        } else {
            adapter.setNewData(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.getInstance().showToast("网络异常，请检查网络连接~");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PHMEntity.NavsBean.PageListBean.ElementsBean itemBean = (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getItem(position);
        if(itemBean == null) return;
        UnifyConverEntity vodBean = new UnifyConverEntity();

        if ("VIP".equals(ElementManager.getInstance().getSuperScript(itemBean))) {
            vodBean.isVip = true;
        }
        vodBean.vodID = itemBean.id;
        // A null or empty mediaFiles counts as not VR, and only the first media file's flag is
        // read.
        String isVRContent = itemBean.mediaFiles == null || itemBean.mediaFiles.isEmpty() ? "" : itemBean.mediaFiles.get(0).isVRContent;
        // The VR flag wins over VODType, so a VR teleplay still opens as VR.
        if ("1".equals(isVRContent)) {
            vodBean.vodType = VodType.TYPE_VR;
        } else if ("1".equals(itemBean.VODType)) {
            vodBean.vodType = VodType.TYPE_TELEPLAY;
        } else {
            vodBean.vodType = VodType.TYPE_2D;
        }
        EventReporter.reportClickSimple(String.format("一级栏目页面_二级栏目页面_楼层名称_星期_媒资名称", pageTitle, itemBean.elementDatas.get(0).name.get(0).value));
        // Both trailing arguments are passed as null.
        ElementManager.getInstance().jumpByEntity(getContext(), vodBean, null, null);
    }
}
