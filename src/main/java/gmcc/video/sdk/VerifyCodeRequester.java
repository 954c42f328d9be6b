/*
 * Sends the two payment verification requests for a VipBuyHelper dialog: one asks the server to
 * send an SMS code, and the other submits the entered code for a product. Each first checks that
 * the user is not a guest, then shows the dialog's loading indicator and runs the call on the IO
 * scheduler. The reply is handled on the main thread, and the indicator is hidden in every
 * outcome.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.G5BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VerifyCodeRequester {
    private VipBuyHelper dialog;

    public VerifyCodeRequester(VipBuyHelper dialog) {
        this.dialog = dialog;
    }

    public void sendVerifyCode() {
        if (BuildInfo.isGuestUser()) {
            ToastUtil.getInstance().showShortToast("登录失效，请重新登录");
            return;
        }
        this.dialog.showLoading();
        final HashMap<String, Object> params = new HashMap<String, Object>();
        // The send request carries no parameters. The server's retMsg, or the error text on
        // failure, is shown as a toast whatever the result.
        ApiClient.getPayApi().sendPayVerifyCode(RequestBuilder2.toRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CallbackObserver() {
                @Override
                public void onSuccess(final Object response) {
                    handleResponse((G5BaseEntity) response);
                }

                public void handleResponse(final G5BaseEntity entity) {
                    dialog.hideLoading();
                    ToastUtil.getInstance().showShortToast(entity.retMsg);
                }

                @Override
                public void onError(final String errorMessage, final int errorCode) {
                    dialog.hideLoading();
                    ToastUtil.getInstance().showShortToast(errorMessage);
                }
            });
    }

    public void submitVerifyCode(final String code, final String productId) {
        if (BuildInfo.isGuestUser()) {
            ToastUtil.getInstance().showShortToast("登录失效，请重新登录");
            return;
        }
        this.dialog.showLoading();
        final HashMap<String, Object> params = new HashMap<String, Object>();
        // The SMS code is encrypted with AesCipher before it goes into the request; the product
        // code is sent as given.
        params.put("smsCode", AesCipher.encrypt(code));
        params.put("productclassifycode", productId);
        ApiClient.getPayApi().submitPayVerifyCode(RequestBuilder2.toRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CallbackObserver() {
                @Override
                public void onSuccess(final Object response) {
                    handleResponse((G5BaseEntity) response);
                }

                public void handleResponse(final G5BaseEntity entity) {
                    dialog.hideLoading();
                    if (entity.retCode == 0) {
                        dialog.notifySuccess();
                    } else {
                        // A nonzero retCode takes the same path as a transport error, so both end
                        // in notifyFailure.
                        onError(entity.retMsg, entity.retCode);
                    }
                }

                @Override
                public void onError(final String errorMessage, final int errorCode) {
                    dialog.hideLoading();
                    // The error code is turned into user-facing text, with a fixed fallback
                    // message passed in. The dialog then reports the failure and closes.
                    final String errorText = OrderMessageMapper.getOrderErrorMessage(errorCode, "办理失败，请联系10086");
                    dialog.notifyFailure(String.valueOf(errorCode), errorText);
                }
            });
    }
}
