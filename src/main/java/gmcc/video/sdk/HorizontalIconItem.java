/*
 * Binds a group as a horizontally scrolling row of icons. The group's elements go into a
 * GridIconAdapter, with an icon count and scale type taken from the group's extra data. Tapping an
 * icon hands the full list and the tapped element to ElementManager. A new layout manager and
 * adapter are created on every bind.
 */
package gmcc.video.sdk;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

public class HorizontalIconItem extends BaseItemHolder {
    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean groupsBean, PHMDataManager callback) {
        super.onBindGroupWithData(fragment, holder, groupsBean, callback);

        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = callback.getElements(groupsBean.id);
        // IconNumber is parsed with 4 passed as the default.
        int max = ParseUtils.parseIntOrDefault(groupsBean.extraData.IconNumber, 4);
        // 配置水平的列表展示
        setupRecycler(fragment, holder.getView(R.id.item_home_hor_recycler_view), max, groupsBean.extraData.STYLE2_IMAGE_SCALETYPE, elements);
    }

    private void setupRecycler(Fragment fragment, RecyclerView recyclerView, int number, String scaleType, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {

        // 让布局管理器可以横向排列
        LinearLayoutManager manager = new LinearLayoutManager(fragment.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        GridIconAdapter adapter = new GridIconAdapter(fragment, number, scaleType, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list given to the adapter. The cast below requires
                // that list to be an ArrayList, which holds for the one caller since getElements
                // returns ArrayList.
                String itemInfoText = buildItemData(position, list.get(position));

                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) list);
                ElementManager.getInstance().jumpByElement(fragment, list.get(position), itemInfoText, cardInfo.id);
            }
        });

    }
}
