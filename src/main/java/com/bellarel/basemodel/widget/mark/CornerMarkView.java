/*
 * Shows a small corner label whose text, colours and corner rounding come from a cornerType
 * string. setCornerType reduces that string to one label, looks up its colours in the mask entity
 * held by CoverMaskManager (first an exact bean, then one keyed other, then fixed defaults),
 * builds a rounded background for the shape read from XML, and applies all three to the inflated
 * text view. The colours pass between steps through the bgColor and textColor fields, so
 * applyMaskColors has to run before the background is built. Each method first asks PatchProxy
 * whether a patch handles the call and, if so, returns early or returns the patched result.
 */
package com.bellarel.basemodel.widget.mark;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.CoverMaskManager;
import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 角标控件
 **/
public final class CornerMarkView extends LinearLayout {
    /**
     * Patch redirect handed to the PatchProxy.proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 角标形状，取自 CornerMarkView_shape 属性
     */
    private int shape = 0;
    /**
     * Text view found in the inflated layout; every label, colour and background change goes to
     * it. It stays null only if initView was taken over by a patch.
     */
    private TextView cornerTextView;
    /**
     * Chosen by applyMaskColors or setDefaultColors and read by setCornerType and
     * getGradientDrawable; both are 0 until setCornerType runs with a non-empty type.
     */
    private int bgColor, textColor;

    public CornerMarkView(Context context) {
        this(context, null);
    }

