/*
 * Holds a list of channel subjects with a result status and a total count string, mapped field by
 * field with no parceling. Each of the three classes overrides toString. Each one first asks
 * Robust's PatchProxy whether a hot patch supplies the text, and otherwise concatenates its
 * fields, so the outer string nests ResultBean and every SubjectsBean.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LiveChannelSubjectListEntity {
    /**
     * Robust patch hook for the outer toString; while null, no patch applies and the normal body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * result : {"retMsg":null,"retCode":"0"}
     * total : 5
     * subjects : [{"code":"0991001","name":"推荐显示","ID":"99100100001","contentType":"1"},{"code":"0992001","name":"我的自选","ID":"99200100001","contentType":"1"},{"code":"0992002","name":"金牌运动","ID":"99200100002","contentType":"0"},{"code":"0992003","name":"热播影视","ID":"99200100003","contentType":"0"},{"code":"0992004","name":"精彩综艺","ID":"99200100004","contentType":"0"}]
     */

    public ResultBean result;
    /**
     * A separate string; nothing here compares it with subjects.size(), so the two can disagree.
     */
    public String total;
    public List<SubjectsBean> subjects;

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3203, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Before any field is set this yields result=null, total='null', subjects=null, since
            // concatenation prints null as text.
            return "LiveChannelSubjectListEntity{" +
                    "result=" + result +
                    ", total='" + total + '\'' +
                    ", subjects=" + subjects +
                    '}';
        }

    }

    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * retMsg : null
         * retCode : 0
         */

        public String retMsg;
        public String retCode;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3204, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "ResultBean{" +
                        "retMsg='" + retMsg + '\'' +
                        ", retCode='" + retCode + '\'' +
                        '}';
            }

        }
    }

    /**
     * One subject entry; contentType holds text such as "1" or "0", not a number.
     */
    public static class SubjectsBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * code : 0991001
         * name : 推荐显示
         * ID : 99100100001
         * contentType : 1
         */

        public String code;
        public String name;
        public String ID;
        public String contentType;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3205, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "SubjectsBean{" +
                        "code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        ", ID='" + ID + '\'' +
                        ", contentType='" + contentType + '\'' +
                        '}';
            }

        }
    }
}
