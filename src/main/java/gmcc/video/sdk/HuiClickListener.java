/*
 * Single-method callback that receives the clicked View in onHuiClick.
 */
package gmcc.video.sdk;

import android.view.View;

public interface HuiClickListener {
    void onHuiClick(View view);

}
