/*
 * Creates the two content fragments and returns them as G5Fragment, so callers can drive both
 * through enterFragment and leaveFragment.
 */
package gmcc.g5.sdk.helper;

import gmcc.g5.sdk.fragment.G5Fragment;
import gmcc.video.sdk.HomeFragment2;
import gmcc.video.sdk.SimplePhmFragment;

public class G5PhmHelper {
    public static G5Fragment getFoundContent(boolean hotType) {
        return HomeFragment2.newInstance(hotType);
    }

    public static G5Fragment getRecommendContent() {
        return SimplePhmFragment.newInstance();
    }
}
