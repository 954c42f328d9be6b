// Stand-in for Kongzue DialogV3's TipDialog (not the real library): a small box with a spinner and
// an optional message, in an android Dialog, styled from DialogSettings. WaitDialog shows it.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;

/**
 * The library's TipDialog can also show a success, warning or error icon and close itself after a
 * set time; this stub only builds the spinner box that WaitDialog uses, and the box stays open
 * until it is dismissed.
 */
public class TipDialog {
    protected final AppCompatActivity activity;
    protected final Dialog dialog;
    private final TextView messageView;
    private OnDismissListener onDismissListener;

    protected TipDialog(AppCompatActivity activity, String message) {
        this.activity = activity;
        boolean dark = DialogSettings.theme == DialogSettings.THEME.DARK;
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(dark ? 0xE6333333 : 0xF2FFFFFF);
        background.setCornerRadius((DialogSettings.style == DialogSettings.STYLE.STYLE_IOS ? 12 : 4) * density);
        box.setBackground(background);
        box.addView(new ProgressBar(activity), new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        messageView = new TextView(activity);
        messageView.setTextColor(dark ? Color.WHITE : 0xFF333333);
        messageView.setGravity(Gravity.CENTER);
        if (DialogSettings.contentTextInfo != null) {
            DialogSettings.contentTextInfo.apply(messageView);
        }
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.topMargin = (int) (12 * density);
        box.addView(messageView, textLp);
        setMessage(message);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(DialogSettings.cancelableTipDialog);
        dialog.setCanceledOnTouchOutside(DialogSettings.cancelableTipDialog);
        dialog.setOnDismissListener(d -> onDismissed());
    }

    protected void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    protected void onDismissed() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public TipDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
