/*
 * Flat record with public fields only, no methods; the int fields read 0 and the String fields
 * null until assigned.
 */
package gmcc.g5.retrofit.entity;

public class ZhuanPanEntity {

    public String activitydrawid;
    public String drawnid;
    public String phonenum;
    public String drawnuser;
    public String takegooduser;
    public String takephonenum;
    public String modifytime;
    public int awardtype;
    public String awardname;
    public int awardcount;
    public String awardaddress;
    public String drawntime;
    public String drawntype;
    public String comments;
    public int code;
}
