/*
 * Holds the global switch LogUtil checks before logging; it is on by default.
 */
package com.meituan.robust;

public class RobustConfig {
    public static boolean isPrintLog = true;
}
