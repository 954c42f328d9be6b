/*
 * Binds actor entries to list rows, each showing a portrait, the cast name, a role-type label and
 * an introduction that is either collapsed to two lines or shown in full. BaseQuickAdapter calls
 * convert for each row, which casts the item and passes it to bindActor. The portrait uses the
 * first picture URL that is available, or else a URI that points at the bundled default artist
 * icon. The adapter-wide expanded flag, set through setExpanded, decides on every bind which
 * introduction layout applies.
 */
package gmcc.video.sdk;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.ui.bean.ActorRolesInfoEntity;

import java.util.List;

public class ActorInfoAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Applies to all rows at once and is read only while a row is bound, so a change shows only on
     * rows bound afterwards.
     */
    private boolean isExpanded;

    public ActorInfoAdapter(List data) {
        super(R.layout.item_video_actor_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindActor(helper, (ActorRolesInfoEntity.ActorInfo) item);
    }

    public void bindActor(final BaseViewHolder holder, ActorRolesInfoEntity.ActorInfo item) {
        // When the patch proxy reports that it handled the call, nothing below runs for this row.
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 2471, new Class[]{BaseViewHolder.class, ActorRolesInfoEntity.ActorInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        RoundedImageView actorIcon = holder.getView(R.id.iv_actor_icon);
        // 加载演员图片
        ActorRolesInfoEntity.ActorInfo.PictureInfo pictureInfo = item.getPicture();
        if (pictureInfo == null) {
            ImageLoader.loadTransformedImage(mContext, getDefaultIconUrl(), actorIcon, R.mipmap.icon_artist_default);
        } else {
            if (pictureInfo.getDeflates() != null && pictureInfo.getDeflates().length > 0) {
                ImageLoader.loadTransformedImage(mContext, pictureInfo.getDeflates()[0], actorIcon, R.mipmap.icon_artist_default);
            } else if (pictureInfo.getPosters() != null && pictureInfo.getPosters().length > 0) {
                ImageLoader.loadTransformedImage(mContext, pictureInfo.getPosters()[0], actorIcon, R.mipmap.icon_artist_default);
            } else if (pictureInfo.getStills() != null && pictureInfo.getStills().length > 0) {
                ImageLoader.loadTransformedImage(mContext, pictureInfo.getStills()[0], actorIcon, R.mipmap.icon_artist_default);
            } else {
                ImageLoader.loadTransformedImage(mContext, getDefaultIconUrl(), actorIcon, R.mipmap.icon_artist_default);
            }
        }

        holder.setText(R.id.tv_actor_name, item.getCastName());
        holder.setText(R.id.tv_actor_type, item.getRoleTypeText());
        // 内容
        TextView tvContent = holder.getView(R.id.tv_actor_introduce);
        // Collapsed mode sets the text first, because the line count is known only after the
        // TextView has laid it out.
        if (!isExpanded) {
            tvContent.setText(item.getIntroduce());
            // 通过post等待TextView测量完成，然后获取它的行数
            tvContent.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2473, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    int lines = tvContent.getLineCount();
                    // For example, an introduction that wraps to 5 lines gets a fixed 80dp content
                    // box, 2 visible lines and an ellipsis; one or two lines leave the box and the
                    // limits as they are.
                    if (lines > 2) {
                        ViewGroup.LayoutParams constraintLayoutParams = ((ConstraintLayout) holder.getView(R.id.cl_content_layout)).getLayoutParams();
                        constraintLayoutParams.height = DensityUtils.dpToPx(mContext,80);
                        tvContent.setEllipsize(TextUtils.TruncateAt.END);
                        tvContent.setMaxLines(2);
                    }
                }
            });

        }else {
            // Expanded mode lifts the line limit and the ellipsis and lets the content box wrap
            // its text, undoing what the collapsed branch may have set on this reused view.
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvContent.setEllipsize(null);
            ViewGroup.LayoutParams constraintLayoutParams = ((ConstraintLayout) holder.getView(R.id.cl_content_layout)).getLayoutParams();
            constraintLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            tvContent.setText(item.getIntroduce());
        }
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    private String getDefaultIconUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2472, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int resId = R.mipmap.icon_artist_default;

        Resources resource = mContext.getResources();

        return Uri.parse("android.resource://" + resource.getResourcePackageName(resId) + "/" + resource.getResourceTypeName(resId) + "/" +
                resource.getResourceEntryName(resId)).toString();
    }

}
