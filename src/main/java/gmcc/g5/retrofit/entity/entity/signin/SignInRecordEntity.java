/*
 * Bean for one day's sign-in state: issign and dayofweek are ints and date is a string, with
 * accessors and a toString that defers to a Robust patch when one supports it.
 */
package gmcc.g5.retrofit.entity.entity.signin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SignInRecordEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept as an int, so it carries a number rather than a boolean; no method here gives meaning
     * to particular values.
     */
    private int issign;
    private String date;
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3557, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "SignInRecordEntity{" +
                "issign=" + issign +
                ", date='" + date + '\'' +
                ", dayofweek=" + dayofweek +
                '}';
    }
}
