/*
 * Turns a list of page elements into cells that show a cover image, a title, a description line
 * and an optional corner mark. Text colors come from the whiteText flag fixed at construction.
 * Clicking the cover hands the whole element list to ElementManager and then asks it to open the
 * tapped element. Extra data and the card id come from the callback set through
 * setItemClickCallback. updateElements refills the stored list in place and refreshes the widget.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

public class HomeStyle12Adapter extends BaseAdapter {
    private Fragment fragment;
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    private SubscribeCallback clickCallback;
    /**
     * True paints both title and description white. False paints the title black and the
     * description grey.
     */
    private boolean whiteText = false;

    public HomeStyle12Adapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, boolean whiteText) {
        this.fragment = fragment;
        this.elements = elements;
        this.whiteText = whiteText;
    }

    @Override
    public int getCount() {
        if (elements != null) {
            return elements.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getElement(position);
    }

    public PHMEntity.NavsBean.PageListBean.ElementsBean getElement(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeStyle12ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.home_item_style12_adapter_layout, null);
            holder = new HomeStyle12ViewHolder();
            holder.cover = convertView.findViewById(R.id.item_cover_image);
            holder.nameView = convertView.findViewById(R.id.item_video_name);
            holder.instructionsView = convertView.findViewById(R.id.item_video_instructions);
            holder.cornerMark = convertView.findViewById(R.id.corner_mark_type_view);

            convertView.setTag(holder);
        } else
            holder = (HomeStyle12ViewHolder) convertView.getTag();

        final PHMEntity.NavsBean.PageListBean.ElementsBean item = elements.get(position);
        // Only the first entry of elementDatas is read, for its cover URL, so every element needs
        // at least one entry.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean data = item.elementDatas.get(0);

        SubscribeCallback.bindItemTitleWithKey(item, holder.nameView, "");
        SubscribeCallback.bindItemText(item, holder.instructionsView);

        // An empty or null superscript hides the mark with GONE, so a recycled cell never keeps
        // the previous element's mark.
        String s = ElementManager.getInstance().getSuperScript(item);
        if (!TextUtils.isEmpty(s)) {
            holder.cornerMark.setCornerType(s);
            holder.cornerMark.setVisibility(View.VISIBLE);
        } else
            holder.cornerMark.setVisibility(View.GONE);

        String url = data.contentURL;

        ImageLoader.loadCroppedImage(fragment, url, holder.cover, R.mipmap.glide_loading, 4);

        // The size is applied on every bind, after the image request, so recycled covers are sized
        // as well.
        ViewSizeManager.getInstance().applySize(holder.cover, 1007);

        if (whiteText) {
            holder.nameView.setTextColor(ColorUtil.parseColor("#ffffff"));
            holder.instructionsView.setTextColor(ColorUtil.parseColor("#ffffff"));
        } else {
            holder.nameView.setTextColor(ColorUtil.parseColor("#000000"));
            holder.instructionsView.setTextColor(ColorUtil.parseColor("#999999"));
        }

        final int finalPos = position;
        // The listener is replaced on every bind, so a recycled cover opens the element it now
        // shows, captured through item and finalPos.
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String auji = null;
                // buildItemData runs only when a callback is set; otherwise null goes on to
                // jumpByElement as the extra data.
                if (clickCallback != null)
                    auji = clickCallback.buildItemData(finalPos, item);
                // The full list is registered before the jump. The cast requires the list held by
                // this adapter to be an ArrayList.
                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) elements);
                ElementManager.getInstance().jumpByElement(fragment, item, auji, clickCallback.getCardInfo().id);
            }
        });

        return convertView;
    }

    public class HomeStyle12ViewHolder {
        ImageView cover;
        TextView nameView;
        TextView instructionsView;
        CornerMarkView cornerMark;
    }

    /**
     * For example, with 5 current items and a new list of 3, dif is 2. Items 0 and 1 of the
     * current list are inserted at the front of the passed list, giving old0, old1, new0, new1,
     * new2. The inserts land in the caller's list and must be read before clear() empties the
     * stored list.
     */
    public void updateElements(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        // when the new list is shorter, prepend existing items so the count stays the same
        if (this.elements.size() > elements.size()) {
            int dif = this.elements.size() - elements.size();
            for (int i = 0; i < dif; i++) {
                elements.add(i, this.elements.get(i));
            }
        }
        // The stored list object is cleared and refilled rather than replaced, so other holders of
        // that same list see the new contents.
        this.elements.clear();
        this.elements.addAll(elements);
        notifyDataSetChanged();
    }

    /**
     * The callback supplies both the per-item data and the card id used by the cover click.
     */
    public void setItemClickCallback(SubscribeCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
