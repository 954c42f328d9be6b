/*
 * Builds the page view for one item of a banner carousel. createView casts the banner library's
 * untyped item to an element bean and delegates to createItemView. createItemView inflates a fresh
 * layout and loads the image of the element's first data entry. It then styles the title strip,
 * binds the title and shows the corner mark only when a superscript exists. The noRadius flag,
 * fixed at construction, switches every page between square and rounded styling.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ms.banner.holder.BannerViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;

public class HomeBannerViewHolder implements BannerViewHolder {

    /**
     * Chooses both the title background drawable and whether the image is loaded plain or through
     * loadCroppedImage with 4 as its last argument.
     */
    private final boolean noRadius;

    public HomeBannerViewHolder(boolean noRadius) {
        this.noRadius = noRadius;
    }

    @Override
    public View createView(Context context, int position, Object o) {
        // Every banner item must be an ElementsBean, or this cast throws ClassCastException.
        return createItemView(context, position, (PHMEntity.NavsBean.PageListBean.ElementsBean) o);
    }

    public View createItemView(Context context, int position, PHMEntity.NavsBean.PageListBean.ElementsBean data) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not applied
        // here; the banner sizes the page.
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_item_style1_adapter_layout, null);
        ImageView iconImageView = itemView.findViewById(R.id.banner_imageview);
        LinearLayout titleLayout = itemView.findViewById(R.id.item_title_group);

        TextView titleTextView = itemView.findViewById(R.id.banner_title);
        CornerMarkView cornerMarkView = itemView.findViewById(R.id.banner_video_type);

        // Only the first entry of elementDatas is shown, so every element needs at least one
        // entry.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = data.elementDatas.get(0);
        if (noRadius) {
            titleLayout.setBackgroundResource(R.drawable.home_banner_title_no_radius_bg);
            ImageLoader.loadImage(context, elementDatasBean.contentURL, iconImageView, R.mipmap.glide_loading);
        } else {
            titleLayout.setBackgroundResource(R.drawable.home_banner_title_bg);
            ImageLoader.loadCroppedImage(context, elementDatasBean.contentURL, iconImageView, R.mipmap.glide_loading, 4);
        }
        BaseItemHolder.bindItemTitle(data, titleTextView);
        String superScript = ElementJumpManager.getInstance().getSuperScript(data);
        // An empty or null superscript hides the mark with GONE, so it takes no space in the item.
        if (!TextUtils.isEmpty(superScript)) {
            cornerMarkView.setCornerType(superScript);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }
        return itemView;
    }
}
