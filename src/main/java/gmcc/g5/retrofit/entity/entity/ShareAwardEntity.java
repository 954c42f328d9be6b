/*
 * Holds one share-award campaign: IDs, a type, an icon, a link, an award name, a month count and a
 * show flag. Every field is private with a plain setter and getter and no logic, so a value that
 * is set comes back unchanged. The static changeQuickRedirect is declared, but no method here uses
 * it.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class ShareAwardEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String activityid;
    private String campaigntype;
    private String campaignid;
    private String icon;
    private String link;
    private String awardname;
    /**
     * An int, so an unset count reads 0.
     */
    private int monthcount;
    private int isshow;// 是否显示参加活动按钮 0 不显示 1 显示

    /**
     * Accepts any int. Only 0 and 1 have a meaning, according to the field's note, and other
     * values are stored without a check.
     */
    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public void setCampaigntype(String campaigntype) {
        this.campaigntype = campaigntype;
    }

    public void setCampaignid(String campaignid) {
        this.campaignid = campaignid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setAwardname(String awardname) {
        this.awardname = awardname;
    }

    public void setMonthcount(int monthcount) {
        this.monthcount = monthcount;
    }

    public int getIsshow() {
        return isshow;
    }

    public String getActivityid() {
        return activityid;
    }

    public String getCampaigntype() {
        return campaigntype;
    }

    public String getCampaignid() {
        return campaignid;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getAwardname() {
        return awardname;
    }

    public int getMonthcount() {
        return monthcount;
    }


}
