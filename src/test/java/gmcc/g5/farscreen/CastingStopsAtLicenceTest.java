/*
 * Drives the cast guide page in two user states to show how far casting gets with the video
 * platform. For a guest, the guide asks for the customize config and the bound subscriber, shows
 * the scan-to-bind text and never requests the licence. With a user id set beside the guest
 * session, the guide asks AuthenticateSDKLicense. The test waits until XmppConnector holds an
 * answer and expects a refusal, with XMPP still disconnected.
 */
package gmcc.g5.farscreen;

import static gmcc.video.sdk.VideoPlatformRule.openHome;
import static gmcc.video.sdk.VideoPlatformRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.activity.MainActivity;

import gmcc.video.sdk.R;
import gmcc.video.sdk.UserInfo;
import gmcc.video.sdk.VideoPlatformRule;
import gmcc.video.sdk.XmppConnector;
import gmcc.video.sdk.XmppManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Casting: the guide asks the platform for the XMPP config and the bound TV, shows the unbound
 * state and connects nothing (the SDK user is a guest); for a signed-in user it starts XMPP with the
 * platform's IM config and session, and the licence service, which the stand-in always refuses, stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class CastingStopsAtLicenceTest {

    public ParentBackendRule server = new ParentBackendRule();
    public VideoPlatformRule video = new VideoPlatformRule();
    @Rule
    public RuleChain rules = RuleChain.outerRule(server).around(video);

    @Test
    public void castGuideShowsUnboundAndConnectsNothingForAGuest() {
        MainActivity main = openHome(server);
        // Starting through the page's own start method, then building the activity from the queued
        // intent, runs the guide the way the app opens it.
        FarScreenGuideActivity.start(main, "e1");
        FarScreenGuideActivity guide = ParentBackendRule.started(main, FarScreenGuideActivity.class);
        video.waitForRequest("/VSP/V3/QueryCustomizeConfig");
        video.waitForRequest("/VSP/V3/QueryBindedSubscriber");
        TextView tv = guide.findViewById(R.id.activity_farscreen_guide_btn_tv);
        waitUntil("the unbound state", () -> tv.getText().toString().startsWith("扫码绑定"));
        assertFalse(XmppManager.isConnected());
        // A guest must not reach the licence call at all. requestedPaths holds every path the
        // platform received, so none may end with the licence path.
        assertTrue(video.platform.requestedPaths().stream().noneMatch(p -> p.endsWith("AuthenticateSDKLicense")));
    }

    @Test
    public void aSignedInCastGuideAsksTheLicenceWithTheSessionAndStopsAtItsRefusal() {
        MainActivity main = openHome(server);
        // The guest session must exist first, because the user id is added beside it rather than
        // replacing it.
        video.waitForGuestSession();
        // a 5G user id beside the platform session, as a user login would leave them (the stand-in cannot sign one)
        UserInfo.setUserId("u100");
        FarScreenGuideActivity.start(main, "e1");
        ParentBackendRule.started(main, FarScreenGuideActivity.class);
        video.waitForRequest("/VSP/V3/AuthenticateSDKLicense");
        // isLicensed stays null until the licence answer arrives, so the wait ends on any answer.
        // The next line checks that the answer is a refusal.
        waitUntil("the licence answer", () -> XmppConnector.isLicensed() != null);
        assertEquals(Boolean.FALSE, XmppConnector.isLicensed());
        assertFalse(XmppManager.isConnected());
    }
}
