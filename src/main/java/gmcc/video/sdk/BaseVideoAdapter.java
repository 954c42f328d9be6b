/*
 * Gives list adapters shared helpers for binding one page element into item views. The helpers
 * cover an ImageLoader cover tied to the owning fragment, a corner mark from ElementManager's
 * superscript, and a state badge from the element's extra data. They also set a cover size looked
 * up by flag and hand title and text bindings on to SubscribeCallback. The helpers keep no state
 * apart from the fragment, so subclasses may call them in any order. Each helper first offers the
 * call to the Robust PatchProxy and returns at once when isSupported comes back true.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

/**
 * Abstract, so a concrete subclass supplies the layout resource through this constructor and its
 * own per-item binding.
 */
public abstract class BaseVideoAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {
    /**
     * Static slot that the Robust library fills when a patch for this class is loaded; while it is
     * null, PatchProxy.proxy reports isSupported as false and the original method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed as the owner to every ImageLoader call in this class.
     */
    private final Fragment fragment;

    public BaseVideoAdapter(Fragment fragment, int layoutResId, List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }


    /**
     * Cropped load with the loading placeholder; the final 8 goes to loadCroppedImage as is, while
     * the other adapters in this package pass 4.
     */
    public void loadImage(ImageView iv, String imgUrl){
        if (PatchProxy.proxy(new Object[]{iv, imgUrl}, this, changeQuickRedirect, false, 5378,
                new Class[]{ImageView.class, String.class}, void.class).isSupported) {
            return;
        }
        ImageLoader.loadCroppedImage(fragment,imgUrl,iv,R.mipmap.glide_loading,8);
    }

    /**
     * Plain load with the same placeholder, through loadImage rather than the cropped loader.
     */
    public void loadImageDefault(ImageView iv, String imgUrl){
        if (PatchProxy.proxy(new Object[]{iv, imgUrl}, this, changeQuickRedirect, false, 5379,
                new Class[]{ImageView.class, String.class}, void.class).isSupported) {
            return;
        }
        ImageLoader.loadImage(fragment,imgUrl,iv,R.mipmap.glide_loading);
    }

    /**
     * Shows the mark only when ElementManager returns non-empty superscript text; null or empty
     * hides it with GONE so it takes no layout space.
     */
    public void bindCornerMark(CornerMarkView cornerMarkView, PHMEntity.NavsBean.PageListBean.ElementsBean item){
        if (PatchProxy.proxy(new Object[]{cornerMarkView, item}, this, changeQuickRedirect, false, 5380,
                new Class[]{CornerMarkView.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, void.class).isSupported) {
            return;
        }
        String superScriptContent = ElementManager.getInstance().getSuperScript(item);
        if (!TextUtils.isEmpty(superScriptContent)) {
            cornerMarkView.setCornerType(superScriptContent);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one badge in priority order: episode as type 1, then score as 2, then duration as 3;
     * for example, an empty episode with score "8.5" shows the score as type 2. When all three are
     * empty, the view is hidden.
     */
    public void bindVideoState(VideoStateView stateView, PHMEntity.NavsBean.PageListBean.ElementsBean item){
        if (PatchProxy.proxy(new Object[]{stateView, item}, this, changeQuickRedirect, false, 5381,
                new Class[]{VideoStateView.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, void.class).isSupported) {
            return;
        }
        // A null item or null extraData returns without touching the view, which then keeps its
        // visibility and state from any earlier binding.
        if(item==null){
            return;
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX extras=item.extraData;
        if(extras==null){
            return;
        }
        if(!EmptyUtils.isStringEmpty(extras.VideoEpisode)){
            stateView.showState(extras.VideoEpisode,1);
            stateView.setVisibility(View.VISIBLE);
        }else if(!EmptyUtils.isStringEmpty(extras.VideoScore)){
            stateView.showState(extras.VideoScore,2);
            stateView.setVisibility(View.VISIBLE);
        }else if(!EmptyUtils.isStringEmpty(extras.VideoDuration)){
            stateView.showState(extras.VideoDuration,3);
            stateView.setVisibility(View.VISIBLE);
        }else{
            stateView.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites width and height in the view's current layout params with the size
     * ViewSizeManager computes for sizeFlag, then sets them back so the view is laid out again;
     * the view must already have layout params.
     */
    public void resizeCover(ImageView imageView, int sizeFlag){
        if (PatchProxy.proxy(new Object[]{imageView, new Integer(sizeFlag)}, this, changeQuickRedirect, false, 5382,
                new Class[]{ImageView.class, int.class}, void.class).isSupported) {
            return;
        }
        ViewSize size=ViewSizeManager.getInstance().computeSize(sizeFlag);
        ViewGroup.LayoutParams params=imageView.getLayoutParams();
        params.width=size.getWidth();
        params.height=size.getHeight();
        imageView.setLayoutParams(params);
    }

    /**
     * Despite its name, forwards to SubscribeCallback.bindItemText; the bindText overloads are the
     * ones that reach bindItemTitle.
     */
    public void bindTitle(PHMEntity.NavsBean.PageListBean.ElementsBean item, TextView textView){
        if (PatchProxy.proxy(new Object[]{item, textView}, this, changeQuickRedirect, false, 5383,
                new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class, TextView.class}, void.class).isSupported) {
            return;
        }
        SubscribeCallback.bindItemText(item,textView);
    }

    /**
     * Keyed form, forwarding key unchanged to bindItemTextWithKey.
     */
    public void bindTitle(PHMEntity.NavsBean.PageListBean.ElementsBean item, TextView textView, String key){
        if (PatchProxy.proxy(new Object[]{item, textView, key}, this, changeQuickRedirect, false, 5384,
                new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class, TextView.class, String.class},
                void.class).isSupported) {
            return;
        }
        SubscribeCallback.bindItemTextWithKey(item,textView,key);
    }

    public void bindText(PHMEntity.NavsBean.PageListBean.ElementsBean item, TextView textView){
        if (PatchProxy.proxy(new Object[]{item, textView}, this, changeQuickRedirect, false, 5385,
                new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class, TextView.class}, void.class).isSupported) {
            return;
        }
        SubscribeCallback.bindItemTitle(item,textView);
    }

    /**
     * Keyed form of bindText, forwarding key unchanged to bindItemTitleWithKey.
     */
    public void bindText(PHMEntity.NavsBean.PageListBean.ElementsBean item, TextView textView, String key){
        if (PatchProxy.proxy(new Object[]{item, textView, key}, this, changeQuickRedirect, false, 5386,
                new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class, TextView.class, String.class},
                void.class).isSupported) {
            return;
        }
        SubscribeCallback.bindItemTitleWithKey(item,textView,key);
    }
}
