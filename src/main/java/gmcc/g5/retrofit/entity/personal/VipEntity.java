/*
 * Plain data holder for one membership record: ids, type, start and end times, duration and
 * timestamps.
 */
package gmcc.g5.retrofit.entity.personal;

public class VipEntity {
    public String id;
    public String userid;
    public String viptype;
    public String vipstarttime;
    public String vipendtime;
    public int vipduration;
    public String createtime;
    public String modifytime;
}
