/*
 * Recolours a SeekBar's layered progress drawable from a list of colour strings and loads its
 * thumb image with Glide. tintProgress tints the background, progress and secondary-progress
 * layers through tintDrawable, installs a new LayerDrawable, then calls loadThumb with the fourth
 * list entry as the image URL. loadThumb passes a DrawableTarget to loadImage. A loaded image
 * becomes the thumb, and a cleared load puts a bundled mipmap in its place.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.SeekBar;

import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动条样式工具类
 */
public class SeekBarStyler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void tintProgress(Context context, SeekBar seekBar, List<String> colorList) {
        if (PatchProxy.proxy(new Object[]{context, seekBar, colorList}, (Object) null, changeQuickRedirect, true, 1430, new Class[]{Context.class, SeekBar.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Entries 0 to 3 are read by index, so a caller's list needs at least four entries. Only a
        // null or empty list is swapped for these defaults, whose empty fourth entry is passed on
        // as the thumb URL.
        if (colorList == null || colorList.size() == 0) {
            colorList = new ArrayList<>();
            colorList.add("#33ffffff");
            colorList.add("#48D8FF");
            colorList.add("#cccccc");
            colorList.add("");
        }
        Drawable progressDrawable = seekBar.getProgressDrawable();
        // For a progress drawable that is not a LayerDrawable, nothing is tinted and the thumb is
        // not loaded.
        if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable progressDrawableCast = (LayerDrawable) progressDrawable;
            Drawable[] drawables = new Drawable[progressDrawableCast.getNumberOfLayers()];
            for (int i = 0; i < drawables.length; i++) {
                Drawable itemCast = progressDrawableCast.getDrawable(i);
                // Background takes entry 0, progress entry 1 and secondaryProgress entry 2. Layers
                // with any other id are copied into the new array untinted.
                switch (progressDrawableCast.getId(i)) {
                    case android.R.id.progress:
                        itemCast = tintDrawable(itemCast, ColorUtil.parseColor(colorList.get(1)));
                        break;
                    case android.R.id.background:
                        itemCast = tintDrawable(itemCast, ColorUtil.parseColor(colorList.get(0)));
                        break;
                    case android.R.id.secondaryProgress:
                        itemCast = tintDrawable(itemCast, ColorUtil.parseColor(colorList.get(2)));
                        break;
                }
                drawables[i] = itemCast;
            }
            seekBar.setProgressDrawable(new LayerDrawable(drawables));
            loadThumb(context, colorList.get(3), seekBar);
        }
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable, new Integer(color)}, (Object) null, changeQuickRedirect, true, 1432, new Class[]{Drawable.class, Integer.TYPE}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // clearColorFilter drops an existing filter, which would otherwise draw over the tint.
        // mutate keeps the tint from reaching other drawables that share the same constant state.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        if (wrappedDrawable != null) {
            wrappedDrawable.clearColorFilter();
            wrappedDrawable = wrappedDrawable.mutate();
            DrawableCompat.setTint(wrappedDrawable, color);
        }
        return wrappedDrawable;
    }

    public static void loadThumb(Context context, String url, SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{context, url, seekBar}, (Object) null, changeQuickRedirect, true, 1433, new Class[]{Context.class, String.class, SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        // The anonymous target captures seekBar and context, so both stay referenced for as long
        // as the target is held.
        loadImage(context, url, new DrawableTarget() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 1436, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported) {
                    return;
                }
                seekBar.setThumb(resource);
            }

            public void onLoadCleared(Drawable placeholder) {
                if (PatchProxy.proxy(new Object[]{placeholder}, this, changeQuickRedirect, false, 1437, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This fallback is used when Glide clears the load, for example when the request
                // is cancelled or the target is released.
                seekBar.setThumb(context.getResources().getDrawable(R.mipmap.timeline_conditioner));
            }
        });
    }

    public static void loadImage(Context context, String iconUrl, DrawableTarget target) {
        if (PatchProxy.proxy(new Object[]{context, iconUrl, target}, (Object) null, changeQuickRedirect, true, 1434, new Class[]{Context.class, String.class, DrawableTarget.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.loadImageIntoTarget(context, iconUrl, target);
        // The thumb is requested at 20 dp on each side, converted to pixels, whatever the image's
        // own size.
        int dimen = SizeUtils.dp2px(20.0f);
        Glide.with(context).load(iconUrl).override(dimen, dimen).into(target);
    }

    /**
     * Base target with an empty onLoadCleared, so a subclass need only supply onResourceReady. The
     * thumb target overrides both callbacks.
     */
    public abstract static class DrawableTarget extends CustomTarget<Drawable> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onLoadCleared(Drawable placeholder) {
        }
    }
}
