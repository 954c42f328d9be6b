/*
 * Checks that a ClarityDialog shown on a bare AppCompatActivity survives recreation with its title
 * still set from its quality code.
 */
package gmcc.video.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The player's clarity legend, shown and then restored by the system with its screen. */
@RunWith(RobolectricTestRunner.class)
public class ClarityDialogTest {

    @Test
    public void aShownLegendIsRestoredWithItsQuality() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new ClarityDialog("10000000").show(screen.get().getSupportFragmentManager());
        // The looper is idled after show and after recreate so the fragment transaction and the
        // restore both finish before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored dialog is taken as the first fragment, index 0; its title for the quality
        // code given at construction must come back with it.
        DialogFragment restored = (DialogFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("4K超高清", ((TextView) restored.getDialog().findViewById(R.id.iv_app_clarity_title)).getText().toString());
    }
}
