package gmcc.g5.ui;

import static gmcc.video.sdk.VideoPlatformRule.clickText;
import static gmcc.video.sdk.VideoPlatformRule.openHome;
import static gmcc.video.sdk.VideoPlatformRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.activity.MainActivity;

import gmcc.video.sdk.BasePlayerFragment;
import gmcc.video.sdk.VideoPlatformRule;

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
 * URL the stand-in's PlayVOD gives.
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

    @Test
    public void aRecommendedVideoOpensThroughTheRelayAndPlaysThePlatformsUrl() {
        VideoPlayerActivity2 activity = openFromHome("小熊学刷牙");
        waitFrames("PlayVOD", () -> asked("/VSP/V3/PlayVOD"));
        BasePlayerFragment player = playerOf(activity);
        waitFrames("the play URL", () -> player.getPlayUrl() != null
                && played.contains(DataSource.toDataSource(player.getPlayUrl())));
        assertTrue(player.getPlayUrl(), player.getPlayUrl().startsWith(video.platform.getBaseUrl() + "/media/v1001.mp4"));
    }
}
