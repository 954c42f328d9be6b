/*
 * Wraps a VOD detail response: a result status plus a VODDetail bean, with getCover pulling the
 * first poster out of that nested data. The public string constants are keys and library codes,
 * and no code in this class reads them.
 */
package gmcc.g5.retrofit.entity;

public class FiveGVodDetailsEntity {

    public static final String KEY_CPID = "cpId";
    public static final String KEY_TIME = "ViewingTime";
    public static final String KEY_CHIP_LIBRARY = "ChipLibrary";
    public static final String KEY_SERIES_ID = "ContentseriesId";
    public static final String KEY_SERIES_NAME = "SeriesName";
    public static final String KEY_ID = "ID";
    public static final String YOUKU_VIDEO_ID = "YouKuVideoId";
    public static final String SUPER_SCRIPT = "superScript";

    public static final String LIBRARY_DIAMOND_VIP = "ZSHY";
    public static final String LIBRARY_GOLD_VIP = "HJHY";
    public static final String LIBRARY_YOUKU_VIP = "YKLHHY";
    public static final String LIBRARY_LIVE = "ZBLZ";
    public static final String LIBRARY_SINGLE = "DPDB";
    public static final String LIBRARY_SERIES = "XLDB";

    /**
     * result : {"retMsg":"OK","retCode":"0"}
     */

    public ResultBean result;
    public FiveGFeaturesEntity.VODsBean VODDetail;

    /**
     * Walks VODDetail, then picture, then posters, and returns an empty string at the first null
     * or empty step instead of throwing. With posters [a, b] it returns a; with posters empty or
     * null it returns an empty string. It can return null only if the first poster entry is itself
     * null.
     */
    public String getCover() {
        if (VODDetail == null) {
            return "";
        }
        if (VODDetail.picture == null) {
            return "";
        }
        if (VODDetail.picture.posters == null || VODDetail.picture.posters.size() == 0) {
            return "";
        } else {
            return VODDetail.picture.posters.get(0);
        }
    }

    public static class ResultBean {
        /**
         * retMsg : OK
         * retCode : 0
         */

        public String retMsg;
        public String retCode;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "retMsg='" + retMsg + '\'' +
                    ", retCode='" + retCode + '\'' +
                    '}';
        }
    }
}
