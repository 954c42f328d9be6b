/*
 * Binds a group as a single-column grid of videos: it gets the group's elements, hides the root
 * view when there are none, and otherwise shows it and sets a new VideoListAdapter with this
 * binder as its item listener.
 */
package gmcc.video.sdk;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.CustomGridViewWidget;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.List;

public class Style15Binder extends SubscribeCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager data) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, group, data}, this, changeQuickRedirect, false, 5573, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, group, data);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = data.getElements(group.id);

        // A null or empty list collapses the group and skips building an adapter; otherwise the
        // root is set VISIBLE again, since a reused holder may still be hidden.
        if (elements == null || elements.size() == 0) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);

        CustomGridViewWidget view = holder.getView(R.id.home_item_one_col_grid);
        VideoListAdapter videoListAdapter = new VideoListAdapter(fragment, elements);
        videoListAdapter.setItemListener(this);
        view.setAdapter(videoListAdapter);
    }
}
