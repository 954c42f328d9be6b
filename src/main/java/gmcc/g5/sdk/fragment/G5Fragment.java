/*
 * Tracks whether a fragment is on screen: enterFragment and leaveFragment set isShow and post a
 * flag event keyed by this instance's hash code.
 */
package gmcc.g5.sdk.fragment;

import androidx.fragment.app.Fragment;

import gmcc.video.sdk.EventPoster;

public class G5Fragment extends Fragment {
    protected boolean isShow;

    public void enterFragment() {
        isShow = true;
        EventPoster.postNumberFlagEvent(hashCode(), true);
    }

    public void leaveFragment() {
        isShow = false;
        EventPoster.postNumberFlagEvent(hashCode(), false);
    }

    public boolean isShow() {
        return isShow;
    }
}
