package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts flag and message events on the default EventBus.
 */
public class CallEventPoster {
    // Hot-patch hook filled in by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Posted non-sticky, so a XmppConnectEvent is lost for subscribers that register after this call.
     */
    public static void postBoolEvent(boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                2002, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post(new XmppConnectEvent(flag));
    }

    /**
     * Both values go to the patch hook in this order, the boolean boxed as a Byte of 1 or 0, then
     * the text.
     */
    public static void postMessage(boolean success, String text) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), text}, null, changeQuickRedirect,
                true, 2003, new Class[]{boolean.class, String.class}, void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post(new MessageEvent3(success, text));
    }
}
