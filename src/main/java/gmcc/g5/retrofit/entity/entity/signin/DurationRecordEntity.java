/*
 * Plain bean for one playtime record: a date string, a long playtime and a user id, each reached
 * through a getter and setter.
 */
package gmcc.g5.retrofit.entity.entity.signin;

import com.meituan.robust.ChangeQuickRedirect;

public class DurationRecordEntity
{
    /**
     * Declared for the Robust patch hook, though no method in this class consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String date;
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
