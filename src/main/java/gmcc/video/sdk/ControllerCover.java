/*
 * A CoverController that can also mark the cast button (view tv_jin) as selected or not.
 * setCastState does nothing when the layout has no such view.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.view.View;

/**
 * The player's controller cover (layout_controller_cover), with a cast state: while casting, the
 * cast button shows as selected.
 */
public class ControllerCover extends CoverController {

    public ControllerCover(Context context) {
        super(context);
    }

    public void setCastState(boolean casting) {
        View castButton = findViewById(R.id.tv_jin);
        if (castButton != null) {
            castButton.setSelected(casting);
        }
    }
}
