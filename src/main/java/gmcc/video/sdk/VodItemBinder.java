/*
 * Fills a VOD list row. The name and the PBS_Description custom field become text, the poster
 * picture loads into the cover image, and a corner mark appears only when the superScript custom
 * field is non-empty. Defers to a Robust hot patch when one supports the call.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

public class VodItemBinder extends BaseItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public void bind(Context context, BaseViewHolder helper, FiveGFeaturesEntity.VODsBean vod) {
        if (PatchProxy.proxy(new Object[]{context, helper, vod}, this, changeQuickRedirect, false, 5947, new Class[]{Context.class, BaseViewHolder.class, FiveGFeaturesEntity.VODsBean.class}, Void.TYPE).isSupported)
            return;
        this.context = context;
        String name = vod.name;
        String description = VodContentHelper.getCustomFieldValue(vod, "PBS_Description");
        helper.setText(R.id.item_video_name, name);
        helper.setText(R.id.item_video_instructions, description);
        ImageView coverImage = helper.getView(R.id.item_cover_image);
        ImageLoader2.loadImage(context, ImageLoader2.getPoster(vod.picture), coverImage);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        String superScript = VodContentHelper.getCustomFieldValue(vod, "superScript");
        // Both branches set visibility, so a recycled row that showed a mark for an earlier item
        // hides it when this item has none.
        if (!TextUtils.isEmpty(superScript)) {
            cornerMarkView.setCornerType(superScript);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }
    }
}
