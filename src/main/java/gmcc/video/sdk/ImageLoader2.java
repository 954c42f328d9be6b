/*
 * Loads images into ImageViews through a request builder from ImageLoader.getRequestManager, and
 * offers small helpers that pick poster URLs and the VR flag out of VOD picture and media-file
 * beans. loadImage and loadImageWithPlaceholder both pass their calls to loadImageWithTransform.
 * That method supplies a default loading placeholder, switches to the application context when the
 * hosting activity is gone, and can apply a bitmap transformation such as
 * RoundedCornersTransformation2. Every public method except the PictureBean overload of
 * getFirstString first asks PatchProxy whether a patch handles the call, and if one does, returns
 * the patch's result instead of running the body.
 */
package gmcc.video.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

import java.util.List;

/**
 * 图片加载类
 *
 */

public class ImageLoader2 {
    /**
     * Patch hook read by each PatchProxy.proxy call in this class; the normal method bodies run
     * whenever the proxy reports the call as not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 加载图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView}, null, changeQuickRedirect, true, 4843,
                new Class[]{Context.class, String.class, ImageView.class}, void.class).isSupported) {
            return;
        }
        // Passes no transformation and 0, so loadImageWithTransform substitutes its default
        // loading placeholder.
        loadImageWithTransform(context, url, imageView, null, 0);
    }

    /**
     * 加载网络图
     *
     * @param url      网络图路径
     * @param imgView  展示ImageView
     * @param cornerPx 圆角半径
     */
    public static void loadImageWithPlaceholder(Context context, String url,
                                                ImageView imgView, int cornerPx) {
        if (PatchProxy.proxy(new Object[]{context, url, imgView, new Integer(cornerPx)}, null, changeQuickRedirect, true, 4844,
                new Class[]{Context.class, String.class, ImageView.class, int.class}, void.class).isSupported) {
            return;
        }
        // A new transformation is built on every call. cornerPx is the radius at the view's size,
        // and the transformation rescales it to the cropped bitmap; the trailing 0 again selects
        // the default placeholder.
        RoundedCornersTransformation2 transformation2 = new RoundedCornersTransformation2(context, cornerPx);
        loadImageWithTransform(context, url, imgView, transformation2, 0);
    }

    /**
     * 加载网络图
     *
     * @param url            网络图路径
     * @param imgView        展示ImageView
     * @param transformation 图片转换方式
     * @param errorResId     默认加载图片
     */
    public static void loadImageWithTransform(Context context, String url,
                                              ImageView imgView, Transformation transformation, int errorResId) {
        if (PatchProxy.proxy(new Object[]{context, url, imgView, transformation, new Integer(errorResId)}, null, changeQuickRedirect,
                true, 4848, new Class[]{Context.class, String.class, ImageView.class, Transformation.class, int.class},
                void.class).isSupported) {
            return;
        }
        // Zero means the caller gave no image. The value, whether given or defaulted, is only
        // passed to placeholder(), so it is shown while loading.
        if (errorResId == 0) {
            //加载中显示的占位图
            errorResId = R.mipmap.glide_loading;
        }


        Activity activity = null;
        // A context that is not an Activity, such as an application context, throws here and
        // leaves activity null. isActivityDestroyed treats null as destroyed, so such requests are
        // bound to AppContext.application.
        try {
            activity = (Activity) context;
        } catch (ClassCastException e) {
            Logger3.d("loadBitmap context ClassCastException");
        }
        // Without a target view nothing is requested.
        if (imgView == null) {
            return;
        }
        // Turns a null URL into an empty string before it reaches load().
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        RequestBuilder<Drawable> drawableResource;
        // 页面已销毁时改用应用级上下文加载
        if (isActivityDestroyed(activity)) {
            // A finishing or destroyed activity cannot host the request's lifecycle, so the
            // application context is used instead. thumbnail(0.5f) first shows a half-size version
            // while the full image loads.
            drawableResource = ImageLoader.getRequestManager(AppContext.application).load(url)
                    .thumbnail(0.5f).placeholder(errorResId);

        } else {
            drawableResource = ImageLoader.getRequestManager(context).load(url)
                    .thumbnail(0.5f).placeholder(errorResId);
        }

        if (transformation != null) {
            // bitmapTransform runs the transformation on each decoded bitmap, for example the crop
            // and rounded corners of RoundedCornersTransformation2.
            drawableResource = drawableResource.apply(RequestOptions.bitmapTransform(transformation));
        }
        drawableResource.into(imgView);
    }

    /**
     * Treats a null activity as destroyed, then checks isFinishing before isDestroyed, so an
     * activity that is closing but not yet destroyed also counts.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 4852,
                new Class[]{Activity.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (activity == null) {
            return true;
        } else {
            if (activity.isFinishing()) {
                return true;
            } else {
                return activity.isDestroyed();
            }
        }
    }

///////////////////////////////util///////////////////////////////

    public static String getFirstString(List<String> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 4854,
                new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null or empty lists give null; otherwise element 0 is returned as stored, which may
        // itself be null.
        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    /**
     * The first poster of a picture bean, posters being the default picture list; null when there
     * is none.
     */
    public static String getFirstString(FiveGFeaturesEntity.VODsBean.PictureBean picture) {
        return picture == null ? null : getFirstString(picture.posters);
    }

    public static String getPoster(FiveGFeaturesEntity.VODsBean.PictureBean picture) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{picture}, null, changeQuickRedirect, true, 4855,
                new Class[]{FiveGFeaturesEntity.VODsBean.PictureBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // First poster, or an empty string when there are none.
        return getPosterAt(picture, 0);
    }

    public static String getPosterAt(FiveGFeaturesEntity.VODsBean.PictureBean picture, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{picture, new Integer(index)}, null, changeQuickRedirect, true,
                4856, new Class[]{FiveGFeaturesEntity.VODsBean.PictureBean.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike getFirstString, missing posters give an empty string rather than null.
        if (picture == null || picture.posters == null || picture.posters.size() == 0) {
            return "";
        }
        // An index that is zero, negative or past the end falls back to the first poster; for
        // example, index 3 on a two-poster list returns posters.get(0).
        if (index > 0 && index < picture.posters.size()) {
            return picture.posters.get(index);
        }
        return picture.posters.get(0);
    }

    //返回的是0的话非VR视频  其他是VR视频
    public static String getVRContent(List<FiveGFeaturesEntity.VODsBean.MediaFilesBean> mediaFiles) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mediaFiles}, null, changeQuickRedirect, true, 4857,
                new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the first media file is examined. A null or empty list, a null first entry or an
        // empty flag all give an empty string, which callers comparing with "0" treat as not "0".
        if (mediaFiles == null || mediaFiles.isEmpty()) {
            return "";
        }
        FiveGFeaturesEntity.VODsBean.MediaFilesBean mediaFilesBean = mediaFiles.get(0);
        if (mediaFilesBean == null) {
            return "";
        }
        if (TextUtils.isEmpty(mediaFilesBean.isVRContent)) {
            return "";
        }
        return mediaFilesBean.isVRContent;
    }

}
