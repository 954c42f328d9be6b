/*
 * Plain data holder for one award record: draw and user ids, the award name, type and count,
 * collection contact and address, several time strings, and a numeric code. It has no behaviour.
 */
package gmcc.g5.retrofit.entity.entity;

public class ZhuanPanEntity {

    public String phonenum;
    public String drawnid;
    public String awardname;
    public int awardtype;
    public String drawnuser;
    public int awardcount;
    public String activitydrawid;
    public String comments;
    public String drawntime;
    public String drawntype;
    public String takegooduser;
    public String takephonenum;
    public String awardaddress;
    public String modifytime;

    public int code;
}
