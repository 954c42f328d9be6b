/*
 * Models a TV series response, made of a result code and message, a total kept as text and a list
 * of episodes, and moves it through an Android Parcel. Each Parcelable type writes its fields in a
 * fixed order in writeToParcel and reads them back in that same order in its Parcel constructor,
 * which its CREATOR calls; nested objects and typed lists use their own writeToParcel and CREATOR.
 * Most methods first ask Robust's PatchProxy whether the changeQuickRedirect hook handles the call
 * and, if the result is supported, return that instead. Episodes derive cover, name and custom
 * field values from their attached VOD record.
 */
package gmcc.g5.retrofit.entity.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TVSeriesEntity implements Parcelable {
    /**
     * Robust patch hook shared by every instance; while it holds no patch, PatchProxy.proxy
     * reports the call unsupported and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResultBean result;
    /**
     * Count kept as a string exactly as received and parceled with writeString, so it is never
     * parsed here.
     */
    public String total;
    /**
     * May be null; writeTypedList of null followed by createTypedArrayList gives back null rather
     * than an empty list.
     */
    public List<EpisodesBean> episodes;

    /**
     * Android looks this up by the name CREATOR when unparceling, for example through
     * readParcelable or Intent extras, so it must stay public static final with this name.
     */
    public static final Parcelable.Creator<TVSeriesEntity> CREATOR = new Parcelable.Creator<TVSeriesEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TVSeriesEntity createFromParcel(Parcel source) {
            // If an installed patch supports this call, its object is returned and the Parcel is
            // left for the patch to read; otherwise the Parcel constructor consumes the stream.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3469, new Class[]{Parcel.class}, TVSeriesEntity.class);
            if (proxyResult.isSupported) {
                return (TVSeriesEntity) proxyResult.result;
            }
            // Normal path: builds the entity by reading the Parcel in field order.
            return new TVSeriesEntity(source);
        }

        @Override
        public TVSeriesEntity[] newArray(int size) {
            // Only allocates; every slot starts null and is filled by the caller.
            return new TVSeriesEntity[size];
        }
    };

    /**
     * Reads result, total and episodes in the order writeToParcel writes them; reordering either
     * side shifts every later read onto the wrong bytes.
     */
    public TVSeriesEntity(Parcel in)
    {
        // ResultBean's class loader lets the platform resolve the class name that writeParcelable
        // stored; a null written there reads back as null.
        result = in.readParcelable(ResultBean.class.getClassLoader());
        total = in.readString();
        // Each element is rebuilt through EpisodesBean.CREATOR, matching writeTypedList on the
        // write side.
        episodes= in.createTypedArrayList(EpisodesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the patch handles the call, nothing is written here, so the patch alone defines the
        // stream.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3467, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // writeParcelable stores the class name before the object's own fields, which is what lets
        // the constructor's readParcelable pick ResultBean's CREATOR.
        dest.writeParcelable(result, flags);
        dest.writeString(total);
        dest.writeTypedList(episodes);
    }

    @Override
    public int describeContents() {
        // 0 means none of these objects carries a file descriptor.
        return 0;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3468, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // With total "12" and a null episodes list this gives TVSeriesEntity{result=<ResultBean
        // text>, total='12', episodes=null}; nested objects print through their own toString.
        return "TVSeriesEntity{" +
                "result=" + result +
                ", total='" + total + '\'' +
                ", episodes=" + episodes +
                '}';
    }

    /**
     * Return code and message of the response; its only constructor reads from a Parcel.
     */
    public static class ResultBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String retMsg;
        public String retCode;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3485, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // retMsg goes before retCode; the Parcel constructor reads them in the same order, and
            // swapping either side exchanges the two values.
            dest.writeString(retMsg);
            dest.writeString(retCode);
        }

        public ResultBean(Parcel in) {
            retMsg = in.readString();
            retCode = in.readString();
        }

        /**
         * Named CREATOR so that readParcelable in TVSeriesEntity can locate it by reflection.
         */
        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ResultBean createFromParcel(Parcel source) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3486, new Class[]{Parcel.class}, ResultBean.class);
                if (proxyResult.isSupported) {
                    return (ResultBean) proxyResult.result;
                }
                // Normal path, reading retMsg then retCode.
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }

    /**
     * One episode of the series: its own flags, counts and ids, plus a VOD record that the cover,
     * name and custom field lookups read from. The no-arg constructor builds an empty episode in
     * code, and the Parcel constructor restores one written by writeToParcel.
     */
    public static class EpisodesBean extends BaseItem implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Source for getCover, getName and getCustomFieldValues; when it is null, those return "",
         * "" and null.
         */
        public FiveGFeaturesEntity.VODsBean VOD;
        public String sitcomNO;
        public boolean isLike;
        public boolean isCollect;
        /**
         * Raw count; read it through getLikeNum to get a value clamped at zero.
         */
        public int likeNum;
        public String vodID;
        /**
         * Written to and read from the Parcel, but getCover ignores it and reads the VOD posters
         * instead.
         */
        public String cover;
        public String toneID;
        public String name;
        public String introduce;
        public String parentID;

        /**
         * Clamps a negative count to 0 and also stores the 0 back, so -3 both returns 0 and leaves
         * likeNum at 0; this method has no patch check.
         */
        public int getLikeNum() {
            if (likeNum<0) {
                likeNum = 0;
            }
            return likeNum;
        }

        /**
         * Returns the first poster of the VOD picture, and each missing link gives "" instead of
         * null; with posters ["a.jpg", "b.jpg"] it returns "a.jpg".
         */
        public String getCover() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3474, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Each level is checked before it is dereferenced, so a VOD without a picture, or a
            // picture without posters, yields "" rather than a NullPointerException.
            if (VOD == null) {
                return "";
            }
            if (VOD.picture == null) {
                return "";
            }
            // The empty-list check comes before get(0), which would otherwise throw
            // IndexOutOfBoundsException.
            if (VOD.picture.posters == null || VOD.picture.posters.size()==0) {
                return "";
            }
            return VOD.picture.posters.get(0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3470, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Field order here is the wire format: VOD, sitcomNO, isLike, isCollect, likeNum,
            // vodID, cover, toneID, name, introduce, parentID; the Parcel constructor must read
            // the same sequence.
            dest.writeParcelable(this.VOD, flags);
            dest.writeString(this.sitcomNO);
            // Booleans are sent as one byte each, 1 for true and 0 for false.
            dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
            // The raw field is written, so a negative count survives parceling; only getLikeNum
            // clamps it.
            dest.writeInt(this.likeNum);
            dest.writeString(this.vodID);
            dest.writeString(this.cover);
            dest.writeString(this.toneID);
            dest.writeString(this.name);
            dest.writeString(this.introduce);
            dest.writeString(this.parentID);
        }

        /**
         * Leaves every field at its default: null references, false flags and likeNum 0.
         */
        public EpisodesBean() {
        }

        /**
         * Mirrors writeToParcel with one read per write; adding a field means adding it at the
         * same position in both methods.
         */
        public EpisodesBean(Parcel in) {
            // The VODsBean class loader resolves the class name stored by writeParcelable; a null
            // VOD reads back as null.
            this.VOD = in.readParcelable(FiveGFeaturesEntity.VODsBean.class.getClassLoader());
            this.sitcomNO = in.readString();
            // Any nonzero byte counts as true, matching the 1/0 written for these flags.
            this.isLike = in.readByte() != 0;
            this.isCollect = in.readByte()!=0;
            this.likeNum = in.readInt();
            this.vodID = in.readString();
            this.cover = in.readString();
            this.toneID = in.readString();
            this.name = in.readString();
            this.introduce = in.readString();
            this.parentID = in.readString();
        }

        public static final Parcelable.Creator<EpisodesBean> CREATOR = new Parcelable.Creator<EpisodesBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public EpisodesBean createFromParcel(Parcel source) {
                // The patched result wins when supported; otherwise the Parcel constructor reads
                // the stream.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3475, new Class[]{Parcel.class}, EpisodesBean.class);
                if (proxyResult.isSupported) {
                    return (EpisodesBean) proxyResult.result;
                }
                return new EpisodesBean(source);
            }

            @Override
            public EpisodesBean[] newArray(int size) {
                return new EpisodesBean[size];
            }
        };

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3471, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Prints VOD through cover only; toneID, name, introduce and parentID are left out of
            // this text.
            return "EpisodesBean{" +
                    "VOD=" + VOD +
                    ", sitcomNO='" + sitcomNO + '\'' +
                    ", isLike=" + isLike +
                    ", isCollect=" + isCollect +
                    ", likeNum=" + likeNum +
                    ", vodID='" + vodID + '\'' +
                    ", cover='" + cover + '\'' +
                    '}';
        }

        /**
         * 获取自定义字段值，以第一条为准
         */
        public String getCustomField(String key)
        {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 3472, new Class[]{String.class}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Delegates to getCustomFieldValues and returns element 0, or null when the list is
            // null or empty; with values ["HD", "SD"] it returns "HD".
            List<String> values = getCustomFieldValues(key);
            if (values == null || values.size() == 0)
            {
                return null;
            }
            else
            {
                return values.get(0);
            }
        }

        /**
         * 获取自定义的列表字段值
         */
        public List<String> getCustomFieldValues(String key)
        {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 3473, new Class[]{String.class}, List.class);
            if (proxyResult.isSupported) {
                return (List) proxyResult.result;
            }
            // A null VOD, or a null or empty key (TextUtils.isEmpty treats both alike), returns
            // null without scanning.
            if (VOD != null && !TextUtils.isEmpty(key))
            {
                List<FiveGFeaturesEntity.CustomField> fields = VOD.customFields;
                // A null or empty customFields list returns null straight away.
                if (fields != null && fields.size() != 0)
                {
                    // Linear scan in list order; when two entries share a key, the first one's
                    // values are returned, and that list itself rather than a copy, so edits to it
                    // change the VOD.
                    for(FiveGFeaturesEntity.CustomField customField : fields) {
                        // The key is non-empty here, so an entry whose key is null just fails the
                        // match instead of throwing.
                        if (key.equals(customField.key)) {
                            return customField.values;
                        }
                    }
                    return null;
                }
                else
                {
                    return null;
                }
            }
            else
            {
                return null;
            }
        }

        /**
         * Returns "" only for a missing VOD; a VOD whose name is null still returns null, and no
         * patch check runs here.
         */
        public String getName(){
            if (VOD == null) {
                return "";
            }
            return VOD.name;
        }

        /**
         * Parcelable VOD record holding catalog strings, a picture, clip numbers, media files and
         * string lists. Its only constructor reads a Parcel, and its stream carries fourteen
         * fields in the order writeToParcel lists them.
         */
        public static class VODBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String isSubscribed;
            public String price;
            public String ID;
            public String contentType;
            public String name;
            public String code;
            public String cpId;
            public String preRelease;
            public String averageScore;
            public PictureBean picture;
            public List<?> extensionFields;
            public List<String> bizDomains;
            public List<ClipNumbersBean> clipNumbers;
            public List<?> customFields;
            public List<MediaFilesBean> mediaFiles;
            public List<String> areaCodes;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3476, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Nine strings come first, then picture, then the lists; extensionFields and
                // customFields are not written, so a copy read back has them null.
                dest.writeString(this.isSubscribed);
                dest.writeString(this.price);
                dest.writeString(this.ID);
                dest.writeString(this.contentType);
                dest.writeString(this.name);
                dest.writeString(this.code);
                dest.writeString(this.cpId);
                dest.writeString(this.preRelease);
                dest.writeString(this.averageScore);
                // writeParcelable records PictureBean's class name, which lets readParcelable find
                // PictureBean.CREATOR; the picture itself contributes no data.
                dest.writeParcelable(this.picture, flags);
                dest.writeStringList(this.bizDomains);
                // Typed lists use writeTypedList so the constructor can rebuild them with each
                // element type's CREATOR; a null list stays null.
                dest.writeTypedList(this.clipNumbers);
                dest.writeTypedList(this.mediaFiles);
                dest.writeStringList(this.areaCodes);
            }

            /**
             * Reads the same fourteen values in write order; any change to one method needs the
             * matching change in the other.
             */
            public VODBean(Parcel in) {
                this.isSubscribed = in.readString();
                this.price = in.readString();
                this.ID = in.readString();
                this.contentType = in.readString();
                this.name = in.readString();
                this.code = in.readString();
                this.cpId = in.readString();
                this.preRelease = in.readString();
                this.averageScore = in.readString();
                this.picture = in.readParcelable(PictureBean.class.getClassLoader());
                this.bizDomains = in.createStringArrayList();
                this.clipNumbers = in.createTypedArrayList(ClipNumbersBean.CREATOR);
                this.mediaFiles = in.createTypedArrayList(MediaFilesBean.CREATOR);
                this.areaCodes = in.createStringArrayList();
            }

            public static final Parcelable.Creator<VODBean> CREATOR = new Parcelable.Creator<VODBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public VODBean createFromParcel(Parcel source) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3478, new Class[]{Parcel.class}, VODBean.class);
                    if (proxyResult.isSupported) {
                        return (VODBean) proxyResult.result;
                    }
                    return new VODBean(source);
                }

                @Override
                public VODBean[] newArray(int size) {
                    return new VODBean[size];
                }
            };

            @Override
            public String toString() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3477, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                // Unlike the parcel stream, this text includes extensionFields and customFields.
                return "VODBean{" +
                        "isSubscribed='" + isSubscribed + '\'' +
                        ", price='" + price + '\'' +
                        ", ID='" + ID + '\'' +
                        ", contentType='" + contentType + '\'' +
                        ", name='" + name + '\'' +
                        ", code='" + code + '\'' +
                        ", cpId='" + cpId + '\'' +
                        ", preRelease='" + preRelease + '\'' +
                        ", averageScore='" + averageScore + '\'' +
                        ", picture=" + picture +
                        ", extensionFields=" + extensionFields +
                        ", bizDomains=" + bizDomains +
                        ", clipNumbers=" + clipNumbers +
                        ", customFields=" + customFields +
                        ", mediaFiles=" + mediaFiles +
                        ", areaCodes=" + areaCodes +
                        '}';
            }

            /**
             * Picture holder with two untyped lists whose parcel form carries no data, so the
             * lists do not survive parceling.
             */
            public static class PictureBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;

                public List<?> extensionFields;
                public List<?> others;

                @Override
                public int describeContents() {
                    return 0;
                }

                // 不写入任何字段
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }

                /**
                 * Consumes nothing, matching the empty writeToParcel, so both lists are null on a
                 * copy read from a Parcel.
                 */
                public PictureBean(Parcel in) {
                }

                public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public PictureBean createFromParcel(Parcel source) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3484, new Class[]{Parcel.class}, PictureBean.class);
                        if (proxyResult.isSupported) {
                            return (PictureBean) proxyResult.result;
                        }
                        return new PictureBean(source);
                    }

                    @Override
                    public PictureBean[] newArray(int size) {
                        return new PictureBean[size];
                    }
                };
            }

            /**
             * A key with a list of string values, parceled as the key and then the values.
             */
            public static class ClipNumbersBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;

                public String key;
                public List<String> values;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3479, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    dest.writeString(this.key);
                    // writeStringList accepts null, and createStringArrayList in the constructor
                    // returns null for it.
                    dest.writeStringList(this.values);
                }

                /**
                 * Same order as writeToParcel: key, then values.
                 */
                public ClipNumbersBean(Parcel in) {
                    this.key = in.readString();
                    this.values = in.createStringArrayList();
                }

                public static final Parcelable.Creator<ClipNumbersBean> CREATOR = new Parcelable.Creator<ClipNumbersBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ClipNumbersBean createFromParcel(Parcel source) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3480, new Class[]{Parcel.class}, ClipNumbersBean.class);
                        if (proxyResult.isSupported) {
                            return (ClipNumbersBean) proxyResult.result;
                        }
                        return new ClipNumbersBean(source);
                    }

                    @Override
                    public ClipNumbersBean[] newArray(int size) {
                        return new ClipNumbersBean[size];
                    }
                };
            }

            /**
             * Media file description in which every scalar attribute is a string; the parcel
             * carries the scalars and two of the lists.
             */
            public static class MediaFilesBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;

                public String isDownload;
                public String preview;
                public String code;
                public String maxBitrate;
                public String bitrate;
                public String elapseTime;
                public String formatOf3D;
                public String encrypt;
                public String uploadType;
                public String definition;
                public String ID;
                public String dimension;
                public String videoCodec;
                public String CGMSA;
                public String fps;
                public String macrovision;
                public String isVRContent;
                public String fileSize;
                public String analogOutputEnable;
                public String HDCPEnable;
                public String fileFormat;
                public List<?> customFields;
                public List<String> userGroupIds;
                public List<?> multiBitrates;
                public List<?> extensionFields;
                public List<String> bizDomains;
                public List<?> supportTerminals;

                @Override
                public String toString() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3481, new Class[0], String.class);
                    if (proxyResult.isSupported) {
                        return (String) proxyResult.result;
                    }
                    // Lists every field, including the four untyped lists left out of the parcel
                    // stream.
                    return "MediaFilesBean{" +
                            "isDownload='" + isDownload + '\'' +
                            ", preview='" + preview + '\'' +
                            ", code='" + code + '\'' +
                            ", maxBitrate='" + maxBitrate + '\'' +
                            ", bitrate='" + bitrate + '\'' +
                            ", elapseTime='" + elapseTime + '\'' +
                            ", formatOf3D='" + formatOf3D + '\'' +
                            ", encrypt='" + encrypt + '\'' +
                            ", uploadType='" + uploadType + '\'' +
                            ", definition='" + definition + '\'' +
                            ", ID='" + ID + '\'' +
                            ", dimension='" + dimension + '\'' +
                            ", videoCodec='" + videoCodec + '\'' +
                            ", CGMSA='" + CGMSA + '\'' +
                            ", fps='" + fps + '\'' +
                            ", macrovision='" + macrovision + '\'' +
                            ", isVRContent='" + isVRContent + '\'' +
                            ", fileSize='" + fileSize + '\'' +
                            ", analogOutputEnable='" + analogOutputEnable + '\'' +
                            ", HDCPEnable='" + HDCPEnable + '\'' +
                            ", fileFormat='" + fileFormat + '\'' +
                            ", customFields=" + customFields +
                            ", userGroupIds=" + userGroupIds +
                            ", multiBitrates=" + multiBitrates +
                            ", extensionFields=" + extensionFields +
                            ", bizDomains=" + bizDomains +
                            ", supportTerminals=" + supportTerminals +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3482, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Writes 21 strings from isDownload to fileFormat, then userGroupIds and
                    // bizDomains; customFields, multiBitrates, extensionFields and
                    // supportTerminals are not written and come back null.
                    dest.writeString(this.isDownload);
                    dest.writeString(this.preview);
                    dest.writeString(this.code);
                    dest.writeString(this.maxBitrate);
                    dest.writeString(this.bitrate);
                    dest.writeString(this.elapseTime);
                    dest.writeString(this.formatOf3D);
                    dest.writeString(this.encrypt);
                    dest.writeString(this.uploadType);
                    dest.writeString(this.definition);
                    dest.writeString(this.ID);
                    dest.writeString(this.dimension);
                    dest.writeString(this.videoCodec);
                    dest.writeString(this.CGMSA);
                    dest.writeString(this.fps);
                    dest.writeString(this.macrovision);
                    dest.writeString(this.isVRContent);
                    dest.writeString(this.fileSize);
                    dest.writeString(this.analogOutputEnable);
                    dest.writeString(this.HDCPEnable);
                    dest.writeString(this.fileFormat);
                    dest.writeStringList(this.userGroupIds);
                    dest.writeStringList(this.bizDomains);
                }

                /**
                 * Reads the 21 strings and the two string lists in exactly the write order.
                 */
                public MediaFilesBean(Parcel in) {
                    this.isDownload = in.readString();
                    this.preview = in.readString();
                    this.code = in.readString();
                    this.maxBitrate = in.readString();
                    this.bitrate = in.readString();
                    this.elapseTime = in.readString();
                    this.formatOf3D = in.readString();
                    this.encrypt = in.readString();
                    this.uploadType = in.readString();
                    this.definition = in.readString();
                    this.ID = in.readString();
                    this.dimension = in.readString();
                    this.videoCodec = in.readString();
                    this.CGMSA = in.readString();
                    this.fps = in.readString();
                    this.macrovision = in.readString();
                    this.isVRContent = in.readString();
                    this.fileSize = in.readString();
                    this.analogOutputEnable = in.readString();
                    this.HDCPEnable = in.readString();
                    this.fileFormat = in.readString();
                    this.userGroupIds = in.createStringArrayList();
                    this.bizDomains = in.createStringArrayList();
                }

                public static final Parcelable.Creator<MediaFilesBean> CREATOR = new Parcelable.Creator<MediaFilesBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public MediaFilesBean createFromParcel(Parcel source) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3483, new Class[]{Parcel.class}, MediaFilesBean.class);
                        if (proxyResult.isSupported) {
                            return (MediaFilesBean) proxyResult.result;
                        }
                        return new MediaFilesBean(source);
                    }

                    @Override
                    public MediaFilesBean[] newArray(int size) {
                        return new MediaFilesBean[size];
                    }
                };
            }
        }
    }
}
