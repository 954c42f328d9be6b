/*
 * Starts Glide image loads into ImageViews or custom targets, from either a Context or a Fragment.
 * Each load first picks a request owner: the given activity or fragment while it is still alive,
 * otherwise the shared AppContext.application, so requests are not bound to a dead host.
 * Context-based loads test liveness with isActivityUnusable after trying to cast to Activity.
 * Fragment-based loads use isFragmentUnusable. Overloads differ in placeholder and transforms:
 * none, center crop plus rounded corners, center crop plus circle, per-corner rounding, or a
 * caller-supplied BitmapTransformation.
 */
package gmcc.video.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ImageLoader {
    public ImageLoader() {
    }

    /**
     * Returns the RequestManager that the Context-based loadImage overloads build on, chosen by
     * the same owner rule as the other loaders.
     */
    public static RequestManager getRequestManager(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 1323, new Class[]{Context.class}, RequestManager.class);
        if (result.isSupported) {
            return (RequestManager) result.result;
        } else {
            Activity activity = null;

            // Contexts that are not activities fall back to the application context
            try {
                // A null context also casts without exception. Either way, a null activity makes
                // isActivityUnusable true.
                activity = (Activity) context;
            } catch (ClassCastException e) {
                Logger2.d("loadBitmap context ClassCastException");
            }

            // An unusable activity switches the owner to AppContext.application, so this path
            // relies on that field being set. Otherwise the caller's context is passed, tying the
            // request to its lifecycle.
            return Glide.with(isActivityUnusable(activity) ? AppContext.application : context);
        }
    }

    /**
     * Delegates with resId 0, which Glide treats as no placeholder.
     */
    public static void loadImage(Context context, String url, ImageView iv) {
        if (PatchProxy.proxy(new Object[]{context, url, iv}, (Object) null, changeQuickRedirect, true, 1324, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        } else {
            loadImage(context, url, iv, 0);
        }
    }

    /**
     * Same load as loadImage, but the glide_loading mipmap shows until the image arrives.
     */
    public static void loadImageWithLoading(Context context, String url, ImageView iv) {
        if (PatchProxy.proxy(new Object[]{context, url, iv}, (Object) null, changeQuickRedirect, true, 1325, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        } else {
            loadImage(context, url, iv, R.mipmap.glide_loading);
        }
    }

    /**
     * A null ImageView makes the call a no-op. The url goes to Glide unchanged, so null or empty
     * URLs are left to Glide's own handling.
     */
    public static void loadImage(Context context, String url, ImageView iv, int resId) {
        if (PatchProxy.proxy(new Object[]{context, url, iv, new Integer(resId)}, (Object) null, changeQuickRedirect, true, 1328, new Class[]{Context.class, String.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (iv != null) {
            RequestBuilder requestBuilder = (RequestBuilder) getRequestManager(context).load(url).placeholder(resId);
            requestBuilder.into(iv);
        }
    }

    /**
     * Center-cropped with square corners (radius 0).
     */
    public static void loadCroppedImage(Context context, String url, ImageView iv, int resId) {
        loadCroppedImage(context, url, iv, resId, 0);
    }

    /**
     * Resolves the owner inline with the same cast-and-check steps as getRequestManager, rather
     * than calling it.
     */
    public static void loadCroppedImage(Context context, String url, ImageView iv, int resId, int round) {
        if (PatchProxy.proxy(new Object[]{context, url, iv, new Integer(resId), new Integer(round)}, (Object) null, changeQuickRedirect, true, 1330, new Class[]{Context.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            Activity activity = null;

            try {
                activity = (Activity) context;
            } catch (ClassCastException e) {
                Logger2.d("loadBitmap context ClassCastException");
            }

            if (iv != null) {
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(isActivityUnusable(activity) ? AppContext.application : context).load(url).placeholder(resId);
                // Glide applies multiple transforms in the order given, so the corners of radius
                // round are cut from the already center-cropped bitmap.
                requestBuilder = (RequestBuilder) requestBuilder.transform(new CenterCrop(), new RoundedCornersTransformation(round));
                requestBuilder.into(iv);
            }
        }
    }

    /**
     * Crops for a round image: CenterCrop first fills the view's bounds, then CircleCropTransform
     * is applied to that result.
     */
    public static void loadTransformedImage(Context context, String url, ImageView iv, int resId) {
        if (PatchProxy.proxy(new Object[]{context, url, iv, new Integer(resId)}, (Object) null, changeQuickRedirect, true, 1331, new Class[]{Context.class, String.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            Activity activity = null;

            try {
                activity = (Activity) context;
            } catch (ClassCastException e) {
                Logger2.d("loadBitmap context ClassCastException");
            }

            if (iv != null) {
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(isActivityUnusable(activity) ? AppContext.application : context).load(url).placeholder(resId);
                requestBuilder = (RequestBuilder) requestBuilder.transform(new CenterCrop(), new CircleCropTransform());
                requestBuilder.into(iv);
            }
        }
    }

    /**
     * Delivers the loaded Drawable to a caller-supplied CustomTarget instead of an ImageView, with
     * no placeholder and no transform.
     */
    public static void loadImageIntoTarget(Context context, String url, CustomTarget<Drawable> customTarget) {
        if (PatchProxy.proxy(new Object[]{context, url, customTarget}, (Object) null, changeQuickRedirect, true, 1333, new Class[]{Context.class, String.class, CustomTarget.class}, Void.TYPE).isSupported) {
            return;
        } else {
            Activity activity = null;

            try {
                activity = (Activity) context;
            } catch (ClassCastException e) {
                Logger2.d("loadBitmap context ClassCastException");
            }

            Glide.with(isActivityUnusable(activity) ? AppContext.application : context).load(url).into(customTarget);
        }
    }

    // True when the activity is missing, finishing or destroyed
    public static boolean isActivityUnusable(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 1335, new Class[]{Activity.class}, Boolean.TYPE);
        // A patch result takes precedence. Otherwise the checks short-circuit, so isFinishing and
        // isDestroyed are only called on a non-null activity.
        return result.isSupported ? (Boolean) result.result : activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Fragment counterpart of loadImage(Context, ...), delegating with placeholder 0 so nothing
     * shows while loading.
     */
    public static void loadImage(Fragment fragment, String url, ImageView iv) {
        if (PatchProxy.proxy(new Object[]{fragment, url, iv}, (Object) null, changeQuickRedirect, true, 1337, new Class[]{Fragment.class, String.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        } else {
            loadImage(fragment, url, iv, 0);
        }
    }

    public static void loadImage(Fragment fragment, String url, ImageView iv, int resId) {
        if (PatchProxy.proxy(new Object[]{fragment, url, iv, new Integer(resId)}, (Object) null, changeQuickRedirect, true, 1340, new Class[]{Fragment.class, String.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (iv != null) {
            RequestBuilder requestBuilder;
            // A detached fragment cannot own the request, so the load is bound to the application
            // and is no longer tied to the fragment's lifecycle.
            if (isFragmentUnusable(fragment)) {
                requestBuilder = (RequestBuilder) Glide.with(AppContext.application).load(url).placeholder(resId);
                requestBuilder.into(iv);
            } else {
                requestBuilder = (RequestBuilder) Glide.with(fragment).load(url).placeholder(resId);
                requestBuilder.into(iv);
            }

        }
    }

    /**
     * Unlike the Context overload of the same name, this applies only
     * RoundedCornersTransformation(round), with no CenterCrop first.
     */
    public static void loadCroppedImage(Fragment fragment, String url, ImageView iv, int resId, int round) {
        if (PatchProxy.proxy(new Object[]{fragment, url, iv, new Integer(resId), new Integer(round)}, (Object) null, changeQuickRedirect, true, 1341, new Class[]{Fragment.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            RequestBuilder requestBuilder;
            if (iv != null) {
                if (isFragmentUnusable(fragment)) {
                    requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(AppContext.application).load(url).placeholder(resId)).transform(new RoundedCornersTransformation(round));
                    requestBuilder.into(iv);
                } else {
                    requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(fragment).load(url).placeholder(resId)).transform(new RoundedCornersTransformation(round));
                    requestBuilder.into(iv);
                }

            }
        }
    }

    /**
     * Each corner gets its own radius, passed to RoundedCornersTransformation in the order r1, r2,
     * r3, r4. This overload expects a non-null iv, since no guard precedes into().
     */
    public static void loadRoundedImage(Fragment fragment, String url, ImageView iv, int resId, int r1, int r2, int r3, int r4) {
        if (PatchProxy.proxy(new Object[]{fragment, url, iv, new Integer(resId), new Integer(r1), new Integer(r2), new Integer(r3), new Integer(r4)}, (Object) null, changeQuickRedirect, true, 1343, new Class[]{Fragment.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            RequestBuilder requestBuilder;
            if (isFragmentUnusable(fragment)) {
                requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(AppContext.application).load(url).placeholder(resId)).transform(new RoundedCornersTransformation(r1, r2, r3, r4));
                requestBuilder.into(iv);
            } else {
                requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(fragment).load(url).placeholder(resId)).transform(new RoundedCornersTransformation(r1, r2, r3, r4));
                requestBuilder.into(iv);
            }

        }
    }

    /**
     * Fragment counterpart of loadImageIntoTarget: the target receives the Drawable untransformed,
     * owned by the fragment while attached, otherwise by the application.
     */
    public static void loadImageIntoTarget(Fragment fragment, String url, CustomTarget<Drawable> customTarget) {
        if (PatchProxy.proxy(new Object[]{fragment, url, customTarget}, (Object) null, changeQuickRedirect, true, 1347, new Class[]{Fragment.class, String.class, CustomTarget.class}, Void.TYPE).isSupported) {
            return;
        } else if (isFragmentUnusable(fragment)) {
            Glide.with(AppContext.application).load(url).into(customTarget);
        } else {
            Glide.with(fragment).load(url).into(customTarget);
        }

    }

    /**
     * Only the caller's BitmapTransformation is applied, with no CenterCrop added, so that
     * transformation alone decides cropping and shape.
     */
    public static void loadTransformedImage(Fragment fragment, String url, ImageView iv, int resId, BitmapTransformation bitmapTransformation) {
        if (PatchProxy.proxy(new Object[]{fragment, url, iv, new Integer(resId), bitmapTransformation}, (Object) null, changeQuickRedirect, true, 1349, new Class[]{Fragment.class, String.class, ImageView.class, Integer.TYPE, BitmapTransformation.class}, Void.TYPE).isSupported) {
            return;
        } else if (iv != null) {
            RequestBuilder requestBuilder;
            if (isFragmentUnusable(fragment)) {
                requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(AppContext.application).load(url).placeholder(resId)).transform(bitmapTransformation);
                requestBuilder.into(iv);
            } else {
                requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(fragment).load(url).placeholder(resId)).transform(bitmapTransformation);
                requestBuilder.into(iv);
            }

        }
    }

    // True when the fragment is missing or no longer attached to an activity
    public static boolean isFragmentUnusable(Fragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, (Object) null, changeQuickRedirect, true, 1350, new Class[]{Fragment.class}, Boolean.TYPE);
        // getActivity() returns null both before attachment and after detachment, so either state
        // falls back to the application.
        return result.isSupported ? (Boolean) result.result : fragment == null || fragment.getActivity() == null;
    }

    /**
     * Hot-patch slot read by every PatchProxy.proxy call in this class. While it is null no patch
     * applies, and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
