/*
 * Feeds a list of home-page content elements to an AdapterView as tiles with a cover image, a
 * title and an optional corner mark. The list is held by reference and refilled in place by
 * updateElements, which never lets the count shrink and then calls notifyDataSetChanged so that
 * getCount and getView read it again. getView recycles rows through a ViewHolder kept in the row
 * tag and wires each cover to ElementManager navigation. It uses the optional SubscribeCallback
 * from setItemClickListener for location and card data. Each method that consults Robust's
 * PatchProxy returns the proxied result when the call is reported as handled.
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

public class HomeStyle31Adapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    private Fragment fragment;

    /**
     * Optional; when it is null, clicks still navigate but pass null location info and a null card
     * id.
     */
    private SubscribeCallback itemClickListener;

    public HomeStyle31Adapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        this.fragment = fragment;
        this.elements = data;
    }

    /**
     * Worked case for the padding: 5 old items and 3 new ones give subCount 2, so old[0] and
     * old[1] are inserted at the front of data, giving [o0, o1, n0, n1, n2]. A new list that is as
     * long or longer replaces the old contents unchanged. The caller's data list is modified along
     * the way.
     */
    public void updateElements(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5466, new Class[]{List.class}, Void.TYPE).isSupported) {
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
        // Clearing and refilling keeps the same list object, so a caller that passed it to the
        // constructor sees the new contents.
        elements.clear();
        elements.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5467, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list reports zero rows instead of throwing.
        return elements != null ? elements.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getElement(position);
    }

    public PHMEntity.NavsBean.PageListBean.ElementsBean getElement(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5468, new Class[]{Integer.TYPE}, PHMEntity.NavsBean.PageListBean.ElementsBean.class);
        if (proxyResult.isSupported) {
            return (PHMEntity.NavsBean.PageListBean.ElementsBean) proxyResult.result;
        }
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever an update pads or reorders the list.
        return position;
    }

    public void setItemClickListener(SubscribeCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5469, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ViewHolder holder;
        // A new row is inflated with the fragment's context and its three child views are cached
        // in a ViewHolder tag. A recycled row reuses that holder.
        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.home_item_style31_adapter_layout, null);
            holder = new ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.item_cover_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_video_name);
            holder.cornerMark = convertView.findViewById(R.id.corner_mark_type_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewSizeManager.getInstance().applySize(holder.cover, 1025);
        final PHMEntity.NavsBean.PageListBean.ElementsBean itemData = elements.get(position);
        // Only the first data entry is read, for the image URL, so an element with no entries
        // throws here.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatas = itemData.elementDatas.get(0);
        SubscribeCallback.bindItemTitle(itemData, holder.nameView);
        String cornerMark = ElementManager.getInstance().getSuperScript(itemData);
        if (!TextUtils.isEmpty(cornerMark)) {
            holder.cornerMark.setCornerType(cornerMark);
            holder.cornerMark.setVisibility(View.VISIBLE);
        } else {
            holder.cornerMark.setVisibility(View.GONE);
        }
        ImageLoader.loadCroppedImage(fragment, elementDatas.contentURL, holder.cover, R.mipmap.glide_loading, 4);
        // The listener is reattached on every bind and captures this position and item, so a
        // recycled row always opens the element it currently shows.
        holder.cover.setOnClickListener(v -> {
            if (!PatchProxy.proxy(new Object[]{new Integer(position), itemData, v}, this, changeQuickRedirect, false, 5470, new Class[]{Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class, View.class}, Void.TYPE).isSupported) {
                String locationInfo = null;
                if (itemClickListener != null) {
                    locationInfo = itemClickListener.buildItemData(position, itemData);
                }
                // The full list goes to ElementManager before the jump, and this cast requires the
                // held list to be an ArrayList at runtime.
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
