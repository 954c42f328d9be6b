/*
 * Binds one home-page group as a grid card. onBindGroupWithData gets the group's elements from
 * PHMDataManager and hides the root view when there are none. Otherwise it loads the group
 * background, builds a HomeStyle12Adapter for the grid and wires the MoreChangeView's "more" and
 * "change" actions. The adapter and MoreChangeView are kept in fields, so onDataLoaded depends on
 * an earlier bind to swap the grid's elements and record card info. Each method first hands its
 * arguments to PatchProxy.proxy and returns at once when the result reports isSupported.
 */
package gmcc.video.sdk;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.CustomGridViewWidget;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.List;

public class Style12Binder extends SubscribeCallback implements MoreChangeView.OnChangeListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    private MoreChangeView moreChangeView;
    private HomeStyle12Adapter adapter;
    /**
     * Fixed at construction. True selects the white MoreChangeView style and false the blue one,
     * and the value is also passed to the HomeStyle12Adapter built in setupGrid.
     */
    private boolean topGroup;
    public Style12Binder(boolean topGroup) {
        this.topGroup = topGroup;
    }

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager data) {
        // When PatchProxy.proxy reports the call as supported, the call has been handled elsewhere
        // and the body is skipped; every method and callback below opens with the same guard under
        // its own number.
        if (PatchProxy.proxy(new Object[]{fragment, holder, group, data}, this, changeQuickRedirect, false, 5551, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, group, data);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = data.getElements(group.id);

        // A null or empty element list collapses the whole group, and the early return keeps the
        // background, grid and more/change steps from running with nothing to show.
        if (elements == null || elements.size() == 0) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        // Set back to VISIBLE because a reused holder may still be GONE from an earlier group that
        // had no elements.
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);

        // The first entry of group.name becomes the title handed to the more button, e.g. names
        // [A, B] give "A"; an empty name list gives "".
        String name = group.name.size() > 0 ? group.name.get(0).value : "";

        // 加载背景图片
        loadBackground(fragment, holder, group);

        // 设置网格列表
        setupGrid(fragment, holder, elements);

        // 绑定更多和换一换
        bindMoreChange(holder, group, elements, name);
    }

    private void loadBackground(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, group}, this, changeQuickRedirect, false, 5552, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The image arrives later through this Glide CustomTarget, so its callbacks write to the
        // holder captured in this bind.
        ImageLoader.loadImageIntoTarget(fragment, group.background, new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // The raw CustomTarget type hands the resource over as Object, so it is cast to
                // Drawable before it becomes the root background.
                applyBackground((Drawable) resource, transition);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                if (PatchProxy.proxy(new Object[]{placeholder}, this, changeQuickRedirect, false, 5558, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On clear, the loading mipmap replaces the background so the root no longer shows
                // a drawable that Glide has released.
                holder.getView(R.id.home_item_root_group).setBackgroundResource(R.mipmap.glide_loading);
            }

            public void applyBackground(Drawable drawable, Transition<? super Drawable> transition) {
                if (PatchProxy.proxy(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 5557, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.getView(R.id.home_item_root_group).setBackground(drawable);
            }
        });
    }

    private void setupGrid(Fragment fragment, BaseViewHolder holder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, elements}, this, changeQuickRedirect, false, 5553, new Class[]{Fragment.class, BaseViewHolder.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        CustomGridViewWidget view = holder.getView(R.id.home_item_cover_tow_col_grid);
        // A new adapter is built on each bind and replaces the stored one, which onDataLoaded
        // later updates; this binder receives its item clicks.
        adapter = new HomeStyle12Adapter(fragment, elements, topGroup);
        adapter.setItemClickCallback(this);// 设置点击事件回调
        view.setAdapter(adapter);
    }

    private void bindMoreChange(BaseViewHolder holder, PHMEntity.GroupsBean group,
                                List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String name) {
        if (PatchProxy.proxy(new Object[]{holder, group, elements, name}, this, changeQuickRedirect, false, 5554, new Class[]{BaseViewHolder.class, PHMEntity.GroupsBean.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Blank or null Anotherchange and Showmore values fall back to "0", e.g. an empty Showmore
        // reaches bindMore as "0".
        String anotherChangeId = TextUtils.isEmpty(group.extraData.Anotherchange) ? "0" : group.extraData.Anotherchange;
        String showmoreId = TextUtils.isEmpty(group.extraData.Showmore) ? "0" : group.extraData.Showmore;
        moreChangeView = holder.getView(R.id.home_item_more_change_view);
        if (topGroup) {
            moreChangeView.applyWhiteStyle();
        }else {
            moreChangeView.applyBlueStyle();
        }
        // The more text is read once, at bind time, and captured; the supplier below turns it into
        // an ItemInfo through a GameEntry only when the more view asks for one.
        String moreText = moreChangeView.getMoreTv().getText().toString();
        moreChangeView.bindMore(showmoreId, group.extraData.ChannelID,group.extraData.ShowmoreStyle, name, () -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{moreText}, this, changeQuickRedirect, false, 5556, new Class[]{String.class}, ItemInfo.class);
            if (result.isSupported) {
                return (ItemInfo) result.result;
            }
            GameEntry gameEntry = new GameEntry(null, moreText, null, null);
            return createItemInfo(gameEntry);
        });
        // elements.size() passes the current group size, and this binder is passed as the listener
        // for the change action.
        moreChangeView.bindChange(anotherChangeId, group.extraData.AnotherchangeID, elements.size(), 1007, this);
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5555, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the elements on the adapter from the last bind, then records card info named
        // after the change button's current text.
        adapter.updateElements(data);
        // 数据更新之后设置埋点
        GameEntry gameEntry = new GameEntry(null, moreChangeView.getChangeTv().getText().toString(), null, null);

        setCardInfo(gameEntry);
    }
}
