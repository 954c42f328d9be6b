/*
 * Turns phone-side actions into JSON commands for the paired big screen. Each method first offers
 * the call to the Robust patch proxy and returns at once if a patch handled it. Otherwise it
 * builds a StartPlayMessage or BindingMessage, serializes it with Gson and hands the string to
 * SubscriberApi.sendOttMessage. That method looks up the bound subscriber and its device before
 * the XMPP send. The key methods differ only in the key name they send and pass no listener, so
 * their outcome shows only through SubscriberApi's own toasts and navigation. Barcode scanning
 * just opens the scan activity.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.base.BaseActivity;

import gmcc.g5.farscreen.HwBarcodeScanActivity;

/**
 * 给大屏发送消息
 */
public class RemoteControlHelper extends RxHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 开启扫码
     */
    public static void startBarcodeScan(final BaseActivity activity) {
        // A patched implementation, when present, replaces the whole body, so the scan screen is
        // not opened.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2594, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }

        HwBarcodeScanActivity.start(activity);
    }

    /**
     * 投屏视频
     *
     * @param message  消息内容
     * @param position 播放位置
     */
    public static void castVideo(final BaseActivity activity, final String message, final int position, final MessageListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, message, new Integer(position), listener}, null, changeQuickRedirect, true, 2596, new Class[]{BaseActivity.class, String.class, Integer.TYPE, MessageListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty message stops here with a toast and no network call; the listener is not
        // called in that case.
        if (TextUtils.isEmpty(message)) {
            ToastUtils2.getInstance().showToast("投屏失败请与管理员联系");
            return;
        }
        // Only this command carries a payload: the message text, the playback position and a fixed
        // "1", wrapped as a functionCall named startPlay. The caller's listener is passed on to
        // SubscriberApi unchanged.
        String command = new Gson().toJson(new StartPlayMessage("functionCall", "startPlay", message, position, "1"));
        SubscriberApi.sendOttMessage(activity, command, listener);
    }

    /**
     * 向上移动
     */
    public static void sendDpadUp(final BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2598, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Key commands share one shape: functionCall, remoteControl, the key code name and an
        // empty last field. A null listener means the caller gets no callback for the send.
        String message = new Gson().toJson(new BindingMessage("functionCall", "remoteControl", "KEYCODE_DPAD_UP", ""));
        SubscriberApi.sendOttMessage(activity, message, null);
    }

    /**
     * 向下移动
     */
    public static void sendDpadDown(final BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2599, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String message = new Gson().toJson(new BindingMessage("functionCall", "remoteControl", "KEYCODE_DPAD_DOWN", ""));
        SubscriberApi.sendOttMessage(activity, message, null);
    }

    /**
     * 向左移动
     */
    public static void sendDpadLeft(final BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2600, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String message = new Gson().toJson(new BindingMessage("functionCall", "remoteControl", "KEYCODE_DPAD_LEFT", ""));
        SubscriberApi.sendOttMessage(activity, message, null);
    }

    /**
     * 向右移动
     */
    public static void sendDpadRight(final BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2601, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String message = new Gson().toJson(new BindingMessage("functionCall", "remoteControl", "KEYCODE_DPAD_RIGHT", ""));
        SubscriberApi.sendOttMessage(activity, message, null);
    }

    /**
     * 音量上调
     */
    public static void sendVolumeUp(final BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2602, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each press sends one message, and each message repeats the full bound-subscriber and
        // device-list lookup in sendOttMessage, so rapid taps make repeated round trips.
        String message = new Gson().toJson(new BindingMessage("functionCall", "remoteControl", "KEYCODE_VOLUME_UP", ""));
        SubscriberApi.sendOttMessage(activity, message, null);
    }

    /**
     * 音量下调
     */
    public static void sendVolumeDown(final BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2603, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String message = new Gson().toJson(new BindingMessage("functionCall", "remoteControl", "KEYCODE_VOLUME_DOWN", ""));
        SubscriberApi.sendOttMessage(activity, message, null);
    }

    /**
     * 回到首页
     */
    public static void sendHome(final BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2605, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same shape as the direction keys, differing only in the key code name.
        String message = new Gson().toJson(new BindingMessage("functionCall", "remoteControl", "KEYCODE_HOME", ""));
        SubscriberApi.sendOttMessage(activity, message, null);
    }

    /**
     * 发送确认
     */
    public static void sendDpadCenter(final BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2607, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The centre key is sent like the direction keys; the screen side decides what confirming
        // means.
        String message = new Gson().toJson(new BindingMessage("functionCall", "remoteControl", "KEYCODE_DPAD_CENTER", ""));
        SubscriberApi.sendOttMessage(activity, message, null);
    }

    /**
     * 退出返回
     */
    public static void sendBack(final BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2608, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String message = new Gson().toJson(new BindingMessage("functionCall", "remoteControl", "KEYCODE_BACK", ""));
        SubscriberApi.sendOttMessage(activity, message, null);
    }

    /**
     * 关闭投屏播放
     */
    public static void closeVideoPlay(final BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2609, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the key commands, the first field is CloseVideoPlay instead of functionCall and
        // the key field is empty.
        String message = new Gson().toJson(new BindingMessage("CloseVideoPlay", "remoteControl", "", ""));
        SubscriberApi.sendOttMessage(activity, message, null);
    }
}
