/*
 * Pager adapter for the favourites tabs: one page per title string, with the page count taken from
 * the titles array. A page is built only for the title "收藏", which yields a CollectFragment, and
 * any other title yields null. The fragment most recently made primary by the pager is kept in
 * currentFragment so outside code can reach the visible page.
 */
package gmcc.video.sdk;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CollectTabAdapter extends EmptyPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Fragment currentFragment;
    private String[] titles;

    @Override
    public Fragment getItem(int i) {
        return createFragment(i);
    }

    public CollectTabAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 2434,
                new Class[]{ViewGroup.class, int.class, Object.class}, void.class).isSupported) {
            return;
        }
        // Recorded before delegating to the superclass, so currentFragment always matches the page
        // the pager last set as primary.
        this.currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public BaseFragment createFragment(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2435,
                new Class[]{int.class}, BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        } else if (this.titles[position].equals("收藏")) {
            return new CollectFragment();
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // A null titles array gives zero pages instead of throwing.
        if (this.titles == null) {
            return 0;
        }
        return this.titles.length;
    }
}
