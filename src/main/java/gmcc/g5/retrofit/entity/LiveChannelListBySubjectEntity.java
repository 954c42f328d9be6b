/*
 * Holds a channel list response (a result status, a total string and channel details, each with
 * nested physical channels) with no parceling. Its only behavior is toString. At each level it
 * first asks Robust's PatchProxy whether a hot patch supplies the text. Otherwise it builds the
 * text from its fields, so the outer string embeds ResultBean, each ChannelDetailsBean and, inside
 * those, each PhysicalChannelsBean.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LiveChannelListBySubjectEntity {

    /**
     * Robust patch hook; while null, toString runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * result : {"retMsg":null,"retCode":"0"}
     * total : 2
     */

    public ResultBean result;
    public String total;
    /**
     * When null, toString prints channelDetails=null, since string concatenation turns null into
     * the text null.
     */
    public List<ChannelDetailsBean> channelDetails;

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3199, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Example: with total "2" and two channels the text reads
            // LiveChannelListBySubjectEntity{result=ResultBean{...}, total='2',
            // channelDetails=[ChannelDetailsBean{...}, ChannelDetailsBean{...}]}.
            return "LiveChannelListBySubjectEntity{" +
                    "result=" + result +
                    ", total='" + total + '\'' +
                    ", channelDetails=" + channelDetails +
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
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3202, new Class[0], String.class);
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

    public static class ChannelDetailsBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * code : 0992001
         * hasPIP : false
         * ID : CHAN_1271206
         * channelNO : 515
         * physicalChannels : [{"ID":"CIBN","customFields":[]}]
         */

        public String code;
        /**
         * hasPIP and channelNO stay text, e.g. "false" and "515", not boolean or int.
         */
        public String hasPIP;
        public String ID;
        public String channelNO;
        public String name;
        public List<PhysicalChannelsBean> physicalChannels;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3200, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "ChannelDetailsBean{" +
                        "code='" + code + '\'' +
                        ", hasPIP='" + hasPIP + '\'' +
                        ", ID='" + ID + '\'' +
                        ", channelNO='" + channelNO + '\'' +
                        ", name='" + name + '\'' +
                        ", physicalChannels=" + physicalChannels +
                        '}';
            }

        }

        /**
         * Nested per channel; customFields is List<?>, so its entries print through the toString
         * of their runtime type, and an empty list prints as [].
         */
        public static class PhysicalChannelsBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * ID : CIBN
             * customFields : []
             */

            public String ID;
            public List<?> customFields;

            @Override
            public String toString() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3201, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                } else {
                    return "PhysicalChannelsBean{" +
                            "ID='" + ID + '\'' +
                            ", customFields=" + customFields +
                            '}';
                }

            }
        }
    }
}
