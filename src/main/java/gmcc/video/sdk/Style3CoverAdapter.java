/*
 * Adapts a list of page elements into cover cells for a list view. Each cell shows a cover image,
 * a title, a description line and an optional corner mark, and tapping the cover hands the element
 * to ElementJumpManager for navigation. The adapter keeps the caller's list by reference and reads
 * it in getCount, getElement and getView. updateData rewrites that same list in place and then
 * calls notifyDataSetChanged. Each method first asks Robust's PatchProxy whether a patch handles
 * the call, and returns the patch result if so.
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
import gmcc.home.phm.manager.PHMDataManager;

import java.util.ArrayList;
import java.util.List;

public class Style3CoverAdapter extends BaseAdapter {
    /**
     * Robust patch hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Fragment fragment;
    /**
     * Held by reference, not copied. updateData clears and refills this same list, so the caller's
     * list changes too.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    /**
     * Supplies the per-item click data and the card id used as the last argument of the jump.
     */
    private BaseItemHolder callback;

    @Override
    public Object getItem(int position) {
        return getElement(position);
    }

    public Style3CoverAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        this.fragment = fragment;
        this.elements = elements;
    }

    public void updateData(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        // If a patch handles the call, the patch does the whole update and nothing below runs.
        if (PatchProxy.proxy(new Object[]{elements}, this, changeQuickRedirect, false, 5454, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        Logger3.d(elements.size());
        int preNeedUpdateLen = this.elements.size();
        int currNeedUpdateLen = elements.size();
        // Example: 5 old items and 3 new ones give increaseCnt 2, so old[0] and old[1] are
        // inserted at the front of the incoming list, which then holds 5 items. The row count
        // never drops below its earlier size, and the incoming list itself is modified.
        if (preNeedUpdateLen > currNeedUpdateLen) {
            int increaseCnt = preNeedUpdateLen - currNeedUpdateLen;
            for (int i = 0; i < increaseCnt; ++i) {
                elements.add(i, this.elements.get(i));
            }
        }
        // Clear and then refill the existing list, so anyone holding it sees the new content.
        this.elements.clear();
        this.elements.addAll(elements);
        notifyDataSetChanged();
    }

    public class Style3ViewHolder {
        ImageView cover;
        TextView name;
        TextView instructions;
        CornerMarkView cornerMark;

        Style3ViewHolder() {}
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5455, new Class[0], Integer.TYPE);
        if (result.isSupported)
            return (Integer) result.result;
        // A null list counts as zero rows instead of throwing.
        return elements != null ? elements.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change meaning when updateData reorders the list.
        return position;
    }

    public PHMEntity.NavsBean.PageListBean.ElementsBean getElement(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5456, new Class[]{Integer.TYPE}, PHMEntity.NavsBean.PageListBean.ElementsBean.class);
        if (result.isSupported)
            return (PHMEntity.NavsBean.PageListBean.ElementsBean) result.result;
        return elements.get(position);
    }

    public void setCallback(BaseItemHolder callback) {
        this.callback = callback;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Style3ViewHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 5457, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported)
            return (View) result.result;
        // New cells inflate the layout and look up their children once; recycled cells get their
        // holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.home_item_style3_adapter_layout, null);
            holder = new Style3ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.item_cover_image);
            holder.name = (TextView) convertView.findViewById(R.id.item_video_name);
            holder.instructions = (TextView) convertView.findViewById(R.id.item_video_instructions);
            holder.cornerMark = (CornerMarkView) convertView.findViewById(R.id.corner_mark_type_view);
            convertView.setTag(holder);
        } else {
            holder = (Style3ViewHolder) convertView.getTag();
        }
        final PHMEntity.NavsBean.PageListBean.ElementsBean item = elements.get(position);
        // Assumes each element has at least one elementDatas entry; entry 0 supplies the cover
        // URL.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean coverData = item.elementDatas.get(0);
        BaseItemHolder.bindItemTitle(item, holder.name);
        BaseItemHolder.bindItemText(item, holder.instructions);
        // A non-empty extraData.elementTitle overrides the description bound just above and
        // recolors it, with #999999 passed as the fallback colour to getPbsDescriptionColor.
        if (item.extraData != null && !TextUtils.isEmpty(item.extraData.elementTitle)) {
            int pbsDescriptionColor = PHMDataManager.getPbsDescriptionColor(item, "#999999");
            holder.instructions.setTextColor(pbsDescriptionColor);
            holder.instructions.setText(item.extraData.elementTitle);
        } else {
            BaseItemHolder.bindItemText(item, holder.instructions);
        }
        //角标
        String superScript = ElementJumpManager.getInstance().getSuperScript(item);
        // The corner mark shows only for a non-empty superscript. Otherwise it is set to GONE,
        // which also hides a mark left on a recycled cell.
        if (!TextUtils.isEmpty(superScript)) {
            holder.cornerMark.setCornerType(superScript);
            holder.cornerMark.setVisibility(View.VISIBLE);
        } else {
            holder.cornerMark.setVisibility(View.GONE);
        }
        // The cover's layout size is reapplied on every bind, for new and recycled cells alike.
        resizeCover(holder);
        ImageLoader.loadCroppedImage(fragment, coverData.contentURL, holder.cover, R.mipmap.glide_loading, 4);
        holder.cover.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{position, item, v}, this, changeQuickRedirect, false, 5459, new Class[]{Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class, View.class}, Void.TYPE).isSupported)
                return;
            // position and item are the values captured when this cell was last bound; param stays
            // null without a callback.
            String param = callback != null ? callback.buildItemData(position, item) : null;
            // The cast requires the adapter's list to be an ArrayList; the whole list is handed
            // over together with the tapped item.
            ElementJumpManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) elements);
            ElementJumpManager.getInstance().jumpByElement(fragment, item, param, callback.getCardInfo().id);

        });

        return convertView;
    }

    private void resizeCover(Style3ViewHolder itemHolder) {
        if (PatchProxy.proxy(new Object[]{itemHolder}, this, changeQuickRedirect, false, 5458, new Class[]{Style3ViewHolder.class}, Void.TYPE).isSupported)
            return;
        // Width and height come from ViewSizeManager's computed size for this style's key and
        // overwrite the cover's layout params.
        final ViewSize viewSize = ViewSizeManager.getInstance().computeSize(1003);
        ViewGroup.LayoutParams param = itemHolder.cover.getLayoutParams();
        param.width = viewSize.getWidth();
        param.height = viewSize.getHeight();
        itemHolder.cover.setLayoutParams(param);
    }
}
