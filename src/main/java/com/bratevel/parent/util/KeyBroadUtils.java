/*
 * Toggles the soft keyboard through the system InputMethodManager, showing it when hidden and
 * hiding it when shown.
 */
package com.bratevel.parent.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyBroadUtils {
    public static void showOrHide(Context context){
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
