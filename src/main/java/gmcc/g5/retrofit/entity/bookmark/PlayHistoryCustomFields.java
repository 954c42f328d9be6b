/*
 * Turns a list of key/values pairs from a bookmark VOD into one object with named string fields.
 * convert walks the list, takes the first value of each entry that has one and routes it to a
 * setter by exact key match. Keys it does not recognise are ignored. getIsVip does not read the
 * isVip field; it derives the flag from superScript. Both static and instance methods first ask
 * PatchProxy, which may return a replacement result so the normal body never runs.
 */
package gmcc.g5.retrofit.entity.bookmark;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PlayHistoryCustomFields {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These constants are the exact, case-sensitive keys convert compares against, so
     * "superscript" would not match SUPER_SCRIPT.
     */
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
    private static final String IS_VR_CONTENT = "isVRContent";

    /**
     * convert never assigns isVip, and getIsVip computes its value from superScript instead of
     * returning this field.
     */
    private int isVip;
    /**
     * 内容特征
     */
    private String ContentFeatures = "";
    /**
     * 角标
     */
    private String superScript = "";
    /**
     * 价格
     */
    private String VODprice = "";
    /**
     * VIP角标有效时间
     */
    private String superScriptValidTime = "";
    /**
     * 发布时间
     */
    private String ReleaseTime = "";
    /**
     * 能力服务所在芯片库环境
     */
    private String ChipLibrary = "";
    /**
     * 上架时间
     */
    private String OnlineTime = "";
    /**
     * 最初发布时间
     */
    private String PublishTime = "";
    /**
     * 产品详细描述
     */
    private String PBS_Description = "";
    /**
     * 观看时长限制
     */
    private String ViewingTime = "";
    /**
     * 是否 VR 点播
     */
    private String isVRContent = "";

    public String getIsVRContent() {
        return isVRContent;
    }

    public void setIsVRContent(String isVRContent) {
        this.isVRContent = isVRContent;
    }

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

    public void setPublishTime(String pulishTime) {
        PublishTime = pulishTime;
    }

    public String getPBS_Description() {
        return PBS_Description;
    }

    public void setPBS_Description(String pBS_Description) {
        PBS_Description = pBS_Description;
    }

    public String getViewingTime() {
        return ViewingTime;
    }

    public void setViewingTime(String viewingTime) {
        ViewingTime = viewingTime;
    }

    /**
     * Returns 1 only when superScript equals "VIP" exactly. "vip", "", null or any other text
     * gives 0.
     */
    public int getIsVip() {
        // With a supported proxy result, that boxed Integer is unboxed and returned in place of
        // the superScript check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3316, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return "VIP".equals(getSuperScript()) ? 1 : 0;
    }

    /**
     * customFieldsBeans must be non-null, or the for-each loop throws NullPointerException. An
     * empty list gives an object with every field at "".
     */
    public static PlayHistoryCustomFields convert( List<BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean> customFieldsBeans) {
        // Static call, so null is passed as the instance and true marks it static. A supported
        // result replaces the whole conversion.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{customFieldsBeans}, null, changeQuickRedirect, true, 3317, new Class[]{List.class}, PlayHistoryCustomFields.class);
        if (result.isSupported) {
            return (PlayHistoryCustomFields) result.result;
        }
        PlayHistoryCustomFields playHistoryCustomFields = new PlayHistoryCustomFields();

        for (BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean cf : customFieldsBeans) {
            // Entries with null or empty values are skipped, so that field keeps its earlier
            // value, which is "" unless a prior entry set it.
            if (cf.getValues() != null && cf.getValues().size() >= 1) {
                String key = cf.getKey();
                // Only the first value is used: values ["VIP", "SVIP"] under superScript set
                // superScript to "VIP".
                String value = cf.getValues().get(0);
                // A null key fails every equals check and is ignored. If a key repeats, the later
                // entry overwrites the earlier one.
                if (SUPER_SCRIPT.equals(key)) {
                    playHistoryCustomFields.setSuperScript(value);
                } else if (CONTENT_FEATURES.equals(key)) {
                    playHistoryCustomFields.setContentFeatures(value);
                } else if (VOD_PRICE.equals(key)) {
                    playHistoryCustomFields.setVODprice(value);
                } else if (SUPER_SCRIPT_VALID_TIME.equals(key)) {
                    playHistoryCustomFields.setSuperScriptValidTime(value);
                } else if (RELEASE_TIME.equals(key)) {
                    playHistoryCustomFields.setReleaseTime(value);
                } else if (CHIP_LIBRARY.equals(key)) {
                    playHistoryCustomFields.setChipLibrary(value);
                } else if (ONLINE_TIME.equals(key)) {
                    playHistoryCustomFields.setOnlineTime(value);
                } else if (PUBLISH_TIME.equals(key)) {
                    playHistoryCustomFields.setPublishTime(value);
                }else if (PBS_DESCRIPTION.equals(key)) {
                    playHistoryCustomFields.setPBS_Description(value);
                }else if (VIEWING_TIME.equals(key)) {
                    playHistoryCustomFields.setViewingTime(value);
                }else if (IS_VR_CONTENT.equals(key)) {
                    playHistoryCustomFields.setIsVRContent(value);
                }
            }
        }
        // A new instance is built on every call, even when no entries matched.
        return playHistoryCustomFields;
    }
}
