/*
 * Tests the phone field of StartupActivity's SMS page: next() fills the number and the agreement
 * box, taps next, and returns the intent that was started, or null. A rejection shows up as a
 * toast with no activity started. An accepted number reaches CheckLoginCodeActivity encrypted, and
 * that page shows it masked.
 */
package com.bratevel.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bratevel.parent.activity.CheckLoginCodeActivity;
import com.bratevel.parent.activity.StartupActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The SMS login page: the phone-number check, and the encrypted number handed to the code page. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginPageTest {
    @Rule
    public ParentBackendRule backend = new ParentBackendRule();

    private StartupActivity activity;

    @Before
    public void openLoginPage() {
        // Not the first start: the agreement was accepted before.
        new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "fuse").mkdirs();
        // With the consent marker present, no agreement dialog appears first.
        activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next(String phone, boolean agreed) {
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        ((CheckBox) activity.findViewById(R.id.check_agreement1)).setChecked(agreed);
        activity.findViewById(R.id.next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so a rejected attempt returns null even
        // after an accepted one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void emptyShortOrUnagreedNumbersAreRejected() {
        assertNull(next("", true));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits, and then eleven characters that include a letter: both the length and the
        // digits-only rule are checked, and they share one toast.
        assertNull(next("1380013", true));
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(next("1380013800a", true));
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        // A valid number is still refused while the agreement box is unticked.
        assertNull(next("13800138000", false));
        assertEquals("粤宝贝：请勾选协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void encryptedNumberReachesTheCodePageMasked() {
        Intent started = next("13800138000", true);
        assertEquals(CheckLoginCodeActivity.class.getName(), started.getComponent().getClassName());
        String sent = started.getStringExtra("LOGIN_PHONE");
        assertNotEquals("13800138000", sent);

        // create() alone is enough, because the masked number is set while the page is created.
        // The mask keeps the first three and the last four digits, so 13800138000 shows as
        // 138****8000.
        CheckLoginCodeActivity codePage = Robolectric.buildActivity(CheckLoginCodeActivity.class, started).create().get();
        assertEquals("已发送4位验证码至 138****8000", ((TextView) codePage.findViewById(R.id.sms_phone)).getText().toString());
    }
}