    public CornerMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Reads the shape attribute only when built from XML, so views created in code keep shape 0.
     * Shape is not used until a background is built in setCornerType.
     */
    public CornerMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (null != attrs) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.CornerMarkView);
            this.shape = a.getInt(R.styleable.CornerMarkView_shape, 0);
            a.recycle();
        }
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1583, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with this as root attaches the layout as children of this LinearLayout and
        // returns this, so findViewById searches the new children.
        cornerTextView = View.inflate(context, R.layout.view_corner_mark_layout, this).findViewById(R.id.view_corner_mark_tv);
    }

    /**
     * Null or empty input does nothing and keeps the previous label and colours. Otherwise the
     * parsed label is shown, or the raw cornerType when parsing gives null or empty. The order
     * matters: getGradientDrawable reads bgColor set by applyMaskColors, and for shape 2 it also
     * resizes the text view before the text is set.
     */
    public void setCornerType(String cornerType) {
        if (PatchProxy.proxy(new Object[]{cornerType}, this, changeQuickRedirect, false, 1584, new Class[]{String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(cornerType)) {
            return;
        }
        final String parseText = parseCornerType(cornerType);
        final String finalText = !TextUtils.isEmpty(parseText) ? parseText : cornerType;
        applyMaskColors(finalText);

        final GradientDrawable gradientDrawable = getGradientDrawable();
        cornerTextView.setTextColor(textColor);
        cornerTextView.setBackground(gradientDrawable);
        cornerTextView.setText(finalText);
    }

    /**
     * Picks one label from a cornerType string. With "|" each segment is label&priority and the
     * highest priority wins; a segment without a second part counts as priority 0. For example
     * "A&1|B&3|C" maps 1 to A, 3 to B and 0 to C, so B is returned. Without "|" the text before
     * the first "&" is returned, so "A&5" gives "A"; otherwise the input comes back unchanged.
     */
    private String parseCornerType(String cornerType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cornerType}, this, changeQuickRedirect, false, 1585, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (cornerType.contains("|")) {
            final String[] split = cornerType.split("\\|");
            final HashMap<Integer, String> map = new HashMap<>();
            for (String i : split) {
                final String[] split1 = i.split("&");
                if (split1.length >= 2) {
                    // A later segment with the same priority replaces the earlier one in the map.
                    map.put(ParseUtils.parseInt(split1[1]), split1[0]);
                } else {
                    // The whole segment is stored, not a split part; "A&" splits to one element
                    // because Java drops trailing empty strings, so it is stored as "A&" under key
                    // 0.
                    map.put(0, i);
                }
            }
            return getValueOfMaxKey(map);
        } else if (cornerType.contains("&")) {
            return cornerType.substring(0, cornerType.indexOf("&"));
        } else {
            return cornerType;
        }
    }


    /**
     * 返回map中key最大的值
     *
     * @param map
     * @return String
     */
    public static String getValueOfMaxKey(HashMap<Integer, String> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 1586, new Class[]{HashMap.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty map gives null, which setCornerType treats as no parsed label.
        if (map == null) {
            return null;
        }

        List<Integer> list = new ArrayList(map.keySet());
        if (list.size() == 0) {
            return null;
        }

        // Sorting the keys ascending puts the highest last; with keys 0, 1 and 3 the value under 3
        // is returned.
        Collections.sort(list);
        return map.get(list.get(list.size() - 1));
    }

    /**
     * Matching is a substring test on each bean's whole keys string, so keys "VIP,SVIP" matches
     * "VIP", "SVIP" and "IP". The first bean in list order that matches wins.
     */
    private void applyMaskColors(final String finalText) {
        if (PatchProxy.proxy(new Object[]{finalText}, this, changeQuickRedirect, false, 1587, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final CoverMaskManager instance = CoverMaskManager.getInstance();
        final CoverMaskEntity entity = instance.getMaskEntity();
        // Empty text, a missing entity and a null or empty bean list all end in the default
        // colours.
        if (TextUtils.isEmpty(finalText)) {
            setDefaultColors();
            return;
        }
        if (null == entity) {
            setDefaultColors();
            return;
        }
        final List<CoverMaskEntity.MaskBean> maskBeans = entity.maskBeans;
        if (null == maskBeans || maskBeans.size() == 0) {
            setDefaultColors();
            return;
        }
        for (CoverMaskEntity.MaskBean i : maskBeans) {
            if (i.getKeys().contains(finalText)) {
                this.bgColor = i.getBgColorValue();
                this.textColor = i.getTextColorValue();
                return;
            }
        }

        //通配 other
        for (CoverMaskEntity.MaskBean i : maskBeans) {
            // This second pass runs only when no bean matched the label itself; if no bean holds
            // other either, the defaults apply.
            if (i.getKeys().contains("other")) {
                this.bgColor = i.getBgColorValue();
                this.textColor = i.getTextColorValue();
                return;
            }
        }
        setDefaultColors();
    }

    private void setDefaultColors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The same colour strings that MaskBean passes as defaults when turning its own colours
        // into ints.
        this.bgColor = ParseUtils.parseColor("#3C9DFF");
        this.textColor = ParseUtils.parseColor("#FFFFFF");
    }

    private GradientDrawable getGradientDrawable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1589, new Class[0], GradientDrawable.class);
        if (result.isSupported) {
            return (GradientDrawable) result.result;
        }
        // Radii are pixels. The array holds x and y radius pairs for the top-left, top-right,
        // bottom-right and bottom-left corners, in the order GradientDrawable.setCornerRadii
        // expects.
        final int individualCornerSize = ConvertUtils.dp2px(4f);
        final int shapeCornerSize = ConvertUtils.dp2px(8f);
        float[] floats;
        switch (shape) {
            // Shape 0 rounds top-right by 4dp and bottom-left by 8dp and leaves the other corners
            // square.
            case 0:
                floats = new float[]{0f, 0f, individualCornerSize, individualCornerSize, 0f, 0f, shapeCornerSize, shapeCornerSize};
                break;
            // Same radii as shape 0, but the text view is first shrunk into a smaller badge.
            case 2:
                adjustTextViewSize();
                floats = new float[]{0, 0, individualCornerSize, individualCornerSize, 0, 0, shapeCornerSize, shapeCornerSize};
                break;
            // Shape 3 rounds top-right and bottom-left by 8dp.
            case 3:
                floats = new float[]{0, 0, shapeCornerSize, shapeCornerSize, 0, 0, shapeCornerSize, shapeCornerSize};
                break;
            // Any other value, including 1, rounds all four corners by 4dp.
            default:
                floats = new float[]{individualCornerSize, individualCornerSize, individualCornerSize, individualCornerSize, individualCornerSize, individualCornerSize, individualCornerSize, individualCornerSize};
                break;
        }
        return createBackground(bgColor, floats);
    }


    /**
     * Sets 9sp text, a width that wraps content but is at least 28dp, and a fixed 14dp height. The
     * layout params are changed in place, so this relies on the text view having params from its
     * inflation under this view.
     */
    private void adjustTextViewSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cornerTextView.setTextSize(9f);
        cornerTextView.setMinWidth(ConvertUtils.dp2px(28f));
        final ViewGroup.LayoutParams layoutParams = cornerTextView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ConvertUtils.dp2px(14f);
    }

    public String getLabel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1591, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Gives an empty string instead of null when there is no text view or no text.
        return null != cornerTextView && cornerTextView.getText() != null ? cornerTextView.getText().toString() : "";
    }

    public void setLabel(String label) {
        if (PatchProxy.proxy(new Object[]{label}, this, changeQuickRedirect, false, 1592, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty labels are ignored and the current text stays; colours and background are
        // not touched here.
        if (null != cornerTextView && !TextUtils.isEmpty(label)) {
            cornerTextView.setText(label);
        }
    }

    public TextView getCornerMaskTv() {
        return cornerTextView;
    }

    private GradientDrawable createBackground(int color, float[] cornerRadii) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color, cornerRadii}, this, changeQuickRedirect, false, 1593, new Class[]{Integer.TYPE, float[].class}, GradientDrawable.class);
        if (result.isSupported) {
            return (GradientDrawable) result.result;
        }
        // A new drawable is built on every call, so no two views share one background.
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(cornerRadii);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
}
