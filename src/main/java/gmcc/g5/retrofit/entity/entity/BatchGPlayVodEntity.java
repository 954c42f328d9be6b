/*
 * Models a batch video-on-demand query response as plain data holders. The response holds an error
 * code string and a list of VOD items. Each VodlistBean carries its catalogue metadata as strings,
 * plus a poster picture, name pairs, extension key/value pairs and MediafilesBean entries, one for
 * each encoded file. Nothing here computes or validates: every getter returns the stored
 * reference, and every setter replaces it. Number-like values such as price, score and bitrate
 * stay strings, so parsing and null checks fall to callers.
 */
package gmcc.g5.retrofit.entity.entity;

import java.util.List;

/**
 * The sample keys (vodlist, errorCode) match the field names exactly. errorCode has a getter but
 * no setter, so code using this class can read it but cannot assign it through a method.
 */
public class BatchGPlayVodEntity {

    /**
     * vodlist : [{"adFlag":"0","averagescore":"3.0","categoryIds":["4605"],"clipfiles":[],"company":"IMAX Entertainment","country":"美国","creditVodSendLoyalty":"0","custcontenttype":"0","deviceGroups":[],"extensionInfo":[{"key":"shockingRateShow","value":"2"}],"fathervodlist":[],"geoCopyrights":[],"id":"920ca9dbc300456a085436a8aeb69220","introduce":"18年前，“天眼”网络一名黑客因病离世，于是“天眼”团队资产转为负资产，以出售的方式为这个世界不再有安全的银河直接从上到下重塑整个网络结构。有只有，裁撤、诞生。弱肉强食，“天眼”团队弃子们，都将被这款名为“盾牌”的安全处理选项抹杀于","isfavorited":"0","issubscribed":"0","mediafiles":[{"CGMSA":"0","HDCPEnable":"1","analogOutputEnable":"1","bitrate":"0","definition":"800*480","dimension":"","economicRentPrice":"","fileFormat":"069","fps":"","id":"920ca9dbc300456a08513b4816ac5230","isdownload":"0","maxBitRate":"0","multiBitRate":"0","nDefinition":"0","popularRentPrice":"","salePrice":"0","supportTerminal":"0","uploadType":"0","vodBR":{},"voucherRentPrice":""},{"CGMSA":"0","HDCPEnable":"1","analogOutputEnable":"1","bitrate":"0","definition":"1920*1152","dimension":"","economicRentPrice":"","fileFormat":"069","fps":"","id":"920ca9dbc300456b016c567c8fa28af5","isdownload":"0","maxBitRate":"0","multiBitRate":"0","nDefinition":"0","popularRentPrice":"","salePrice":"0","supportTerminal":"0","uploadType":"0","vodBR":{},"voucherRentPrice":""},{"CGMSA":"0","HDCPEnable":"1","analogOutputEnable":"1","bitrate":"0","definition":"480*272","dimension":"","economicRentPrice":"","fileFormat":"069","fps":"","id":"920ca9dbc300456b017ec9aa9423a9e0","isdownload":"0","maxBitRate":"0","multiBitRate":"0","nDefinition":"0","popularRentPrice":"","salePrice":"0","supportTerminal":"0","uploadType":"0","vodBR":{},"voucherRentPrice":""},{"CGMSA":"0","HDCPEnable":"1","analogOutputEnable":"1","bitrate":"0","definition":"960*576","dimension":"","economicRentPrice":"","fileFormat":"069","fps":"","id":"920ca9dbc300456b076a0bb98f64f174","isdownload":"0","maxBitRate":"0","multiBitRate":"0","nDefinition":"0","popularRentPrice":"","salePrice":"0","supportTerminal":"0","uploadType":"0","vodBR":{},"voucherRentPrice":""},{"CGMSA":"0","HDCPEnable":"1","analogOutputEnable":"1","bitrate":"0","definition":"1280*720","dimension":"","economicRentPrice":"","fileFormat":"069","fps":"","id":"920ca9dbc300456b03e72d5f86153e2c","isdownload":"0","maxBitRate":"0","multiBitRate":"0","nDefinition":"0","popularRentPrice":"","salePrice":"0","supportTerminal":"0","uploadType":"0","vodBR":{},"voucherRentPrice":""}],"name":"硬核","names":[{"key":"商品名称","value":"硬核"}],"picture":{"poster":"http://img.example/upload/Thumbnail/1540027324746.jpg"},"price":"300","ratingid":"1","rentperiod":"2","scoresum":"15","tbVodFlag":"","type":"","vodtype":"0"}]
     * errorCode : 0
     */

