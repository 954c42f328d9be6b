package gmcc.video.sdk;

import io.reactivex.disposables.Disposable;

/**
 * Every callback is a no-op, so the presenter runs with no UI feedback.
 */
public class LoginViewImpl implements LoginContract.Callback2 {
    @Override
    public void onLoginStart()
    {

    }

    @Override
    public void onLoginFinish()
    {

    }

    @Override
    public void onLoginFailed(String message)
    {
    }

    @Override
    public void onLoginSuccess()
    {
    }

    @Override
    public void onSubscribe(Disposable d)
    {
    }
}
