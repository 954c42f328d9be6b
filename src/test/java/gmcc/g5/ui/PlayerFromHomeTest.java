package gmcc.g5.ui;

import static gmcc.video.sdk.VideoPlatformRule.clickText;
import static gmcc.video.sdk.VideoPlatformRule.findText;
import static gmcc.video.sdk.VideoPlatformRule.latestToast;
import static gmcc.video.sdk.VideoPlatformRule.layout;
import static gmcc.video.sdk.VideoPlatformRule.openHome;
import static gmcc.video.sdk.VideoPlatformRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.activity.MainActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import gmcc.g5.sdk.helper.G5SchemeHelper;
import gmcc.video.sdk.BasePlayerFragment;
import gmcc.video.sdk.VideoPlatformRule;
import gmcc.video.sdk.VodUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * Opening a recommended video from the Home tab: through the login relay (which, with the 5G login
 * refused, falls back to the guest session and opens the player) to the player, which plays the
 * URL the stand-in's PlayVOD gives; the trial of a VIP video, and sharing to WeChat through the host.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerFromHomeTest {

    public ParentBackendRule server = new ParentBackendRule();
    public VideoPlatformRule video = new VideoPlatformRule();
    @Rule
    public RuleChain rules = RuleChain.outerRule(server).around(video);

    /** What the device's media player was given to play. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void onWifiWithAMediaPlayerThatPlaysAnySource() {
        // on mobile data the player first asks before it plays
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(600_000, 0);
        });
    }

    private ActivityController<VideoPlayerActivity2> player;

    @After
    public void closePlayerAndLetFramesRunAgain() {
        if (player != null) {
            player.pause().stop().destroy();
        }
        ShadowChoreographer.setPaused(false);
        // lets the frames held back run, so no window is left waiting for one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private VideoPlayerActivity2 openFromHome(String title) {
        MainActivity main = openHome(server);
        clickText(main.findViewById(com.bratevel.parent.R.id.yue5g_container), title);
        Intent relayIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginEntryActivity.class.getName(), relayIntent.getComponent().getClassName());
        LoginEntryActivity relay = Robolectric.buildActivity(LoginEntryActivity.class, relayIntent).setup().get();
        waitUntil("the relay to open the player", relay::isFinishing);
        // The player's covers run endless animations: from here frames only run when the clock moves.
        ShadowChoreographer.setPaused(true);
        Intent next = shadowOf(relay).getNextStartedActivity();
        assertEquals(VideoPlayerActivity2.class.getName(), next.getComponent().getClassName());
        player = Robolectric.buildActivity(VideoPlayerActivity2.class, next).setup();
        return player.get();
    }

    /** Waits with the clock moving a frame each turn, so held-back frames (and what waits on them) run. */
    private static void waitFrames(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    private boolean asked(String path) {
        return video.platform.requestedPaths().stream().anyMatch(p -> p.endsWith(path));
    }

    private static BasePlayerFragment playerOf(VideoPlayerActivity2 activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BasePlayerFragment) {
                return (BasePlayerFragment) f;
            }
        }
        throw new AssertionError("no player fragment");
    }

    /** Opens the video from the Home tab and waits until the device's media player got its play URL. */
    private BasePlayerFragment play(String title) {
        VideoPlayerActivity2 activity = openFromHome(title);
        waitFrames("PlayVOD", () -> asked("/VSP/V3/PlayVOD"));
        BasePlayerFragment player = playerOf(activity);
        waitFrames("the play URL", () -> player.getPlayUrl() != null
                && played.contains(DataSource.toDataSource(player.getPlayUrl())));
        return player;
    }

    @Test
    public void aRecommendedVideoOpensThroughTheRelayAndOneVodPlayerPlaysThePlatformsUrl() {
        BasePlayerFragment player = play("小熊学刷牙");
        assertTrue(player.getPlayUrl(), player.getPlayUrl().startsWith(video.platform.getBaseUrl() + "/media/v1001.mp4"));
        // the set-up's events ask for a time-shift URL of the VOD: the platform refuses it and the VOD player stays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(asked("/VSP/V3/PlayChannel"));
        assertEquals("回看地址获取失败", latestToast());
        assertSame(player, playerOf((VideoPlayerActivity2) player.getActivity()));
        assertEquals(1, player.getActivity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BasePlayerFragment).count());
        // a free video plays on past the trial minute that the platform's config gives VIP 2D videos
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(player.isPlaying());
        layout(player.getView());
        assertNull(findText(player.getView(), "开通会员观看完整版"));
        // the platform's config names no CP to hide, so its recommendations are all listed
        View page = player.getActivity().getWindow().getDecorView();
        layout(page);
        assertNotNull(findText(page, "数字儿歌"));
    }

    @Test
    public void leavingPictureInPictureBringsThePlayersCoversBack() {
        BasePlayerFragment player = play("小熊学刷牙");
        VideoPlayerActivity2 activity = (VideoPlayerActivity2) player.getActivity();
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertNull(player.getView().findViewById(gmcc.video.sdk.R.id.tv_retry));
        activity.onPictureInPictureModeChanged(false, new Configuration());
        assertNotNull(player.getView().findViewById(gmcc.video.sdk.R.id.tv_retry));
    }

    @Test
    public void choosingTheSecondEpisodeFromTheEpisodeListPlaysItsUrl() {
        BasePlayerFragment player = play("森林音乐会");
        clickText(player.getActivity().getWindow().getDecorView(), "2");
        waitFrames("episode 2's play URL", () -> player.getPlayUrl().contains("/media/v2102.mp4")
                && played.contains(DataSource.toDataSource(player.getPlayUrl())));
    }

    @Test
    public void aVipVideoPausesAfterItsTrialMinuteAndShowsThePayCover() {
        BasePlayerFragment player = play("恐龙去哪儿了");
        // the pay check starts with the pay info, when the (hidden) pay cover is attached
        waitFrames("the pay cover", () -> player.getView().findViewById(gmcc.video.sdk.R.id.base_pay_title) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(player.isPlaying());
        layout(player.getView());
        assertNotNull(findText(player.getView(), "开通会员观看完整版"));
    }

    @Test
    public void theShareButtonSendsTheVideoPageToAWeChatFriendWithItsTitleAndCover() {
        BasePlayerFragment player = play("小熊学刷牙");
        clickText(player.getActivity().getWindow().getDecorView(), "分享");
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        WXMediaMessage message = WXMediaMessage.Builder.fromBundle(wechat.getExtras());
        assertEquals("小熊学刷牙", message.title);
        assertEquals("小熊和妈妈一起学会早晚刷牙。", message.description);
        assertEquals(SendMessageToWX.Req.WXSceneSession, wechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        Uri page = Uri.parse(((WXWebpageObject) message.mediaObject).webpageUrl);
        assertEquals(VodUtils.getPosterUrl(player.getCurrentVod()), page.getQueryParameter("cover"));
        // the link carries the video back to the player
        G5SchemeHelper.launchVideoPlayerForShare(player.getActivity(), page.getQueryParameter("signature"));
        Intent open = shadowOf(player.getActivity()).getNextStartedActivity().getParcelableExtra("OPEN_INTENT");
        assertEquals("v1001", open.getStringExtra("videoId"));
    }
}
