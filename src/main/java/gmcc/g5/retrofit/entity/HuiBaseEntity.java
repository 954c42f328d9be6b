/*
 * Generic response wrapper carrying a message, a string status code and a payload of type T;
 * getRetCodeInt converts the code to an int.
 */
package gmcc.g5.retrofit.entity;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HuiBaseEntity<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * retMsg : success
     * retCode : 0
     */
    private String retMsg;
    private String retCode;
    private T retObj;

    public T getRetObj() {
        return retObj;
    }

    public void setRetObj(T retObj) {
        this.retObj = retObj;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public int getRetCodeInt() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3198, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Only a non-empty, all-digit code is parsed: "0" gives 0, while null, "" or "-1" fall
        // back to 998; a digit string beyond int range still matches, and Integer.valueOf then
        // throws NumberFormatException.
        if(!TextUtils.isEmpty(retCode)&&retCode.matches("\\d+")){
            return Integer.valueOf(retCode);
        }else{
            return 998;
        }
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
