/*
 * Adapts home-page content elements for an AdapterView, drawing each one as a cover tile with a
 * title and an optional corner mark in the style-33 layout. updateElements refills the held list
 * without ever shrinking it and notifies observers, so getCount and getView read the new contents.
 * getView recycles rows through a tagged ViewHolder and makes each cover open its element through
 * ElementManager. Location and card data come from the SubscribeCallback given to
 * setItemClickListener, when one is set. Each method that consults Robust's PatchProxy skips its
 * own body when the proxy reports the call as handled.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

public class HomeStyle33Adapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    private Fragment fragment;

    /**
     * May stay null; navigation then runs with null location info and a null card id.
     */
    private SubscribeCallback itemClickListener;

    public HomeStyle33Adapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        this.fragment = fragment;
        this.elements = data;
    }

    /**
     * If the old list is longer, the shortfall is filled from the head of the old list, inserted
     * at the front of data. For example, 4 old items and 1 new one give subCount 3 and [o0, o1,
     * o2, n0]. The caller's list is changed in the process. A new list that is as long or longer
     * replaces the old contents unchanged.
     */
    public void updateElements(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5460, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.d(data.size());
        // 新数据少于旧数据时，用旧数据的前几项补齐
        if (elements.size() > data.size()) {
            int subCount = elements.size() - data.size();
            for (int i = 0; i < subCount; i++) {
                data.add(i, elements.get(i));
            }
        }
        // Mutating the list rather than reassigning the field keeps the list object shared with
        // the constructor's caller in step.
        elements.clear();
        elements.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5461, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list gives zero rows.
        return elements != null ? elements.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getElement(position);
    }

    public PHMEntity.NavsBean.PageListBean.ElementsBean getElement(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5462, new Class[]{Integer.TYPE}, PHMEntity.NavsBean.PageListBean.ElementsBean.class);
        if (proxyResult.isSupported) {
            return (PHMEntity.NavsBean.PageListBean.ElementsBean) proxyResult.result;
        }
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids do not stay the same across updates that pad or reorder
        // the list.
        return position;
    }

    public void setItemClickListener(SubscribeCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5463, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ViewHolder holder;
        // Only a null convertView inflates the layout and caches its three views in a ViewHolder
        // tag. Otherwise the tag from an earlier inflation is reused.
        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.home_item_style33_adapter_layout, null);
            holder = new ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.item_cover_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_video_name);
            holder.cornerMark = convertView.findViewById(R.id.corner_mark_type_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PHMEntity.NavsBean.PageListBean.ElementsBean itemData = elements.get(position);
        // Only the first data entry is used, for the cover URL, so an element with an empty
        // elementDatas list throws here.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatas = itemData.elementDatas.get(0);
        SubscribeCallback.bindItemTitle(itemData, holder.nameView);
        ViewSizeManager.getInstance().applySize(holder.cover, 1027);
        String cornerMark = ElementManager.getInstance().getSuperScript(itemData);
        if (!TextUtils.isEmpty(cornerMark)) {
            holder.cornerMark.setCornerType(cornerMark);
            holder.cornerMark.setVisibility(View.VISIBLE);
        } else {
            holder.cornerMark.setVisibility(View.GONE);
        }
        ImageLoader.loadCroppedImage(fragment, elementDatas.contentURL, holder.cover, R.mipmap.glide_loading, 4);
        // The listener is set on every bind, so a recycled cover always captures the current
        // position and item rather than an earlier one.
        holder.cover.setOnClickListener(v -> {
            if (!PatchProxy.proxy(new Object[]{new Integer(position), itemData, v}, this, changeQuickRedirect, false, 5464, new Class[]{Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class, View.class}, Void.TYPE).isSupported) {
                String locationInfo = null;
                if (itemClickListener != null) {
                    locationInfo = itemClickListener.buildItemData(position, itemData);
                }
                // ElementManager receives the whole held list before the jump for the clicked
                // item, and the list must be an ArrayList at runtime for this cast.
                ElementManager.getInstance().setElementList((ArrayList) elements);
                ElementManager.getInstance().jumpByElement(fragment, itemData, locationInfo, itemClickListener != null ? itemClickListener.getCardInfo().id : null);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        ImageView cover;
        TextView nameView;
        CornerMarkView cornerMark;
    }
}
