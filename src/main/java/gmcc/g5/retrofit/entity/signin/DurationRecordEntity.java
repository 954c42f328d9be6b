/*
 * Plain bean for a duration record holding a date string, a long playtime and a user id, each
 * behind a getter and setter with no checks.
 */
package gmcc.g5.retrofit.entity.signin;

import com.meituan.robust.ChangeQuickRedirect;

public class DurationRecordEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String date;
    /**
     * A long, so values beyond the int range fit.
     */
    private long playtime;
    private String userid;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getPlaytime() {
        return playtime;
    }

    public void setPlaytime(long playtime) {
        this.playtime = playtime;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
