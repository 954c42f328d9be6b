/*
 * Binds a VOD row the way the plain VOD binder does, except that the cover view is first sized
 * through bindViewSize and the poster loads through ImageLoader.loadCroppedImage. The text comes
 * from the name and PBS_Description fields, and the corner mark follows the superScript field.
 * Defers to a Robust hot patch when one supports the call.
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

public class VodItemWithCoverBinder extends BaseItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public void bind(Context context, BaseViewHolder helper, FiveGFeaturesEntity.VODsBean vod) {
        if (PatchProxy.proxy(new Object[]{context, helper, vod}, this, changeQuickRedirect, false, 5948, new Class[]{Context.class, BaseViewHolder.class, FiveGFeaturesEntity.VODsBean.class}, Void.TYPE).isSupported)
            return;
        this.context = context;
        String name = vod.name;
        String description = VodContentHelper.getCustomFieldValue(vod, "PBS_Description");
        helper.setText(R.id.item_video_name, name);
        helper.setText(R.id.item_video_instructions, description);
        ImageView coverImage = helper.getView(R.id.item_cover_image);
        bindViewSize(coverImage, 1036);
        // Unlike the plain binder, the cover goes through the cropped loader using this.context,
        // which was set just above.
        ImageLoader.loadCroppedImage(this.context, ImageLoader2.getPoster(vod.picture), coverImage,
                R.mipmap.glide_loading, 8);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        String superScript = VodContentHelper.getCustomFieldValue(vod, "superScript");
        // Visibility is set in both branches, so a reused row never keeps a stale corner mark.
        if (!TextUtils.isEmpty(superScript)) {
            cornerMarkView.setCornerType(superScript);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }
    }
}
