/*
 * Adapts an RxJava Observer into success, error and cancel callbacks for subclasses. onNext
 * records that a value arrived, lets isIntercept consume it, and otherwise passes it to onSuccess,
 * turning any exception thrown there into an error. Errors are mapped through ApiException2 into a
 * message and code. onComplete reports a cancel only when no value arrived before it.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.login.LoginResultEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class CallbackObserver<T> implements Observer<T> {

    private static final String TAG = "nt";
    private static final int ERR_CODE_LOGOUT = 201;

    /**
     * Starts as true and is cleared by the first onNext. A stream that completes without emitting
     * anything therefore reaches onCancel.
     */
    private boolean isCancel = true;

    @Override
    public void onSubscribe(Disposable d) {
        onBegin(d);
    }

    @Override
    public void onNext(T t) {
        isCancel = false;

        // An intercepted item never reaches onSuccess, but isCancel has already been cleared, so
        // the later completion is not reported as a cancel.
        if (isIntercept(t)) {
            return;
        }

        try {
            onSuccess(t);
        } catch (Exception e) {
            // This call goes to the Throwable overload. A failure inside onSuccess therefore
            // reaches onError(String, int) through the same ApiException2 mapping as a stream
            // error.
            onError(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Logger.d(e.getStackTrace(), e.getMessage(), e.getCause());
        ApiException2 apiException = ApiException2.handleException(e);
        onError(apiException.getMessage(), apiException.getCode());
    }

    @Override
    public void onComplete() {
        if (isCancel) {
            onCancel(isCancel);
        }
    }

    /**
     * The default lets every item through. Override it to consume selected items before onSuccess.
     */
    public boolean isIntercept(T t) {
        return false;
    }

    private boolean interceptLogout(T t) {
        int errCode = 0;
        if (t instanceof G5BaseEntity) {
            G5BaseEntity baseEntity = (G5BaseEntity) t;
            errCode = baseEntity.retCode;
        }
        if (errCode != ERR_CODE_LOGOUT && t instanceof LoginResultEntity) {
            LoginResultEntity loginEntity = (LoginResultEntity) t;
            errCode = loginEntity.getRetCode();
        }
        if (errCode == ERR_CODE_LOGOUT) {
            // logout
            doLogout();
            return true;
        }
        return false;
    }

    private void doLogout() {
        try {
            Class<?> loginCallbackUtilClass = Class.forName("gmcc.g5.util.LoginCallbackUtil");
            Method onLogout = loginCallbackUtilClass.getDeclaredMethod("onLogout");
            onLogout.invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Logger.d(e.getStackTrace(), e.getMessage(), e);
        }
    }

    public void onBegin(Disposable d) {
    }

    public void onError(String msg, int errCode) {
    }

    public void onCancel(boolean isCancel) {
    }

    public abstract void onSuccess(T t);

}
