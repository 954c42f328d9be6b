/*
 * A response whose retObj is a plain string, alongside code, message and total, with a patchable
 * toString for logging.
 */
package gmcc.g5.retrofit.entity.entity.signin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommonConfigEntity {

    /**
     * The two marker values are strings, not ints, so any test of retObj against them must use
     * equals.
     */
    public static final String SHOW_QIAN_DAO_RU_KOU_ICON = "1";
    public static final String SHOW_REN_WU_ZHONG_XIN_ICON = "2";
    public static ChangeQuickRedirect changeQuickRedirect;
    public int retCode;
    public String retMsg;
    public String retObj;
    public int total;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3556, new Class[0], String.class);
        // If the proxy supports the call, its string is returned instead of the one built below.
        if (result.isSupported) {
            return (String) result.result;
        }
        return "SingInEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", retObj='" + retObj + '\'' +
                ", total=" + total +
                '}';
    }
}
