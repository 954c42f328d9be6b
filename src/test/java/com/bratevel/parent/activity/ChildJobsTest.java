/*
 * Exercises SwitchChildActivity and BindChildActivity as a logged-in parent. A switch starts from
 * the Home header or the Mine tab and picks the other child's row. It is then checked in
 * MApplication's login context, the cached login, the token and the Home header, and once more
 * after an auto-login. Binding goes through SearchItemActivity via pickKindergarten, fills grade
 * and class in a dialog, and checks the web page the next step opens; changing the kindergarten
 * clears the class.
 */
package com.bratevel.parent.activity;

import static com.bratevel.parent.ParentBackendRule.row;
import static com.bratevel.parent.ParentBackendRule.rows;
import static com.bratevel.parent.ParentBackendRule.text;
import static com.bratevel.parent.ParentBackendRule.waitForRequests;
import static com.bratevel.parent.ParentBackendRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevel.parent.MApplication;
import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.R;
import com.bratevel.parent.util.LocalCacheUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Child jobs against the backend stand-in: switching the child and binding one to a class. */
@RunWith(RobolectricTestRunner.class)
public class ChildJobsTest {

    @Rule
    public ParentBackendRule server = new ParentBackendRule();

    @Test
    public void switchingChildUpdatesTheLoginContextTokenAndHomeHeader() {
        // This parent has two children, and the current one's name is in the Home header.
        MainActivity main = server.loginBySms("13800000001");
        View home = main.getWindow().getDecorView();
        assertEquals("王小明", text(home, R.id.child_name));
        // Kept to show that switching the child renews the token.
        String oldToken = MApplication.getLocalToken().getMessage().getToken();

        home.findViewById(R.id.switch_child_btn).performClick();
        // The intent is kept so that its result can be handed back to MainActivity later.
        Intent switchIntent = shadowOf(main).getNextStartedActivity();
        SwitchChildActivity switcher = Robolectric.buildActivity(SwitchChildActivity.class, switchIntent).setup().get();
        RecyclerView list = switcher.findViewById(R.id.baby_list);
        assertEquals(2, rows(list).size());
        // The current child's row shows the current-child label on its switch button.
        assertEquals("当前宝宝", text(row(list, R.id.child_name, "王小明"), R.id.switch_baby));
        row(list, R.id.child_name, "王小红").findViewById(R.id.switch_baby).performClick();
        // The switcher finishes once the switch has gone through; the wait after it lets the
        // follow-up requests finish.
        waitUntil("the switch", switcher::isFinishing);
        waitForRequests();

        // After the switch, child 2002 is current, the cached login carries user id 1002, and the
        // token has changed.
        assertEquals(Long.valueOf(2002), MApplication.getLoginContext().getMessage().getChildUserId());
        assertEquals(Long.valueOf(1002), LocalCacheUtil.getLoginInfo(main).getMessage().getUserId());
        assertNotEquals(oldToken, MApplication.getLocalToken().getMessage().getToken());
        // The result is handed back by hand, with RESULT_CANCELED and no data, and the header is
        // checked only after that.
        shadowOf(main).receiveResult(switchIntent, Activity.RESULT_CANCELED, null);
        assertEquals("彩虹幼儿园", text(home, R.id.org_name));
        assertEquals("王小红", text(home, R.id.child_name));

        // The backend keeps the choice: the next start's auto-login comes back with the same child.
        StartupActivity restart = server.startApp(null);
        waitUntil("the auto-login", restart::isFinishing);
        // The login cached by the auto-login names child 2002 again.
        assertEquals(Long.valueOf(2002), LocalCacheUtil.getLoginInfo(restart).getMessage().getChildUserId());
    }

