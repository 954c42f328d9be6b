/*
 * Turns taps on Android views into RxJava streams and delivers them to a HuiClickListener at most
 * once per 700 ms window for each view. Each throttleClicks call wraps every given view in a
 * ClickObservable and thins it with throttleFirst. It then ends the stream through LifecycleBinder
 * when the bound lifecycle reaches DESTROY, and subscribes an observer that forwards each click
 * that gets through to onHuiClick. Subscribing installs the view's click listener, so it has to
 * happen on the main thread. Each method first offers its call to the Robust PatchProxy and
 * returns the patched result when that reports isSupported.
 */
package gmcc.video.sdk;

import android.os.Looper;
import android.view.View;

import androidx.core.util.Preconditions;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class ClickThrottle {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compares the main Looper with the calling thread's Looper; a thread that has no Looper gets
     * null here and fails the check too.
     */
    public static void checkMainThread() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1497, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
        }
    }

    /**
     * Emitter source for one view; the click listener is installed only when a subscriber arrives,
     * not when this object is constructed.
     */
    public static class ClickObservable implements ObservableOnSubscribe<View> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View view;

        public ClickObservable(View view) {
            this.view = view;
        }

        @Override // io.reactivex.ObservableOnSubscribe
        public void subscribe(final ObservableEmitter<View> emitter) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 1501, new Class[]{ObservableEmitter.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
            ClickThrottle.checkMainThread();
            // After disposal the listener stays on the view, but the isDisposed check stops it
            // from emitting anything further.
            View.OnClickListener listener = clicked -> {
                if (PatchProxy.proxy(new Object[]{emitter, clicked}, this, changeQuickRedirect, false, 1502, new Class[]{ObservableEmitter.class, View.class}, Void.TYPE).isSupported || emitter.isDisposed()) {
                    return;
                }
                emitter.onNext(this.view);
            };
            // Replaces any click listener the view already had, so a later setOnClickListener on
            // the same view stops this stream from receiving clicks, and a second throttleClicks
            // on that view displaces the first.
            this.view.setOnClickListener(listener);
        }
    }

    private static Observable<View> clicksOf(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1496, new Class[]{View.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Throws NullPointerException with this message for a null view, before any Observable is
        // built.
        Preconditions.checkNotNull(view, "view == null");
        return Observable.create(new ClickObservable(view));
    }

    public static void throttleClicks(final HuiClickListener tag, View... view) {
        if (PatchProxy.proxy(new Object[]{tag, view}, null, changeQuickRedirect, true, 1493, new Class[]{HuiClickListener.class, View[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Each view gets its own stream and its own throttle window; an empty array subscribes
        // nothing.
        for (View temp : view) {
            // throttleFirst passes a click and drops the others for 700 ms after it: taps at 0,
            // 300 and 800 ms deliver the ones at 0 and 800. bindLifecycle(tag) throws
            // IllegalArgumentException unless tag is a SubjectProvider, and it throws on the first
            // view before anything is subscribed. Because create() subscribes on the calling
            // thread, a call made off the main thread fails checkMainThread inside subscribe. That
            // error lands in the empty onError below, and no listener is installed.
            clicksOf(temp).throttleFirst(700, TimeUnit.MILLISECONDS).compose(LifecycleBinder.bindLifecycle(tag)).subscribe(new DisposableObserver<View>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onNext(View clicked) {
                    dispatchClick(clicked);
                }

                public void dispatchClick(View clicked) {
                    if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 1498, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    tag.onHuiClick(clicked);
                }

                @Override // io.reactivex.Observer
                public void onError(Throwable e) {
                }

                @Override // io.reactivex.Observer
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Same pipeline, but the lifecycle comes from lifeSubject, so tag only has to receive clicks
     * and need not be a SubjectProvider.
     */
    public static void throttleClicks(Object lifeSubject, int id, final HuiClickListener tag, View... view) {
        if (PatchProxy.proxy(new Object[]{lifeSubject, Integer.valueOf(id), tag, view}, null, changeQuickRedirect, true, 1495, new Class[]{Object.class, Integer.TYPE, HuiClickListener.class, View[].class}, Void.TYPE).isSupported) {
            return;
        }
        for (View temp : view) {
            clicksOf(temp).throttleFirst(700, TimeUnit.MILLISECONDS).compose(LifecycleBinder.bindLifecycle(lifeSubject)).subscribe(new DisposableObserver<View>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onNext(View clicked) {
                    dispatchClick(clicked);
                }

                public void dispatchClick(View clicked) {
                    if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 1500, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    tag.onHuiClick(clicked);
                }

                @Override // io.reactivex.Observer
                public void onError(Throwable e) {
                }

                @Override // io.reactivex.Observer
                public void onComplete() {
                }
            });
        }
    }
}
