// Stand-in for Kongzue DialogV3's CustomDialog (not the real library): an android Dialog showing
// the caller's view on a transparent window, bound through OnBindView before it shows.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;

/**
 * The library shows its dialogs through a DialogFragment, while this stub uses a plain android
 * Dialog that the activity's FragmentManager does not hold.
 */
public class CustomDialog {
    private final Dialog dialog;

    private CustomDialog(AppCompatActivity activity, View view) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            dialog.setContentView(view, lp);
        } else {
            dialog.setContentView(view);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(DialogSettings.cancelable);
    }

    public static CustomDialog show(AppCompatActivity activity, View view, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity, view);
        if (onBindView != null) {
            onBindView.onBind(customDialog, view);
        }
        customDialog.dialog.show();
        return customDialog;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void doDismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
