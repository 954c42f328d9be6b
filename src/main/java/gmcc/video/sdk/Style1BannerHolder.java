/*
 * Builds one banner page per content element for the banner library. Each page has a cropped cover
 * image, a title, an introduction and an optional corner mark. The style string fixed at
 * construction decides only whether the introduction is visible.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ms.banner.holder.BannerViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

public class Style1BannerHolder implements BannerViewHolder<PHMEntity.NavsBean.PageListBean.ElementsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    //样式的标志，为 "small" 时显示简介
    private String style = "";


    public Style1BannerHolder(String style) {
        this.style = style;
    }

    /**
     * banner 样式创建
     */
    @Override
    public View createView(Context context, int pos, PHMEntity.NavsBean.PageListBean.ElementsBean bean) {
        // When Robust reports the call as handled, its view is returned and nothing is inflated.
        // Otherwise a fresh view is built on every call, with no recycling.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(pos), bean}, this, changeQuickRedirect, false, 5474, new Class[]{Context.class, Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_style1_1_adapter_layout, null);
        ImageView imageView = view.findViewById(R.id.style1_1_banner_imageview);
        TextView titlename = view.findViewById(R.id.style1_1_banner_title);
        CornerMarkView videotype = view.findViewById(R.id.style1_1_banner_video_type);
        TextView infotitle = view.findViewById(R.id.style1_1_banner_introduce);
        // Only the image of the first data entry is used, so elementDatas must not be empty.
        ImageLoader.loadCroppedImage(context, bean.elementDatas.get(0).contentURL, imageView, R.mipmap.glide_loading, 8);
        SubscribeCallback.bindItemTitle(bean, titlename);
        // The isEmpty check covers a null style before equals is called, and any value other than
        // "small" hides the introduction.
        if (!TextUtils.isEmpty(style) && style.equals("small")) {
            infotitle.setVisibility(View.VISIBLE);
        } else {
            infotitle.setVisibility(View.GONE);
        }
        // The introduction text is bound even when the view is hidden, so the view always holds
        // it.
        SubscribeCallback.bindItemText(bean, infotitle);
        String cornerMark = ElementManager.getInstance().getSuperScript(bean);
        if (!TextUtils.isEmpty(cornerMark)) {
            videotype.setCornerType(cornerMark);
            videotype.setVisibility(View.VISIBLE);
        } else {
            videotype.setVisibility(View.GONE);
        }
        return view;
    }
}
