/*
 * Holds the reply of the PHS route lookup: a result, two URL lists with one named for HTTPS, and
 * user attribute key and values pairs. Fields are public and unchecked, and toString joins all
 * four.
 */
package gmcc.g5.retrofit.entity.entity;

import java.util.List;

/**
 * description：PHS_Route返回数据
 */

public class LoginPHSRouteEntity {

    public ResultBean result;
    public List<String> phsHttpsURLs;
    public List<String> phsURLs;
    public List<UserAttributeBean> userAttribute;

    @Override
    public String toString() {
        return "LoginPHSRouteEntity{" +
                "result=" + result +
                ", phsHttpsURLs=" + phsHttpsURLs +
                ", phsURLs=" + phsURLs +
                ", userAttribute=" + userAttribute +
                '}';
    }

    /**
     * Has no toString of its own, so the outer toString shows it in the default Object form of
     * class name and hash code rather than its retCode and retMsg.
     */
    public static class ResultBean {

        public String retCode;
        public String retMsg;

    }

    public static class UserAttributeBean {

        public String key;
        public List<String> values;

        @Override
        public String toString() {
            return "UserAttributeBean{" +
                    "key='" + key + '\'' +
                    ", values=" + values +
                    '}';
        }
    }
}
