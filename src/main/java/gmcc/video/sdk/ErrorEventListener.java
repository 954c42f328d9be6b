/*
 * Single-callback interface through which the player reports an error code with a Bundle of
 * details.
 */
package gmcc.video.sdk;

import android.os.Bundle;

/**
 * Receives the player's errors; "int_arg1" and "int_arg2" carry the decoder's what/extra codes.
 */
public interface ErrorEventListener {
    void onErrorEvent(int errorCode, Bundle bundle);
}
