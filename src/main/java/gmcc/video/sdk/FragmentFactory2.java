/*
 * Shows a horizontal ranking strip for one page id. The list is read from SoftTimedCache or loaded
 * through VodListPresenter, then trimmed, and a blank placeholder is appended as the last item.
 * Tapping that placeholder opens the full ranking screen with the element list given at creation.
 * Tapping any other item builds a UnifyConverEntity and opens playback through ElementManager.
 * Because onSuccess appends to the list it gets, cached and shown lists are kept as separate
 * copies.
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

public class FragmentFactory2 extends BaseListFragment implements BaseQuickAdapter.OnItemClickListener, PageElementsCallback{

    private RankingAdapter adapter;
    private VodListPresenter presenter;
    private String pageId;
    /**
     * Not displayed here; it is only passed on to the ranking detail screen when the placeholder
     * is tapped.
     */
    private List<ElementsBean> allElements;

    // 缓存
    private List<ElementsBean> cachedRanking;

    /**
     * pageTitle is stored as the page id, which both keys the cache and is sent to the loader.
     */
    public static FragmentFactory2 newInstance(List<PHMEntity.NavsBean.PageListBean.ElementsBean> allElements, String pageTitle){
        FragmentFactory2 fragment = new FragmentFactory2();
        fragment.setPageId(pageTitle);
        fragment.setAllElements(allElements);
        return fragment;
    }

    @Override
    public void initViews() {
        setupRecyclerView();
        loadData();
    }

    private void loadData() {
        presenter = new VodListPresenter(this);

        cachedRanking = (List<ElementsBean>) SoftTimedCache.get("[RankingFragment]:_ranking_" + pageId);
        if(cachedRanking == null) {
            presenter.loadVodList(pageId);
        } else {
            // A copy is passed because onSuccess appends the placeholder. Passing the cached list
            // itself would add one more blank item to it on every cache hit.
            onSuccess(copyList(cachedRanking));
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        if (recyclerView == null) return;
        //添加item间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtils.dpToPx(view.getContext(), 18);
                } else {
                    // 跳过第一个
                    outRect.left = DensityUtils.dpToPx(view.getContext(), 9);
                    // The last position is the placeholder, so it gets the 9dp right gap.
                    if (parent.getChildAdapterPosition(view) == adapter.getData().size() - 1) {
                        outRect.right = DensityUtils.dpToPx(view.getContext(), 9);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        List<ElementsBean> temps = new ArrayList<>();
        adapter = new RankingAdapter(temps);
        adapter.closeLoadAnimation();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setAllElements(List<ElementsBean> elements) {
        this.allElements = elements;
    }

    @Override
    public void onSuccess(List<ElementsBean> list) {
        if (cachedRanking == null) {
            // The cache keeps a copy taken before the placeholder is appended, so cached data
            // never holds a blank item.
            cachedRanking = copyList(list);
            SoftTimedCache.put("[RankingFragment]:_ranking_" + pageId, cachedRanking, 60);
        }
        // More than 10 items are cut to the first 9, so with the placeholder the strip shows 10.
        // For 15 items that is 9 plus 1; for exactly 10 it is 11.
        if (list.size() > 10) {
            list = list.subList(0, 9);
        }
        // 末尾占位项，点击进入更多排行榜
        list.add(new ElementsBean());
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The copy is shallow: the new list holds the same element objects, so only adds and removes
     * stay separate.
     */
    private List<ElementsBean> copyList(List<ElementsBean> from) {
        List<ElementsBean> to = new ArrayList<>();
        for (ElementsBean element: from) {
            to.add(element);
        }
        return to;
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.getInstance().showToast("网络异常，请检查网络连接~");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The last adapter position always holds the placeholder appended in onSuccess.
        if (position == this.adapter.getData().size() - 1) {
            ElementManager.getInstance().openRankingDetail(context, pageId, (ArrayList<ElementsBean>) allElements, "更多排行榜");
        } else {
            ElementsBean itemBean = (ElementsBean) adapter.getItem(position);
            if(itemBean == null) return;
            UnifyConverEntity vodBean = new UnifyConverEntity();

            if ("VIP".equals(ElementManager.getInstance().getSuperScript(itemBean))) {
                vodBean.isVip = true;
            }
            vodBean.vodID = itemBean.id;
            // A null or empty mediaFiles counts as not VR, and only the first media file's flag is read.
            String isVRContent = itemBean.mediaFiles == null || itemBean.mediaFiles.isEmpty() ? "" : itemBean.mediaFiles.get(0).isVRContent;
            // The VR flag wins over VODType; anything else opens as 2D.
            if ("1".equals(isVRContent)) {
                vodBean.vodType = VodType.TYPE_VR;
            } else if ("1".equals(itemBean.VODType)) {
                vodBean.vodType = VodType.TYPE_TELEPLAY;
            } else {
                vodBean.vodType = VodType.TYPE_2D;
            }
            ElementManager.getInstance().jumpByEntity(getContext(), vodBean, null, null);
        }
    }
}
