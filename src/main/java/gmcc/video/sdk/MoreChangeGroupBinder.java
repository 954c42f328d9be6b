/*
 * Binds a grid of covers without a title, together with a combined "more" and "change" control. It
 * gets the group's elements, hides the row when there are none, fills a new grid adapter and then
 * configures the MoreChangeView. The binder passes itself as the view's DataCallback and as the
 * adapter's item listener. When a new batch arrives, onDataLoaded swaps the grid's items and
 * formats report data from the change button's text. The callback relies on both fields having
 * been set by an earlier bind.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.CustomGridViewWidget;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.List;

public class MoreChangeGroupBinder extends BaseItemHolder implements MoreChangeView.DataCallback {
    //组件不带标题的，一行两个（也可能更多）的grid布局
    private CoverGridAdapter gridAdapter;
    /**
     * Stored in bindMoreChange so that onDataLoaded can read the change button's label.
     */
    private MoreChangeView moreChangeView;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, helper, bean, dataManager);

        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(bean.id);
        if (elements == null || elements.size() == 0) {
            helper.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        helper.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        String barName="";
        if (bean.name.size()>0){
            barName=bean.name.get(0).value;
        }
        bindGrid(fragment, helper,elements);
        bindMoreChange(helper, bean,elements,barName);

        

    }

    private void bindMoreChange(BaseViewHolder helper, PHMEntity.GroupsBean bean, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements,String barName) {
        // Missing Anotherchange or Showmore codes default to "0"; MoreChangeView decides what each
        // code means.
        String change = TextUtils.isEmpty(bean.extraData.Anotherchange) ? "0" : bean.extraData.Anotherchange;
        String more = TextUtils.isEmpty(bean.extraData.Showmore) ? "0" : bean.extraData.Showmore;

        //换一换和更多组件
        MoreChangeView moreChangeView = helper.getView(R.id.home_item_more_change_view);
        this.moreChangeView = moreChangeView;
        // The label is captured at bind time, so the report provider uses this snapshot even if
        // the text changes later.
        String moreText1 = moreChangeView.getMoreTv().getText().toString();
        moreChangeView.bindMore(more, bean.extraData.ChannelID, bean.extraData.ShowmoreStyle, barName,new MoreChangeView.LogInfoProvider(){

            @Override
            public ReportInfo getLogExtraInfo() {
                BaseContentAttr contentAttr=new BaseContentAttr(null,moreText1,null,null);
                ReportInfo itemInfo=createItemInfo(contentAttr);
                return itemInfo;
            }
        });
        // Receives the current element count and this binder as the callback that onDataLoaded
        // answers.
        moreChangeView.bindChange(change, bean.extraData.AnotherchangeID, elements.size(), 1018, this);
    }

    private void bindGrid(Fragment fragment, BaseViewHolder helper, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        CustomGridViewWidget customGridViewWidget = helper.getView(R.id.home_item_no_name_tow_col_grid);
        // A fresh adapter is built on every bind, replacing the one onDataLoaded would otherwise
        // update.
        gridAdapter = new CoverGridAdapter(fragment, elements);
        gridAdapter.setItemListener(this);
        customGridViewWidget.setAdapter(gridAdapter);
    }


    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        // Replaces the grid's contents with the newly loaded batch; it needs gridAdapter from an
        // earlier bindGrid call.
        gridAdapter.updateItems(data);

        String moreText = moreChangeView.getChangeTv().getText().toString();
        BaseContentAttr attr=new BaseContentAttr(null,moreText,null,null);
        formatItemKey(attr);
    }


}
