/*
 * Feeds a BaseAdapter list of video rows, each with a user avatar, user name, description, title,
 * cover, corner mark and a play icon. getView inflates a row once and caches its views in
 * VideoViewHolder through the view tag. It then binds text through SubscribeCallback and images
 * through ImageLoader from the first elementDatas entry. Tapping the play icon sets the whole list
 * on ElementManager and jumps to that element, with trace data and the card id from the
 * SubscribeCallback given to setItemListener.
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

public class VideoListAdapter extends BaseAdapter {
    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated; the
     * more, comments and praise icons are looked up but not bound in this adapter.
     */
    public class VideoViewHolder {
        ImageView userImage;
        TextView userName;
        TextView userDesc;
        ImageView moreIcon;
        ImageView commentsIcon;
        ImageView praiseIcon;
        ImageView cover;
        TextView title;
        ImageView playIcon;
        CornerMarkView cornerMark;

        VideoViewHolder() {
        }
    }

    private Fragment fragment;
    /**
     * Held by reference and never copied or changed by the adapter.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> items;
    private SubscribeCallback itemListener;

    public VideoListAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
        this.fragment = fragment;
        this.items = items;
    }


    @Override
    public int getCount() {
        // A null list gives an empty view.
        return null != items ? items.size() : 0;
    }

    @Override
    public PHMEntity.NavsBean.PageListBean.ElementsBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when items shift.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;
        // A new row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.home_item_style15_adapter_layout, null);
            holder = new VideoViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.item_one_cover_video_image);
            holder.title = (TextView) convertView.findViewById(R.id.item_one_video_title);
            holder.userName = (TextView) convertView.findViewById(R.id.item_one_user_name_tv);
            holder.userDesc = (TextView) convertView.findViewById(R.id.item_one_user_name_instructions);
            holder.userImage = (ImageView) convertView.findViewById(R.id.item_one_user_image);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.item_one_user_more_iv);
            holder.commentsIcon = (ImageView) convertView.findViewById(R.id.item_one_user_comments_iv);
            holder.praiseIcon = (ImageView) convertView.findViewById(R.id.item_one_user_praise_iv);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.home_one_item_play_iv);
            holder.cornerMark = (CornerMarkView) convertView.findViewById(R.id.corner_mark_type_view);
            convertView.setTag(holder);
        } else {
            // Only this method sets the tag, so a recycled view's tag is always a VideoViewHolder.
            holder = (VideoViewHolder) convertView.getTag();
        }
        final PHMEntity.NavsBean.PageListBean.ElementsBean data = items.get(position);
        // Only the first element data is read; an empty list throws here.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean d = data.elementDatas.get(0);
        SubscribeCallback.bindItemTitle(data, holder.title);
        // The user name uses the title binder too, so it shows the same text as the title.
        SubscribeCallback.bindItemTitle(data, holder.userName);
        SubscribeCallback.bindItemText(data, holder.userDesc);

        // The avatar and the cover load the same URL, uncropped, with the same loading
        // placeholder.
        ImageLoader.loadImage(fragment, d.contentURL, holder.userImage, R.mipmap.glide_loading);
        ImageLoader.loadImage(fragment, d.contentURL, holder.cover, R.mipmap.glide_loading);
        // Runs on every bind so recycled covers get the size as well.
        ViewSizeManager.getInstance().applySize(holder.cover, 1009);

        //角标
        String occLabel = ElementManager.getInstance().getSuperScript(data);
        // A null or empty label hides the mark; both branches are needed because a recycled row
        // may still show the previous item's mark.
        if (!TextUtils.isEmpty(occLabel)) {
            holder.cornerMark.setCornerType(occLabel);
            holder.cornerMark.setVisibility(View.VISIBLE);
        } else {
            holder.cornerMark.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a recycled play icon opens the current row's
        // element through the captured final position and data.
        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String traceData = null;
                if (null != itemListener) {
                    traceData = itemListener.buildItemData(position, data);
                }
                // The list is registered before the jump; the cast requires the constructor's list
                // to be an ArrayList.
                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) items);
                ElementManager.getInstance().jumpByElement(fragment, data, traceData, itemListener.getCardInfo().id);
            }
        });
        return convertView;
    }

    public PHMEntity.NavsBean.PageListBean.ElementsBean getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Read when a play icon is tapped, so a listener set later still applies to rows already
     * shown.
     */
    public void setItemListener(SubscribeCallback listener) {
        this.itemListener = listener;
    }
}
