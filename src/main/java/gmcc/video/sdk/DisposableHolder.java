/*
 * Holds one public CompositeDisposable, created with the holder, to gather subscriptions so they
 * can be disposed together.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

import io.reactivex.disposables.CompositeDisposable;

/**
 * <pre>
 *     desc   : Disposable 持有者
 * </pre>
 */

public class DisposableHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompositeDisposable disposables = new CompositeDisposable();
}
