// Stand-in for androidx.viewbinding's ViewBinding (not the real library, which no registry here serves).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
