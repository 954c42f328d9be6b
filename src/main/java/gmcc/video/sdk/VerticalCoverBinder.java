/*
 * Binds a group as a two-column staggered list of vertical covers. The group is hidden when it has
 * no usable first element. Otherwise a new HomeStyle46Adapter over the elements is set on the
 * holder's RecyclerView, and the group color is applied afterwards. An item decoration adds a top
 * gap and a left inset that differs by column. A tap registers the element list with
 * ElementManager and jumps to the tapped element.
 */
package gmcc.video.sdk;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖版封面卡片
 */
public class VerticalCoverBinder extends SubscribeCallback implements MoreChangeView.DataCallback {
    /**
     * Replaced on every bind, so it refers to the adapter of the last group bound.
     */
    HomeStyle46Adapter adapter;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager manager) {
        super.onBindGroupWithData(fragment, holder, group, manager);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> data = manager.getElements(group.id);

        if (data == null || data.size() == 0 || data.get(0).elementDatas == null || data.get(0).elementDatas.size() == 0) {
            //隐藏分组
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        // Reset to visible because a recycled holder may still be hidden from an earlier empty
        // group.
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
       
        setupStaggeredList(fragment, (RecyclerView) holder.getView(R.id.home_item_ver_cover_rv), data);

        applyGroupColor(holder, group);
    }

    private void setupStaggeredList(Fragment fragment, RecyclerView recyclerView, List<PHMEntity.NavsBean.PageListBean.ElementsBean> dataList) {
        adapter = new HomeStyle46Adapter(fragment, dataList);

        // The decoration is added only while the RecyclerView has none, so rebinding the same
        // holder does not stack offsets.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    // Even span indexes (the left column) get an 18dp left inset and odd ones 5dp;
                    // every cell also gets a 9dp top gap.
                    if (layoutParams.getSpanIndex() % 2 == 0) {
                        outRect.left = ConvertUtils.dp2px(18);
                    } else {
                        outRect.left = ConvertUtils.dp2px(5);
                    }
                    outRect.top = ConvertUtils.dp2px(9);
                }
            });
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // Stable ids are set before setAdapter, since RecyclerView refuses this change once the
        // adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Posted so the offsets are recomputed after the pending layout has assigned span indexes
        // to the cells.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.invalidateItemDecorations();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes dataList directly because the adapter was built on that
                // same list.
                String itemData = buildItemData(position, dataList.get(position));
                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) dataList);
                ElementManager.getInstance().jumpByElement(fragment, dataList.get(position), itemData, cardInfo.id);
            }
        });

    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> newData) {
    }
}
