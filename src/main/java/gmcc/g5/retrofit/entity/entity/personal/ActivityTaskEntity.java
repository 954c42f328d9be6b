/*
 * Plain holder of one task record's public fields, with no methods, accessors or Parcel support.
 */
package gmcc.g5.retrofit.entity.entity.personal;

public class ActivityTaskEntity {
    public String activityid;
    public int award;
    public int id;
    public String awardname;
    public String icon;
    public String name;
    public String title;
    public String subtitle;
    public String tip;
    public int sid;
    public String amount;
    /**
     * playtime and time are the only long fields here, so they can hold values past the int range
     * that limits the other numeric fields.
     */
    public long playtime;
    public int samplelimit;
    public long time;
    public String link;
    public int category;
    public int frequence;
    public int isfinish;
    public int count;
    public int status;
    public int awardtype;
    public int finishcount;
    public int newuser;
    public int newusershow;
    public int nogdmobile;
    public int nogdmobileshow;
    public int blacklistshow;
    public int blacklist;
}
