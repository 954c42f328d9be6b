/*
 * Makes a SwipeRefreshLayout's progress spinner cycle through three colours read from app
 * resources, in the order given.
 */
package gmcc.video.sdk;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshStyleHelper {

    public static void applyColors(Context context, SwipeRefreshLayout swipeRefreshLayout) {
        // The context and the layout must both be non-null, or this call throws.
        swipeRefreshLayout.setColorSchemeColors(
                context.getResources().getColor(R.color.LimeGreen),
                context.getResources().getColor(R.color.OrangeRed),
                context.getResources().getColor(R.color.Orange)
        );
    }
}
