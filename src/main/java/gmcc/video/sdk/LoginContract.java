package gmcc.video.sdk;

import io.reactivex.disposables.Disposable;

/**
 * 登录流程回调约定
 */
public interface LoginContract {

    /**
     * Callback stages of one login attempt: subscription, start, then success or error, then
     * finish.
     */
    interface LoginCallback {
        void onSubscribe(Disposable disposable);

        void onStart();

        void onSuccess();

        void onError(String message);

        void onFinish();
    }

    /**
     * The callback type the login presenters take: the stages of LoginCallback.
     */
    interface Callback2 extends LoginCallback {
    }
}
