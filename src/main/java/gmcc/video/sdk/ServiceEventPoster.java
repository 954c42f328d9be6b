/*
 * Four static helpers publish on the default EventBus, each first letting an active Robust hot
 * patch take over the call. Two of them post sticky, so the event stays stored per class and
 * reaches subscribers registered later; the other two reach only current subscribers.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts service events on the default EventBus.
 */
public class ServiceEventPoster {
    // Hot-patch hook filled in by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The caller's TypedEvent is posted as is and replaces any stored TypedEvent.
     */
    public static void postStickyEvent(TypedEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true, 1994,
                new Class[]{TypedEvent.class}, void.class).isSupported) {
            return;
        }
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Each call replaces the stored EnabledHolder, so a late subscriber sees only the latest flag.
     */
    public static void postStickyFlag(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                1995, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        EventBus.getDefault().postSticky(new EnabledHolder(enabled));
    }

    /**
     * Non-sticky: a FlagHolder reaches only subscribers registered at the time of the call.
     */
    public static void postFlag(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                1996, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post(new FlagHolder(enabled));
    }

    /**
     * Posts a new CloseEvent on each call; nothing is stored for later subscribers.
     */
    public static void postExitRequest() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1997, new Class[0],
                void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post(new CloseEvent());
    }
}
