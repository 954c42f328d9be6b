/*
 * Read-only holder. Unlike QueryBindedSubscriberEntity, its getters return the fields unchanged,
 * so result or contents may be null.
 */
package gmcc.g5.retrofit.entity;

import java.util.List;

/**
 * Reply of the filter search: the result block (retCode "000000000" is success) and the matching
 * contents, each wrapping one VOD.
 */
public class SearchResultResponse {

    private ResultBean result;
    private List<ContentsBean> contents;

    public ResultBean getResult() {
        return result;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ResultBean {
        /**
         * retCode is text here and is compared as a string, not parsed as a number as in
         * G5HwBaseEntity.
         */
        private String retCode;
        private String retMsg;

        public String getRetCode() {
            return retCode;
        }

        public String getRetMsg() {
            return retMsg;
        }
    }

    public static class ContentsBean {
        private FiveGFeaturesEntity.VODsBean VOD;

        public FiveGFeaturesEntity.VODsBean getVOD() {
            return VOD;
        }
    }
}
