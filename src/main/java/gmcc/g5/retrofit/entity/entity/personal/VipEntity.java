/*
 * Plain membership record with start, end and duration fields, all public and with no logic.
 */
package gmcc.g5.retrofit.entity.entity.personal;

/**
 * 会员
 */
public class VipEntity {
    public String id;
    public String userid;
    public String vipstarttime;
    public String vipendtime;
    public int vipduration;
    public String viptype;
    public String createtime;
    public String modifytime;
}
