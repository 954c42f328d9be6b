/*
 * Adapts the permission request of JsonUtils2 to this class's own Callback and relays each result
 * one to one; requestPermission is an alias of request.
 */
package gmcc.video.sdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 运行时权限申请，全部授予时回调 onGranted，否则 onDenied
 */
public class PermissionRequester {

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    /**
     * The callback is dereferenced when the result arrives, so it must not be null.
     */
    public static void request(AppCompatActivity activity, final Callback callback, String... permissions) {
        JsonUtils2.requestPermissions(activity, new JsonUtils2.PermissionCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        }, permissions);
    }

    public static void requestPermission(AppCompatActivity activity, Callback callback, String... permissions) {
        request(activity, callback, permissions);
    }
}