    private String errorCode;
    /**
     * Null until set, and still null if a response lacks the key. Test for null and for an empty
     * list before calling get(0), which throws IndexOutOfBoundsException on an empty list.
     */
    private List<VodlistBean> vodlist;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this entity's contents.
     */
    public List<VodlistBean> getVodlist() {
        return vodlist;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here too.
     */
    public void setVodlist(List<VodlistBean> vodlist) {
        this.vodlist = vodlist;
    }

    /**
     * The sample carries the string "0". Compare with "0".equals(getErrorCode()), so a missing
     * code (null) gives false instead of a NullPointerException. Avoid ==, which compares
     * references, not text.
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * One VOD entry. Its fields cover more keys than the sample shows, such as cast, endtime and
     * cpId. Any key missing from a response leaves its field null, so every getter here may return
     * null.
     */
    public static class VodlistBean {
        /**
         * adFlag : 0
         * averagescore : 3.0
         * categoryIds : ["4605"]
         * clipfiles : []
         * company : IMAX Entertainment
         * country : 美国
         * creditVodSendLoyalty : 0
         * custcontenttype : 0
         * deviceGroups : []
         * extensionInfo : [{"key":"shockingRateShow","value":"2"}]
         * fathervodlist : []
         * geoCopyrights : []
         * id : 920ca9dbc300456a085436a8aeb69220
         * introduce : 18年前，“天眼”网络一名黑客因病离世，于是“天眼”团队资产转为负资产，以出售的方式为这个世界不再有安全的银河直接从上到下重塑整个网络结构。有只有，裁撤、诞生。弱肉强食，“天眼”团队弃子们，都将被这款名为“盾牌”的安全处理选项抹杀于
         * isfavorited : 0
         * issubscribed : 0
         * mediafiles : [{"CGMSA":"0","HDCPEnable":"1","analogOutputEnable":"1","bitrate":"0","definition":"800*480","dimension":"","economicRentPrice":"","fileFormat":"069","fps":"","id":"920ca9dbc300456a08513b4816ac5230","isdownload":"0","maxBitRate":"0","multiBitRate":"0","nDefinition":"0","popularRentPrice":"","salePrice":"0","supportTerminal":"0","uploadType":"0","vodBR":{},"voucherRentPrice":""},{"CGMSA":"0","HDCPEnable":"1","analogOutputEnable":"1","bitrate":"0","definition":"1920*1152","dimension":"","economicRentPrice":"","fileFormat":"069","fps":"","id":"920ca9dbc300456b016c567c8fa28af5","isdownload":"0","maxBitRate":"0","multiBitRate":"0","nDefinition":"0","popularRentPrice":"","salePrice":"0","supportTerminal":"0","uploadType":"0","vodBR":{},"voucherRentPrice":""},{"CGMSA":"0","HDCPEnable":"1","analogOutputEnable":"1","bitrate":"0","definition":"480*272","dimension":"","economicRentPrice":"","fileFormat":"069","fps":"","id":"920ca9dbc300456b017ec9aa9423a9e0","isdownload":"0","maxBitRate":"0","multiBitRate":"0","nDefinition":"0","popularRentPrice":"","salePrice":"0","supportTerminal":"0","uploadType":"0","vodBR":{},"voucherRentPrice":""},{"CGMSA":"0","HDCPEnable":"1","analogOutputEnable":"1","bitrate":"0","definition":"960*576","dimension":"","economicRentPrice":"","fileFormat":"069","fps":"","id":"920ca9dbc300456b076a0bb98f64f174","isdownload":"0","maxBitRate":"0","multiBitRate":"0","nDefinition":"0","popularRentPrice":"","salePrice":"0","supportTerminal":"0","uploadType":"0","vodBR":{},"voucherRentPrice":""},{"CGMSA":"0","HDCPEnable":"1","analogOutputEnable":"1","bitrate":"0","definition":"1280*720","dimension":"","economicRentPrice":"","fileFormat":"069","fps":"","id":"920ca9dbc300456b03e72d5f86153e2c","isdownload":"0","maxBitRate":"0","multiBitRate":"0","nDefinition":"0","popularRentPrice":"","salePrice":"0","supportTerminal":"0","uploadType":"0","vodBR":{},"voucherRentPrice":""}]
         * name : 硬核
         * names : [{"key":"商品名称","value":"硬核"}]
         * picture : {"poster":"http://img.example/upload/Thumbnail/1540027324746.jpg"}
         * price : 300
         * ratingid : 1
         * rentperiod : 2
         * scoresum : 15
         * tbVodFlag :
         * type :
         * vodtype : 0
         */

        private String adFlag;
        /**
         * Kept as text such as "3.0". Float.parseFloat("3.0") gives 3.0, while
         * Integer.parseInt("3.0") throws NumberFormatException, so the parser must suit the
         * decimal form.
         */
        private String averagescore;
        private String company;
        private String country;
        private String creditVodSendLoyalty;
        private String custcontenttype;
        /**
         * Identifier of the item itself. Each MediafilesBean has its own separate id, so the item
         * id and the media file ids are different values and must not be swapped.
         */
        private String id;
        private String introduce;
        /**
         * isfavorited and issubscribed are string flags, "0" in the sample. Test them by comparing
         * strings: Boolean.parseBoolean returns false for both "0" and "1".
         */
        private String isfavorited;
        private String issubscribed;
        private String name;
        /**
         * Nested object that in the sample holds only a poster address. It is null when the key is
         * absent, so getPicture().getPoster() needs a null check on the picture first.
         */
        private PictureBean picture;
        /**
         * Price as text, "300" in the sample, which Integer.parseInt turns into 300. No unit is
         * recorded here, and an empty or null value makes that parse throw.
         */
        private String price;
        private String ratingid;
        private String rentperiod;
        private String scoresum;
        private String tbVodFlag;
        private String type;
        private String vodtype;
        /**
         * endtime and starttime do not appear in the sample, and no format is applied to them.
         * They stay null unless a response or a setter provides them.
         */
        private String endtime;
        private String loyaltyCount;
        private String starttime;
        /**
         * Typed as CastBean, which declares no fields, so nothing inside the cast value is kept.
         * Only whether the object is present (non-null) can be observed.
         */
        private CastBean cast;
        private String produceZone;
        private String statictimes;
        private String bizdomain;
        private String companyName;
        private String foreignsn;
        private String externalContentCode;
        private String subscriptionType;
        private String visittimes;
        private String isLoyalty;
        private String languages;
        private String sitcomnum;
        private String isPlayable;
        private String programType;
        private String isRefresh;
        private String cpId;
        /**
         * Key/value pairs. In the sample the single pair's value equals the name field, but the
         * two are stored separately, so updating one leaves the other unchanged.
         */
        private List<NamesBean> names;
        /**
         * Category identifiers kept as strings, for example "4605". One item can list several.
         */
        private List<String> categoryIds;
        /**
         * For this field and the other List<?> fields, elements can only be read as Object, and no
         * non-null element can be added through this type. The sample gives empty arrays for those
         * of them it includes.
         */
        private List<?> advisory;
        /**
         * Free-form extras. To read one, loop over the list and match getKey(); for example, key
         * shockingRateShow gives the value "2". A list does not enforce unique keys, so the same
         * key may appear twice.
         */
        private List<ExtensionInfoBean> extensionInfo;
        /**
         * One entry per encoded file of the item. The sample has five, with definitions 800*480,
         * 1920*1152, 480*272, 960*576 and 1280*720, in no sorted order. A caller wanting the
         * largest must compare them itself rather than take the first or last entry.
         */
        private List<MediafilesBean> mediafiles;
        private List<?> clipfiles;
        private List<?> fathervodlist;
        private List<?> geoCopyrights;
        private List<?> deviceGroups;
        private List<?> genreIds;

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

        /**
         * companyName is a separate field from company. The sample fills only company, so for such
         * a response this getter returns null.
         */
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

        /**
         * type and tbVodFlag are empty strings in the sample, which is not the same as null.
         * isEmpty() is true for them, but a null check alone lets them pass.
         */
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


        /**
         * Returns text such as "2". This class states no unit for the rental period, so a parsed
         * number carries no built-in meaning of days or hours.
         */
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

        /**
         * Returns the raw text. A null result means no price was given, which is not the same as
         * the string "0".
         */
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

        /**
         * "15" in the sample, a whole-number string unlike averagescore's "3.0", so
         * Integer.parseInt accepts it where it would reject averagescore.
         */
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

        /**
         * Returns List<?>: elements come out as Object and must be cast by the caller. No element
         * type is checked here.
         */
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
         * Returns null if the response omitted mediafiles, and an empty list when the array was
         * empty. Both cases must be handled before indexing, so check size() as well as null.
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
         * Declares no members, so a cast object parses into an instance that holds nothing.
         */
        public static class CastBean {
        }

        /**
         * Holds only the poster image address. Any other keys inside a picture object are not
         * kept.
         */
        public static class PictureBean {
            /**
             * poster : http://img.example/upload/Thumbnail/1540027324746.jpg
             */

            private String poster;

            /**
             * Returns the poster address string as received, possibly null. No validation or URL
             * building happens here.
             */
            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }
        }


        /**
         * Key/value pair with no lookup logic. The field order, value before key, has no effect on
         * how pairs are read or matched.
         */
        public static class NamesBean {
            /**
             * key : 商品名称
             * value : 硬核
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

        /**
         * Same shape as NamesBean but a separate type, so the two lists cannot be mixed. Values
         * are strings even when numeric, like "2".
         */
        public static class ExtensionInfoBean {
            /**
             * key : shockingRateShow
             * value : 2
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

        /**
         * Describes one encoded file of the item. In the sample, an item has several, and they
         * differ at least in definition and id. Fields such as headDuration, previewStartTime and
         * videoCodec are absent from the sample and stay null unless provided.
         */
        public static class MediafilesBean {
            /**
             * CGMSA : 0
             * HDCPEnable : 1
             * analogOutputEnable : 1
             * bitrate : 0
             * definition : 800*480
             * dimension :
             * economicRentPrice :
             * fileFormat : 069
             * fps :
             * id : 920ca9dbc300456a08513b4816ac5230
             * isdownload : 0
             * maxBitRate : 0
             * multiBitRate : 0
             * nDefinition : 0
             * popularRentPrice :
             * salePrice : 0
             * supportTerminal : 0
             * uploadType : 0
             * vodBR : {}
             * voucherRentPrice :
             */
            private String preview;
            /**
             * CGMSA and HDCPEnable keep the uppercase spelling of their sample keys. Their values,
             * "0" and "1" in the sample, are strings, not booleans.
             */
            private String CGMSA;
            private String HDCPEnable;
            private String analogOutputEnable;
            /**
             * bitrate and maxBitRate are "0" in the sample. Once parsed, integer division by such
             * a value throws ArithmeticException, so check for zero before using either as a
             * divisor.
             */
            private String bitrate;
            /**
             * Resolution text in the form width*height, for example "1920*1152". To compare files,
             * split with split("\\*"), since the asterisk must be escaped in a regex. That gives
             * 1920 and 1152, whose product 2211840 ranks above 1280*720 = 921600.
             */
            private String definition;
            private String dimension;
            private String elapsetime;
            private String encrypt;
            private String externalMediaCode;
            /**
             * Kept as a string, so the leading zero of values like "069" survives.
             * Integer.parseInt("069") would give 69 and lose that form.
             */
            private String fileFormat;
            private String fileSize;
            /**
             * An empty string in the sample, and dimension is empty there too.
             * Integer.parseInt("") throws NumberFormatException, so an empty value needs the same
             * check as a null one.
             */
            private String fps;
            private String id;
            private String isdownload;
            private String maxBitRate;
            private String multiBitRate;
            /**
             * The field starts with a lowercase n, but its accessors are named getNDefinition and
             * setNDefinition.
             */
            private String nDefinition;
            private String supportTerminal;
            private String uploadType;
            /**
             * Appears as the empty object {} in the sample. VodBRBean declares no fields, so only
             * whether it is present is recorded.
             */
            private VodBRBean vodBR;
            /**
             * PictureBeanX is a separate, empty type, distinct from the item-level PictureBean, so
             * this picture carries no poster value.
             */
            private PictureBeanX picture;
            private String headDuration;
            private String tailDuration;
            private String macrovision;
            /**
             * previewStartTime and previewEndTime are plain strings, with no format or ordering
             * enforced here. Neither appears in the sample.
             */
            private String previewStartTime;
            private String previewEndTime;
            private String formatOf3D;
            private String videoCodec;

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

            /**
             * Returns text or null. No unit is stated, and no code in this class ties it to
             * bitrate or elapsetime.
             */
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

            /**
             * A static nested class with no members. Its place between the accessors has no effect
             * on the enclosing class.
             */
            public static class VodBRBean {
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





            /**
             * Under JavaBeans naming, getNDefinition gives the property name NDefinition, not the
             * field's spelling nDefinition. Tools that bind by property name therefore see a
             * different key from tools that bind by field name.
             */
            public String getNDefinition() {
                return nDefinition;
            }

            public void setNDefinition(String nDefinition) {
                this.nDefinition = nDefinition;
            }


            /**
             * Has no fields, and it is not interchangeable with the outer PictureBean despite the
             * similar name.
             */
            public static class PictureBeanX {
            }
        }
    }
}
