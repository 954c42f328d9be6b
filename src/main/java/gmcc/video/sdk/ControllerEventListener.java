/*
 * A base listener whose default handling only logs the event code and bundle. The ItemAction
 * argument is passed along for subclasses.
 */
package gmcc.video.sdk;

import android.os.Bundle;

/**
 * Receives the events a list item's player covers send (e.g. -2036 play, -2037 pause, -2038
 * open). Subclasses call super.onControllerEvent first, which logs the event.
 */
public class ControllerEventListener {

    public void onControllerEvent(ItemAction player, int event, Bundle bundle) {
        Logger3.log("ControllerEventListener event:" + event + (bundle == null ? "" : " " + bundle));
    }
}
