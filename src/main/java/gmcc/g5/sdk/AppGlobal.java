/*
 * Caches Utils.getApp() in a static field, set once when the class is first loaded.
 */
package gmcc.g5.sdk;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The process's Application, for code that has no Context at hand (e.g. to read a string).
 */
public class AppGlobal {

    public static Application application = Utils.getApp();
}
