/*
 * Binds one home-page group as a card with a background cover image, an optional title bar and a
 * horizontal list of elements, and routes clicks to ElementJumpManager. onBindGroupWithData is the
 * main entry: it asks the data manager for the group's elements, hides the whole card when there
 * are none, and otherwise fills the title bar, cover image and list in turn. onBindGroup
 * separately decides whether the "more" label shows and wires it to a category jump. The adapter
 * field built during list setup is what onDataLoaded later refreshes, so data arriving before a
 * bind is ignored.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BackCoverHolder extends BaseItemHolder implements MoreChangeView.DataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HorizontalVideoAdapter adapter;

    @Override
    public void onBindGroupWithData(Fragment context, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager dataManager) {
        // PatchProxy asks the Robust redirect whether it handles this call; if so the method
        // returns at once, and the same guard opens every method below.
        if (PatchProxy.proxy(new Object[]{context, holder, group, dataManager}, this, changeQuickRedirect, false, 5705, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base binding runs before the emptiness check, so it still happens when the card ends
        // up hidden.
        super.onBindGroupWithData(context, holder, group, dataManager);

        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(group.id);
        // A null or empty element list hides the root group and skips title, cover and list setup
        // entirely.
        if (elements == null || elements.size() == 0) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        // The title is the first entry of the group's name list; an empty list yields "", which
        // bindTitleBar treats as no title and hides the bar.
        String groupTitle = group.name.size() > 0 ? group.name.get(0).value : "";
        bindTitleBar(holder, group, groupTitle);
        bindHorizontalCover(context, holder, group);
        setupBackCoverList(context, holder.getView(R.id.home_item_back_cover_rv), elements, group.extraData.Showmore);
    }

    private void setupBackCoverList(final Fragment context, RecyclerView recyclerView, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String Showmore) {
        if (PatchProxy.proxy(new Object[]{context, recyclerView, elements, Showmore}, this, changeQuickRedirect, false, 5706, new Class[]{Fragment.class, RecyclerView.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh layout manager and adapter are created on every bind, replacing whatever a
        // recycled view held before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // Decoration settings travel as a keyed map; only the right spacing is set, 6dp converted
        // to pixels for the device density.
        HashMap<String, Integer> horPadding = new HashMap<>();
        horPadding.put("right_decoration", ConvertUtils.dp2px(6));
        addItemDecorations(recyclerView, horPadding, Showmore);

        // Kept in a field so onDataLoaded can later swap the list's data without rebuilding it.
        adapter = new HorizontalVideoAdapter(context, elements);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PatchProxy.proxy(new Object[]{context, adapter1, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5713, new Class[]{Fragment.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The click key comes from the tapped position and element; the adapter's full data
            // list is handed to ElementJumpManager before the jump, together with the tapped
            // element.
            String customId = buildItemData(position, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter1.getData().get(position));
            ElementJumpManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) adapter1.getData());
            ElementJumpManager.getInstance().jumpByElement(context, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter1.getData().get(position), customId, ClickSource.HOME_ITEM);

        });
    }

    private void bindTitleBar(BaseViewHolder holder, PHMEntity.GroupsBean group, String groupTitle) {
        if (PatchProxy.proxy(new Object[]{holder, group, groupTitle}, this, changeQuickRedirect, false, 5707, new Class[]{BaseViewHolder.class, PHMEntity.GroupsBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout title = holder.getView(R.id.home_item_bar_group);
        // A null or empty title hides the bar instead of showing an empty header.
        if (TextUtils.isEmpty(groupTitle)) {
            title.setVisibility(View.GONE);
            return;
        }

        showTitleBar(holder, group, groupTitle, title);

    }

    private void showTitleBar(BaseViewHolder holder, PHMEntity.GroupsBean group, String groupTitle, RelativeLayout title) {
        if (PatchProxy.proxy(new Object[]{holder, group, groupTitle, title}, this, changeQuickRedirect, false, 5708, new Class[]{BaseViewHolder.class, PHMEntity.GroupsBean.class, String.class, RelativeLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        title.setVisibility(View.VISIBLE);
        holder.setText(R.id.home_item_bar_title, groupTitle);
        ImageView iv = holder.getView(R.id.home_item_bar_icon);
        // The bar icon is a fixed resource, the same for every group.
        iv.setImageResource(R.mipmap.item_back_cover_title_icon);
    }

    private void bindHorizontalCover(final Fragment context, BaseViewHolder holder, PHMEntity.GroupsBean group) {
        if (PatchProxy.proxy(new Object[]{context, holder, group}, this, changeQuickRedirect, false, 5709, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView horCover = holder.getView(R.id.home_item_back_cover_hor_iv);
        // The group's background value is loaded into the cover image through ImageLoader with the
        // fragment as context.
        ImageLoader.loadImage(context, group.background, horCover);
    }


    @Override
    public void onBindGroup(Fragment context, BaseViewHolder holder, PHMEntity.GroupsBean model) {
        if (PatchProxy.proxy(new Object[]{context, holder, model}, this, changeQuickRedirect, false, 5710, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty Showmore becomes "0"; only "1" to "5" show the label, so "3" shows it while "0"
        // or "6" hide it.
        final String title = model.name.size() > 0 ? model.name.get(0).value : "";
        String Showmore = model.extraData.Showmore;
        Showmore = TextUtils.isEmpty(Showmore) ? "0" : Showmore;
        final TextView more = holder.getView(R.id.home_item_bar_more);
        if (Showmore.equals("1") || Showmore.equals("2") || Showmore.equals("3") || Showmore.equals("4") || Showmore.equals("5")) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
        final String finalShowmore = Showmore;
        // The listener is attached whether or not the label is visible.
        more.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{more, context, finalShowmore, model, title, view}, this, changeQuickRedirect, false, 5712, new Class[]{TextView.class, Fragment.class, String.class, PHMEntity.GroupsBean.class, String.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The click key is built from the label text as currently displayed, then passed with
            // Showmore, the channel id, the title and the card id to the category jump.
            String more1 = more.getText().toString();

            String c_id = formatItemKey(new BaseContentAttr(null, more1, null, null));
            ElementJumpManager.getInstance().jumpByCategory(context.getContext(), finalShowmore, model.extraData.ChannelID, title, c_id, getCardInfo().id);
        });

    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5711, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // adapter stays null until setupBackCoverList has run, so data delivered before the first
        // bind is dropped.
        if (adapter != null) {
            adapter.setNewData(data);
        }

    }
}
