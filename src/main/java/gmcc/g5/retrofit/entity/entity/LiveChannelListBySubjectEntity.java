/*
 * Holds a channel list response: a status block, a total as a string and the channel details,
 * where each channel carries a list of physical channels. None of these classes is Parcelable or
 * has logic beyond toString. Their public field names match the keys of the sample response in the
 * comment. Each toString nests the toString of its children and yields to a Robust patch when
 * PatchProxy reports isSupported.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 依据标签获取直播频道信息
 */

public class LiveChannelListBySubjectEntity  {
    /**
     * result : {"retMsg":"apply.comment.retMsg.success","retCode":"000000000"}
     * total : 5
     * channelDetails : [{"code":"4424401","hasPIP":"1","ID":"515936731","channelNO":"4424401","name":"CGTN-Spa","physicalChannels":[{"ID":"3856906","customFields":[]}]},{"code":"","hasPIP":"0","ID":"432229240","channelNO":"115021","physicalChannels":[{"ID":"3446000","customFields":[]}]},{"code":"","hasPIP":"0","ID":"23503239","channelNO":"4424401","name":"CGTN-Fr","physicalChannels":[{"ID":"378131","customFields":[]}]},{"code":"4424400","hasPIP":"1","ID":"1218511167","channelNO":"115022","name":"CGTN-Arabic","physicalChannels":[{"ID":"3840566","customFields":[]}]},{"code":"","hasPIP":"0","ID":"978848489","channelNO":"115020","name":"CGTN-Fr","physicalChannels":[{"ID":"3430602","customFields":[]}]}]
     */

    public  static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every field starts as null and nothing here checks it, so a caller reading result.retCode
     * needs result to be set first.
     */
    public ResultBean result;
    public String total;
    /**
     * In the sample, one entry has no name and several have an empty code, so either field may be
     * null or empty for a given channel.
     */
    public List<ChannelDetailsBean> channelDetails;

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null field prints as "null" and a list prints as
        // its elements' toString in brackets.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3425, new Class[0], String.class);
        if(result.isSupported) {
            return (String) result.result;
        } else {
            return "LiveChannelListBySubjectEntity{result=" + this.result + ", total=\'" + this.total + '\'' + ", channelDetails=" + this.channelDetails + '}';
        }
    }

    /**
     * The code is kept as a string, so leading zeros in a value like "000000000" survive.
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
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3428, new Class[0], String.class);
            if(result.isSupported) {
                return (String) result.result;
            } else {
                return "ResultBean{retMsg=\'" + this.retMsg + '\'' + ", retCode=\'" + this.retCode + '\'' + '}';
            }
        }
    }

    /**
     * hasPIP is a string flag, "1" or "0" in the sample, so checks against it are string
     * comparisons.
     */
    public static class ChannelDetailsBean {
        public  static ChangeQuickRedirect changeQuickRedirect;
        /**
         * code : 4424401
         * hasPIP : 1
         * ID : 515936731
         * channelNO : 4424401
         * name : CGTN-Spa
         * physicalChannels : [{"ID":"3856906","customFields":[]}]
         */

        public String code;
        public String hasPIP;
        /**
         * ID and channelNO are separate values; in the sample the first channel has ID 515936731
         * and channelNO 4424401.
         */
        public String ID;
        public String channelNO;
        public String name;
        public List<PhysicalChannelsBean> physicalChannels;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3426, new Class[0], String.class);
            if(result.isSupported) {
                return (String) result.result;
            } else {
                return "ChannelDetailsBean{code=\'" + this.code + '\'' + ", hasPIP=\'" + this.hasPIP + '\'' + ", ID=\'" + this.ID + '\'' + ", channelNO=\'" + this.channelNO + '\'' + ", name=\'" + this.name + '\'' + ", physicalChannels=" + this.physicalChannels + '}';
            }
        }

        /**
         * Nested inside ChannelDetailsBean, so it is referenced from outside as
         * ChannelDetailsBean.PhysicalChannelsBean.
         */
        public static class PhysicalChannelsBean {
            public  static ChangeQuickRedirect changeQuickRedirect;
            /**
             * ID : 3856906
             * customFields : []
             */

            public String ID;
            /**
             * customFields has an unknown element type, so its items can only be read as Object;
             * the sample shows it empty.
             */
            public List<?> customFields;

            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3427, new Class[0], String.class);
                if(result.isSupported) {
                    return (String) result.result;
                } else {
                    return "PhysicalChannelsBean{ID=\'" + this.ID + '\'' + ", customFields=" + this.customFields + '}';
                }
            }
        }
    }
}
