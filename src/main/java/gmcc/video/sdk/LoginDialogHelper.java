/*
 * Puts actions behind a guest check. When SessionConfig reports a guest user, the check methods
 * show a toast saying the login dialog is unsupported and return true; otherwise they return false
 * and show nothing. One shared instance comes from the nested Holder class. Every method first
 * asks the Robust PatchProxy, and a patch that reports isSupported supplies the outcome instead.
 */
package gmcc.video.sdk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoginDialogHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns true only for a guest, after showUnsupportedDialogFragment has shown its toast.
     * false means the user is not a guest and nothing was shown.
     */
    public boolean checkLoginForFragment(Fragment fragment) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 2047, new Class[]{Fragment.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (SessionConfig.isGuestUser()) {
            showUnsupportedDialogFragment(fragment);
            return true;
        }
        return false;
    }

    /**
     * Follows the same contract as checkLoginForFragment, but shows its own toast directly instead
     * of going through a show method.
     */
    public boolean checkLoginForActivity(FragmentActivity activity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2048, new Class[]{FragmentActivity.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (SessionConfig.isGuestUser()) {
            ToastUtils2.getInstance().showToastSafely("不支持登录弹窗 checkIfVisitorAndShowLoginDialog");
            return true;
        }
        return false;
    }

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private LoginDialogHelper() {
    }

    public static LoginDialogHelper getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2045, new Class[0], LoginDialogHelper.class);
        if (patchProxyResult.isSupported) {
            return (LoginDialogHelper) patchProxyResult.result;
        }
        return Holder.instance;
    }

    public void showUnsupportedDialogFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 2049, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils2.getInstance().showToastSafely("不支持登录弹窗#3");
    }

    public void showUnsupportedFragmentCallback(Fragment fragment, BaseDialogFragment.OnDismissListener onDismissListener) {
        if (PatchProxy.proxy(new Object[]{fragment, onDismissListener}, this, changeQuickRedirect, false, 2050, new Class[]{Fragment.class, BaseDialogFragment.OnDismissListener.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils2.getInstance().showToastSafely("不支持登录弹窗#2");
    }

    public void showUnsupportedActivityCallback(FragmentActivity activity, BaseDialogFragment.OnDismissListener onDismissListener) {
        if (PatchProxy.proxy(new Object[]{activity, onDismissListener}, this, changeQuickRedirect, false, 2051, new Class[]{FragmentActivity.class, BaseDialogFragment.OnDismissListener.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils2.getInstance().showToastSafely("不支持登录弹窗#1");
    }

    /**
     * Initialization-on-demand holder: the JVM initializes Holder once, on the first getInstance
     * call that reaches it, so the instance is created lazily and exactly once.
     */
    public static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final LoginDialogHelper instance = new LoginDialogHelper();
    }
}
