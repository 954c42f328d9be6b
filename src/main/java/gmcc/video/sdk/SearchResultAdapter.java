/*
 * Renders search results as a multi-type list of result rows, recommendation titles and rows, a
 * no-data placeholder and topic cards, chosen by each item's getItemType. The constructor
 * registers a layout per type and leaves out the recommendation types when showType is 101. In
 * that mode, result rows show a selection icon instead of the play label. selectPosition sets
 * selectedPosition, marks the tapped icon, posts a FocusEvent and redraws all rows, while
 * clearSelection posts the opposite event and resets the index.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the showEditMode argument; only the value 101 changes behaviour here.
     */
    private int showType = 0;
    private Context context;
    /**
     * -1 matches no row, so no result row draws the selected icon until selectPosition runs.
     */
    private int selectedPosition = -1;  // 默认未选中任何项

    public SearchResultAdapter(Context context, List<MediaItemEntity> data, int showResultType, int showEditMode) {
        super(data);
        this.showType = showEditMode;
        addItemType(1, R.layout.item_fiveg_search_content_new_type);
        addItemType(0, R.layout.item_fiveg_search_content_no_data);
        addItemType(4, R.layout.item_fiveg_search_topic);


        // 根据展示类型动态添加布局
        if (showType != 101) {
            addItemType(3, R.layout.item_fiveg_search_recommend_title);
                addItemType(2, R.layout.item_fiveg_search_recommend_content_type);
        }

        this.context = context;
        this.mData = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // When the patch proxy handles the call, the superclass bind is skipped for this position.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2460, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (MediaItemEntity) o);
    }

    public void bindItem(BaseViewHolder baseViewHolder, MediaItemEntity mediaVideoItemBean) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, mediaVideoItemBean}, this, changeQuickRedirect, false, 2461, new Class[]{BaseViewHolder.class, MediaItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 3 has no case, so a recommendation title row keeps its layout as inflated, and the
        // default branch does nothing for any other unhandled type.
        int viewType = mediaVideoItemBean.getItemType();
        switch (viewType) {
            case 1:
                LinearLayout ll_search_result_input = baseViewHolder.getView(R.id.ll_search_result);
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Fresh params are set on each bind: full width, wrapped height, and margins of
                // 4dp left, 18dp top, 0 right and 4dp bottom.
                layoutParams.setMargins(DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 18), 0, DensityUtils.dpToPx(context, 4));
                ll_search_result_input.setLayoutParams(layoutParams);
                baseViewHolder.setText(R.id.item_video_name, mediaVideoItemBean.getName());

                RelativeLayout rl_cornermark = baseViewHolder.getView(R.id.rl_cornermark);
                TextView tv_cornermark_content = baseViewHolder.getView(R.id.tv_cornermark_content);
                TextView item_video_play = baseViewHolder.getView(R.id.item_video_play);
                RelativeLayout item_video_layout = baseViewHolder.getView(R.id.item_video_layout);
                ImageView item_video_select = baseViewHolder.getView(R.id.item_video_select);
                CornerMarkView corner_mark_type_view = baseViewHolder.getView(R.id.corner_mark_type_view);
                ImageView item_cover_image = baseViewHolder.getView(R.id.item_cover_image);
                int mediaType = mediaVideoItemBean.getmTypeFlag();

                // The corner-mark box and its text show only for type flags 1, 2, 4, 5 and 6 and
                // are hidden for any other flag.
                if (mediaType == 1 || mediaType == 2 || mediaType == 4
                        || mediaType == 5 || mediaType == 6) {
                    rl_cornermark.setVisibility(View.VISIBLE);
                    tv_cornermark_content.setVisibility(View.VISIBLE);
                } else {
                    rl_cornermark.setVisibility(View.GONE);
                    tv_cornermark_content.setVisibility(View.GONE);
                }

                // A null or empty superScript hides the corner-mark view; otherwise its corner
                // type is set from the string and it is shown.
                if (!TextUtils.isEmpty(mediaVideoItemBean.getSuperScript())) {
                    corner_mark_type_view.setCornerType(mediaVideoItemBean.getSuperScript());
                    corner_mark_type_view.setVisibility(View.VISIBLE);
                } else {
                    corner_mark_type_view.setVisibility(View.GONE);
                }

                ImageLoader.loadCroppedImage(context, mediaVideoItemBean.getPicture(), item_cover_image, R.mipmap.glide_loading, 4);

                // In mode 101 the play label is hidden and the selection container is shown;
                // outside that mode, neither view is touched here.
                if (showType == 101) {
                    item_video_play.setVisibility(View.GONE);
                    item_video_layout.setVisibility(View.VISIBLE);

                    // 根据选中状态更新图标
                    if (baseViewHolder.getAdapterPosition() == selectedPosition) {
                        item_video_select.setImageResource(R.mipmap.radiobtn_on);
                    } else {
                        item_video_select.setImageResource(R.mipmap.select_no);
                    }

                }

                break;
            case 2:
                ConstraintLayout rl_recommend_list_input = baseViewHolder.getView(R.id.rl_recommend_list);
                ViewGroup.MarginLayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Recommendation rows use margins of 4dp left, 15dp top, 5dp right and none at the
                // bottom, and show the introduction under the name.
                layoutParams1.setMargins(DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 15), DensityUtils.dpToPx(context, 5), 0); // 左、上、右、下
                rl_recommend_list_input.setLayoutParams(layoutParams1);
                baseViewHolder.setText(R.id.item_video_name, mediaVideoItemBean.getName());
                baseViewHolder.setText(R.id.item_video_instructions, mediaVideoItemBean.getIntroduce());

                CornerMarkView corner_mark_type_view_input = baseViewHolder.getView(R.id.corner_mark_type_view);
                if (!TextUtils.isEmpty(mediaVideoItemBean.getSuperScript())) {
                    corner_mark_type_view_input.setCornerType(mediaVideoItemBean.getSuperScript());
                    corner_mark_type_view_input.setVisibility(View.VISIBLE);
                } else {
                    corner_mark_type_view_input.setVisibility(View.GONE);
                }
                ImageView item_cover_image_input = baseViewHolder.getView(R.id.item_cover_image);
                ImageLoader.loadCroppedImage(context, mediaVideoItemBean.getPicture(), item_cover_image_input, R.mipmap.glide_loading, 4);
                break;

            case 0:
                LinearLayout ll_search_no_data = baseViewHolder.getView(R.id.ll_search_no_data);
                // In mode 101 the no-data container is stretched to fill its parent both ways; in
                // other modes it keeps its layout size and is only made visible.
                if (showType == 101) {
                    ViewGroup.MarginLayoutParams layoutParamsNoData = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ll_search_no_data.setLayoutParams(layoutParamsNoData);
                }
                ll_search_no_data.setVisibility(View.VISIBLE);
                break;

            case 4:
                bindTopic(baseViewHolder, mediaVideoItemBean);
                break;

            default:
        }

    }

    /**
     * Draws a topic card: it loads and crops the cover from matchedValue with 0 as the placeholder
     * argument, sets the cover height from the screen width, and tints the part of the parent name
     * that matches the topic title.
     */
    private void bindTopic(BaseViewHolder baseViewHolder, MediaItemEntity mediaVideoItemBean) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, mediaVideoItemBean}, this, changeQuickRedirect, false, 2462, new Class[]{BaseViewHolder.class, MediaItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        SearchTopic topicEntity = mediaVideoItemBean.getSearchTopicEntity();
        ImageView coverView = baseViewHolder.getView(R.id.search_topic_cover);
        ImageLoader.loadCroppedImage(context, topicEntity.matchedValue, coverView, 0, 8);
        float TOPIC_COVER_SCALE = 1.7797619F;
        // The height is the screen width less 60dp, divided by the width-to-height ratio; on a
        // 1080px screen at 3x density, (1080 - 180) / 1.7797619 is about 505.7, which is cast down
        // to 505px.
        int coverHeight = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60)) / TOPIC_COVER_SCALE);
        coverView.getLayoutParams().height = coverHeight;
        TextView titleView = baseViewHolder.getView(R.id.search_topic_title);

        // Only the first occurrence is tinted: for parentName "Best Action Movies" and title
        // "Action", start is 5 and characters 5 to 10 turn blue; if the title is absent, the plain
        // parent name is shown.
        int start = topicEntity.parentName.indexOf(topicEntity.title);
        if (start != -1) {
            SpannableString sp = new SpannableString(topicEntity.parentName);
            sp.setSpan(new ForegroundColorSpan(ParseUtils.parseColor("#3C9DFF")),
                    start, start + topicEntity.title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(sp);
        } else {
            titleView.setText(topicEntity.parentName);
        }
    }


    /**
     * The given icon switches at once, FocusEvent(true) goes out on the default EventBus, and
     * notifyDataSetChanged rebinds every row so that the previously selected row falls back to
     * select_no.
     */
    public void selectPosition(int position, ImageView itemView) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), itemView}, this, changeQuickRedirect, false, 2463, new Class[]{Integer.TYPE, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        selectedPosition = position;
        itemView.setImageResource(R.mipmap.radiobtn_on);

        // 发布选择事件
        EventBus.getDefault().post(new FocusEvent(true));

        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Posts FocusEvent(false) before resetting the index to -1; there is no notifyDataSetChanged
     * here, so the icons change only when rows are next bound.
     */
    public void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 发布取消选择事件
        EventBus.getDefault().post(new FocusEvent(false));
        selectedPosition = -1;
    }

}
