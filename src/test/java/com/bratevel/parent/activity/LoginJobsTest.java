/*
 * Tests login through the UI against the parent backend: a wrong and then a right SMS code, an
 * auto-login with the cached login and token, two ways an auto-login is refused, and logout
 * through the web page's JS API. Each auto-login case first logs in with loginBySms to leave a
 * cached login. It then starts StartupActivity again with startApp and waits either for it to
 * finish, meaning the auto-login went through, or for the SMS fragment to show. tokenCheck asks
 * the backend directly whether a token is still accepted.
 */
package com.bratevel.parent.activity;

import static com.bratevel.parent.ParentBackendRule.enterCode;
import static com.bratevel.parent.ParentBackendRule.started;
import static com.bratevel.parent.ParentBackendRule.text;
import static com.bratevel.parent.ParentBackendRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.R;
import com.bratevel.parent.fragment.OtherPhoneLoginFragment;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.jsapi.JSOpenAPI;
import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.LoginContext;
import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login jobs against the backend stand-in: SMS-code login, auto-login and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Rule
    public ParentBackendRule server = new ParentBackendRule();

    @Test
    public void smsLoginRefusesAWrongCodeThenOpensMainWithTheParentsChild() {
        StartupActivity startup = server.startApp(null);
        CheckLoginCodeActivity page = server.requestCode(startup, "13800000001");
        String code = server.backend.lastCodeSentTo("13800000001");

        // The wrong code is the real one plus one, wrapped to four digits: 0420 becomes 0421, and
        // 9999 becomes 0000.
        enterCode(page, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // A refused code leaves the page open and caches no token.
        assertNull(LocalCacheUtil.getToken(page));

        enterCode(page, code);
        waitUntil("the main page", page::isFinishing);
        // On success both login screens close, not just the code page.
        assertTrue(startup.isFinishing());
        MainActivity main = started(page, MainActivity.class);
        LoginAccount account = LocalCacheUtil.getLoginInfo(main).getMessage();
        assertEquals("13800000001", account.getAccount().getPhoneNo());
        // This parent's current child is 2001, the cached token is ok, and the header shows the
        // child's kindergarten and name.
        assertEquals(Long.valueOf(2001), account.getChildUserId());
        assertTrue(LocalCacheUtil.getToken(main).isOk());
        assertEquals("阳光幼儿园", text(main.getWindow().getDecorView(), R.id.org_name));
        assertEquals("王小明", text(main.getWindow().getDecorView(), R.id.child_name));
    }

    @Test
    public void autoLoginWithTheCachedLoginRenewsTheTokenAndOpensMain() {
        MainActivity first = server.loginBySms("13800000002");
        String oldToken = LocalCacheUtil.getToken(first).getMessage().getToken();

        StartupActivity restart = server.startApp(null);
        // Finishing here means the cached login was used without any typing.
        waitUntil("the main page", restart::isFinishing);
        Intent next = shadowOf(restart).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String newToken = LocalCacheUtil.getToken(restart).getMessage().getToken();
        assertNotEquals(oldToken, newToken);
        // The renewed token differs from the first one, and the backend accepts it with status
        // 200.
        assertEquals(200, tokenCheck(newToken));
    }

    @Test
    public void autoLoginWithATokenTheBackendRefusesShowsTheLoginPage() {
        MainActivity first = server.loginBySms("13800000002");
        // The cached JSON keeps code 200 and changes only the token value, so it is the backend
        // that refuses it.
        LocalCacheUtil.saveToken(first, "{\"code\":200,\"message\":{\"token\":\"expired\"}}");

        StartupActivity restart = server.startApp(null);
        waitUntil("the login page", () -> loginPageShown(restart));
        // StartupActivity stays open and shows the SMS page.
        assertFalse(restart.isFinishing());
    }

    @Test
    public void autoLoginWhoseTokenRenewalIsRefusedShowsTheLoginPage() {
        MainActivity first = server.loginBySms("13800000002");
        // a cached user id the backend does not give this parent's login credential
        LoginContext cached = LocalCacheUtil.getLoginInfo(first);
        // Only the user id changes; the cached token is left as it was.
        cached.getMessage().setUserId(9999L);
        LocalCacheUtil.saveLoginInfo(first, new Gson().toJson(cached));

        StartupActivity restart = server.startApp(null);
        waitUntil("the login page", () -> loginPageShown(restart));
        assertEquals("用户与登录凭证不符", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutFromTheWebPageEndsTheTokenAndReturnsToTheLoginPage() {
        MainActivity main = server.loginBySms("13800000001");
        String token = LocalCacheUtil.getToken(main).getMessage().getToken();

        // Calls the JS API's logout directly, as the web page would, on a new WebView.
        new JSOpenAPI(main, new WebView(main)).loginOut();
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        // This intent, marked with IS_LOGOUT, is passed to startApp for the next start.
        assertTrue(next.getBooleanExtra("IS_LOGOUT", false));
        // The backend call runs in the background, so the test polls until the old token gets 401.
        waitUntil("the backend to end the token", () -> tokenCheck(token) == 401);

        // The cached login stays, but a logout start does not log in again.
        StartupActivity startup = server.startApp(next);
        waitUntil("the login page", () -> loginPageShown(startup));
    }

    /**
     * True only when the SMS login fragment exists and is visible.
     */
    private static boolean loginPageShown(StartupActivity startup) {
        Fragment login = startup.getSupportFragmentManager().findFragmentByTag(OtherPhoneLoginFragment.class.getName());
        return login != null && login.isVisible();
    }

    /** HTTP status the backend gives a request carrying this token (through the app's client and setting). */
    private static int tokenCheck(String token) {
        // The token goes in the token header, and the request is sent with the app's own OkHttp
        // client from ApiManager.
        Request request = new Request.Builder().url("https://kid.example:9091/parent/user/isG5Vip").addHeader("token", token).build();
        try (Response response = ApiManager.getOkHttpClient().newCall(request).execute()) {
            return response.code();
        } catch (java.io.IOException e) {
            // A network error fails the test instead of returning a status.
            throw new AssertionError(e);
        }
    }
}
