/*
 * Contract for objects that export their state as a Parcelable and restore it from one.
 */
package gmcc.video.sdk;

import android.os.Parcelable;

public interface StateSaveable {
    Parcelable saveState();

    void restoreState(Parcelable state);
}
