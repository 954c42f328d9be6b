/*
 * Builds a subscription-calendar banner page for each content element, showing a cover, a name, a
 * title from ElementManager and a release-time line, plus a button. Pressing the button sets
 * orderVideo to 1 on the element's extra data. It then hands the element to
 * ElementManager.jumpByElement from the held fragment. Card and location data are added only when
 * a SubscribeCallback has been set.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ms.banner.holder.BannerViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

public class SubscribeCalendarBannerHolder implements BannerViewHolder<PHMEntity.NavsBean.PageListBean.ElementsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Fragment fragment;

    /**
     * Read when the button is clicked, so it may be set after the banner views exist; if it is
     * null, the card tag and location info stay null.
     */
    private SubscribeCallback itemClickListener;

    public SubscribeCalendarBannerHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setItemClickListener(SubscribeCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View createView(Context context, int pos, PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(pos), elementsBean}, this, changeQuickRedirect, false, 5475, new Class[]{Context.class, Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_style37_adapter_layout, null);
        final ImageView imageCover = view.findViewById(R.id.home_item_subscribe_calendar_cover);
        TextView title = view.findViewById(R.id.home_item_subscribe_calendar_title);
        TextView desc = view.findViewById(R.id.home_item_subscribe_calendar_dec);
        TextView time = view.findViewById(R.id.home_item_subscribe_calendar_time);
        TextView btn = view.findViewById(R.id.home_item_subscribe_calendar_btn);
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatas = elementsBean.elementDatas.get(0);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.NameBean> names = elementDatas.name;
        // An empty name list gives an empty title instead of an index error, but the list itself
        // must not be null.
        title.setText(names.size() > 0 ? names.get(0).value : "");
        ImageLoader.loadCroppedImage(context, elementDatas.contentURL, imageCover, R.mipmap.glide_loading, 4);
        desc.setText(ElementManager.getInstance().getTitle(elementsBean));
        // With no start time the line reads 即将上线 ("coming soon"); otherwise the start time follows
        // the 上映时间： ("release time:") prefix.
        time.setText(TextUtils.isEmpty(elementsBean.extraData.getStartTime()) ? "即将上线" : "上映时间：" + elementsBean.extraData.getStartTime());
        btn.setOnClickListener(v -> {
            if (!PatchProxy.proxy(new Object[]{elementsBean, new Integer(pos), v}, this, changeQuickRedirect, false, 5476, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                // The flag is written on the bean itself before the jump, so the element keeps
                // orderVideo at 1 after the click.
                elementsBean.extraData.setOrderVideo(1);
                String cardTag = null;
                String locationInfo = null;
                if (itemClickListener != null) {
                    // The card id is read before buildItemData is called, and getCardInfo must
                    // return a non-null value whenever a listener is set.
                    cardTag = itemClickListener.getCardInfo().id;
                    locationInfo = itemClickListener.buildItemData(pos, elementsBean);
                }
                ElementManager.getInstance().jumpByElement(fragment, elementsBean, locationInfo, cardTag);
            }
        });
        return view;
    }
}
