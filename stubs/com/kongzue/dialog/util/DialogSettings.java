// Stand-in for Kongzue DialogV3's DialogSettings (not the real library): global settings read when
// a dialog is built. Of the dialogs here only TipDialog/WaitDialog draw their own box (style gives
// its corners, theme its colours, contentTextInfo its message text); CustomDialog shows the
// caller's view. titleTextInfo and the button infos are kept for dialogs with a title or buttons,
// which none here has.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL,
        STYLE_IOS
    }

    public enum THEME {
        LIGHT,
        DARK
    }

    public static STYLE style;
    public static THEME theme;
    /** Whether a CustomDialog closes on back or an outside touch. */
    public static boolean cancelable;
    /** Whether a TipDialog/WaitDialog closes on back or an outside touch. */
    public static boolean cancelableTipDialog;
    public static TextInfo titleTextInfo;
    public static TextInfo contentTextInfo;
    public static TextInfo buttonTextInfo;
    public static TextInfo buttonPositiveTextInfo;

    static {
        init();
    }

    /** Puts every setting back to its default. */
    public static void init() {
        style = STYLE.STYLE_MATERIAL;
        theme = THEME.LIGHT;
        cancelable = true;
        cancelableTipDialog = false;
        titleTextInfo = null;
        contentTextInfo = null;
        buttonTextInfo = null;
        buttonPositiveTextInfo = null;
    }
}
