/*
 * Runs picture-in-picture for a player fragment's activity. enterPictureInPicture checks the API
 * level and the app-op permission, hides the player container's siblings, builds PiP params with
 * rewind, play/pause and forward RemoteActions, and registers a receiver. Each action is a
 * broadcast PendingIntent carrying a control code. The inner receiver maps that code to seek, play
 * or pause on the host, and play/pause rebuild the actions so the middle button follows the shared
 * playing flag. exitPictureInPicture unregisters the receiver and restores sibling visibility and
 * container size from values saved in view tags on entry; release only unregisters.
 */
package gmcc.g5.mvp.presenter;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.BasePlayerFragment;
import gmcc.video.sdk.NormalPlayerFragment;
import gmcc.video.sdk.R;
import gmcc.video.sdk.ToastUtils2;
import gmcc.video.sdk.VodUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 视频画中画的管理器
 *
 */
public class VideoInPicturePresenter {

    /**
     * Passed to every PatchProxy.proxy call here; when the returned result reports isSupported,
     * the method body is skipped (hasPipPermission returns the proxy's result instead).
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true only by enterPictureInPicture; otherwise changed only through setInPictureMode.
     */
    private boolean inPictureMode;
    private BasePlayerFragment host;
    /**
     * Created lazily and shared, so actions set by updateRemoteActions are still on the builder
     * when enterPipMode builds the params to enter PiP.
     */
    private PictureInPictureParams.Builder pipBuilder;
    /**
     * Non-null only while registered with the activity.
     */
    private PictureBroadcastReceiver receiver;
    /**
     * Chooses the pause or play code and icon for the middle action, and gates both seek
     * directions.
     */
    private boolean playing = true;

    public VideoInPicturePresenter(BasePlayerFragment host) {
        this.host = host;
    }

