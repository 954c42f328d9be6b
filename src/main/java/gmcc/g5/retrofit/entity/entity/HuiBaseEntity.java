/*
 * A generic response wrapper holding a result code, a message and a typed payload of type T. It
 * has a getter and setter for each, plus a numeric view of the code.
 */
package gmcc.g5.retrofit.entity.entity;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HuiBaseEntity<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String retCode;//返回的结果码
    private String retMsg;//返回的结果信息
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

    /**
     * Returns the patched value if supported. Otherwise it parses retCode only when retCode is
     * non-empty and all digits: "000000000" gives 0, while "E01" or null gives 998. A digit string
     * beyond int range makes Integer.valueOf throw NumberFormatException.
     */
    public int getRetCodeInt() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3424, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            if (!TextUtils.isEmpty(this.retCode) && this.retCode.matches("\\d+")) {
                return Integer.valueOf(this.retCode).intValue();
            } else {
                // non-numeric or missing code
                return 998;
            }
        }
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
