/*
 * Models a search reply: a result status, an error code, an int correction value and a list of
 * content entries. Each entry has a content type, custom fields and one VOD bean. Fields are
 * private behind getters and setters except customFields, which is also public, and errorCode,
 * which can be read but has no setter in this class. VODBean extends FiveGFeaturesEntity.VODsBean,
 * adding an int relatedcontentflag and three int constants declared beside it.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 全搜响应数据模型实体2.0
 */
public class SearchV2ResuleResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The bean and list fields stay null until set, so getResult and getContents can return null
     * rather than an empty object or list.
     */
    private ResultBean result;
    private String errorCode;
    private int correction;
    private List<ContentsBean> contents;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getCorrection() {
        return correction;
    }

    public void setCorrection(int correction) {
        this.correction = correction;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public void setContents(List<ContentsBean> contents) {
        this.contents = contents;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String retCode;
        private String retMsg;

        public String getRetCode() {
            return retCode;
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        public String getRetMsg() {
            return retMsg;
        }

        public void setRetMsg(String retMsg) {
            this.retMsg = retMsg;
        }
    }


    public static class ContentsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String contentType;
        /**
         * Declared through the fully qualified nested name; it is the VODBean class below, which
         * inherits all VODsBean fields.
         */
        private SearchV2ResuleResponse.ContentsBean.VODBean VOD;
        public List<FiveGFeaturesEntity.CustomField> customFields;

        public List<FiveGFeaturesEntity.CustomField> getCustomFields() {
            return customFields;
        }

        public void setCustomFields(List<FiveGFeaturesEntity.CustomField> customFields) {
            this.customFields = customFields;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public VODBean getVOD() {
            return VOD;
        }

        public void setVOD(VODBean VOD) {
            this.VOD = VOD;
        }

        public static class VODBean extends FiveGFeaturesEntity.VODsBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Defaults to 0, which equals FLAG_VIDEO_5G, so an entry that never had this flag set
             * reads as that case. 1 matches FLAG_VIDEO_TV and 2 matches FLAG_VIDEO_TV_5G.
             */
            private int relatedcontentflag;

            public int getRelatedcontentflag() {
                return relatedcontentflag;
            }

            public void setRelatedcontentflag(int relatedcontentflag) {
                this.relatedcontentflag = relatedcontentflag;
            }

            public static final int FLAG_VIDEO_5G = 0; // 5G视频
            public static final int FLAG_VIDEO_TV = 1; // 电视
            public static final int FLAG_VIDEO_TV_5G = 2;

        }
    }
}
