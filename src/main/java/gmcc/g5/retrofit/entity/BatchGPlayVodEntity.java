/*
 * Maps the response of a batch programme query: either a list of programme entries or, on failure,
 * only an error code. Each VodlistBean holds one programme's metadata as strings, with nested
 * types for its poster, its media files and its key/value name and extension lists. Values are
 * kept exactly as received, with no conversion or validation. Getters return the stored
 * references, so a caller shares any list it gets. errorCode has no setter, so the fields are
 * filled by reflection rather than through the setters, and field names decide which keys are
 * read.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Describe:播放节目实体类
 */
public class BatchGPlayVodEntity {
    /**
     * Static hook of the Robust hot-patch library. Being static, it is class-wide and not part of
     * any parsed response; field-reflecting JSON mappers such as Gson skip static fields by
     * default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 节目列表
     */
    private List<VodlistBean> vodlist;

    /**
     * 错误码：
     * 此消息体中仅包含该参数
     * 当出现异常时才包含此参数
     */
    private String errorCode;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this entity.
     * It stays null when the response carried only errorCode, so check for null before iterating.
     */
    public List<VodlistBean> getVodlist() {
        return vodlist;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getVodlist.
     */
    public void setVodlist(List<VodlistBean> vodlist) {
        this.vodlist = vodlist;
    }

    /**
     * There is no matching setter, so only reflection-based mapping can fill this field. A null
     * result means no error key was present; a non-null one means vodlist is not expected to be
     * filled.
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * One programme entry. Every scalar is a String, even values that are numeric or 0/1 flags, so
     * arithmetic or boolean use needs explicit parsing and a null check. Keys absent from the
     * response leave their fields null.
     */
    public static class VodlistBean {
        /**
         * Class-wide hot-patch hook, as on the outer class; it is not part of a programme's data.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private String country;

        private String adFlag;
        private String companyName;
        private String starttime;
        private String type;//columntype
        private String tbVodFlag;
        private CastBean cast;
        private String rentperiod;
        private String foreignsn;
        /**
         * Kept as text. Parse it before comparing or summing; for example, new BigDecimal("1.50")
         * keeps the value exact, where a float would not.
         */
        private String price;//节目价格
        private String ratingid;//评价
        private String loyaltyCount;//是否有忠诚度信息
        private String id;//节目id
        private String bizdomain;
        private String subscriptionType;
        private String name;//节目名称
        /**
         * Compare it against the literal, for example "1".equals(getIsfavorited()). That yields
         * false for "0", for null and for any other value, and it cannot throw.
         */
        private String isfavorited;//已收藏业务 0:否 1:是
        private String vodtype;
        private String cpId;
        private String creditVodSendLoyalty;
        private String externalContentCode;//合作方编码
        private String company;
        /**
         * Numeric text. Integer.parseInt throws NumberFormatException on null, on an empty string
         * or on anything above 2147483647, so guard the parse or use a long.
         */
        private String visittimes;//点击量
        private String issubscribed;
        private String isPlayable;
        private String programType;//节目类型
        private String languages;//节目语言
        private String introduce;//节目介绍
        private String sitcomnum;
        /**
         * averagescore and scoresum are stored independently, and nothing in this class keeps them
         * consistent with each other.
         */
        private String averagescore;//节目评分
        private String scoresum;//节目评分总分
        private String endtime;//下线时间,查询时不入参修改此值
        private String produceZone;//制作区域
        private String custcontenttype;//内容类型
        /**
         * The programme-level poster holder. Each media file has its own picture field of type
         * PictureBeanX, which is a different type and has no poster field.
         */
        private PictureBean picture;
        private String isLoyalty;//是否节目有忠诚度提示0:否1:是
        private String isRefresh;
        private String statictimes;//客户端点播时长或观看次数
        /**
         * The List<?> fields have no element type, so a mapper can fill them only with generic
         * values, and reading an element needs a cast. None of these lists is interpreted in this
         * class.
         */
        private List<?> geoCopyrights;
        private List<?> advisory;
        /**
         * Free-form key/value pairs. Finding one value means scanning the list for a matching key;
         * nothing prevents duplicate keys, so taking the first match is only one possible choice.
         */
        private List<ExtensionInfoBean> extensionInfo;
        private List<?> genreIds;
        private List<?> deviceGroups;
        /**
         * One entry per media file of the programme. Nothing here picks among them, so a caller
         * that wants one playable file must apply its own rule, for example by definition or
         * bitrate.
         */
        private List<MediafilesBean> mediafiles;
        /**
         * Unlike the other untyped lists, these elements are typed as String, so they can be read
         * without casts.
         */
        private List<String> categoryIds;
        private List<?> fathervodlist;
        /**
         * Alternative names as key/value pairs; NamesBean's sample uses the key OriginalName. The
         * single name field above is separate and is not derived from this list.
         */
        private List<NamesBean> names;
        private List<?> clipfiles;

        /**
         * Each accessor from here on reads or replaces one field with no checks or conversion, so
         * setters accept null and empty strings without complaint.
         */
        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getAdFlag() {
            return adFlag;
        }

        public void setAdFlag(String adFlag) {
            this.adFlag = adFlag;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTbVodFlag() {
            return tbVodFlag;
        }

        public void setTbVodFlag(String tbVodFlag) {
            this.tbVodFlag = tbVodFlag;
        }

        public CastBean getCast() {
            return cast;
        }

        public void setCast(CastBean cast) {
            this.cast = cast;
        }

        public String getRentperiod() {
            return rentperiod;
        }

        public void setRentperiod(String rentperiod) {
            this.rentperiod = rentperiod;
        }

        public String getForeignsn() {
            return foreignsn;
        }

        public void setForeignsn(String foreignsn) {
            this.foreignsn = foreignsn;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRatingid() {
            return ratingid;
        }

        public void setRatingid(String ratingid) {
            this.ratingid = ratingid;
        }

        public String getLoyaltyCount() {
            return loyaltyCount;
        }

        public void setLoyaltyCount(String loyaltyCount) {
            this.loyaltyCount = loyaltyCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBizdomain() {
            return bizdomain;
        }

        public void setBizdomain(String bizdomain) {
            this.bizdomain = bizdomain;
        }

        public String getSubscriptionType() {
            return subscriptionType;
        }

        public void setSubscriptionType(String subscriptionType) {
            this.subscriptionType = subscriptionType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsfavorited() {
            return isfavorited;
        }

        public void setIsfavorited(String isfavorited) {
            this.isfavorited = isfavorited;
        }

        public String getVodtype() {
            return vodtype;
        }

        public void setVodtype(String vodtype) {
            this.vodtype = vodtype;
        }

        public String getCpId() {
            return cpId;
        }

        public void setCpId(String cpId) {
            this.cpId = cpId;
        }

        public String getCreditVodSendLoyalty() {
            return creditVodSendLoyalty;
        }

        public void setCreditVodSendLoyalty(String creditVodSendLoyalty) {
            this.creditVodSendLoyalty = creditVodSendLoyalty;
        }

        public String getExternalContentCode() {
            return externalContentCode;
        }

        public void setExternalContentCode(String externalContentCode) {
            this.externalContentCode = externalContentCode;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getVisittimes() {
            return visittimes;
        }

        public void setVisittimes(String visittimes) {
            this.visittimes = visittimes;
        }

        public String getIssubscribed() {
            return issubscribed;
        }

        public void setIssubscribed(String issubscribed) {
            this.issubscribed = issubscribed;
        }

        public String getIsPlayable() {
            return isPlayable;
        }

        public void setIsPlayable(String isPlayable) {
            this.isPlayable = isPlayable;
        }

        public String getProgramType() {
            return programType;
        }

        public void setProgramType(String programType) {
            this.programType = programType;
        }

        public String getLanguages() {
            return languages;
        }

        public void setLanguages(String languages) {
            this.languages = languages;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getSitcomnum() {
            return sitcomnum;
        }

        public void setSitcomnum(String sitcomnum) {
            this.sitcomnum = sitcomnum;
        }

        public String getAveragescore() {
            return averagescore;
        }

        public void setAveragescore(String averagescore) {
            this.averagescore = averagescore;
        }

        public String getScoresum() {
            return scoresum;
        }

        public void setScoresum(String scoresum) {
            this.scoresum = scoresum;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getProduceZone() {
            return produceZone;
        }

        public void setProduceZone(String produceZone) {
            this.produceZone = produceZone;
        }

        public String getCustcontenttype() {
            return custcontenttype;
        }

        public void setCustcontenttype(String custcontenttype) {
            this.custcontenttype = custcontenttype;
        }

        public PictureBean getPicture() {
            return picture;
        }

        public void setPicture(PictureBean picture) {
            this.picture = picture;
        }

        public String getIsLoyalty() {
            return isLoyalty;
        }

        public void setIsLoyalty(String isLoyalty) {
            this.isLoyalty = isLoyalty;
        }

        public String getIsRefresh() {
            return isRefresh;
        }

        public void setIsRefresh(String isRefresh) {
            this.isRefresh = isRefresh;
        }

        public String getStatictimes() {
            return statictimes;
        }

        public void setStatictimes(String statictimes) {
            this.statictimes = statictimes;
        }

        public List<?> getGeoCopyrights() {
            return geoCopyrights;
        }

        public void setGeoCopyrights(List<?> geoCopyrights) {
            this.geoCopyrights = geoCopyrights;
        }

        public List<?> getAdvisory() {
            return advisory;
        }

        public void setAdvisory(List<?> advisory) {
            this.advisory = advisory;
        }

        public List<ExtensionInfoBean> getExtensionInfo() {
            return extensionInfo;
        }

        public void setExtensionInfo(List<ExtensionInfoBean> extensionInfo) {
            this.extensionInfo = extensionInfo;
        }

        public List<?> getGenreIds() {
            return genreIds;
        }

        public void setGenreIds(List<?> genreIds) {
            this.genreIds = genreIds;
        }

        public List<?> getDeviceGroups() {
            return deviceGroups;
        }

        public void setDeviceGroups(List<?> deviceGroups) {
            this.deviceGroups = deviceGroups;
        }

        /**
         * Returns the live list, or null when the key was absent, so loop over it only after a
         * null check.
         */
        public List<MediafilesBean> getMediafiles() {
            return mediafiles;
        }

        public void setMediafiles(List<MediafilesBean> mediafiles) {
            this.mediafiles = mediafiles;
        }

        public List<String> getCategoryIds() {
            return categoryIds;
        }

        public void setCategoryIds(List<String> categoryIds) {
            this.categoryIds = categoryIds;
        }

        public List<?> getFathervodlist() {
            return fathervodlist;
        }

        public void setFathervodlist(List<?> fathervodlist) {
            this.fathervodlist = fathervodlist;
        }

        public List<NamesBean> getNames() {
            return names;
        }

        public void setNames(List<NamesBean> names) {
            this.names = names;
        }

        public List<?> getClipfiles() {
            return clipfiles;
        }

        public void setClipfiles(List<?> clipfiles) {
            this.clipfiles = clipfiles;
        }

        /**
         * Declares no fields, so content sent under the cast key is dropped during mapping. At
         * most, a non-null empty object records that the key was present.
         */
        public static class CastBean {
        }

        /**
         * Poster holder for the programme. The value is kept exactly as sent, and this class
         * builds no URL from it.
         */
        public static class PictureBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * poster : 0000000000009ai50000/2008/6/0/0/42d8523a23f6200e/
             */

            private String poster;

            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }
        }

        /**
         * Generic key/value pair. Both parts are plain strings, and either stays null when the
         * response omits it.
         */
        public static class ExtensionInfoBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String key;
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }

        /**
         * One media file of the programme. The sample in its comment shows that even sizes and
         * codes arrive as text, so each value is stored as a String here.
         */
        public static class MediafilesBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * uploadType : 0
             * definition : 5
             * id : 0000000000009ZL50000001001
             * dimension : 0
             * videoCodec : 1
             * CGMSA : 0
             * fps : 5
             * macrovision : 0
             * analogOutputEnable : 1
             * fileSize : 808700000
             * HDCPEnable : 0
             * fileFormat : 1
             */

            private String preview;
            private String multiBitRate;
            private String headDuration;
            private String tailDuration;
            private String externalMediaCode;
            private String previewStartTime;
            /**
             * bitrate, multiBitRate and maxBitRate are stored independently as text, and no
             * ordering between them is enforced here.
             */
            private String bitrate;
            private String isdownload;
            private String elapsetime;
            private String formatOf3D;
            private String encrypt;
            private String maxBitRate;
            /**
             * Coded values such as uploadType, definition, dimension, videoCodec and fileFormat
             * are kept as raw strings and are not decoded anywhere in this class.
             */
            private String uploadType;
            private String definition;
            private String id;
            private String dimension;
            private String videoCodec;
            /**
             * The upper-case names CGMSA and HDCPEnable match the sample keys above exactly. With
             * name-based mapping, renaming either field would leave it null.
             */
            private String CGMSA;
            private String fps;
            private String macrovision;
            private String analogOutputEnable;
            /**
             * Size as text. The sample value 808700000 fits in an int, whose maximum is
             * 2147483647, but a value larger than that would overflow, so Long.parseLong is the
             * parse that always fits.
             */
            private String fileSize;
            private String HDCPEnable;
            private String fileFormat;
            /**
             * The accessors getNDefinition and setNDefinition give the JavaBeans property name
             * NDefinition, while field-based mapping uses the key nDefinition. This matters if the
             * code moves to a bean-introspecting mapper.
             */
            private String nDefinition;
            /**
             * previewStartTime and previewEndTime are independent strings, and nothing checks that
             * the start comes before the end.
             */
            private String previewEndTime;
            private String supportTerminal;
            /**
             * VodBRBean and PictureBeanX declare no fields, so these two references can show only
             * whether the key was present, never what it held.
             */
            private VodBRBean vodBR;
            private PictureBeanX picture;

            /**
             * These accessors are not in field order. Each still maps one-to-one to the field of
             * the same name, except getNDefinition, whose capitalisation differs from nDefinition.
             */
            public String getPreview() {
                return preview;
            }

            public void setPreview(String preview) {
                this.preview = preview;
            }

            public String getMultiBitRate() {
                return multiBitRate;
            }

            public void setMultiBitRate(String multiBitRate) {
                this.multiBitRate = multiBitRate;
            }

            public String getHeadDuration() {
                return headDuration;
            }

            public void setHeadDuration(String headDuration) {
                this.headDuration = headDuration;
            }

            public String getTailDuration() {
                return tailDuration;
            }

            public void setTailDuration(String tailDuration) {
                this.tailDuration = tailDuration;
            }

            public String getExternalMediaCode() {
                return externalMediaCode;
            }

            public void setExternalMediaCode(String externalMediaCode) {
                this.externalMediaCode = externalMediaCode;
            }

            public String getPreviewStartTime() {
                return previewStartTime;
            }

            public void setPreviewStartTime(String previewStartTime) {
                this.previewStartTime = previewStartTime;
            }

            public String getBitrate() {
                return bitrate;
            }

            public void setBitrate(String bitrate) {
                this.bitrate = bitrate;
            }

            public String getIsdownload() {
                return isdownload;
            }

            public void setIsdownload(String isdownload) {
                this.isdownload = isdownload;
            }

            public String getElapsetime() {
                return elapsetime;
            }

            public void setElapsetime(String elapsetime) {
                this.elapsetime = elapsetime;
            }

            public String getFormatOf3D() {
                return formatOf3D;
            }

            public void setFormatOf3D(String formatOf3D) {
                this.formatOf3D = formatOf3D;
            }

            public String getEncrypt() {
                return encrypt;
            }

            public void setEncrypt(String encrypt) {
                this.encrypt = encrypt;
            }

            public String getMaxBitRate() {
                return maxBitRate;
            }

            public void setMaxBitRate(String maxBitRate) {
                this.maxBitRate = maxBitRate;
            }

            public String getUploadType() {
                return uploadType;
            }

            public void setUploadType(String uploadType) {
                this.uploadType = uploadType;
            }

            public String getDefinition() {
                return definition;
            }

            public void setDefinition(String definition) {
                this.definition = definition;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDimension() {
                return dimension;
            }

            public void setDimension(String dimension) {
                this.dimension = dimension;
            }

            public String getVideoCodec() {
                return videoCodec;
            }

            public void setVideoCodec(String videoCodec) {
                this.videoCodec = videoCodec;
            }

            public String getSupportTerminal() {
                return supportTerminal;
            }

            public void setSupportTerminal(String supportTerminal) {
                this.supportTerminal = supportTerminal;
            }

            public String getCGMSA() {
                return CGMSA;
            }

            public void setCGMSA(String CGMSA) {
                this.CGMSA = CGMSA;
            }

            public String getFps() {
                return fps;
            }

            public void setFps(String fps) {
                this.fps = fps;
            }

            public VodBRBean getVodBR() {
                return vodBR;
            }

            public void setVodBR(VodBRBean vodBR) {
                this.vodBR = vodBR;
            }

            public String getMacrovision() {
                return macrovision;
            }

            public void setMacrovision(String macrovision) {
                this.macrovision = macrovision;
            }

            public PictureBeanX getPicture() {
                return picture;
            }

            public void setPicture(PictureBeanX picture) {
                this.picture = picture;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getAnalogOutputEnable() {
                return analogOutputEnable;
            }

            public void setAnalogOutputEnable(String analogOutputEnable) {
                this.analogOutputEnable = analogOutputEnable;
            }

            public String getPreviewEndTime() {
                return previewEndTime;
            }

            public void setPreviewEndTime(String previewEndTime) {
                this.previewEndTime = previewEndTime;
            }

            public String getHDCPEnable() {
                return HDCPEnable;
            }

            public void setHDCPEnable(String HDCPEnable) {
                this.HDCPEnable = HDCPEnable;
            }

            public String getFileFormat() {
                return fileFormat;
            }

            public void setFileFormat(String fileFormat) {
                this.fileFormat = fileFormat;
            }

            public String getNDefinition() {
                return nDefinition;
            }

            public void setNDefinition(String nDefinition) {
                this.nDefinition = nDefinition;
            }

            /**
             * Empty holder. Whatever is sent under vodBR is discarded when mapped into it.
             */
            public static class VodBRBean {
            }

            /**
             * Separate from the programme-level PictureBean and empty, so no poster path is read
             * for a media file.
             */
            public static class PictureBeanX {
            }
        }

        /**
         * Key/value pair of the same shape as ExtensionInfoBean but a separate type. In the
         * sample, the key names the kind of name and the value holds its text.
         */
        public static class NamesBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * key : OriginalName
             * value : 大盘点：昔日巨款修路，今安在？
             */

            private String value;
            private String key;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
