/*
 * Response whose retObj is plain text, not a nested object; two public constants hold the values
 * "1" and "2".
 */
package gmcc.g5.retrofit.entity.signin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommonConfigEntity {
    public final static String SHOW_QIAN_DAO_RU_KOU_ICON = "1";
    public final static String SHOW_REN_WU_ZHONG_XIN_ICON = "2";


    public static ChangeQuickRedirect changeQuickRedirect;

    public int retCode;
    public String retMsg;
    public String retObj;
    public int total;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3626, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The printed label is SingInEntity rather than this class's name, so log searches must
        // use that text.
        return "SingInEntity{" + "retCode=" + retCode + ", retMsg='" + retMsg + '\'' + ", retObj='" + retObj + '\'' + ", total=" + total + '}';
    }
}
