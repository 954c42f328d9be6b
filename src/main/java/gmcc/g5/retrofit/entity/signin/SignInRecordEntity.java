/*
 * Plain bean for one sign-in record: a sign flag, a date string and a day of week, with unchecked
 * getters and setters. toString defers to the patch hook, then prints all three fields.
 */
package gmcc.g5.retrofit.entity.signin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SignInRecordEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept as an int, not a boolean, so any value the setter receives is stored unchanged.
     */
    private int issign;
    private String date;
    /**
     * No range check is made, so any int is accepted.
     */
    private int dayofweek;

    public int getIssign() {
        return issign;
    }

    public void setIssign(int issign) {
        this.issign = issign;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDayofweek() {
        return dayofweek;
    }

    public void setDayofweek(int dayofweek) {
        this.dayofweek = dayofweek;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3627, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "SignInRecordEntity{" +
                "issign=" + issign +
                ", date='" + date + '\'' +
                ", dayofweek=" + dayofweek +
                '}';
    }
}
