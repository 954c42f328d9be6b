/*
 * Shows page elements in a BaseAdapter grid as cropped cover images, each with an optional corner
 * mark. updateItems rewrites the held list in place and then refreshes the views. getView inflates
 * a row through CoverViewHolder or reuses one, and loads the image from the first elementDatas
 * entry. On a tap, it passes the whole list and the tapped element to ElementManager, with trace
 * data and the card id from the SubscribeCallback given to setItemListener.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

public class CoverGridAdapter extends BaseAdapter {
    private Fragment fragment;
    /**
     * Kept by reference, so updateItems also changes the list the caller passed to the
     * constructor.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> items;
    private SubscribeCallback itemListener;

    public CoverGridAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
        this.fragment = fragment;
        this.items = items;
    }

    /**
     * The argument must be a separate, mutable list: old items are inserted into it, and it is
     * read only after this.items is cleared.
     */
    public void updateItems(List<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
        //新数据比原数据少时,用原数据的前几项补到新数据前面
        if (this.items.size() > items.size()) {
            // With 5 held items and 3 new ones, c is 2, so old items 0 and 1 are put in front and
            // the result still has 5 entries.
            int c = this.items.size() - items.size();
            for (int i = 0; i < c; i++) {
                items.add(i, this.items.get(i));
            }
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return null != items ? items.size() : 0;
    }

    @Override
    public PHMEntity.NavsBean.PageListBean.ElementsBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable across updates.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CoverViewHolder holder;
        // A row is inflated and its views looked up only once; later binds read the holder back
        // from the view tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.home_item_style24_adapter_layout, null);
            holder = new CoverViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.item_cover_image);
            holder.cornerMark = (CornerMarkView) convertView.findViewById(R.id.corner_mark_type_view);
            convertView.setTag(holder);
        } else {
            holder = (CoverViewHolder) convertView.getTag();
        }
        // Runs on every bind, so recycled rows are sized as well.
        ViewSizeManager.getInstance().applySize(holder.cover, 1018);
        final PHMEntity.NavsBean.PageListBean.ElementsBean data = items.get(position);
        // Only the first element data is read; an empty elementDatas list throws here.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean d = data.elementDatas.get(0);
        ImageLoader.loadCroppedImage(fragment, d.contentURL, holder.cover, R.mipmap.glide_loading, 4);
        // The listener is set again on each bind, so it captures this row's final position and
        // data rather than those of the row the view last showed.
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String traceData = null;
                if (null != itemListener) {
                    traceData = itemListener.buildItemData(position, data);
                }
                // The full list is handed to ElementManager before the jump; the cast requires the
                // held list to be an ArrayList.
                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) items);
                ElementManager.getInstance().jumpByElement(fragment, data, traceData, itemListener.getCardInfo().id);
            }
        });

        //角标
        String occLabel = ElementManager.getInstance().getSuperScript(data);
        // A null or empty label hides the mark, and both branches set visibility so a recycled row
        // does not keep the last item's state.
        if (!TextUtils.isEmpty(occLabel)) {
            holder.cornerMark.setCornerType(occLabel);
            holder.cornerMark.setVisibility(View.VISIBLE);
        } else {
            holder.cornerMark.setVisibility(View.GONE);
        }
        return convertView;
    }

    public PHMEntity.NavsBean.PageListBean.ElementsBean getItemAt(int position) {
        return items.get(position);
    }

    public void setItemListener(SubscribeCallback listener) {
        this.itemListener = listener;
    }

    public class CoverViewHolder {
        ImageView cover;
        CornerMarkView cornerMark;

        CoverViewHolder() {

        }
    }
}
