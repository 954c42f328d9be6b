/*
 * Static helpers that publish events on the default EventBus, each either wrapping its arguments
 * in a new event object or passing a caller's object through unchanged. Most first ask Robust's
 * PatchProxy whether a hot patch handles the call, and return early if so. Sticky posts keep the
 * latest event of their class, so subscribers that register later with sticky delivery still
 * receive it. DetailEvents sent through post(DetailEvent) are held in a shared, locked list until
 * SocketServer reports a user id, then released by flush. Some event classes are posted by more
 * than one method, so their subscribers receive values from each of those methods.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;
import gmcc.g5.socket.SocketServer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts events on the default EventBus, some of them sticky.
 */
public class PlaybackEventPoster {
    // Hot-patch hook filled in by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void postLoginState(boolean loggedIn) {
        // If a loaded hot patch supports this method, isSupported is true, the patch has already
        // run in its place, and the body is skipped; every guarded method here follows the same
        // pattern.
        if (PatchProxy.proxy(new Object[]{new Byte(loggedIn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                2006, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Plain post: only subscribers registered at this moment receive the LoginStateEvent.
        EventBus.getDefault().post(new LoginStateEvent(loggedIn));
    }

    public static void refreshClearCache() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2007, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Drops any stored ClearCacheEvent before the new one is stored, so a late sticky
        // subscriber gets only the fresh instance.
        EventBus.getDefault().removeStickyEvent(ClearCacheEvent.class);
        // postSticky also delivers at once to current subscribers, then keeps the event for later
        // sticky ones.
        EventBus.getDefault().postSticky(new ClearCacheEvent());
    }

    public static void postNetworkState(boolean isNetworkAvailable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNetworkAvailable ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 2008, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Stored per class: postCollected posts NetworkEvent sticky too, so whichever of the two
        // ran last is what a late subscriber receives.
        EventBus.getDefault().postSticky(new NetworkEvent(isNetworkAvailable));
    }

    public static void postReload() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2009, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Non-sticky, so a ReloadEvent stored earlier by postReload(true) stays stored; a plain
        // post does not remove it.
        EventBus.getDefault().post(new ReloadEvent());
    }

    /**
     * As postSwitch: with true the ReloadEvent is kept sticky for later subscribers.
     */
    public static void postReload(boolean sticky) {
        // No patch check here; false goes through postReload(), which has one, while true posts
        // sticky directly.
        if (sticky) {
            EventBus.getDefault().postSticky(new ReloadEvent());
        } else {
            postReload();
        }
    }

    public static void postFocus(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                2010, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // BooleanResult is also posted sticky by postLiked, so subscribers to that class receive
        // both focus and like flags.
        EventBus.getDefault().post(new BooleanResult(hasFocus));
    }

    public static void postDismiss() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2011, new Class[0],
                void.class).isSupported) {
            return;
        }
        // A new EmptyResultA on each call, not stored for later subscribers.
        EventBus.getDefault().post(new EmptyResultA());
    }

    public static void postSwitch(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                2012, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // true stores the event sticky; false posts without touching the stored copy, so a late
        // subscriber may still get the EmptyResultB from an earlier true call.
        if (enable) {
            EventBus.getDefault().postSticky(new EmptyResultB());
        } else {
            EventBus.getDefault().post(new EmptyResultB());
        }
    }

    public static void postProgress(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, null, changeQuickRedirect, true, 2013,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Same IntResult class as the sticky post in postLikeCount, so IntResult subscribers see
        // positions and like counts alike.
        EventBus.getDefault().post(new IntResult(position));
    }

    public static void postCancel() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2014, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Not sticky; EmptyResultC reaches only subscribers registered at this moment.
        EventBus.getDefault().post(new EmptyResultC());
    }

    public static void postToggle(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                2015, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Wraps selected in a FlagResult and posts it without stickiness.
        EventBus.getDefault().post(new FlagResult(selected));
    }

    public static void postPlayback(boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                2016, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // isPlaying goes into a BooleanResultB, posted without stickiness.
        EventBus.getDefault().post(new BooleanResultB(isPlaying));
    }

    public static void postMessageText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 2018, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // text is wrapped as given; no empty or null check is made here.
        EventBus.getDefault().post(new StringResult(text));
    }

    public static void postRelease(boolean release) {
        if (PatchProxy.proxy(new Object[]{new Byte(release ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                2019, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // release is posted inside a BooleanHolderB, not sticky.
        EventBus.getDefault().post(new BooleanHolderB(release));
    }

    public static void postEpisodes(FiveGFeaturesEntity.VODsBean vodsBean, List<TVSeriesEntity.EpisodesBean> episodes, int selectedIndex) {
        if (PatchProxy.proxy(new Object[]{vodsBean, episodes, new Integer(selectedIndex)}, null, changeQuickRedirect,
                true, 2021, new Class[]{FiveGFeaturesEntity.VODsBean.class, List.class, int.class},
                void.class).isSupported) {
            return;
        }
        // The three arguments travel together in one VodPlayResult; selectedIndex is not checked
        // against the size of the episode list.
        EventBus.getDefault().post(new VodPlayResult(vodsBean, episodes, selectedIndex));
    }

    public static void postSelection(PayOrder pay) {
        if (PatchProxy.proxy(new Object[]{pay}, null, changeQuickRedirect, true, 2022, new Class[]{PayOrder.class},
                void.class).isSupported) {
            return;
        }
        // Posts the PayOrder itself, so subscribers match on PayOrder rather than on a wrapper
        // class.
        EventBus.getDefault().post(pay);
    }

    public static void postStickyPair(String id, String type) {
        if (PatchProxy.proxy(new Object[]{id, type}, null, changeQuickRedirect, true, 2023,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Each call replaces the stored PairResult, so a late subscriber receives only the latest
        // id and type.
        EventBus.getDefault().postSticky(new PairResult(id, type));
    }

    public static void postRecord(DetailResult record, boolean sticky) {
        if (PatchProxy.proxy(new Object[]{record, new Byte(sticky ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 2024, new Class[]{DetailResult.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // sticky chooses between storing the record for later subscribers and delivering it only
        // to current ones.
        if (sticky) {
            EventBus.getDefault().postSticky(record);
        } else {
            EventBus.getDefault().post(record);
        }
    }

    public static void postResult(VodSelectResult vodPlaying, boolean sticky) {
        if (PatchProxy.proxy(new Object[]{vodPlaying, new Byte(sticky ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 2025, new Class[]{VodSelectResult.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        // Same choice as postRecord, for a VodSelectResult posted as is.
        if (sticky) {
            EventBus.getDefault().postSticky(vodPlaying);
        } else {
            EventBus.getDefault().post(vodPlaying);
        }
    }

    public static void postStickyTriple(String channelId, String remark1, String remark2) {
        if (PatchProxy.proxy(new Object[]{channelId, remark1, remark2}, null, changeQuickRedirect, true, 2026,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Stored sticky; a later call replaces the TripleEvent a late subscriber would receive.
        EventBus.getDefault().postSticky(new TripleEvent(channelId, remark1, remark2));
    }

    public static void postStickyHome() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2028, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Stays stored after delivery until another postStickyHome replaces it or it is removed.
        EventBus.getDefault().postSticky(new HomeStickyEvent());
    }

    public static void postRefreshEvent() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2029, new Class[0],
                void.class).isSupported) {
            return;
        }
        // RefreshEvent is posted plainly; nothing is stored.
        EventBus.getDefault().post(new RefreshEvent());
    }

    public static void postDetail(DetailEvent detail) {
        if (PatchProxy.proxy(new Object[]{detail}, null, changeQuickRedirect, true, 2030,
                new Class[]{DetailEvent.class}, void.class).isSupported) {
            return;
        }
        // Posts at once, bypassing the buffer that post(DetailEvent) applies while the socket user
        // id is empty.
        EventBus.getDefault().post(detail);
    }

    public static void postProgressValue(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, null, changeQuickRedirect, true, 2031,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Wraps progress in a ProgressEvent, readable only through getProgress.
        EventBus.getDefault().post(new ProgressEvent(progress));
    }

    public static void postExit() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2032, new Class[0],
                void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post(new ExitEvent());
    }

    public static void postPlayState(int status, boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{new Integer(status), new Byte(isPlaying ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 2033, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // status is stored in the channel field of PlayStateEvent, next to the playing flag.
        EventBus.getDefault().post(new PlayStateEvent(status, isPlaying));
    }

    public static void postCodeMessage(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, null, changeQuickRedirect, true, 2034,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // Posts a CodeMessage; CodeMessageEvent is a separate type.
        EventBus.getDefault().post(new CodeMessage(code, message));
    }

    public static void postNetwork(boolean isConnected) {
        if (PatchProxy.proxy(new Object[]{new Byte(isConnected ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 2035, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Unlike postNetworkState, this posts a BooleanHolder and does not store it for later
        // subscribers.
        EventBus.getDefault().post(new BooleanHolder(isConnected));
    }

    public static void postReset() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2036, new Class[0],
                void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post(new ResetEvent2());
    }

    public static void postRegistration(StorageInfo storageInfo) {
        if (PatchProxy.proxy(new Object[]{storageInfo}, null, changeQuickRedirect, true, 2037,
                new Class[]{StorageInfo.class}, void.class).isSupported) {
            return;
        }
        // Posts the caller's StorageInfo object itself rather than a wrapper.
        EventBus.getDefault().post(storageInfo);
    }

    public static void postIndex(int currentItem) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentItem)}, null, changeQuickRedirect, true, 2039,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // currentItem is wrapped in an IntHolder; no range check is made.
        EventBus.getDefault().post(new IntHolder(currentItem));
    }

    public static void postSimple() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2042, new Class[0],
                void.class).isSupported) {
            return;
        }
        // New EmptyHolderB each call, delivered only to current subscribers.
        EventBus.getDefault().post(new EmptyHolderB());
    }

    public static void postClose() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2043, new Class[0],
                void.class).isSupported) {
            return;
        }
        // CloseVipPanelEvent is posted plainly; nothing is kept for later subscribers.
        EventBus.getDefault().post(new CloseVipPanelEvent());
    }

    /**
     * Barrage messages that arrived before the barrage socket had logged in; flush posts them.
     */
    private static final List<DetailEvent> pendingDetails = new ArrayList<>();

    /**
     * A barrage message from the socket. Until the socket has logged in (no user id yet) it is
     * kept, so that the player can tell the user's own messages apart once the id is known.
     */
    public static void post(DetailEvent detail) {
        // TextUtils.isEmpty is true for both a null and an empty id, so either case keeps the
        // message.
        if (TextUtils.isEmpty(SocketServer.getSocketUserId())) {
            // Adds under the list's lock, the same lock flush takes while copying and clearing.
            synchronized (pendingDetails) {
                pendingDetails.add(detail);
            }
            return;
        }
        // Once an id exists, messages are posted at once; messages still kept are released only by
        // flush, so they reach subscribers after messages posted in the meantime unless flush runs
        // first.
        EventBus.getDefault().post(detail);
    }

    /**
     * Posts the barrage messages kept before the socket login, in arrival order.
     */
    public static void flush() {
        List<DetailEvent> pending;
        // Copies, then clears under the lock, so posting happens outside it and messages added
        // during the loop wait for the next flush; for example, three kept messages are posted in
        // order, and a second flush posts none.
        synchronized (pendingDetails) {
            pending = new ArrayList<>(pendingDetails);
            pendingDetails.clear();
        }
        // flush does not check the socket user id; called while the id is still empty, it posts
        // the kept messages anyway.
        for (DetailEvent detail : pending) {
            EventBus.getDefault().post(detail);
        }
    }

    public static void post(DetailResult record, boolean sticky) {
        // Delegates so the patch check in postRecord still applies.
        postRecord(record, sticky);
    }

    public static void post(VodSelectResult vodPlaying, boolean sticky) {
        // Delegates to postResult, keeping its patch check.
        postResult(vodPlaying, sticky);
    }

    /**
     * Sticky, so a video info page opened later still shows whether the video is liked.
     */
    public static void postLiked(boolean liked) {
        // A later postFocus does not replace this stored value, since its post of the same class
        // is not sticky.
        EventBus.getDefault().postSticky(new BooleanResult(liked));
    }

    /**
     * Sticky like count for the video info page.
     */
    public static void postLikeCount(int count) {
        // Replaces the stored IntResult; postProgress posts the same class but never stores it.
        EventBus.getDefault().postSticky(new IntResult(count));
    }

    /**
     * Sticky collect state; the video info page reads it as a NetworkEvent flag.
     */
    public static void postCollected(boolean collected) {
        // Overwrites the stored NetworkEvent that postNetworkState keeps, and the reverse.
        EventBus.getDefault().postSticky(new NetworkEvent(collected));
    }
}
