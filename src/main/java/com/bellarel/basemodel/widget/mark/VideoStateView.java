/*
 * Shows one line of status text whose colour, size and font depend on a type code passed to
 * showState. The layout is inflated once at construction, and each later call restyles the same
 * text view. PatchProxy may take over any of these methods before their own code runs.
 */
package com.bellarel.basemodel.widget.mark;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.R;

/**
 * 视频状态
 **/
public final class VideoStateView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Text view found in the inflated layout; showState writes only to it.
     */
    private TextView stateTextView;

    public VideoStateView(Context context) {
        this(context, null);
    }

    public VideoStateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VideoStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1607, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        stateTextView = View.inflate(context, R.layout.view_corner_state_layout, this).findViewById(R.id.view_corner_state_tv);
    }

    /**
     * Types 1 and 3 give white 10sp text, since -1 is the packed ARGB value 0xFFFFFFFF; type 2
     * gives coloured 16sp text in the bundled number font. Any other type changes nothing, not
     * even the text.
     */
    public void showState(final String finalText, int type) {
        if (PatchProxy.proxy(new Object[]{finalText, new Integer(type)}, this, changeQuickRedirect, false, 1608, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (type) {
            case 1:
                stateTextView.setTextColor(-1);
                stateTextView.setText(finalText);
                stateTextView.setTextSize(10);
                break;
            case 2:
                stateTextView.setTextColor(ParseUtils.parseColor("#FF672C"));
                stateTextView.setText(finalText);
                stateTextView.setTextSize(16);
                // The font is set only here and types 1 and 3 never reset it, so after a type 2
                // call later text keeps it.
                applyNumberFont();
                break;
            case 3:
                stateTextView.setTextColor(-1);
                stateTextView.setText(finalText);
                stateTextView.setTextSize(10);
                break;
        }
    }

    private void applyNumberFont() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The font file is loaded from the app assets on every call and must exist at this path.
        final Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/LiveNumber_BebasNeue.otf");
        stateTextView.setTypeface(font);
    }
}
