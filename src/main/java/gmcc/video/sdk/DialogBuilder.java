/*
 * Builds and shows a fixed-layout hint dialog: chained setters collect the title, message, button
 * text and click listener, and show() inflates the layout, fills the text views and displays the
 * result through CustomDialog. The dialog is not cancelable, so the button is the way out; it
 * calls the listener and then dismisses.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v3.CustomDialog;

public class DialogBuilder {
    private final AppCompatActivity activity;
    private String title, message, buttonText;
    private OnSeeClickListener listener;

    public DialogBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    public DialogBuilder setTitle(final String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(final String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setButtonText(final String buttonText) {
        this.buttonText = buttonText;
        return this;
    }
    public DialogBuilder setOnSeeClickListener(final OnSeeClickListener listener) {
        this.listener = listener;
        return this;
    }
    public void show() {
        View v =createView(activity, R.layout.dialog_vertical_vip_hint);
        TextView tvTitle = v.findViewById(R.id.tv_dialog_title);
        TextView tvMsg = v.findViewById(R.id.tv_dialog_msg);
        TextView tvBtn = v.findViewById(R.id.tv_dialog_see_btn);
        // Blank or whitespace-only values leave the text the layout already defines.
        if (!StringUtils.isTrimEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtils.isTrimEmpty(message)) {
            tvMsg.setText(message);
        }
        if (!StringUtils.isTrimEmpty(buttonText)) {
            tvBtn.setText(buttonText);
        }
        // The click handler is attached inside the bind callback because the dialog instance
        // needed for doDismiss is only available there.
        CustomDialog.show(activity, v, (dialog, view) -> tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onSeeClick(v);
                }
                dialog.doDismiss();
            }
        })).setCancelable(false);
    }

    private View createView(final Context context, final int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        ConstraintLayout cView = view.findViewById(R.id.cl_view);
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cView.getLayoutParams();
        // Width is the screen width minus twice the pixel value for 32dp. On a 1080px screen where
        // 32dp is 96px, that gives 888px; height wraps the content.
        layoutParams.width = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(context, 32.0f)*2;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        return view;
    }

    public interface OnSeeClickListener {
        void onSeeClick(View v);
    }
}
