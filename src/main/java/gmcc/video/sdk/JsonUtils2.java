/*
 * Provides two independent static helpers. One requests runtime permissions through RxPermissions
 * and reports a single granted-or-denied outcome to a callback. The other tests whether a string
 * parses as JSON with Gson.
 */
package gmcc.video.sdk;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class JsonUtils2 {
    
    /**
     * RxPermissions.request emits one combined Boolean that is true only when every listed
     * permission is granted, so a partial grant still lands in onDenied; with a null callback the
     * outcome is dropped.
     */
    public static void requestPermissions(AppCompatActivity context, final PermissionCallback callback, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onResult(aBoolean);
                    }


                    private void onResult(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (callback != null) {
                                callback.onGranted(); // 全部允许回调
                            }
                        } else {
                            if (callback != null) {
                                callback.onDenied(); // 有权限被拒绝回调
                            }
                        }
                    }
                });
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }


    /**
     * Parses into a generic Object and treats only JsonSyntaxException as invalid, so any other
     * runtime exception from Gson reaches the caller. Gson returns null instead of throwing for a
     * null or empty string, so those count as valid.
     */
    public static final boolean isValidJson(String json) {
        boolean valid = false;
        try {
            final Gson parser = new Gson();
            parser.fromJson(json, Object.class);
            valid = true;
        } catch (JsonSyntaxException ex) {

        }
        return valid;
    }


}
