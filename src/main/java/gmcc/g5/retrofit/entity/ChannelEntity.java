/*
 * Holds a channel-list response as plain beans: a result status pair, count and version strings,
 * and one ChannelDetailsBean per channel, each with nested rating, logo, picture and
 * physical-stream beans. Lombok's @Getter and @Setter generate the accessors, so the classes hold
 * only fields and hand-written toString methods. Every scalar, including numeric values such as
 * total, bitrate and fps, is kept as a String, so callers must parse them before doing arithmetic.
 * The beans form a tree from ChannelEntity down to ChannelEncryptBean.
 */
package gmcc.g5.retrofit.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ChannelEntity {

    /**
     * result : {"retCode":"0","retMsg":"OK"}
     * total : 126
     * channelVersion : 201803221129
     * isAllChannel : 1
     */


    private ResultBean result;
    /**
     * The sample value is 126, but it is held as text, so convert it before comparing it with the
     * size of channelDetails.
     */
    private String total;
    /**
     * A version stamp held as text; the sample has twelve digits, which is beyond int range, so
     * any numeric parse needs a long.
     */
    private String channelVersion;
    private String isAllChannel;
    /**
     * Nothing here ties this list's size to total, and the list stays null if it is never set.
     */
    private List<ChannelDetailsBean> channelDetails;

    @Override
    public String toString() {
        // ResultBean has no toString of its own, so result prints in Object's default
        // class-name-and-hash form, while channelDetails prints each element's fields.
        return "ChannelEntity{" +
                "result=" + result +
                ", total='" + total + '\'' +
                ", channelVersion='" + channelVersion + '\'' +
                ", isAllChannel='" + isAllChannel + '\'' +
                ", channelDetails=" + channelDetails +
                '}';
    }

    /**
     * A status pair; in the sample, retCode "0" comes with retMsg "OK", and both are strings.
     */
    @Getter
    @Setter
    public static class ResultBean {
        /**
         * retCode : 0
         * retMsg : OK
         */

        private String retMsg;
        private String retCode;

    }

    /**
     * Describes one channel; flags such as isMosaicChannel, isPPV and hasPIP are Strings, not
     * booleans, so Lombok names their getters getIsMosaicChannel, getIsPPV and getHasPIP.
     */
    @Getter
    @Setter
    public static class ChannelDetailsBean {

        private String code;
        private String isMosaicChannel;
        private RatingBean rating;
        private String isPPV;
        private String price;
        private String hasPIP;
        private LogoBean logo;
        /**
         * Because the name is all capitals, Lombok generates getID and setID.
         */
        private String ID;
        private String contentType;
        private String slsType;
        private String introduce;
        private PictureBean picture;
        private String name;
        private String isCUTVDependonLivetv;
        /**
         * The wildcard element type means entries can only be read as Object.
         */
        private List<?> customFields;
        private List<String> subjectIDs;
        private List<PhysicalChannelsBean> physicalChannels;

        @Override
        public String toString() {
            // rating, logo and picture have no toString of their own, so they print in Object's
            // default form, while physicalChannels prints each stream's fields.
            return "ChannelDetailsBean{" +
                    "code='" + code + '\'' +
                    ", isMosaicChannel='" + isMosaicChannel + '\'' +
                    ", rating=" + rating +
                    ", isPPV='" + isPPV + '\'' +
                    ", price='" + price + '\'' +
                    ", hasPIP='" + hasPIP + '\'' +
                    ", logo=" + logo +
                    ", ID='" + ID + '\'' +
                    ", contentType='" + contentType + '\'' +
                    ", slsType='" + slsType + '\'' +
                    ", introduce='" + introduce + '\'' +
                    ", picture=" + picture +
                    ", name='" + name + '\'' +
                    ", isCUTVDependonLivetv='" + isCUTVDependonLivetv + '\'' +
                    ", customFields=" + customFields +
                    ", subjectIDs=" + subjectIDs +
                    ", physicalChannels=" + physicalChannels +
                    '}';
        }

        @Getter
        @Setter
        public static class RatingBean {

            private String name;
            private String ID;

        }

        @Getter
        @Setter
        public static class LogoBean {
            /**
             * size : 1
             * display : image
             */

            private String size;
            private String display;
            private String location;

        }

        /**
         * Only posters has a concrete element type; the other three lists are empty in the sample
         * and stay untyped.
         */
        @Getter
        @Setter
        public static class PictureBean {
            /**
             * hcsSlaveAddrs : []
             * extensionFields : []
             * others : []
             */

            private List<?> hcsSlaveAddrs;
            private List<String> posters;
            private List<?> extensionFields;
            private List<?> others;

        }

        /**
         * One stream of a channel; the sample shows "N" for flags such as isSupportPIP, fccEnable
         * and fecEnable, and numeric text such as bitrate 2203 and previewLength 20.
         */
        @Getter
        @Setter
        public static class PhysicalChannelsBean {
            /**
             * isSupportPIP : N
             * code : cctv10
             * bitrate : 2203
             * formatOf3D : 1
             * definition : 2
             * ID : 322002
             * previewCount : 1
             * dimension : 1
             * mediaName :
             * videoCodec : H.264
             * externalStreamImportFlag : N
             * fps : 0
             * bizDomain : ot
             * previewLength : 20
             * isVRContent : N
             * channelEncrypt : {"hdcpEnable":"","CGMSA":"0","encrypt":"2","macrovision":"0"}
             * fccEnable : N
             * fecEnable : N
             * fileFormat : ts
             * customFields : []
             * multiBitrates : ["2203","2203"]
             */

            private String isSupportPIP;
            private String code;
            private String bitrate;
            private String formatOf3D;
            private String definition;
            private String ID;
            private String previewCount;
            private String dimension;
            private String mediaName;
            private String videoCodec;
            private String externalStreamImportFlag;
            private String fps;
            private String bizDomain;
            private String previewLength;
            private String isVRContent;
            private ChannelEncryptBean channelEncrypt;
            private String fccEnable;
            private String fecEnable;
            private String fileFormat;
            private List<?> customFields;
            /**
             * In the sample, 2203 appears twice, matching bitrate, so repeated values are
             * possible.
             */
            private List<String> multiBitrates;

            @Override
            public String toString() {
                return "PhysicalChannelsBean{" +
                        "isSupportPIP='" + isSupportPIP + '\'' +
                        ", code='" + code + '\'' +
                        ", bitrate='" + bitrate + '\'' +
                        ", formatOf3D='" + formatOf3D + '\'' +
                        ", definition='" + definition + '\'' +
                        ", ID='" + ID + '\'' +
                        ", previewCount='" + previewCount + '\'' +
                        ", dimension='" + dimension + '\'' +
                        ", mediaName='" + mediaName + '\'' +
                        ", videoCodec='" + videoCodec + '\'' +
                        ", externalStreamImportFlag='" + externalStreamImportFlag + '\'' +
                        ", fps='" + fps + '\'' +
                        ", bizDomain='" + bizDomain + '\'' +
                        ", previewLength='" + previewLength + '\'' +
                        ", isVRContent='" + isVRContent + '\'' +
                        ", channelEncrypt=" + channelEncrypt +
                        ", fccEnable='" + fccEnable + '\'' +
                        ", fecEnable='" + fecEnable + '\'' +
                        ", fileFormat='" + fileFormat + '\'' +
                        ", customFields=" + customFields +
                        ", multiBitrates=" + multiBitrates +
                        '}';
            }

            /**
             * Encryption settings held as text; hdcpEnable is empty in the sample, and toString
             * prints an empty value as '' but a null one as 'null'.
             */
            @Getter
            @Setter
            public static class ChannelEncryptBean {
                /**
                 * hdcpEnable :
                 * CGMSA : 0
                 * encrypt : 2
                 * macrovision : 0
                 */

                private String hdcpEnable;
                private String CGMSA;
                private String encrypt;
                private String macrovision;

                @Override
                public String toString() {
                    return "ChannelEncryptBean{" +
                            "hdcpEnable='" + hdcpEnable + '\'' +
                            ", CGMSA='" + CGMSA + '\'' +
                            ", encrypt='" + encrypt + '\'' +
                            ", macrovision='" + macrovision + '\'' +
                            '}';
                }
            }
        }
    }
}
