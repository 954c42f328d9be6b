/*
 * Mutable holder for one promotional content item: identifiers, placement and creative codes,
 * target and load URLs, notification texts and the raw JSON it came with. Placement and creative
 * codes are strings compared against the constants below, and isWindow combines them to pick out
 * interstitial image items. Reach state and load success are not set by the constructor and start
 * as null and false until their setters run.
 */
package com.cmic.promopush.bean;

import java.io.Serializable;

public class PromoContentBean implements Serializable {

    /**
     * adPosType 广告位类型:
     * 1:Banner
     * 2:信息流
     * 3:开屏
     * 4:插屏
     * 5:通知栏
     * creativeType 广告类型:
     * 1:图片 2:视频 3:文字 4:图文
     */
    public static final String BANNER = "1";
    /**
     * Position and creative constants share values, so IMAGE equals BANNER and TEXT equals
     * OPENSCREEN; compare adPosType only with position constants and creativeType only with
     * creative constants.
     */
    public static final String IMAGE = "1";
    public static final String INFOFLOW = "2";
    public static final String VIDEO = "2";
    public static final String OPENSCREEN = "3";
    public static final String TEXT = "3";
    public static final String INSERTSCREEN = "4";
    public static final String IMAGE_TEXT = "4";
    public static final String NOTIFICATION = "5";

    private String actId;//活动ID
    private String contactId;//接触ID
    private String adPosType;//广告属性
    private String creativeType;//广告类型
    private String goUrl;//文案跳转地址
    private String adUrl;//数据加载地址
    private String notifyTitle;//通知栏标题
    private String notifyText;//通知栏内文案
    /**
     * Raw JSON string passed to the constructor, returned unchanged by getJsonString.
     */
    private String jsonString;
    private String eventReachState;
    private boolean isLoadSuccess;

    /**
     * Arguments are positional and all strings, so notifyTitle must come before notifyText;
     * swapping them compiles but stores each in the other's field.
     */
    public PromoContentBean(String actId, String contactId, String adPosType, String creativeType,
                            String goUrl, String adUrl, String notifyTitle, String notifyText, String jsonString) {
        this.actId = actId;
        this.contactId = contactId;
        this.adPosType = adPosType;
        this.goUrl = goUrl;
        this.adUrl = adUrl;
        this.creativeType = creativeType;
        this.notifyText = notifyText;
        this.notifyTitle = notifyTitle;
        this.jsonString = jsonString;
    }

    /**
     * True only for position "4" with creative "1": adPosType "4" with creativeType "1" gives
     * true, while creativeType "4" gives false. Both fields must be non-null, as equals is called
     * on them.
     */
    public boolean isWindow(){
        return adPosType.equals(INSERTSCREEN) && creativeType.equals(IMAGE);
    }

    public String getNotifyText() {
        return notifyText;
    }

    public void setNotifyText(String notifyText) {
        this.notifyText = notifyText;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getAdPosType() {
        return adPosType;
    }

    public void setAdPosType(String adPosType) {
        this.adPosType = adPosType;
    }

    public String getContactId() {
        return contactId;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getEventReachState() {
        return eventReachState;
    }

    public void setEventReachState(String eventReachState) {
        this.eventReachState = eventReachState;
    }

    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        isLoadSuccess = loadSuccess;
    }

    public String getJsonString() {

        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

}
