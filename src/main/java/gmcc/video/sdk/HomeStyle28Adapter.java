/*
 * Turns page elements into cells with a sized cover image, title, description and optional corner
 * mark, for a BaseAdapter-driven widget. Each cell's child views are found once and kept in a
 * holder attached as the view tag. A click on the cover registers the whole list with
 * ElementManager and jumps to that element, using data and a card id from the callback set through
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

public class HomeStyle28Adapter extends BaseAdapter {

    private Fragment fragment;
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    private SubscribeCallback clickCallback;

    public HomeStyle28Adapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        this.fragment = fragment;
        this.elements = elements;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells instead of an exception.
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
        HomeStyle28ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.home_item_style28_adapter_layout, null);
            holder = new HomeStyle28ViewHolder();
            holder.cover = convertView.findViewById(R.id.item_cover_image);
            holder.nameView = convertView.findViewById(R.id.item_video_name);
            holder.instructionsView = convertView.findViewById(R.id.item_video_instructions);
            holder.cornerMark = convertView.findViewById(R.id.corner_mark_type_view);

            convertView.setTag(holder);
        } else
            holder = (HomeStyle28ViewHolder) convertView.getTag();

        // The size is applied before any data is bound, on every call, so recycled covers are
        // resized too.
        ViewSizeManager.getInstance().applySize(holder.cover, 1022);

        PHMEntity.NavsBean.PageListBean.ElementsBean item = elements.get(position);
        // Only the first elementDatas entry is used, for the cover URL, so each element needs at
        // least one.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean data = item.elementDatas.get(0);

        SubscribeCallback.bindItemTitle( item, holder.nameView);
        SubscribeCallback.bindItemText( item, holder.instructionsView);
        // An empty or null superscript sets the mark to GONE, which also clears a mark left on a
        // recycled cell.
        String s = ElementManager.getInstance().getSuperScript(item);
        if (!TextUtils.isEmpty(s)) {
            holder.cornerMark.setCornerType(s);
            holder.cornerMark.setVisibility(View.VISIBLE);
        } else
            holder.cornerMark.setVisibility(View.GONE);

        ImageLoader.loadCroppedImage(fragment, data.contentURL, holder.cover, R.mipmap.glide_loading, 4);

        final int finalPos = position;
        // A new listener is set on each bind, capturing this item and finalPos, so recycled covers
        // open their current element.
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String auji = null;
                if (clickCallback != null)
                    auji = clickCallback.buildItemData(finalPos, item);
                // The cast requires the adapter's list to be an ArrayList. Registration happens
                // before jumpByElement is called.
                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) elements);
                ElementManager.getInstance().jumpByElement(fragment, item, auji, clickCallback.getCardInfo().id);
            }
        });

        return convertView;
    }

    public class HomeStyle28ViewHolder {
        ImageView cover;
        TextView nameView;
        TextView instructionsView;
        CornerMarkView cornerMark;
    }

    /**
     * For example, with 3 current items and an empty new list, dif is 3, so all three are copied
     * into the passed list and kept. With 3 and 3, nothing is inserted. The inserts modify the
     * caller's list.
     */
    public void updateElements(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        // when the new list is shorter, prepend existing items so the count stays the same
        if (this.elements.size() > elements.size()) {
            int dif = this.elements.size() - elements.size();
            for (int i = 0; i < dif; i++) {
                elements.add(i, this.elements.get(i));
            }
        }
        // Clearing follows the insert loop so the old items are still readable there. Refilling
        // the same list object keeps any outside reference to it current.
        this.elements.clear();
        this.elements.addAll(elements);
        notifyDataSetChanged();
    }

    public void setItemClickCallback(SubscribeCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

}
