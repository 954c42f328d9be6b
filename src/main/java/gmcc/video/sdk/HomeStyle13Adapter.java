/*
 * Turns a list of page elements into cells with a cover image, a title and an optional corner
 * mark, for a BaseAdapter-driven widget. Each cell's child views are found once and kept in a
 * holder stored as the view tag. Clicking the cover registers the whole list with ElementManager
 * and jumps to the tapped element, with extra data and card id taken from the callback set through
 * setItemClickCallback. updateElements refills the stored list in place and notifies the widget.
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

public class HomeStyle13Adapter extends BaseAdapter {
    private Fragment fragment;
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    private SubscribeCallback clickCallback;

    public HomeStyle13Adapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        this.fragment = fragment;
        this.elements = elements;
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
        HomeStyle13ViewHolder holder;

        // Recycled views are expected to carry the holder set here, since their tag is cast back
        // without a check.
        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.home_item_style13_adapter_layout, null);
            holder = new HomeStyle13ViewHolder();
            holder.cover = convertView.findViewById(R.id.item_big_with_small_cover_image);
            holder.nameView = convertView.findViewById(R.id.item_big_with_small_video_name);
            holder.cornerMark = convertView.findViewById(R.id.corner_mark_type_view);
            holder.playNum = convertView.findViewById(R.id.home_item_icon_play_num_tv);
            holder.commentNum = convertView.findViewById(R.id.home_item_icon_comments_tv);

            convertView.setTag(holder);
        } else
            holder = (HomeStyle13ViewHolder) convertView.getTag();

        final PHMEntity.NavsBean.PageListBean.ElementsBean item = elements.get(position);
        // The cover URL comes from the first elementDatas entry only, so each element needs at
        // least one.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean data = item.elementDatas.get(0);

        SubscribeCallback.bindItemTitle(item, holder.nameView);
        // Both branches set visibility, so a recycled cell drops a mark left by an earlier
        // element.
        String s = ElementManager.getInstance().getSuperScript(item);
        if (!TextUtils.isEmpty(s)) {
            holder.cornerMark.setCornerType(s);
            holder.cornerMark.setVisibility(View.VISIBLE);
        } else
            holder.cornerMark.setVisibility(View.GONE);

        ImageLoader.loadCroppedImage(fragment, data.contentURL, holder.cover, R.mipmap.glide_loading, 4);

        // The lambda captures position and item from this bind. Replacing the listener each time
        // keeps a recycled cover pointing at its current element.
        holder.cover.setOnClickListener(v -> {
            String auji = null;
            if (clickCallback != null)
                auji = clickCallback.buildItemData(position, item);
            // The list is registered before the jump and must be an ArrayList for this cast.
            ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) elements);
            ElementManager.getInstance().jumpByElement(fragment, item, auji, clickCallback.getCardInfo().id);
        });

        return convertView;
    }

    public class HomeStyle13ViewHolder {
        ImageView cover;
        TextView nameView;
        CornerMarkView cornerMark;
        TextView playNum;
        TextView commentNum;
    }

    /**
     * For example, with 4 current items and a new list of 1, dif is 3. The first three current
     * items are inserted ahead of the new one, so the count stays 4. When the new list is as long
     * or longer, it is copied unchanged.
     */
    public void updateElements(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        // when the new list is shorter, prepend existing items so the count stays the same
        if (this.elements.size() > elements.size()) {
            int dif = this.elements.size() - elements.size();
            for (int i = 0; i < dif; i++) {
                elements.add(i, this.elements.get(i));
            }
        }
        // Clearing must follow the insert loop, which still reads the old items.
        this.elements.clear();
        this.elements.addAll(elements);
        notifyDataSetChanged();
    }

    /**
     * The callback provides the per-item data and card id used by the cover click.
     */
    public void setItemClickCallback(SubscribeCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
