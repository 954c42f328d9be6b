/*
 * Holds a play-authorization response in public fields with no accessors: a result status, an
 * authorization result and the playURL string. Each class overrides toString, so printing the
 * outer object also shows the fields of both nested beans.
 */
package gmcc.g5.retrofit.entity;

public class FiveGPlayVodEntity {

    /**
     * result : {"retMsg":"OK","retCode":"0"}
     * authorizeResult : {"productID":"4000","isLocked":"0","isParentControl":"-1"}
     */
    public ResultBean result;
    public AuthorizeResultBean authorizeResult;
    /**
     * No sample value is given; the field stays null unless it is set.
     */
    public String playURL;

    @Override
    public String toString() {
        return "FiveGPlayVodEntity{" +
                "result=" + result +
                ", authorizeResult=" + authorizeResult +
                ", playURL='" + playURL + '\'' +
                '}';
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

    public static class AuthorizeResultBean {
        /**
         * productID : 4000
         * isLocked : 0
         * isParentControl : -1
         */

        public String productID;
        public String isLocked;
        /**
         * Kept as text; the sample value -1 shows it can be negative, so any parse must allow a
         * sign.
         */
        public String isParentControl;

        @Override
        public String toString() {
            return "AuthorizeResultBean{" +
                    "productID='" + productID + '\'' +
                    ", isLocked='" + isLocked + '\'' +
                    ", isParentControl='" + isParentControl + '\'' +
                    '}';
        }
    }
}
