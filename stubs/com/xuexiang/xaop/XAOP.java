// Stand-in for XAOP's set-up class (not the real library). The project puts no XAOP aspect
// annotation on any method, so nothing here weaves code: the calls keep their settings and
// handlers for the application's lifetime.
package com.xuexiang.xaop;

import android.app.Application;

import java.util.List;

public final class XAOP {
    private static Application sContext;
    private static boolean sDebug;
    private static int sPriority;
    /**
     * The listener and the handler are only stored and never called here, unlike XAOP, whose
     * permission and exception-catching aspects call them.
     */
    private static OnPermissionDeniedListener sPermissionDeniedListener;
    private static IThrowableHandler sThrowableHandler;

    /** Told which permissions were refused. */
    public interface OnPermissionDeniedListener {
        void onPermissionDenied(List<String> permissionsDenied);
    }

    /** Handles an exception caught for a flag and returns the value to use instead. */
    public interface IThrowableHandler {
        Object handleThrowable(String flag, Throwable throwable);
    }

    private XAOP() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static void debug(boolean debug) {
        sDebug = debug;
    }

    public static void setPriority(int priority) {
        sPriority = priority;
    }

    public static void setOnPermissionDeniedListener(OnPermissionDeniedListener listener) {
        sPermissionDeniedListener = listener;
    }

    public static void setIThrowableHandler(IThrowableHandler handler) {
        sThrowableHandler = handler;
    }
}
