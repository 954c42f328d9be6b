// Stand-in for XUI's MaterialDialog DialogAction (not the real library): which button was pressed.
package com.xuexiang.xui.widget.dialog.materialdialog;

/**
 * XUI's DialogAction also has NEUTRAL.
 */
public enum DialogAction {
    POSITIVE, NEGATIVE
}