    /**
     * 进入画中画
     */
    public void enterPictureInPicture(boolean isPlaying) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2867, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the support check, so even a rejected entry updates the flag used by later
        // action rebuilds.
        this.playing = isPlaying;
        if (!isPipSupported()) {
            ToastUtils2.INSTANCE.showToastSafely("当前版本不支持画中画模式");
            return;
        }
        // Without the app-op the user is sent to settings and PiP is not entered; the caller must
        // call again afterwards.
        if (!hasPipPermission()) {
            openPipSettings();
            return;
        }
        // 进入画中画
        inPictureMode = true;
        // Actions are attached to the builder first, so the params built in enterPipMode already
        // carry them; the receiver is registered after PiP is requested.
        updateRemoteActions();
        enterPipMode();
        registerMediaControlReceiver();
    }

    /**
     * API 26 (O) is the level that provides PictureInPictureParams and
     * enterPictureInPictureMode(params).
     */
    public boolean isPipSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 退出画中画
     */
    public void exitPictureInPicture() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isPipSupported()) {
            ToastUtils2.INSTANCE.showToastSafely("当前版本不支持画中画模式");
            return;
        }
        unregisterMediaControlReceiver();
        restoreLayout();
    }

    public void restoreLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Relies on enterPipMode having stored each sibling's visibility as an Integer tag keyed
        // by that sibling's own id.
        View view = host.getActivity().findViewById(R.id.video_player_container);
        ViewGroup viewParent = (ViewGroup) view.getParent();
        // Puts back the visibility saved on entry for every sibling, including the container
        // itself.
        for (int i = 0; i < viewParent.getChildCount(); i++) {
            View child = viewParent.getChildAt(i);
            //noinspection WrongConstant
            child.setVisibility((Integer) child.getTag(child.getId()));
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int orient = host.getResources().getConfiguration().orientation;
        if (orient == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait example: a 1080x2340 screen gives width 1080, with the height taken from
            // VodUtils.getVideoHeight().
            int min = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
            int videoHeight = VodUtils.getVideoHeight();
            lp.width = min;
            lp.height = videoHeight;
        } else {
            // -1 is MATCH_PARENT, so in landscape the container fills its parent.
            lp.width = -1;
            lp.height = -1;
        }
        view.setLayoutParams(lp);
    }

    private void enterPipMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = host.getActivity().findViewById(R.id.video_player_container);
        ViewGroup viewParent = (ViewGroup) view.getParent();
        // Saves each child's current visibility under a tag keyed by its id, then hides every
        // child except the container.
        for (int i = 0; i < viewParent.getChildCount(); i++) {
            View child = viewParent.getChildAt(i);
            //noinspection WrongConstant
            child.setTag(child.getId(), child.getVisibility());
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }

        int min = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        // Both sides are scaled by the same 3/5, so only truncation changes the ratio: min 1080
        // and video height 608 give 648 and (int) 364.8 = 364, a 648:364 ratio.
        int width = (int) (min * 3 / 5f);
        int height = (int) (VodUtils.getVideoHeight() * 3 / 5f);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The container fills the activity window, which the system shrinks into the PiP window.
        lp.width = -1;
        lp.height = -1;
        view.setLayoutParams(lp);

        Rational aspectRatio = new Rational(width, height);
        if (pipBuilder == null) {
            pipBuilder = new PictureInPictureParams.Builder();
        }
        pipBuilder.setAspectRatio(aspectRatio);
        host.getActivity().enterPictureInPictureMode(pipBuilder.build());
    }

    private void updateRemoteActions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isPipSupported()) {
            ToastUtils2.INSTANCE.showToastSafely("当前版本不支持画中画模式");
            return;
        }
        if (pipBuilder == null) {
            pipBuilder = new PictureInPictureParams.Builder();
        }
        //指定Action列表
        final ArrayList<RemoteAction> actions = new ArrayList<>();
        final String[] actionsStrArr = {"快退", "暂停/播放", "快进"};
        // Codes line up with the receiver's switch: 10003 rewind, 10002 pause when playing,
        // otherwise 10001 play, 10000 forward.
        final int[] actionsCodeArr = {10003, playing ? 10002 : 10001, 10000};
        final int[] iconResIdArr = {R.mipmap.ic_video_picture_in_picture_fast_rewind, playing ? R.mipmap.ic_video_picture_in_picture_pause : R.mipmap.ic_video_picture_in_picture_play, R.mipmap.ic_video_picture_in_picture_fast_forward};
        //VR视频不显示快退按钮
        final int sIndex = host.isVrVideo() ? 1 : 0;
        // For VR video the range is 1..2, so only the play/pause action is added; otherwise
        // indices 0 to 2 give all three.
        final int eIndex = sIndex != 0 ? 2 : 3;
        for (int i = sIndex; i < eIndex; i++) {
            //PendingIntent以控制类型作为请求码加以区分
            int flag = 0;
            // From API 31 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // passed there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_IMMUTABLE;
            }
            // Using the control code as the request code keeps each PendingIntent distinct, since
            // extras alone do not make intents unequal.
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(host.getContext(), actionsCodeArr[i], new Intent("ACTION_VIDEO_MEDIA_CONTROL").putExtra("VIDEO_EXTRA_CONTROL_TYPE", actionsCodeArr[i]), flag);
            final Icon icon = Icon.createWithResource(host.getContext(), iconResIdArr[i]);
            actions.add(new RemoteAction(icon, actionsStrArr[i], actionsStrArr[i], pendingIntent));
        }
        pipBuilder.setActions(actions);
        // Pushes the new action list to the window, updating it while already in PiP.
        host.getActivity().setPictureInPictureParams(pipBuilder.build());
    }

    private void registerMediaControlReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2872, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check keeps a repeat entry from registering a second receiver;
        // unregisterMediaControlReceiver clears it so the next entry registers again.
        if (receiver == null) {
            receiver = new PictureBroadcastReceiver();
            // On API 33 and above the export flag is passed, with RECEIVER_NOT_EXPORTED keeping
            // the receiver private to the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                host.getActivity().registerReceiver(receiver, new IntentFilter("ACTION_VIDEO_MEDIA_CONTROL"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                host.getActivity().registerReceiver(receiver, new IntentFilter("ACTION_VIDEO_MEDIA_CONTROL"));
            }
        }
    }

    private void unregisterMediaControlReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (receiver != null) {
            // The null check avoids unregistering a receiver that was never registered, which
            // would throw.
            host.getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        unregisterMediaControlReceiver();
    }

    private void seekForward() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An exact class comparison, so subclasses of NormalPlayerFragment are excluded as well.
        if (!host.getClass().equals(NormalPlayerFragment.class)) {
            return;
        }
        if (host.isControlsLocked()) {
            ToastUtils2.INSTANCE.showToastSafely("视频试看已经结束");
            return;
        }
        // Example: position 10000 ms gives target 13000; it is applied only when it does not pass
        // the total duration and the flag says playing.
        final long seekTarget = host.getCurrentPosition() + TimeUnit.SECONDS.toMillis(3L);
        if (seekTarget <= host.getTotalDuration() && playing) {
            host.onPlayTypeChanged((int) seekTarget);
        }
    }

    private void seekBackward() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!host.getClass().equals(NormalPlayerFragment.class)) {
            return;
        }
        if (host.isControlsLocked()) {
            ToastUtils2.INSTANCE.showToastSafely("视频试看已经结束");
            return;
        }
        // Nothing happens at the very start or while paused.
        if (host.getCurrentPosition() == 0) {
            return;
        }
        if (!playing) {
            return;
        }
        // Clamped at zero: position 2000 ms gives max(-1000, 0) = 0.
        final long seekTarget = Math.max(host.getCurrentPosition() - TimeUnit.SECONDS.toMillis(3L), 0);
        host.onPlayTypeChanged((int) seekTarget);
    }

    private void play() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Locked controls block resuming; pause has no such check.
        if (host.isControlsLocked()) {
            ToastUtils2.INSTANCE.showToastSafely("视频试看已经结束");
            return;
        }
        // The flag changes before the rebuild, so the middle button switches to pause (code
        // 10002).
        playing = true;
        updateRemoteActions();
        host.restartPlayer();
    }

    private void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playing = false;
        updateRemoteActions();
        host.stopPlayer();
    }

    public void openPipSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
            // The package URI points the settings screen at this app; a failure such as no handler
            // for the intent is caught and printed.
            intent.setData(Uri.parse("package:" + host.getActivity().getPackageName()));
            host.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasPipPermission() {
        Object opMode;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2880, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Activity activity = host.getActivity();
        if (activity == null) {
            return false;
        }
        // A mode of 0 is AppOpsManager.MODE_ALLOWED; any other mode counts as no permission.
        AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        try {
            int uid = activity.getApplicationInfo().uid;
            String packageName = activity.getPackageName();
            opMode = Integer.valueOf(appOpsManager.checkOpNoThrow("android:picture_in_picture", uid, packageName));
        } catch (Throwable th) {
            th.printStackTrace();
            opMode = Integer.valueOf(appOpsManager.checkOpNoThrow("android:picture_in_picture", activity.getApplicationInfo().uid, activity.getPackageName()));
        }
        return ((Integer) opMode).intValue() == 0;
    }

    /**
     * Keeps the middle action in sync when playback changes elsewhere; below API 26 only the flag
     * is stored.
     */
    public void updatePlayingState(boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2881, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        playing = isPlaying;
        if (!isPipSupported()) {
            return;
        }
        updateRemoteActions();
    }

    public boolean getInPictureMode() {
        return inPictureMode;
    }

    public void setInPictureMode(boolean inPictureMode) {
        this.inPictureMode = inPictureMode;
    }

    /**
     * Non-static inner class, so onReceive drives this presenter's play, pause and seek methods
     * directly.
     */
    public class PictureBroadcastReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private, so instances come only from registerMediaControlReceiver.
         */
        private PictureBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 2882, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            // Ignores null intents and any action other than the one used by the PendingIntents.
            if (intent == null || !"ACTION_VIDEO_MEDIA_CONTROL".equals(intent.getAction())) {
                return;
            }
            // A missing extra reads as 0, which matches no case and is ignored.
            switch (intent.getIntExtra("VIDEO_EXTRA_CONTROL_TYPE", 0)) {
                case 10000:
                    seekForward();
                    break;
                case 10001:
                    play();
                    break;
                case 10002:
                    pause();
                    break;
                case 10003:
                    seekBackward();
                    break;
            }
        }
    }
}
