/*
 * Holds a search reply: a result code and message, a correction number, an error code and a list
 * of content entries, each with a content type, custom fields and one VOD item. Unlike the other
 * entities, its fields are private behind getters and setters; customFields is the only public
 * one. The VOD item extends FiveGFeaturesEntity.VODsBean and adds one int flag for the kind of
 * related content, with three named values. No method here calls the patch proxy; the
 * changeQuickRedirect fields are only declared.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SearchV2ResuleResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultBean result;
    private int correction;
    private List<ContentsBean> contents;
    /**
     * Exposed through getErrorCode only; no setter is declared.
     */
    private String errorCode;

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

    /**
     * Has the same two fields as the launcher-list ResultBean, but they are private here and there
     * is no toString.
     */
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
         * Because the name is upper-case, the accessors are getVOD and setVOD.
         */
        private VODBean VOD;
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

            /**
             * Constants for relatedcontentflag, valued 0, 1 and 2; nothing in this class checks
             * that the stored flag is one of them.
             */
            public static final int FLAG_VIDEO_5G = 0;
            public static final int FLAG_VIDEO_TV = 1;
            public static final int FLAG_VIDEO_TV_5G = 2;

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 搜索接口返回的具体类别字段
             */
            private int relatedcontentflag;

            public int getRelatedcontentflag() {
                return relatedcontentflag;
            }

            public void setRelatedcontentflag(int relatedcontentflag) {
                this.relatedcontentflag = relatedcontentflag;
            }
        }
    }
}
