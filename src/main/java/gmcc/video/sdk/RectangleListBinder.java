/*
 * Binds a horizontal strip of rectangle cards. The group's elements come from the data manager,
 * and the row is hidden when there are none. Otherwise the RecyclerView gets a horizontal
 * LinearLayoutManager, item decorations and a RectangleAdapter over the same list. Tapping a card
 * builds item data for its position, hands the whole list to ElementManager and then jumps to that
 * element.
 */
package gmcc.video.sdk;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RectangleListBinder extends BaseItemHolder {


    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, helper, bean, dataManager);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(bean.id);
        if (elements == null || elements.size() == 0) {
            helper.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        helper.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = helper.getView(R.id.item_rectangle_rv);
        // Passed on as-is, with no default for a null or empty code, to addItemDecorations.
        String showmore = bean.extraData.Showmore;
        bindRectangleList(fragment,recyclerView,elements,showmore);
    }

    private void bindRectangleList(Fragment fragment, RecyclerView recyclerView, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements,String showmore) {

        // A new horizontal layout manager is installed on each bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The map carries a right spacing of 6 dp, converted to pixels for the screen density.
        HashMap<String,Integer> map=new HashMap<>();
        map.put("right_decoration", ConvertUtils.dp2px(6));
        addItemDecorations(recyclerView,map,showmore);
        RectangleAdapter rectangleAdapter = new RectangleAdapter(fragment, elements);
        recyclerView.setAdapter(rectangleAdapter);
        rectangleAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The adapter was built from this same list, so the clicked position indexes it
            // directly.
            String data = buildItemData(position, elements.get(position));
            // The cast needs the data manager to return an ArrayList; any other List type throws
            // ClassCastException here.
            ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) elements);
            ElementManager.getInstance().jumpByElement(fragment, elements.get(position), data, cardInfo.id);

        }));



    }


}
