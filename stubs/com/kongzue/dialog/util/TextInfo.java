// Stand-in for Kongzue DialogV3's TextInfo (not the real library): font size (sp) and colour for a
// text of the dialogs.
package com.kongzue.dialog.util;

import android.widget.TextView;

public class TextInfo {
    private int fontSize = -1;
    private int fontColor;
    private boolean fontColorSet;

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        this.fontColorSet = true;
        return this;
    }

    /** Applies what was set (an unset size or colour leaves the view's own). */
    public void apply(TextView view) {
        if (fontSize > 0) {
            view.setTextSize(fontSize);
        }
        if (fontColorSet) {
            view.setTextColor(fontColor);
        }
    }
}
