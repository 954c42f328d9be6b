/*
 * Flattens a bookmark's custom fields, each a key with a list of values, into one object that has
 * a String property per known key. convert walks the list and takes the first value of each entry.
 * It stores that value through the setter whose key constant matches. Unknown keys and entries
 * with no values are ignored. Properties that are never matched keep their initial empty string.
 * getIsVip derives a 0 or 1 flag from the stored superScript value. Both methods first call
 * PatchProxy, which can supply the whole result instead.
 */
package gmcc.g5.retrofit.entity.entity.bookmark;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PlayHistoryCustomFields {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every property starts as an empty string rather than null, so a key absent from the input
     * reads as empty.
     */
    private String ContentFeatures = "";
    private String superScript = "";
    private String VODprice = "";
    private String superScriptValidTime = "";
    private String ReleaseTime = "";
    private String ChipLibrary = "";
    private String OnlineTime = "";
    private String PublishTime = "";
    private String PBS_Description = "";
    private String ViewingTime = "";
    private String isVRContent= "";

    public String getIsVRContent() {
        return isVRContent;
    }

    public void setIsVRContent(String isVRContent) {
        this.isVRContent = isVRContent;
    }
    /**
     * The key constants are compared with equals, so matching is exact and case-sensitive. For
     * example, "superscript" would not match "superScript".
     */
    private static final String IS_VR_CONTENT = "isVRContent";

    private static final String CONTENT_FEATURES = "ContentFeatures";
    private static final String SUPER_SCRIPT = "superScript";
    private static final String VOD_PRICE = "VODprice";
    private static final String SUPER_SCRIPT_VALID_TIME = "superScriptValidTime";
    private static final String RELEASE_TIME = "ReleaseTime";
    private static final String CHIP_LIBRARY = "ChipLibrary";
    private static final String ONLINE_TIME = "OnlineTime";
    private static final String PUBLISH_TIME = "PublishTime";
    private static final String PBS_DESCRIPTION = "PBS_Description";
    private static final String VIEWING_TIME = "ViewingTime";

    public String getContentFeatures() {
        return ContentFeatures;
    }

    public void setContentFeatures(String contentFeatures) {
        ContentFeatures = contentFeatures;
    }

    public String getSuperScript() {
        return superScript;
    }

    public void setSuperScript(String superScript) {
        this.superScript = superScript;
    }

    public String getVODprice() {
        return VODprice;
    }

    public void setVODprice(String VODprice) {
        this.VODprice = VODprice;
    }

    public String getSuperScriptValidTime() {
        return superScriptValidTime;
    }

    public void setSuperScriptValidTime(String superScriptValidTime) {
        this.superScriptValidTime = superScriptValidTime;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        ReleaseTime = releaseTime;
    }

    public String getChipLibrary() {
        return ChipLibrary;
    }

    public void setChipLibrary(String chipLibrary) {
        ChipLibrary = chipLibrary;
    }

    public String getOnlineTime() {
        return OnlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        OnlineTime = onlineTime;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public String getPBS_Description() {
        return PBS_Description;
    }

    public void setPBS_Description(String PBS_Description) {
        this.PBS_Description = PBS_Description;
    }

    public String getViewingTime() {
        return ViewingTime;
    }

    public void setViewingTime(String viewingTime) {
        ViewingTime = viewingTime;
    }

    private int isVip;


    /**
     * Returns 1 only when superScript is exactly "VIP". The values "vip", "" or null all give 0.
     */
    public int getIsVip() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,3494,new Class[0],int.class);
        if(result.isSupported){
            // The hook returns a boxed value, and this line unboxes it to int.
            return (Integer) result.result;
        }else{
            return "VIP".equals(this.getSuperScript())?1:0;
        }


    }

    /**
     * 每个键只取第一个值
     */
    public static PlayHistoryCustomFields convert(List<BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean> customFields) {
        // For this static method the hook gets null as the instance and true as its static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{customFields},null, changeQuickRedirect,true,3495,new Class[]{List.class},PlayHistoryCustomFields.class);
        if(result.isSupported){
            return (PlayHistoryCustomFields) result.result;
        }else{
            PlayHistoryCustomFields obj = new PlayHistoryCustomFields();
            // customFields must not be null, or this loop throws NullPointerException.
            for (BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean customField : customFields) {
                // Skipping null or empty value lists here keeps the get(0) below from going out of
                // range.
                if (customField.getValues() == null || customField.getValues().size()<1){
                    continue;
                }
                String key = customField.getKey();
                // Only the first value is kept. For example, key "VODprice" with values ["5", "8"]
                // stores "5".
                String value = customField.getValues().get(0);
                // If a key appears in two entries, the later entry overwrites the earlier one,
                // because the setter runs again. A null key matches no constant and is ignored.
                if (SUPER_SCRIPT.equals(key)) {
                    obj.setSuperScript(value);
                } else if (CONTENT_FEATURES.equals(key)) {
                    obj.setContentFeatures(value);
                } else if (VOD_PRICE.equals(key)) {
                    obj.setVODprice(value);
                } else if (SUPER_SCRIPT_VALID_TIME.equals(key)) {
                    obj.setSuperScriptValidTime(value);
                } else if (RELEASE_TIME.equals(key)) {
                    obj.setReleaseTime(value);
                } else if (CHIP_LIBRARY.equals(key)) {
                    obj.setChipLibrary(value);
                } else if (ONLINE_TIME.equals(key)) {
                    obj.setOnlineTime(value);
                } else if (PUBLISH_TIME.equals(key)) {
                    obj.setPublishTime(value);
                } else if (PBS_DESCRIPTION.equals(key)) {
                    obj.setPBS_Description(value);
                } else if (VIEWING_TIME.equals(key)) {
                    obj.setViewingTime(value);
                }else if (IS_VR_CONTENT.equals(key)) {
                    obj.setIsVRContent(value);
                }
            }
            return obj;
        }

    }

}
