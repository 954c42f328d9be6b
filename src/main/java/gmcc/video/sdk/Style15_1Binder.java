/*
 * Binds a group as a one-column vertical RecyclerView of user videos. onBindGroupWithData reads
 * the group's elements, applies item margins for the group, builds the list with bottom spacing
 * and click handling, and then applies the group color. The adapter is stored in a field so
 * onDataLoaded can replace its data and then record card info named after the moreChangeView's
 * change text. A tap registers the adapter's whole list with ElementManager and then jumps to the
 * tapped element.
 */
package gmcc.video.sdk;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Style15_1Binder extends SubscribeCallback implements MoreChangeView.OnChangeListener{

  public static ChangeQuickRedirect changeQuickRedirect;
  private MoreChangeView moreChangeView;
  private UserVideoAdapter style15Adapter;

  @Override
  public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager data) {
    if (PatchProxy.proxy(new Object[]{fragment, holder, group, data}, this, changeQuickRedirect, false, 5574, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onBindGroupWithData(fragment, holder, group, data);
    ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = data.getElements(group.id);

    RecyclerView rv = holder.getView(R.id.home_item_style15_1_ry);
    // The margins are set from the fixed id 1041 and from whether the group is the top group,
    // before the layout manager and adapter are attached.
    applyItemMargins(1041, group.isTopGroup(), rv);
    setupList(fragment, rv, elements, group.extraData.Showmore);

    applyGroupColor(holder, group);
  }


  private void setupList(Fragment fragment, RecyclerView rv, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String showmore) {
    if (PatchProxy.proxy(new Object[]{fragment, rv, elements, showmore}, this, changeQuickRedirect, false, 5575, new Class[]{Fragment.class, RecyclerView.class, List.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // A GridLayoutManager with a single span lays the items out as a plain vertical list.
    GridLayoutManager layoutManager = new GridLayoutManager(fragment.getContext(), 1);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    rv.setLayoutManager(layoutManager);

    // Only the bottom spacing, 16 dp converted to pixels, goes into the map; the other sides are
    // left out, and showmore goes to the inherited addItemDecorations with it.
    HashMap<String, Integer> dimensions = new HashMap<>();
    dimensions.put("bottom_decoration", ConvertUtils.dp2px(16));
    addItemDecorations(rv, dimensions, showmore);

    // A new adapter is built on each bind and stored, so onDataLoaded updates the list bound most
    // recently.
    style15Adapter = new UserVideoAdapter(fragment, elements);
    rv.setAdapter(style15Adapter);
    style15Adapter.setOnItemClickListener((adapter, view, position) -> {
      // The captured fragment is passed to the guard along with the click arguments.
      if (PatchProxy.proxy(new Object[]{fragment, adapter, view, position}, this, changeQuickRedirect, false, 5577, new Class[]{Fragment.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
      }
      PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean = ((PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position));
      String extra = buildItemData(position, elementsBean);
      // Registers the adapter's whole current list with ElementManager before jumping, and the
      // cast requires that data to be an ArrayList; the position indexes that same list.
      ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) adapter.getData());
      ElementManager.getInstance().jumpByElement(fragment, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position), extra, cardInfo.id);
    });
  }

  @Override
  public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5576, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    // Swaps the whole list through setNewData before the card info is recorded.
    style15Adapter.setNewData(data);
    // 数据更新之后设置埋点
    String s = moreChangeView.getChangeTv().getText().toString();
    GameEntry gameEntry = new GameEntry(null, s, null, null);
    setCardInfo(gameEntry);
  }
}
