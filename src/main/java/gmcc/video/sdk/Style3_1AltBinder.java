/*
 * Binds a page group into a three-column vertical grid with a "more"/"change" bar beneath it.
 * onBindGroupWithData fetches the group's elements from the PHMDataManager, sets margins, fills
 * the grid, binds the bar and applies the group colour. The adapter and moreChangeView fields are
 * set during binding and read later by onDataLoaded, so a change result can only be applied after
 * a bind has run. Subclasses can override bindGrid or bindMoreChange to change what the base bind
 * does.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 3列网格排版，分组标题，适用于可换一换
 */
public class Style3_1AltBinder extends SubscribeCallback implements MoreChangeView.DataCallback {

    private HomeStyle6Adapter adapter;
    protected MoreChangeView moreChangeView;


    @Override
    public void onBindGroupWithData(Fragment rootFragment, BaseViewHolder baseViewHolder, PHMEntity.GroupsBean groupsBean, PHMDataManager manager) {
        super.onBindGroupWithData(rootFragment, baseViewHolder, groupsBean, manager);
        // The same list feeds the grid and, through its size, the change control.
        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList = manager.getElements(groupsBean.id);

        LinearLayout fullLayout = baseViewHolder.getView(R.id.home_item_root_group);
        applyItemMargins(1039, groupsBean.isTopGroup(), fullLayout);
        bindGrid(rootFragment, baseViewHolder, elementList, groupsBean.extraData.Showmore);
        // The group's name, not the Showmore flag, goes in as the last argument of bindMoreChange.
        bindMoreChange(baseViewHolder, groupsBean, elementList, groupsBean.getName());

        applyGroupColor(baseViewHolder, groupsBean);
    }


    public void bindMoreChange(BaseViewHolder root, PHMEntity.GroupsBean groupsBean, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList, String showmore) {
        // Empty or null flags fall back to "0", so the view always receives a non-empty value.
        String anotherchange = TextUtils.isEmpty(groupsBean.extraData.Anotherchange) ? "0" : groupsBean.extraData.Anotherchange;
        String showmoreChange = TextUtils.isEmpty(groupsBean.extraData.Showmore) ? "0" : groupsBean.extraData.Showmore;
        moreChangeView = root.getView(R.id.home_item_more_change_view);

        // The more label's text is read now, and the lambda keeps that text for when it is invoked
        // later.
        String moreTitle = moreChangeView.getMoreTv().getText().toString();
        moreChangeView.bindMore(showmoreChange, groupsBean.extraData.ChannelID, groupsBean.extraData.ShowmoreStyle, showmore, ()->{
           return createItemInfo(new GameEntry(null, moreTitle, null, null));
        });

        // Passing this as the DataCallback routes each changed list back into onDataLoaded.
        moreChangeView.bindChange(anotherchange, groupsBean.extraData.AnotherchangeID, elementList.size(), 1039, this);
        applyMoreMargin(moreChangeView);

    }
    
    public void bindGrid(Fragment rootFragment, BaseViewHolder root, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList, String showmore) {
        RecyclerView listView = root.getView(R.id.home_item_style3_1_ry);
        setupGrid(rootFragment, listView, elementList, showmore);
    }

    public void setupGrid(Fragment rootFragment, RecyclerView listView, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList, String showmore) {

        // Three spans per row; seven elements lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(rootFragment.getContext(), 3);
        gridLayoutManager.setOrientation(gridLayoutManager.VERTICAL);

        listView.setLayoutManager(gridLayoutManager);

        // Spacing is converted from dp to pixels for the current screen and handed to
        // addItemDecorations together with showmore.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", ConvertUtils.dp2px(0.0F));
        map.put("bottom_decoration", ConvertUtils.dp2px(16.0F));
        map.put("left_decoration", ConvertUtils.dp2px(4.5F));
        map.put("right_decoration", ConvertUtils.dp2px(4.5F));

        addItemDecorations(listView, map, showmore);

        // A new adapter is made on every bind and replaces the field, so onDataLoaded always
        // updates the latest one.
        adapter = new HomeStyle6Adapter(rootFragment, elementList);
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click looks the element up in the adapter's current data, so after a change
                // it jumps to the element from the replaced list.
                String reportInfo = buildItemData(position, (PHMEntity.NavsBean.PageListBean.ElementsBean)adapter.getData().get(position));
                // The adapter's whole list goes to ElementManager before the jump.
                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) adapter.getData());
                ElementManager.getInstance().jumpByElement(rootFragment, (PHMEntity.NavsBean.PageListBean.ElementsBean)adapter.getData().get(position), reportInfo, cardInfo.id);

            }
        });
    }


    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> changeElementList) {
        // The changed list replaces the grid data in place, and the card info is then re-titled
        // with the change label.
        adapter.setNewData(changeElementList);

        String changeTitle = moreChangeView.getChangeTv().getText().toString();
        setCardInfo(new GameEntry(null, changeTitle, null, null));
    }

}
