// Stand-in for Kongzue DialogV3's WaitDialog (not the real library): one wait box at a time. show
// opens it over an activity (or updates the message of the one already open there); the static
// dismiss closes it, whichever activity opened it.
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {
    private static WaitDialog current;

    private WaitDialog(AppCompatActivity activity, String message) {
        super(activity, message);
    }

    public static WaitDialog show(AppCompatActivity activity, String message) {
        if (current != null && current.activity == activity && current.dialog.isShowing()) {
            current.setMessage(message);
            return current;
        }
        dismiss();
        WaitDialog waitDialog = new WaitDialog(activity, message);
        if (!activity.isFinishing()) {
            current = waitDialog;
            waitDialog.dialog.show();
        }
        return waitDialog;
    }

    public static void dismiss() {
        WaitDialog showing = current;
        current = null;
        if (showing != null && showing.dialog.isShowing()) {
            showing.dialog.dismiss();
        }
    }

    @Override
    protected void onDismissed() {
        if (current == this) {
            current = null;
        }
        super.onDismissed();
    }
}
