/*
 * Dialog fragment that confirms a VIP purchase by SMS code. show() creates it with a product id
 * and a callback; initView reads the id and displays the masked phone number; its buttons drive
 * VerifyCodeRequester. The requester calls back into showLoading, hideLoading, notifySuccess and
 * notifyFailure, and the last two notify the callback and close the dialog. A 60-second resend
 * countdown is measured from the static lastSendTime.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

public class VipBuyHelper extends BaseDialogFragment {
    private DialogHelper loadingDialog;
    private EditText codeInput;
    private TextView sendButton;
    private String productId;
    private VipBuyCallback listener;
    private CountDownTimer countDown;
    private VerifyCodeRequester requester;
    /**
     * The product id travels in the arguments bundle, while the listener is set directly on the
     * instance.
     */
    public static VipBuyHelper show(AppCompatActivity activity, String productId, VipBuyCallback listener2) {
        VipBuyHelper dialog = new VipBuyHelper();
        Bundle args = new Bundle();
        args.putString("product_id", productId);
        dialog.setListener(listener2);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setPosition(DialogPosition.CENTER);
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_phone_verify_code_layout;
    }

    @Override
    public void initView(final View view) {
        final Bundle args = this.getArguments();
        // Without arguments there is no product id, so the dialog reports a data error and closes.
        if (args == null) {
            ToastUtil.getInstance().showShortToast("数据异常");
            this.dismissDialog();
            return;
        }
        productId = args.getString("product_id");
        requester = new VerifyCodeRequester(this);
        final TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        final String phone = G5SDK.getPhoneNumber();
        // Values of 11 or more characters keep the first 3 and everything from index 7, so
        // 12345678901 becomes 123****8901. Shorter or empty values are shown unmasked.
        final String maskedPhone = TextUtils.isEmpty(phone) || phone.length() < 11 ? phone : phone.substring(0, 3)  + "****"  + phone.substring(7);
        tvTitle.setText("确认使用手机号" + maskedPhone + "支付");
        codeInput = view.findViewById(R.id.txt_verify_code);
        sendButton = view.findViewById(R.id.tv_get_verify_code);
        bindButtons(view);
    }

    private void bindButtons(final View view) {
        // The countdown starts and lastSendTime is stored before the request goes out. The button
        // is therefore locked for 60 seconds even when the request fails or is refused for a guest
        // user.
        this.sendButton.setOnClickListener(v -> {
            VipBuyHelper.this.restartCountdown(false);
            VipBuyHelper.this.requester.sendVerifyCode();
        });
        view.findViewById(R.id.tv_cancel_btn).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.tv_affirm_btn).setOnClickListener(v -> submit(v));
    }

    private void submit(final View view) {
        KeyboardUtils.hideSoftInput(view);
        final String code = this.codeInput.getText().toString();
        // Blank input is rejected locally with a prompt, and no request is sent.
        if (StringUtils.isTrimEmpty(code)) {
            ToastUtil.getInstance().showShortToast("请输入验证码");
        } else {
            requester.submitVerifyCode(code, productId);
        }
    }

    public void notifySuccess() {
        if (listener != null) {
            listener.onVerified();
        }
        dismissDialog();
    }

    public void notifyFailure(String code, String message) {
        if (listener != null) {
            listener.onVerifyFailed(code, message);
        }
        dismissDialog();
    }

    /**
     * With remaining true, the countdown resumes from the last send: a send 45 seconds ago leaves
     * 15000 ms, while a send 60 or more seconds ago just re-enables the button. With false, it
     * starts a full 60 seconds and records now as the send time.
     */
    private void restartCountdown(boolean remaining) {
        final long now = System.currentTimeMillis();
        if (remaining) {
            if (VipBuyHelper.lastSendTime + 60000L > now) {
                startCountdown(VipBuyHelper.lastSendTime + 60000L - now);
            } else {
                resetSendButton();
            }
        } else {
            startCountdown(60000L);
            VipBuyHelper.lastSendTime = now;
        }
    }

    private void startCountdown(final long remaining) {
        // Any running timer is cancelled first and the button reset, so two timers never write to
        // the button.
        cancelCountdown(true);
        (this.countDown = new CountDownTimer(remaining, 1000L) {
            @Override
            public void onTick(final long millisUntilFinished) {
                // The button stays unclickable while ticking and shows the whole seconds left, as
                // in 42S后重发.
                VipBuyHelper.this.sendButton.setClickable(false);
                VipBuyHelper.this.sendButton.setText(millisUntilFinished / 1000L + "S后重发");
            }

            @Override
            public void onFinish() {
                VipBuyHelper.this.resetSendButton();
            }
        }).start();
    }

    private void cancelCountdown(final boolean isSetMessage) {
        if (this.countDown != null) {
            this.countDown.cancel();
            this.countDown = null;
            if (isSetMessage) {
                resetSendButton();
            }
        }
    }

    private void resetSendButton() {
        sendButton.setText("获取验证码");
        sendButton.setClickable(true);
    }

    @Override
    public int getFixedWidth() {
        return ConvertUtils.dp2px(280.0f);
    }

    @Override
    public int getFixedHeight() {
        // -2 is Android's WRAP_CONTENT value, so the height follows the content while the width is
        // fixed at 280dp.
        return -2;
    }

    @Override
    public boolean shouldSetStatusBar() {
        return false;
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    public void showLoading() {
        // The loading dialog is fetched lazily from DialogHelper and reused on later calls.
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogHelper.getInstance();
        }
        this.loadingDialog.showWaitDialog((AppCompatActivity)this.getActivity(), "加载中...");
    }

    public void hideLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismissWaitDialog();
        }
    }

    public void setListener(VipBuyCallback listener) {
        this.listener = listener;
    }

    /**
     * Static, so the resend window is shared by every instance in the process; 0 means no code has
     * been sent yet.
     */
    public static long lastSendTime = 0L;

    public interface VipBuyCallback {
        void onVerified();

        void onVerifyFailed(String code, String message);
    }
}
