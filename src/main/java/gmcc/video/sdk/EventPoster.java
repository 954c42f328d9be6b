/*
 * Static helpers that build and post events on the default EventBus instance. Each method first
 * asks the PatchProxy hook and returns early when it reports the call as supported; otherwise it
 * posts once. postSticky and postStickyToken use sticky posting, so EventBus keeps the latest
 * event of that type and hands it to subscribers that register later. The other methods post
 * normally and reach only current subscribers.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 事件发送工具
 *
 */
public class EventPoster {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void postResetEvent() {
        // A new ResetEvent is created for each call, so subscribers get no shared state between
        // resets.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new ResetEvent());
    }

    public static void postSticky(SessionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true, 1980, new Class[]{SessionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sticky: the event stays stored after delivery and replaces the earlier stored
        // SessionEvent.
        EventBus.getDefault().postSticky(event);
    }

    public static void postEvent(SearchEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true, 1982, new Class[]{SearchEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(event);
    }

    public static void postSessionEvent(String phone, String accountId, String cityName, String logo, String username, String vipBadge) {
        if (PatchProxy.proxy(new Object[]{phone, accountId, cityName, logo, username, vipBadge}, null, changeQuickRedirect, true, 1983, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Despite the method name, the event posted is a TabSwitchEvent built from all six strings
        // in the same order.
        EventBus.getDefault().post(new TabSwitchEvent(phone, accountId, cityName, logo, username, vipBadge));
    }

    public static void postStickyToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, null, changeQuickRedirect, true, 1985, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The token is wrapped in a SessionTokenEvent and kept sticky, so a subscriber that
        // registers after login still receives it.
        EventBus.getDefault().postSticky(new SessionTokenEvent(token));
    }

    public static void postFlagEvent(String text, boolean flag) {
        // The boolean reaches the hook as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{text, Byte.valueOf(flag ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1986, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new TextFlagEvent(text, flag));
    }

    public static void postNumberFlagEvent(int number, boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Integer(number), Byte.valueOf(flag ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1988, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new NumberFlagEvent(number, flag));
    }

    public static void postTextEvent(String text) {
        if (PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 1991, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new TextEvent(text));
    }
}
