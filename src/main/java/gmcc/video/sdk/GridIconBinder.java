/*
 * Binds a group as a five-column icon grid. The group's elements go into a new GridIconAdapter on
 * the holder's RecyclerView, and each cell loads the icon from the element's first data entry and
 * sets its title. A tap uses the adapter position to index the same list and builds item data for
 * it. It then registers the whole list with ElementManager and jumps to the tapped element.
 */
package gmcc.video.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

public class GridIconBinder extends SubscribeCallback {

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager manager) {
        super.onBindGroupWithData(fragment, holder, group, manager);
        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = manager.getElements(group.id);
        setupGrid(fragment, (RecyclerView) holder.getView(R.id.item_double_line_icon_recycler_view), elements);
    }

    private void setupGrid(Fragment fragment, RecyclerView recyclerView, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        // 1. 设置5列网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 5);
        // A new layout manager and adapter are made on every bind, so a recycled holder drops the
        // previous group's cells.
        recyclerView.setLayoutManager(layoutManager);

        // 2. 创建适配器
        GridIconAdapter adapter = new GridIconAdapter(fragment, elements);
        recyclerView.setAdapter(adapter);

        // 3. 设置点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 获取点击的元素
                String itemData = buildItemData(position, elements.get(position));
                // The position maps straight into elements because the adapter was built on this
                // same list; the list is registered with ElementManager before the jump.
                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) elements);
                ElementManager.getInstance().jumpByElement(fragment, elements.get(position), itemData, cardInfo.id);
            }
        });
    }
    /**
     * Kept as an inner class so its cells can call the outer binder's bindItemTitle.
     */
    public class GridIconAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {

        private Fragment fragment;

        public GridIconAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
            super(R.layout.item_style43_adapter_layout, data);
            this.fragment = fragment;
        }

        @Override
        public void convert(BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
            bindItem(holder, item);
        }

        /**
         * 绑定单个图标条目
         */
        public void bindItem(BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean element) {
            // Only the first data entry feeds the icon, so each element needs at least one.
            PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean item = element.elementDatas.get(0);

            ImageView ivIcon = holder.getView(R.id.item_grid_icon);

            // 加载图标
            ImageLoader.loadCroppedImage(fragment,
                    item.contentURL, ivIcon, R.mipmap.glide_loading, 4);

            // 设置标题
            TextView tvTitle = holder.getView(R.id.item_grid_name);
            bindItemTitle(element, tvTitle);
        }
    }

}
