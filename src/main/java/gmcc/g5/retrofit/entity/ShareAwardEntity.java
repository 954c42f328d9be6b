/*
 * Holds share-award data: a show flag, activity and campaign identifiers, an icon, a link, an
 * award name and a month count. Each private field has one setter and one getter that store and
 * return it unchanged, with no validation.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class ShareAwardEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * isshow and monthcount are ints that read as 0 until set. The String fields read as null, so
     * callers check them before use.
     */
    private int isshow;
    private String activityid;
    private String campaigntype;
    private String campaignid;
    private String icon;
    /**
     * link and icon are stored as given, with no URL parsing.
     */
    private String link;
    private String awardname;
    private int monthcount;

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
