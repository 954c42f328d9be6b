/*
 * Observer that ignores items and completion and turns any error into a message and code via
 * ApiException2, then hands them to onException. Because onError is final, subclasses can react to
 * errors only through onException.
 */
package gmcc.video.sdk;

import io.reactivex.observers.DisposableObserver;

public class ExceptionObserver<T> extends DisposableObserver<T> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        ApiException2 apiException = ApiException2.handleException(e);
        onException(apiException.getMessage(), apiException.getCode());
    }

    public void onException(String msg, int errCode) {
    }

}
