/*
 * A JUnit rule that runs the parent backend and the video-platform server on ports the system
 * picks for each test, and points the app at them through system properties. After the test's
 * requests are done, it stops both servers. Its helpers move the app through its screens: startApp
 * skips the consent dialog, requestCode and enterCode fill the SMS pages, started builds whatever
 * activity was launched, and loginBySms chains them into a MainActivity. waitUntil and
 * waitForRequests are the sync points, pumping the main looper while MApplication's thread pool
 * works.
 */
package com.bratevel.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevel.parent.activity.CheckLoginCodeActivity;
import com.bratevel.parent.activity.MainActivity;
import com.bratevel.parent.activity.StartupActivity;
import com.bratevel.parent.http.ApiManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import videoplatform.VideoPlatformServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import parentbackend.ParentBackend;

/**
 * Starts the parent-backend stand-in on a free port of 127.0.0.1, points the app at it with the
 * parent.backend property, and drives the app's login screens. The app's requests run on
 * MApplication's thread pool: waitUntil polls (bounded) while idling the main looper.
 */
public class ParentBackendRule extends ExternalResource {

    /**
     * Public so that tests can read the codes it sent, through lastCodeSentTo.
     */
    public ParentBackend backend;
    private VideoPlatformServer platform;

    @Override
    protected void before() throws Throwable {
        backend = new ParentBackend();
        // Port 0 lets the system pick a free port; start returns the bound port, which becomes
        // part of the base URL.
        System.setProperty(ApiManager.BACKEND_PROPERTY, "http://127.0.0.1:" + backend.start(0));
        // MainActivity's Home tab starts the video SDK: its requests go to the video-platform stand-in.
        platform = VideoPlatformServer.start(0);
        System.setProperty("video.platform", platform.getBaseUrl());
        // localContextMap is static on MApplication and outlives a test; clearing it stops an
        // earlier test's entry from satisfying requestCode's wait.
        MApplication.localContextMap.clear();
    }

    @Override
    protected void after() {
        // Drains in-flight requests before the servers stop, so none of them fails mid-call or
        // runs on into the next test.
        waitForRequests();
        System.clearProperty(ApiManager.BACKEND_PROPERTY);
        System.clearProperty("video.platform");
        backend.stop();
        platform.stop();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs whatever background threads posted to the main thread, so each
            // check sees their UI effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested after the condition, so one last check always runs past it;
            // fail throws and ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app's thread pool has nothing left to run, then until the UI work they posted has run. */
    public static void waitForRequests() {
        ThreadPoolExecutor pool = MApplication.getThreadPoolExecutor();
        // Needs three rounds in a row in which the pool is empty and, after that, the main looper
        // has nothing pending; posted UI work that starts new requests resets the count. Example:
        // idle, idle, busy, idle, idle, idle ends after the sixth round. Each round is bounded by
        // waitUntil's 10 s, but the loop as a whole is not.
        for (int quiet = 0; quiet < 3; ) {
            waitUntil("the app's requests", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /** Starts the app with the consent already given: the login page (or auto-login) shows. */
    public StartupActivity startApp(Intent intent) {
        // Creating the consent marker makes StartupActivity skip the agreement dialog.
        new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "fuse").mkdirs();
        return Robolectric.buildActivity(StartupActivity.class, intent).setup().get();
    }

    /** On the SMS login page: types the phone, ticks the agreement, goes on; returns the code page once the code came. */
    public CheckLoginCodeActivity requestCode(StartupActivity startup, String phone) {
        ((EditText) startup.findViewById(R.id.login_phone)).setText(phone);
        ((CheckBox) startup.findViewById(R.id.check_agreement1)).setChecked(true);
        startup.findViewById(R.id.next_step).performClick();
        Intent next = shadowOf(startup).getNextStartedActivity();
        assertEquals(CheckLoginCodeActivity.class.getName(), next.getComponent().getClassName());
        CheckLoginCodeActivity page = Robolectric.buildActivity(CheckLoginCodeActivity.class, next).setup().get();
        // Waits both for the server's code and for the map entry keyed by the LOGIN_PHONE extra,
        // which holds the encrypted number, not the typed one.
        waitUntil("the SMS code", () -> backend.lastCodeSentTo(phone) != null
                && MApplication.localContextMap.containsKey(next.getStringExtra("LOGIN_PHONE")));
        return page;
    }

    /** Types the 4 digits and taps 确定. */
    public static void enterCode(Activity page, String code) {
        // The code needs at least four characters, one per box; a shorter code makes substring
        // throw.
        int[] boxes = {R.id.sms_cod1, R.id.sms_cod2, R.id.sms_cod3, R.id.sms_cod4};
        for (int i = 0; i < 4; i++) {
            ((EditText) page.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        page.findViewById(R.id.login).performClick();
    }

    /** Logs in by SMS code from the login page and returns the MainActivity it opens. */
    public MainActivity loginBySms(String phone) {
        // Needs a state with no usable cached login, since requestCode expects the SMS page rather
        // than an auto-login.
        StartupActivity startup = startApp(null);
        CheckLoginCodeActivity page = requestCode(startup, phone);
        enterCode(page, backend.lastCodeSentTo(phone));
        waitUntil("the main page", page::isFinishing);
        return started(page, MainActivity.class);
    }

    /** Builds and shows the activity the given one started (which must be of that class). */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once; if nothing was started, next is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lays the list out on a phone-sized screen and returns its rows. */
    public static List<View> rows(RecyclerView list) {
        // The exact 1080 by 1920 measure and layout make the RecyclerView create its row views;
        // only rows that fit that screen are returned, not every adapter item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row whose text view of that id shows the text. */
    public static View row(RecyclerView list, int id, String text) {
        // The first matching row wins; if none matches, the test fails.
        for (View row : rows(list)) {
            if (text.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