    @Test
    public void switchingChildFromMineShowsTheNewChildOnTheHomeTab() {
        MainActivity main = server.loginBySms("13800000001");
        TabLayout tabs = main.findViewById(R.id.bottom_nav_container);
        // Tab 3 holds the fragment tagged MAIN_TAB_3, whose action button opens the child
        // switcher.
        tabs.getTabAt(3).select();
        waitForRequests();
        main.getSupportFragmentManager().findFragmentByTag("MAIN_TAB_3").getView().findViewById(R.id.action_button).performClick();
        SwitchChildActivity switcher = ParentBackendRule.started(main, SwitchChildActivity.class);
        row(switcher.findViewById(R.id.baby_list), R.id.child_name, "王小红").findViewById(R.id.switch_baby).performClick();
        waitUntil("the switch", switcher::isFinishing);
        waitForRequests();

        tabs.getTabAt(0).select();
        // The Home tab's fragment, tagged MAIN_TAB_0, must show the new child even though no
        // result is delivered to it here.
        View home = main.getSupportFragmentManager().findFragmentByTag("MAIN_TAB_0").getView();
        assertEquals("彩虹幼儿园", text(home, R.id.org_name));
        assertEquals("王小红", text(home, R.id.child_name));
    }

    @Test
    public void bindChildFindsTheKindergartenAndFillsTheGradeAndClassDialog() {
        // This parent has no bound child, so the not-bound view shows on the main page.
        MainActivity main = server.loginBySms("13800000003");
        assertEquals(View.VISIBLE, main.findViewById(R.id.baby_not_bind).getVisibility());
        main.findViewById(R.id.bindBabyNow).performClick();
        BindChildActivity bind = ParentBackendRule.started(main, BindChildActivity.class);

        pickKindergarten(bind, "彩虹");
        assertEquals("彩虹幼儿园", text(bind.getWindow().getDecorView(), R.id.org_name));

        bind.findViewById(R.id.class_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grades = dialog.findViewById(R.id.grade_list);
        RecyclerView classes = dialog.findViewById(R.id.class_list);
        // The dialog fills its lists later; the wait ends once one grade has arrived, and by then
        // its two classes are in the class list.
        waitUntil("the class list", () -> grades.getAdapter().getItemCount() == 1);
        assertEquals("大班", text(rows(grades).get(0), R.id.item_name));
        assertEquals(2, rows(classes).size());
        row(classes, R.id.item_name, "大二班").findViewById(R.id.item_name).performClick();
        // The class field shows the grade and the class joined by a hyphen.
        assertEquals("大班-大二班", text(bind.getWindow().getDecorView(), R.id.class_name));

        bind.findViewById(R.id.next_step).performClick();
        Intent enrol = shadowOf(bind).getNextStartedActivity();
        assertEquals(WebMainActivity.class.getName(), enrol.getComponent().getClassName());
        // The web page URL carries the kindergarten and class ids, 12 and 1212, together with
        // their names as query parameters.
        assertTrue(enrol.getStringExtra("WEB_PAGE_URL").contains("orgId=12&orgName=彩虹幼儿园&classId=1212&className=大二班"));

        // another kindergarten drops the class chosen in the first one
        pickKindergarten(bind, "阳光");
        assertEquals("", text(bind.getWindow().getDecorView(), R.id.class_name));
        // With the class cleared, next step starts nothing.
        bind.findViewById(R.id.next_step).performClick();
        assertNull(shadowOf(bind).getNextStartedActivity());
    }

    /** Taps the kindergarten field, searches the name and picks the one kindergarten found. */
    private static void pickKindergarten(BindChildActivity bind, String name) {
        // Sends a touch-down at (1, 1) instead of a click; the activity this starts is taken as
        // the search page.
        bind.findViewById(R.id.org_name).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent searchIntent = shadowOf(bind).getNextStartedActivity();
        SearchItemActivity search = Robolectric.buildActivity(SearchItemActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.search_view)).setText(name);
        RecyclerView found = search.findViewById(R.id.search_list);
        // Typing starts the search; the wait ends when exactly one kindergarten is listed.
        waitUntil("the kindergarten", () -> found.getAdapter().getItemCount() == 1);
        rows(found).get(0).findViewById(R.id.item_name).performClick();
        assertTrue(search.isFinishing());
        // Picking a row finishes the search page; its result code and intent are passed to
        // BindChildActivity by hand.
        shadowOf(bind).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }
}
