/*
 * Binds page elements to cover cells showing a title, description, corner mark and cropped cover
 * image, and forwards cover taps to ElementJumpManager. The list passed to the constructor is kept
 * by reference. getCount, getElement and getView read it, while updateData rewrites it in place
 * before notifyDataSetChanged. Each method first offers the call to Robust's PatchProxy and
 * returns the patched result when one is supported. The click handler reads the card id through
 * the callback set with setCallback.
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

import java.util.ArrayList;
import java.util.List;

public class Style6CoverAdapter extends BaseAdapter {
    /**
     * Robust patch hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Caches the four child views of one cell; the holder is stored as the cell's tag.
     */
    public class Style6ViewHolder {
        ImageView cover;
        TextView name;
        TextView instructions;
        CornerMarkView cornerMark;

        Style6ViewHolder() {}
    }

    private Fragment fragment;
    /**
     * The caller's list, kept without copying; updateData mutates it in place.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    private BaseItemHolder callback;

    public Object getItem(int position) {
        return getElement(position);
    }

    public Style6CoverAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        this.fragment = fragment;
        this.elements = elements;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5449, new Class[0], Integer.TYPE);
        if (result.isSupported)
            return (Integer) result.result;
        // A null list reads as zero rows.
        return elements != null ? elements.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public PHMEntity.NavsBean.PageListBean.ElementsBean getElement(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5450, new Class[]{Integer.TYPE}, PHMEntity.NavsBean.PageListBean.ElementsBean.class);
        if (result.isSupported)
            return (PHMEntity.NavsBean.PageListBean.ElementsBean) result.result;
        // There is no bounds check here, so an out-of-range position throws from List.get.
        return elements.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Style6ViewHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5451, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported)
            return (View) result.result;
        // Only new cells inflate and look up their children; recycled cells get their holder back
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.home_item_style6_adapter_layout, null);
            holder = new Style6ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.home_item_three_cover_riv);
            holder.name = (TextView) convertView.findViewById(R.id.home_item_three_video_name);
            holder.instructions = (TextView) convertView.findViewById(R.id.home_item_three_video_instructions);
            holder.cornerMark = (CornerMarkView) convertView.findViewById(R.id.corner_mark_type_view);
            convertView.setTag(holder);
        } else {
            holder = (Style6ViewHolder) convertView.getTag();
        }
        final PHMEntity.NavsBean.PageListBean.ElementsBean item = elements.get(position);
        // Requires a non-empty elementDatas; entry 0 carries the cover image URL.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean coverData = item.elementDatas.get(0);
        // The title is bound through bindItemTitleWithKey with an empty key.
        BaseItemHolder.bindItemTitleWithKey(item, holder.name, "");
        BaseItemHolder.bindItemText(item, holder.instructions);

        // The cover size is applied through ViewSizeManager on every bind, so recycled cells are
        // resized too.
        ViewSizeManager.getInstance().applySize(holder.cover, 1006);

        //角标
        String superScript = ElementJumpManager.getInstance().getSuperScript(item);
        // The mark is visible only for a non-empty superscript. Otherwise it is GONE, which also
        // clears a mark left on a recycled cell.
        if (!TextUtils.isEmpty(superScript)) {
            holder.cornerMark.setCornerType(superScript);
            holder.cornerMark.setVisibility(View.VISIBLE);
        } else {
            holder.cornerMark.setVisibility(View.GONE);
        }
        ImageLoader.loadCroppedImage(fragment, coverData.contentURL, holder.cover, R.mipmap.glide_loading, 4);


        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the patch receives the listener itself and the clicked view, not the
                // adapter.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5453, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // param stays null without a callback. position and item are the final values
                // captured when this cell was bound.
                String param = callback != null ? callback.buildItemData(position, item) : null;
                // The cast requires the list to be an ArrayList.
                ElementJumpManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) elements);
                ElementJumpManager.getInstance().jumpByElement(fragment, item, param, callback.getCardInfo().id);

            }
        });

        return convertView;
    }

    public void updateData(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        if (PatchProxy.proxy(new Object[]{elements}, this, changeQuickRedirect, false, 5452, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        int preNeedUpdateLen = this.elements.size();
        int currNeedUpdateLen = elements.size();
        // Example: 4 old items and 1 new one give increaseCnt 3, so old[0..2] are inserted ahead
        // of the new element, giving 4 rows again. When the new list is as long or longer, nothing
        // is inserted.
        if (preNeedUpdateLen > currNeedUpdateLen) {
            int increaseCnt = preNeedUpdateLen - currNeedUpdateLen;
            for (int i = 0; i < increaseCnt; ++i) {
                elements.add(i, this.elements.get(i));
            }
        }
        // Refill in place so the shared list reflects the update.
        this.elements.clear();
        this.elements.addAll(elements);
        notifyDataSetChanged();
    }

    public void setCallback(BaseItemHolder callback) {
        this.callback = callback;
    }
}
