/*
 * Holds one task's data as public fields with no methods or validation; ints default to 0 and
 * Strings to null when unset. amount is a String while award is an int, and playtime and time are
 * long, so they can exceed the int range.
 */
package gmcc.g5.retrofit.entity.personal;

public class ActivityTaskEntity {

    public String subtitle;

    public int awardtype;
    public String tip;
    public String activityid;
    public String icon;
    public String awardname;
    public String link;
    public int id;
    public int isfinish;
    public String name;
    public String amount;
    public int award;
    public int blacklist;
    public int blacklistshow;
    public int category;
    public int count;
    public int finishcount;
    public int frequence;
    public int newuser;
    public int newusershow;
    public int nogdmobile;
    public int nogdmobileshow;
    public long playtime;
    public int samplelimit;
    public int sid;
    public int status;
    public long time;
    public String title;
}
