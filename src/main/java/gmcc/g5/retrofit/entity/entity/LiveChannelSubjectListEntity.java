/*
 * Holds a subject list response: a status block, a total as a string, and subject entries made of
 * code, name, ID and contentType. The classes are plain holders with public fields and no
 * Parcelable support. Their only method is toString, which builds the text from the fields, nests
 * the children's text, and yields to a Robust patch when PatchProxy reports isSupported.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 下面是该节目的二级内容，依次是：
 * 1.code:content/TVLive/subject21f0001,CNTVdirect,littlemarket/subject187846,marchsale/subject444698211,rcmdAdChannel/subject7
 */

public class LiveChannelSubjectListEntity {

    /**
     * result : {"retMsg":"apply.comment.retMsg.success","retCode":"000000000"}
     * total : 5
     * subjects : [{"code":"content/TVLive/subject21f0001","name":"精简版频道包","ID":"412828093","contentType":"100"},{"code":"CNTVdirect","name":"央视指定直播频道","ID":"1006211747","contentType":"100"},{"code":"littlemarket/subject187846","name":"临时版置标","ID":"1204671028","contentType":"100"},{"code":"marchsale/subject444698211","name":"充值送四会员置标","ID":"4190388793","contentType":"100"},{"code":"rcmdAdChannel/subject7","name":"广告频道","ID":"4004214828","contentType":"100"}]
     */

    public  static ChangeQuickRedirect changeQuickRedirect;
    public ResultBean result;
    public String total;
    /**
     * An entry's code can contain slashes, as in "content/TVLive/subject21f0001" in the sample,
     * and it is stored whole.
     */
    public List<SubjectsBean> subjects;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3429, new Class[0], String.class);
        if(result.isSupported) {
            return (String) result.result;
        } else {
            // Concatenation prints a null result or subjects as "null" rather than failing.
            return "LiveChannelSubjectListEntity{result=" + this.result + ", total=\'" + this.total + '\'' + ", subjects=" + this.subjects + '}';
        }
    }

    /**
     * This is a separate class from the ResultBean types in the other entities despite having the
     * same fields, so an instance of one cannot be assigned to another.
     */
    public static class ResultBean {
        public  static ChangeQuickRedirect changeQuickRedirect;
        /**
         * retMsg : apply.comment.retMsg.success
         * retCode : 000000000
         */

        public String retMsg;
        public String retCode;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3430, new Class[0], String.class);
            if(result.isSupported) {
                return (String) result.result;
            } else {
                return "ResultBean{retMsg=\'" + this.retMsg + '\'' + ", retCode=\'" + this.retCode + '\'' + '}';
            }
        }
    }

    public static class SubjectsBean {
        public  static ChangeQuickRedirect changeQuickRedirect;
        /**
         * code : content/TVLive/subject21f0001
         * name : 精简版频道包
         * ID : 412828093
         * contentType : 100
         */

        public String code;
        public String name;
        public String ID;
        /**
         * contentType is kept as a string, and every sample entry has "100", so comparisons
         * against it use string equality.
         */
        public String contentType;

        @Override
        public String toString() {
            // The patched result comes first; otherwise the sample entry prints as
            // SubjectsBean{code='CNTVdirect', name='央视指定直播频道', ID='1006211747',
            // contentType='100'}.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3431, new Class[0], String.class);
            if(result.isSupported) {
                return (String) result.result;
            } else {
                return "SubjectsBean{code=\'" + this.code + '\'' + ", name=\'" + this.name + '\'' + ", ID=\'" + this.ID + '\'' + ", contentType=\'" + this.contentType + '\'' + '}';
            }
        }
    }
}
