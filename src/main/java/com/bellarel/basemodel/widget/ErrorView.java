/*
 * Shows a full overlay whose state is set only by toggling the visibility of a retry button, a tip
 * text, an icon and a progress bar inside an inflated container. The loading state shows only the
 * progress bar, the error and message states show icon and tip with an optional retry button, and
 * hide removes everything including the overlay itself. Every method except the constructors first
 * offers the call to PatchProxy and returns early when it reports the call as supported. The
 * chosen icon is kept in a field, so a later message state reapplies whatever setIcon last stored.
 */
package com.bellarel.basemodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.video.sdk.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Overlay that switches between loading, error/message and hidden states; both constructors
 * inflate the layout.
 */
public class ErrorView extends FrameLayout {
    /**
     * Shared by all instances; each patchable method passes it to PatchProxy.proxy before running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View container;
    private TextView retryButton;
    private TextView tipText;
    private ImageView iconView;
    /**
     * Default icon, used until setIcon replaces it; showMessageWithRetry reapplies this value each
     * time.
     */
    private int iconResId = R.mipmap.icon_brush_video_empty;
    private ContentLoadingProgressBar progressBar;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root adds the layout's views as children, so the findViewById
        // lookups below must come after it.
        LayoutInflater.from(context).inflate(R.layout.load_error_view, this);
        retryButton = findViewById(R.id.loading_fail_retry);
        tipText = findViewById(R.id.loading_fail_tip);
        iconView = findViewById(R.id.loading_error_icon);
        progressBar = findViewById(R.id.loading_progress);
        container = findViewById(R.id.loading_error_container);
        // Shows the default icon at once so the view is complete before any state method runs.
        iconView.setImageResource(iconResId);
    }

    public void setRetryListener(OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 1557, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        retryButton.setOnClickListener(onClickListener);
    }

    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keeps the overlay visible but leaves only the progress bar; ContentLoadingProgressBar
        // applies its own show delay and minimum display time, so the bar may appear or vanish
        // slightly later.
        setVisibility(VISIBLE);
        retryButton.setVisibility(GONE);
        tipText.setVisibility(GONE);
        iconView.setVisibility(GONE);
        progressBar.show();
    }

    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sets neither text nor icon, so the error state shows whatever tip text and image were
        // applied last.
        setVisibility(VISIBLE);
        retryButton.setVisibility(VISIBLE);
        tipText.setVisibility(VISIBLE);
        iconView.setVisibility(VISIBLE);
        progressBar.hide();
    }

    public void setIcon(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 1560, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        iconResId = resId;
        // The icon view is checked for null; the id is stored anyway for later messages.
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    public void showMessage(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1561, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Always offers the retry button; use showMessageWithRetry with false to hide it.
        showMessageWithRetry(str, true);
    }

    public void showMessageWithRetry(String msg, boolean hasRetry) {
        if (PatchProxy.proxy(new Object[]{msg, new Byte(hasRetry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1562, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setVisibility(VISIBLE);
        // The retry button alone depends on the flag; tip and icon are shown in both cases.
        retryButton.setVisibility(hasRetry ? VISIBLE : GONE);
        tipText.setVisibility(VISIBLE);
        iconView.setVisibility(VISIBLE);
        progressBar.hide();
        tipText.setText(msg);
        // Reapplies the stored icon so the message state matches the last setIcon call.
        iconView.setImageResource(iconResId);
    }

    public void hideDelayed(int delay) {
        if (PatchProxy.proxy(new Object[]{new Integer(delay)}, this, changeQuickRedirect, false, 1563, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The timer emits once after delay milliseconds and observeOn moves the callback to the
        // main thread, where view changes must happen; hideDelayed(1500) hides about 1.5 seconds
        // later.
        Observable.timer((long) delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Long aLong) throws Exception {
                // Forwards to onTick, where the patch check and the actual work live.
                onTick(aLong);
            }

            public void onTick(Long tick) throws Exception {
                if (PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 1567, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Hides the enclosing ErrorView, not the anonymous consumer.
                ErrorView.this.hide();
            }
        });
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1564, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Besides hiding the overlay, resets every child to hidden so the next state method starts
        // from a known layout.
        setVisibility(GONE);
        retryButton.setVisibility(GONE);
        tipText.setVisibility(GONE);
        iconView.setVisibility(GONE);
        progressBar.hide();
    }


    public void applyTheme() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1565, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        // White tip text on a dark container background; only the container's color changes, not
        // the outer frame's.
        int color = getResources().getColor(R.color.white);
        tipText.setTextColor(color);

        color = getResources().getColor(R.color.black_343C4A);
        container.setBackgroundColor(color);

    }

    public void setRootBg(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 1566, new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Takes a packed color value, not a resource id, and replaces any color set by applyTheme.
        container.setBackgroundColor(color);
    }


}
