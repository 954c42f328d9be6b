/*
 * Shows short and long toasts through Toasty with the app context, from any thread.
 * showToastSafely checks whether it runs on the main looper: if so it shows the toast directly,
 * otherwise it creates an Observable subscribed on the Android main-thread scheduler so the toast
 * body runs there. Each show call first resets the Toasty configuration, then builds and shows one
 * toast. A single shared instance is reached through getInstance.
 */
package gmcc.video.sdk;

import android.graphics.Typeface;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * toast工具类
 *
 */
public class ToastUtils2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created when the class loads, so the null check in getInstance matters only if this public
     * field is cleared.
     */
    public static ToastUtils2 INSTANCE = new ToastUtils2();

    public static ToastUtils2 getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1967,
                new Class[0], ToastUtils2.class);
        if (proxyResult.isSupported) {
            return (ToastUtils2) proxyResult.result;
        }
        if (INSTANCE == null) {
            INSTANCE = new ToastUtils2();
        }
        return INSTANCE;
    }

    @Deprecated
    public void showToast(final CharSequence msg) {
        showToastSafely(msg);
    }

    public void showToastSafely(final CharSequence msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1968,
                new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        // Toasts must be shown on the main thread, so other threads are redirected below.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showShortToast(msg);
        } else {
            // 非主线程时切换到主线程显示
            Observable.create(emitter -> {
                // The emitter is not used; subscribing on the main-thread scheduler is what moves
                // the toast call onto the UI thread.
                if (PatchProxy.proxy(new Object[]{msg, emitter}, this, changeQuickRedirect, false, 1974,
                        new Class[]{CharSequence.class, ObservableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                showShortToast(msg);
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    public void showShortToast(CharSequence msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1969,
                new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        // The configuration is global and applied on every call: default typeface, 14-point text
        // and no queuing of toasts.
        Toasty.Config.getInstance().setToastTypeface(Typeface.DEFAULT).allowQueue(false).setTextSize(14).apply();
        Toasty.normal(AppContext.context, msg).show();
    }

    public void showLongToast(CharSequence msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1972,
                new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        Toasty.Config.getInstance().setToastTypeface(Typeface.DEFAULT).allowQueue(false).setTextSize(14).apply();
        // Duration 1 is Toast.LENGTH_LONG; the short variant uses Toasty's default length.
        Toasty.normal(AppContext.context, msg, 1).show();
    }
}
