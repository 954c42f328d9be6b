/*
 * Exercises the fourth bottom tab's profile page against the ParentBackendRule backend. Each test
 * signs in with a phone number whose backend data differs, selects tab 3, waits for the requests
 * and reads the fragment's view by its tag. The assertions compare the texts the page filled from
 * those answers. The avatar test goes further: it feeds a picked picture through the picture
 * selector's result listener into HeaderPictureChangeActivity and hands its FILE_ID result back to
 * MainActivity. It then checks the Glide model both right away and after a fresh app start with
 * auto-login.
 */
package com.bratevel.parent.fragment;

import static com.bratevel.parent.ParentBackendRule.text;
import static com.bratevel.parent.ParentBackendRule.waitForRequests;
import static com.bratevel.parent.ParentBackendRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.R;
import com.bratevel.parent.activity.HeaderPictureChangeActivity;
import com.bratevel.parent.activity.MainActivity;
import com.bratevel.parent.activity.StartupActivity;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** The Mine tab's page data from the backend stand-in: child detail, counts, cloud disk and VIP state. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public ParentBackendRule server = new ParentBackendRule();

    /**
     * Signs in by SMS, then opens the tab on the MainActivity that the login returns.
     */
    private View openMine(String phone) {
        return openMine(server.loginBySms(phone));
    }

    /**
     * Selecting the tab triggers the page's requests, and waitForRequests lets them finish before
     * the view is read. The tab's fragment is found under the MAIN_TAB_3 tag.
     */
    private static View openMine(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.bottom_nav_container)).getTabAt(3).select();
        waitForRequests();
        return main.getSupportFragmentManager().findFragmentByTag("MAIN_TAB_3").getView();
    }

    @Test
    public void mineTabShowsTheChildsDetailCountsDiskAndVip() {
        // Marks this number as VIP in the backend before login, so the page shows the opened VIP
        // state. The second test leaves its number unmarked and expects the opposite.
        server.backend.setVip("13800000001", "王芳");
        View mine = openMine("13800000001");
        assertEquals("王小明", text(mine, R.id.child_name));
        assertTrue(text(mine, R.id.child_age).startsWith("小一班  "));
        assertTrue(text(mine, R.id.child_age).contains("岁"));
        assertEquals("2人", text(mine, R.id.qinyouquan_num));
        assertEquals("3", text(mine, R.id.moment_num));
        assertEquals("8", text(mine, R.id.praise_num));
        assertEquals("7", text(mine, R.id.comments_num));
        assertEquals("已绑定", text(mine, R.id.cloud_disk_state));
        assertEquals("已开通", text(mine, R.id.vip_stauts));
        // The backend records page visits, and opening the tab must have logged one under this
        // key.
        assertTrue(server.backend.pageLogs().contains("1001:mine"));
    }

    @Test
    public void mineTabKeepsVipUnopenedAndDiskUnboundWhenTheBackendHasNeither() {
        View mine = openMine("13800000002");
        assertEquals("王小明", text(mine, R.id.child_name));
        assertEquals("未绑定", text(mine, R.id.cloud_disk_state));
        assertEquals("未开通", text(mine, R.id.vip_stauts));
    }

    /** What Glide was last asked to show in the view. */
    private static Object shown(View mine) {
        // Reads by reflection the model field of the Glide target stored as a tag on the avatar
        // view. That field holds whatever was last loaded into the view.
        return ReflectionHelpers.getField(mine.findViewById(R.id.child_header_pic).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    @Test
    public void newAvatarShowsOnMineAfterTheUploadAndAfterTheNextStart() throws Exception {
        // A real 40 by 40 PNG is written to the cache directory, so the crop page has an actual
        // picture file to load and upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = server.loginBySms("13800000002");
        View mine = openMine(main);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the picker takes no tap within 600 ms of the clock's start
        mine.findViewById(R.id.child_header_pic).performClick();
        // Discards the picker's start intent. The picker is answered below through its result
        // listener instead of through an activity result.
        shadowOf(main).getNextStartedActivity();
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(picture.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        // Peeked rather than taken, so the intent stays in the queue. It is also kept here to
        // route the crop page's result back to MainActivity.
        Intent change = shadowOf(main).peekNextStartedActivity();
        HeaderPictureChangeActivity crop = ParentBackendRule.started(main, HeaderPictureChangeActivity.class);
        crop.findViewById(R.id.save_image).performClick();
        waitUntil("the upload", crop::isFinishing);
        // The upload's id comes back in the FILE_ID extra, and 5001 is the id the backend gives
        // this upload.
        assertEquals("5001", shadowOf(crop).getResultIntent().getStringExtra("FILE_ID"));
        shadowOf(main).receiveResult(change, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitForRequests();
        assertTrue(String.valueOf(shown(mine)).endsWith("/parent/file/down?fileId=5001"));

        // A new StartupActivity auto-logs in from the saved session. The avatar shown after that
        // restart must still be the uploaded file.
        StartupActivity restart = server.startApp(null);
        waitUntil("the auto-login", restart::isFinishing);
        assertTrue(String.valueOf(shown(openMine(ParentBackendRule.started(restart, MainActivity.class)))).endsWith("?fileId=5001"));
    }
}
