package gmcc.video.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Intent;

import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.g5.sdk.ElementManager;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import videoplatform.VideoPlatformServer;

/**
 * Starts the video-platform stand-in on a free port of 127.0.0.1 and points the SDK at it with the
 * video.platform property (inside ParentBackendRule in a RuleChain, so this stand-in is the one set). The SDK keeps static state between tests in one sandbox: its set-up
 * mark is cleared so that the app's first G5SDK.yuexLogin sets it up again, as on a fresh start.
 * Robolectric only records started services; waitUntil runs the SDK's login service for each
 * start, on one instance, as the system would.
 */
public class VideoPlatformRule extends ExternalResource {

    public VideoPlatformServer platform;
    /**
     * Static because waitUntil and runStartedServices are static. It is built on a test's first
     * AutoLoginService start and destroyed in after(), so the next test builds one on its own
     * application.
     */
    private static ServiceController<AutoLoginService> loginService;

    @Override
    protected void before() throws Throwable {
        platform = new VideoPlatformServer(0, Paths.get(VideoPlatformServer.DEFAULT_DATA));
        System.setProperty("video.platform", platform.getBaseUrl());
        // HotPatchFetchTest reads DebugSwitch.application after openHome and relies on the SDK's
        // set-up to fill it in again.
        DebugSwitch.application = null;
        // The SDK's one-second filter of element clicks is static, and each test runs on a clock of
        // its own: a click stamped by an earlier test must not swallow this test's first click.
        Field lastJumpTime = ElementManager.class.getDeclaredField("lastJumpTime");
        lastJumpTime.setAccessible(true);
        // The null target works because lastJumpTime is static. setLong needs a field type that a
        // long widens to, or it throws IllegalArgumentException.
        lastJumpTime.setLong(null, 0L);
    }

    @Override
    protected void after() {
        if (loginService != null) {
            loginService.destroy();
            loginService = null;
        }
        System.clearProperty("video.platform");
        platform.stop();
    }

    /** Idles the main looper until the condition holds; fails after 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The condition is checked before anything is idled, so a condition that already holds
        // returns at once. The wall-clock deadline is checked only after a full round, so a slow
        // round can run past 15 s.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            // Runs the tasks queued on the main looper so far. Conditions that wait on posted
            // callbacks can only change here.
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The 10 ms pause gives other threads time to work between rounds. At that pace,
                // 15 s allows about 1500 rounds at most.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void runStartedServices() {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            // Starts of other services are never run, and the clear below drops them.
            if (!AutoLoginService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            // One instance is kept for the test. A later start reaches the same service through
            // onStartCommand rather than a new onCreate.
            if (loginService == null) {
                loginService = Robolectric.buildService(AutoLoginService.class, intent).create();
            }
            // Every start is delivered with flags 0 and start id 1.
            loginService.withIntent(intent).startCommand(0, 1);
        }
        // Clearing the record makes each start run once. Without it, every later round would start
        // the same intents again.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    }

    /** Waits until the stand-in has been asked for a path ending so. */
    public void waitForRequest(String pathEnd) {
        try {
            waitUntil(pathEnd, () -> platform.requestedPaths().stream().anyMatch(p -> p.endsWith(pathEnd)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; asked: " + platform.requestedPaths());
        }
    }

    /**
     * Waits until the SDK's own login has settled: its token login refused, the guest session that
     * follows up, and nothing asked of the stand-in since.
     */
    public void waitForGuestSession() {
        // Both paths must have been requested, in either order. The quiet wait then gives the app
        // time to handle the answers.
        waitUntil("the guest session", () -> platform.requestedPaths().contains("/api/client/user/login/token")
                && platform.requestedPaths().contains("/VSP/V3/OnlineHeartbeat"));
        waitForQuiet();
    }

    /** Waits until the stand-in has been asked nothing for a second, while the app handles its answers. */
    public void waitForQuiet() {
        // quiet[0] is the request count last seen and quiet[1] the time it last changed. They sit
        // in an array because the lambda can only capture effectively final locals.
        long[] quiet = {0, 0};
        waitUntil("the stand-in to be quiet", () -> {
            List<String> asked = platform.requestedPaths();
            if (asked.size() != quiet[0]) {
                quiet[0] = asked.size();
                quiet[1] = System.currentTimeMillis();
            }
            // Example: with 5 requests seen at time t, a 6th at t+0.4 s moves the mark. The wait
            // then ends only after t+1.4 s, provided nothing further was asked.
            return System.currentTimeMillis() - quiet[1] > 1000;
        });
    }

    /** The first shown view under root whose text is the text, or null. */
    public static TextView findText(View root, String text) {
        // A gone or invisible view hides its whole subtree, so text inside it is never found.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly. contentEquals also accepts a styled CharSequence.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Searches depth first in child order, so the match returned is the earliest in the
            // tree.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the clickable view nearest to the shown text under root (the text itself, or its item). */
    public static void clickText(View root, String text) {
        // Laid out first so list rows are bound before the search.
        layout(root);
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in\n" + com.bratevel.parent.ScreenPrinter.print(root));
        }
        // Walks from the text up through its ancestors, past root to the top of the window. At
        // each level, the first view with a click listener in that level's subtree wins, the level
        // itself checked first. So a listener on a sibling of the text can be chosen before one on
        // an item further up.
        for (; view instanceof View; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            View clickable = firstClickable(view);
            if (clickable != null) {
                clickable.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to click at " + text);
    }

    private static View firstClickable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only a set click listener counts. A view merely flagged clickable is passed over.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs the parent in (parent-backend stand-in) and waits for the Home tab's recommended videos. */
    public static com.bratevel.parent.activity.MainActivity openHome(com.bratevel.parent.ParentBackendRule server) {
        com.bratevel.parent.activity.MainActivity main = server.loginBySms("13800000001");
        View window = main.getWindow().getDecorView();
        waitUntil("the recommended videos", () -> {
            // Laid out every round so the Home lists bind their rows and the title can be found.
            layout(window);
            return findText(window, "小熊学刷牙") != null;
        });
        return main;
    }

    /** The text of the latest toast (plain, or the SDK's Toasty text view), or null. */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast whose view is a TextView gives that view's text. Otherwise it gives the text
        // ShadowToast recorded for the toast.
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Lays the window out on a phone-sized screen, so lists bind their rows. */
    public static void layout(View root) {
        // Uses a fixed 1080 by 1920 size, independent of the emulated display. A RecyclerView
        // binds only the rows that fit, so items further down stay unbound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
