// Stand-in for XXPermissions' OnPermissionCallback (not the real library): the result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some permissions are granted; all tells whether every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions are denied; never tells whether one of them can no longer be asked for. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
