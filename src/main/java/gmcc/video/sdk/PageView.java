/*
 * A page supplies its root View and accepts a title string.
 */
package gmcc.video.sdk;

import android.view.View;

public interface PageView {
    View getView();

    void setTitle(String title);
}
