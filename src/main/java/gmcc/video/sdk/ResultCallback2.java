/*
 * Receives the outcome of one request. Overriding onBegin is optional, while onSuccess and onError
 * must be implemented.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;

/**
 * callback
 *
 */

public abstract class ResultCallback2<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onBegin(Disposable d) {
    }

    public abstract void onSuccess(final T result);

    public abstract void onError(final String errorMessage, final int errorCode);


}
