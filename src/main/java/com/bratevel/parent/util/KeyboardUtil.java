/*
 * The constructor registers a global layout listener on the decor view. After each layout pass,
 * adjust compares the root view height with the visible frame and sets the content view's bottom
 * padding to match.
 */
package com.bratevel.parent.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * adjustResize does nothing for a window drawn under a transparent status bar; this pads the
 * content view's bottom by the soft keyboard's height while the keyboard is shown, so the input
 * fields stay visible.
 */
public class KeyboardUtil {

    private final Activity activity;
    private final View contentView;

    public KeyboardUtil(Activity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this::adjust);
    }

    private void adjust() {
        Rect visible = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(visible);
        // hidden is the part of the screen below the visible frame. Example: root 2000 px and
        // visible bottom 1200 give 800, which beats 2000/4 = 500, so the padding becomes 800. A
        // visible bottom of 1880 gives 120, so the padding is 0.
        int hidden = decorView.getRootView().getHeight() - visible.bottom;
        // Less than a quarter of the screen hidden is the navigation bar, not a keyboard.
        int padding = hidden > decorView.getRootView().getHeight() / 4 ? hidden : 0;
        // setPadding triggers a new layout, which calls this listener again. Skipping equal values
        // stops that loop.
        if (contentView.getPaddingBottom() != padding) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    contentView.getPaddingRight(), padding);
        }
    }
}
