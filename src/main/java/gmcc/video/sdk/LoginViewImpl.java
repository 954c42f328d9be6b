/*
 * Gives the presenter a login view whose start, finish, error, success and subscribe callbacks all
 * have empty bodies, so these events are ignored.
 */
package gmcc.video.sdk;

import io.reactivex.disposables.Disposable;

public class LoginViewImpl implements LoginContract.Callback2 {
    @Override
    public void onStart()
    {

    }

    @Override
    public void onFinish()
    {

    }

    @Override
    public void onError(String message)
    {
    }

    @Override
    public void onSuccess()
    {
    }

    @Override
    public void onSubscribe(Disposable d)
    {
    }
}
