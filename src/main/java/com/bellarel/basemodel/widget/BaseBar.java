/*
 * Builds a reusable title bar: the constructor inflates a layout into this FrameLayout, sizes a
 * status-bar spacer and a background image to the system status bar height, reads three titles
 * from XML attributes, and makes the back button finish the hosting Activity. It then styles the
 * bar from NewConfigSet: title text colors from a comma-separated list, the background from an
 * image URL or a color string, and an optional back icon URL. Every method except the constructor
 * and getRightTitleTv first asks PatchProxy whether to run a redirected version, and skips its own
 * body when the redirect reports support. The view fields are filled only in the constructor, and
 * every setter dereferences them.
 */
package com.bellarel.basemodel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.video.sdk.ColorUtil;
import gmcc.video.sdk.ImageLoader;
import gmcc.video.sdk.R;
import gmcc.video.sdk.StatusBarUtils;

public class BaseBar extends FrameLayout implements View.OnClickListener {
    /**
     * Static, so one redirect is shared by all instances and by the static helpers, which pass
     * null as the target instead of this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView leftTitle;
    private TextView centerTitle;
    private TextView rightTitle;
    private ImageView backButton;
    private View statusBar;
    /**
     * Spans both the status-bar area and the bar itself, and shows either a loaded image or a
     * solid color.
     */
    private ImageView barBackground;

    public BaseBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.base_g5_actionbar, this, true);
        backButton = findViewById(R.id.base_bar_back);
        leftTitle = findViewById(R.id.base_bar_title_left);
        centerTitle = findViewById(R.id.base_bar_title_center);
        rightTitle = findViewById(R.id.base_bar_title_right);
        statusBar = findViewById(R.id.base_bar_status);
        barBackground = findViewById(R.id.base_bar_background);

        int statusHeight = StatusBarUtils.getStatusBarHeight(context);
        statusBar.getLayoutParams().height = statusHeight;
        // The background covers the status bar plus a 44dp bar, e.g. a 72px status bar at density
        // 3 gives 72 + 132 = 204px.
        barBackground.getLayoutParams().height = statusHeight + SizeUtils.dp2px(44);

        // getString returns null for any attribute left unset, and TextView.setText(null) shows
        // empty text.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseBar);
        String lTitle = array.getString(R.styleable.BaseBar_barLeftTitle);
        String cTitle = array.getString(R.styleable.BaseBar_barCenterTitle);
        String rTitle = array.getString(R.styleable.BaseBar_barRightTitle);
        setLeftTitle(lTitle);
        setCenterTitle(cTitle);
        setRightTitle(rTitle);
        // The TypedArray must not be read after recycle.
        array.recycle();

        // setBackClickListener replaces this listener, which also drops the default finish
        // behaviour.
        backButton.setOnClickListener(this);
        // Runs after the titles are set, so config colors apply to every title whatever its XML
        // text.
        applyDefaultStyle();
    }

    public void setLeftTitle(String title) {
        // Each method passes its arguments and its own numeric id to PatchProxy; the body runs
        // only when the proxy result is not supported.
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 1512, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.leftTitle.setText(title);
    }

    public void setLeftTitleColor(String color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 1513, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.leftTitle.setTextColor(ColorUtil.parseColor(color));
    }

    public void setCenterTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 1514, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.centerTitle.setText(title);
    }

    public void setRightTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 1515, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.rightTitle.setText(title);
    }

    /**
     * Returns the live view, so callers can change it outside the setters below.
     */
    public TextView getRightTitleTv() {
        return this.rightTitle;
    }

    public void setRightTitleVisOrGone(boolean isVis) {
        // The boolean is passed to the proxy boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVis ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1516, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isVis) {
            this.rightTitle.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the view from layout, unlike INVISIBLE, which only
            // setRightTitleVisibility can apply.
            this.rightTitle.setVisibility(View.GONE);
        }
    }

    public void setBackClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 1517, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.backButton.setOnClickListener(onClickListener);
    }

    public void setRightTitleClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 1518, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.rightTitle.setOnClickListener(onClickListener);
    }

    public void setRightTitleVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, this, changeQuickRedirect, false, 1519, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.rightTitle.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1520, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the back view reacts. If the view's context is not an Activity, for example a
        // wrapped context, the click does nothing.
        if (v.getId() == R.id.base_bar_back) {
            if (v.getContext() instanceof Activity){
                ((Activity)v.getContext()).finish();
            }

        }
    }

    private void applyDefaultStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1521, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three titles get the unselected color, so none starts in the selected state.
        setUnSelectTextColor(this.leftTitle);
        setUnSelectTextColor(this.centerTitle);
        setUnSelectTextColor(this.rightTitle);
        applyBarBackground();
        applyBackButtonIcon();
    }

    private void applyBarBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Priority order: an image URL from the config's first item, then the whole config string
        // as a color, then white. For example, an empty first item with config "#FF0000" gives
        // red.
        String config = NewConfigSet.getString("SMART_ACTION_BAR_CONFIG");
        String urlPath = NewConfigSet.getFirstItem("SMART_ACTION_BAR_CONFIG");
        if (!TextUtils.isEmpty(urlPath)) {
            ImageLoader.loadImage(getContext(), urlPath, barBackground);
        } else if (!TextUtils.isEmpty(config)) {
            setBarBackgroundColor(config);
        } else {
            setBarBackgroundColor(Color.WHITE);
        }
    }

    private void applyBackButtonIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a URL, the icon from the inflated layout stays.
        String urlPath = NewConfigSet.getFirstItem("SMART_ACTION_BAR_TITLE");
        if (!TextUtils.isEmpty(urlPath)) {
            ImageLoader.loadImage(getContext(), urlPath, backButton);
        }
    }

    public void setBarBackgroundColor(int bgColor) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(bgColor)}, this, changeQuickRedirect, false, 1524, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        barBackground.setBackgroundColor(bgColor);
    }

    public void setBarBackgroundColor(String bgColor) {
        if (PatchProxy.proxy(new Object[]{bgColor}, this, changeQuickRedirect, false, 1525, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // White is the fallback when parsing throws, which covers null and malformed strings such
        // as "red1".
        int color = Color.WHITE;
        try {
            color = Color.parseColor(bgColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Goes through the int overload, which makes its own redirect check.
        setBarBackgroundColor(color);
    }

    public static void setUnSelectTextColor(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1526, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] split = getTextColors();
        // Returns silently when no color list is configured, leaving the view's current color.
        if (split == null || split.length < 1) {
            return;
        }
        view.setTextColor(ColorUtil.parseColor(split[0]));
    }

    public static void setSelectTextColor(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1527, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] split = getTextColors();
        // At least two entries are needed, e.g. "#333333,#FF6600" applies #FF6600.
        if (split == null || split.length < 2) {
            return;
        }
        view.setTextColor(ColorUtil.parseColor(split[1]));
    }

    // Comma-separated colors: first the unselected, then the selected text color.
    public static String[] getTextColors() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1528, new Class[0], String[].class);
        if (proxy.isSupported) {
            // Static methods take the redirect's result as their return value.
            return (String[]) proxy.result;
        }
        NewConfigSet configSet = NewConfigSet.getInstance();
        if (configSet != null && configSet.actionBarTitle != null) {
            // String.split drops trailing empty entries, so "#333333," yields one element and
            // setSelectTextColor then does nothing.
            return NewConfigSet.getEntityValue(configSet.actionBarTitle).split(",");
        }
        // Null means either no config instance or no actionBarTitle value; both callers treat it
        // as "leave colors unchanged".
        return null;
    }
}
