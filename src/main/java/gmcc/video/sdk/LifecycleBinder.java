/*
 * Builds RxLifecycle transformers that end a stream when an activity or fragment lifecycle reaches
 * DESTROY. The DataCallback, HuiClickListener and Object overloads only null-check the argument
 * and confirm it is a SubjectProvider. They then hand it to the SubjectProvider overload, which
 * picks the lifecycle subject according to the provider's subtype.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.internal.Preconditions;

public class LifecycleBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The compiler picks this overload for a DataCallback argument; it throws NullPointerException
     * for null and IllegalArgumentException when the object is not a SubjectProvider.
     */
    public static <T> LifecycleTransformer<T> bindLifecycle(DataCallback view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1487, new Class[]{DataCallback.class}, LifecycleTransformer.class);
        if (proxy.isSupported) {
            return (LifecycleTransformer) proxy.result;
        }
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof SubjectProvider) {
            // The cast makes the compiler pick the SubjectProvider overload rather than calling
            // this one again.
            return bindLifecycle((SubjectProvider) view);
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }

    public static <T> LifecycleTransformer<T> bindLifecycle(HuiClickListener view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1488, new Class[]{HuiClickListener.class}, LifecycleTransformer.class);
        if (proxy.isSupported) {
            return (LifecycleTransformer) proxy.result;
        }
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof SubjectProvider) {
            return bindLifecycle((SubjectProvider) view);
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }

    /**
     * Catches any static type that no more specific overload matches, such as the Object
     * lifeSubject passed in by ClickThrottle.
     */
    public static <T> LifecycleTransformer<T> bindLifecycle(Object view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1491, new Class[]{Object.class}, LifecycleTransformer.class);
        if (proxy.isSupported) {
            return (LifecycleTransformer) proxy.result;
        }
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof SubjectProvider) {
            return bindLifecycle((SubjectProvider) view);
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }

    public static <T> LifecycleTransformer<T> bindLifecycle(SubjectProvider lifecycleable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{lifecycleable}, null, changeQuickRedirect, true, 1492, new Class[]{SubjectProvider.class}, LifecycleTransformer.class);
        if (proxy.isSupported) {
            return (LifecycleTransformer) proxy.result;
        }
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        // Activity is checked first, so a provider that implements both interfaces binds to
        // ActivityEvent.DESTROY.
        if (lifecycleable instanceof ActivitySubjectProvider) {
            // bindUntilEvent completes the stream when the subject emits DESTROY; earlier events
            // such as PAUSE or STOP leave it running.
            return RxLifecycle.bindUntilEvent(((ActivitySubjectProvider) lifecycleable).getLifecycleSubject(), ActivityEvent.DESTROY);
        }
        if (lifecycleable instanceof FragmentSubjectProvider) {
            return RxLifecycle.bindUntilEvent(((FragmentSubjectProvider) lifecycleable).getLifecycleSubject(), FragmentEvent.DESTROY);
        }
        throw new IllegalArgumentException("Lifecycleable not match");
    }
}
