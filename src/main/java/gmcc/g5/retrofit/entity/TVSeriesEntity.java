/*
 * Holds a TV series response (a result status, a total string and a list of episodes) as Android
 * Parcelable beans so the whole tree can be passed in a Parcel. Each Parcelable writes its fields
 * in a fixed order in writeToParcel, and its Parcel constructor reads them back in the same order;
 * its CREATOR calls that constructor. Nested beans travel through writeParcelable or
 * writeTypedList and are rebuilt through their own CREATOR. Many methods first ask Robust's
 * PatchProxy whether a loaded patch replaces them, and return the patched result when it reports
 * isSupported. EpisodesBean adds null-tolerant lookups of cover, name and custom fields from its
 * attached VOD.
 */
package gmcc.g5.retrofit.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TVSeriesEntity implements Parcelable {

    /**
     * Robust sets this static field when a patch for the class is loaded; while it is null,
     * PatchProxy.proxy reports no patch and the methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Response status; written first and read first, and it may be null in either direction.
     */
    public ResultBean result;
    /**
     * Kept as the raw string from the response, not parsed into a number.
     */
    public String total;
    /**
     * Episodes in list order; writeTypedList keeps that order, and a null list is written as a -1
     * length, so it comes back null rather than empty.
     */
    public List<EpisodesBean> episodes;

    /**
     * Reads in exactly the order writeToParcel writes: result, total, episodes. Changing one side
     * without the other shifts every later read. ResultBean's class loader lets readParcelable
     * find that class's CREATOR.
     */
    public TVSeriesEntity(Parcel in) {
        result = in.readParcelable(ResultBean.class.getClassLoader());
        total = in.readString();
        episodes = in.createTypedArrayList(EpisodesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a loaded patch handles this method, isSupported is true and the patch has done the
        // writing, so the body is skipped. flags is boxed because proxy takes its arguments as an
        // Object array.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3289, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The nested result gets the same flags; the order of these three writes is the contract
        // the Parcel constructor relies on.
        dest.writeParcelable(result, flags);
        dest.writeString(total);
        dest.writeTypedList(episodes);
    }

    @Override
    public String toString() {
        // Same patch check as in writeToParcel, but here the patch's return value is used as the
        // string.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3290, new Class[]{}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Delegates to ResultBean's and each episode's own toString, so nested detail depends on
        // those implementations.
        return "TVSeriesEntity{" +
                "result=" + result +
                ", total='" + total + '\'' +
                ", episodes=" + episodes +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor, so no
        // CONTENTS_FILE_DESCRIPTOR bit is reported.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR; readParcelable looks it up by reflection
     * when rebuilding a TVSeriesEntity from a parcel.
     */
    public static final Creator<TVSeriesEntity> CREATOR = new Creator<TVSeriesEntity>() {
        // The anonymous creator has its own redirect field, separate from the outer class's, and
        // passes it to proxy below.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TVSeriesEntity createFromParcel(Parcel in) {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3291, new Class[]{Parcel.class}, TVSeriesEntity.class);
            if (patchResult.isSupported) {
                return (TVSeriesEntity) patchResult.result;
            }
            return new TVSeriesEntity(in);
        }

        @Override
        public TVSeriesEntity[] newArray(int size) {
            // The framework calls this to size arrays for typed reads; every slot starts null.
            return new TVSeriesEntity[size];
        }
    };

    /**
     * One episode. Only the fields declared here are written to the parcel; writeToParcel does not
     * call into BaseItem, so nothing from BaseItem takes part in this layout.
     */
    public static class EpisodesBean extends BaseItem implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * VOD metadata for the episode. getCover, getName and both custom-field lookups read from
         * it and fall back to "" or null when it is absent.
         */
        public FiveGFeaturesEntity.VODsBean VOD;
        public String sitcomNO;
        /**
         * Each flag travels as one byte: 1 for true, 0 for false.
         */
        public boolean isLike;
        public boolean isCollect;
        /**
         * Raw like count; read it through getLikeNum to get a value clamped at zero.
         */
        public int likeNum;
        public String vodID;
        public String cover;
        /**
         * Declared before toneID, but parentID is written and read last, after introduce; the
         * parcel order does not follow declaration order.
         */
        public String parentID;
        public String toneID;
        public String name;
        public String introduce;

        /**
         * Clamps a negative count to zero and stores the clamp back in the field, so later parcels
         * and toString also show 0. For example, likeNum -3 returns 0 and leaves likeNum at 0,
         * while 12 returns 12 unchanged. No patch check is made here.
         */
        public int getLikeNum() {
            if (likeNum < 0) {
                likeNum = 0;
            }
            return likeNum;
        }

        /**
         * Leaves every field at its Java default: null references, false flags and a zero count.
         */
        public EpisodesBean() {

        }

        /**
         * Reads in writeToParcel's order: VOD, sitcomNO, the two flag bytes, likeNum, vodID,
         * cover, toneID, name, introduce, parentID. Any nonzero byte reads as true.
         */
        public EpisodesBean(Parcel in) {
            // The VODsBean class loader lets readParcelable locate that type's CREATOR; a null VOD
            // written earlier comes back null.
            VOD = in.readParcelable(FiveGFeaturesEntity.VODsBean.class.getClassLoader());
            sitcomNO = in.readString();
            isLike = in.readByte() != 0;
            isCollect = in.readByte() != 0;
            likeNum = in.readInt();
            vodID = in.readString();
            cover = in.readString();
            toneID = in.readString();
            name = in.readString();
            introduce = in.readString();
            parentID = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3292, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeParcelable(VOD, flags);
            dest.writeString(sitcomNO);
            // Written as bytes because the Parcel constructor reads them back with readByte.
            dest.writeByte((byte) (isLike ? 1 : 0));
            dest.writeByte((byte) (isCollect ? 1 : 0));
            // Written unclamped, so a negative likeNum survives the parcel unless getLikeNum ran
            // first.
            dest.writeInt(likeNum);
            dest.writeString(vodID);
            dest.writeString(cover);
            dest.writeString(toneID);
            dest.writeString(name);
            dest.writeString(introduce);
            dest.writeString(parentID);
        }

        @Override
        public String toString() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3293, new Class[]{}, String.class);
            if (patchResult.isSupported) {
                return (String) patchResult.result;
            }
            // Prints only part of the state: toneID, name, introduce and parentID are not
            // included.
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
         * TVSeriesEntity's Parcel constructor hands this creator to createTypedArrayList, so it
         * rebuilds every episode of the list.
         */
        public static final Creator<EpisodesBean> CREATOR = new Creator<EpisodesBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public EpisodesBean createFromParcel(Parcel in) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3297, new Class[]{Parcel.class}, EpisodesBean.class);
                if (patchResult.isSupported) {
                    return (EpisodesBean) patchResult.result;
                }
                return new EpisodesBean(in);
            }

            @Override
            public EpisodesBean[] newArray(int size) {
                return new EpisodesBean[size];
            }
        };

        /**
         * 获取自定义字段的值
         */
        public String getCustomField(String key) {
            // Patch check as in writeToParcel; a patched result replaces the lookup below.
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 3294, new Class[]{String.class}, String.class);
            if (patchResult.isSupported) {
                return (String) patchResult.result;
            }
            // Delegates to getCustomFieldValues and keeps only the first value. For example,
            // values [A, B] give A. A null result or an empty list gives null.
            List<String> customFieldValues = getCustomFieldValues(key);
            // The size check keeps get(0) from throwing on an empty list.
            if (null != customFieldValues && customFieldValues.size() != 0) {
                return customFieldValues.get(0);
            } else {
                return null;
            }
        }

        /**
         * 获取自定义字段的多值
         */
        public List<String> getCustomFieldValues(String key) {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 3295, new Class[]{String.class}, List.class);
            if (patchResult.isSupported) {
                return (List) patchResult.result;
            }
            // A missing VOD, or a null or empty key, ends the lookup with null before customFields
            // is touched.
            if (null == VOD || TextUtils.isEmpty(key)) {
                return null;
            }
            List<FiveGFeaturesEntity.CustomField> customFields = VOD.customFields;
            if (customFields != null && customFields.size() != 0) {
                // Linear scan where the first field whose key equals the argument wins, so a later
                // duplicate key is never returned. key is on the left, so a null fd.key simply
                // fails to match.
                for (FiveGFeaturesEntity.CustomField fd : customFields) {
                    if (key.equals(fd.key)) {
                        // Returns the field's own list object without copying, so changes made
                        // through it show up in the VOD's data.
                        return fd.values;
                    }
                }
            }
            // Also reached when customFields is null or empty, so callers cannot tell "no such
            // key" from "no fields".
            return null;
        }

        public String getCover() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3296, new Class[]{}, String.class);
            if (patchResult.isSupported) {
                return (String) patchResult.result;
            }
            // Walks VOD, then picture, then posters, returning "" at the first missing link.
            // Otherwise it returns the first poster as stored. This bean's own cover field is not
            // consulted.
            if (null == VOD) {
                return "";
            }
            if (null == VOD.picture) {
                return "";
            }
            // An empty posters list is treated the same as a missing one, which keeps get(0) from
            // throwing.
            if (null == VOD.picture.posters || VOD.picture.posters.size() == 0) {
                return "";

            } else {
                return VOD.picture.posters.get(0);
            }
        }

        public String getName() {
            // Returns "" only when VOD is missing; with a VOD present, its name is returned as is
            // and may be null. This bean's own name field is not read here, and no patch check is
            // made.
            if (null == VOD) {
                return "";
            }
            return VOD.name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable VOD description. extensionFields and customFields are typed List<?> and are
         * neither written nor read, so after a parcel round trip they are null.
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

            /**
             * Reads the nine strings, then picture, then four lists, in the same order
             * writeToParcel writes them; changing one side alone misaligns every later field.
             */
            public VODBean(Parcel in) {
                isSubscribed = in.readString();
                price = in.readString();
                ID = in.readString();
                contentType = in.readString();
                name = in.readString();
                code = in.readString();
                cpId = in.readString();
                preRelease = in.readString();
                averageScore = in.readString();
                // PictureBean's class loader lets readParcelable find its CREATOR.
                picture = in.readParcelable(PictureBean.class.getClassLoader());
                bizDomains = in.createStringArrayList();
                clipNumbers = in.createTypedArrayList(ClipNumbersBean.CREATOR);
                mediaFiles = in.createTypedArrayList(MediaFilesBean.CREATOR);
                areaCodes = in.createStringArrayList();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3298, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                dest.writeString(isSubscribed);
                dest.writeString(price);
                dest.writeString(ID);
                dest.writeString(contentType);
                dest.writeString(name);
                dest.writeString(code);
                dest.writeString(cpId);
                dest.writeString(preRelease);
                dest.writeString(averageScore);
                // picture goes through PictureBean.writeToParcel, which writes no fields of its
                // own.
                dest.writeParcelable(picture, flags);
                // A null string list is written as a -1 length and comes back null from
                // createStringArrayList, not as an empty list.
                dest.writeStringList(bizDomains);
                dest.writeTypedList(clipNumbers);
                dest.writeTypedList(mediaFiles);
                dest.writeStringList(areaCodes);
            }

            public static final Creator<VODBean> CREATOR = new Creator<VODBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public VODBean createFromParcel(Parcel in) {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3300, new Class[]{Parcel.class}, VODBean.class);
                    if (patchResult.isSupported) {
                        return (VODBean) patchResult.result;
                    }
                    return new VODBean(in);
                }

                @Override
                public VODBean[] newArray(int size) {
                    return new VODBean[size];
                }
            };

            @Override
            public String toString() {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3299, new Class[]{}, String.class);
                if (patchResult.isSupported) {
                    return (String) patchResult.result;
                }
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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Its constructor and writeToParcel move no data, so a PictureBean read from a parcel
             * has extensionFields and others both null.
             */
            public static class PictureBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                public List<?> extensionFields;
                public List<?> others;

                public PictureBean(Parcel in) {
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public PictureBean createFromParcel(Parcel in) {
                        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3306, new Class[]{Parcel.class}, PictureBean.class);
                        if (patchResult.isSupported) {
                            return (PictureBean) patchResult.result;
                        }
                        return new PictureBean(in);
                    }

                    @Override
                    public PictureBean[] newArray(int size) {
                        return new PictureBean[size];
                    }
                };
            }

            /**
             * A key with a list of string values; key is written before values and read back in
             * the same order.
             */
            public static class ClipNumbersBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                public String key;
                public List<String> values;

                public ClipNumbersBean(Parcel in) {
                    key = in.readString();
                    // A null values list written earlier comes back null here.
                    values = in.createStringArrayList();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3301, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dest.writeString(key);
                    dest.writeStringList(values);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<ClipNumbersBean> CREATOR = new Creator<ClipNumbersBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ClipNumbersBean createFromParcel(Parcel in) {
                        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3302, new Class[]{Parcel.class}, ClipNumbersBean.class);
                        if (patchResult.isSupported) {
                            return (ClipNumbersBean) patchResult.result;
                        }
                        return new ClipNumbersBean(in);
                    }

                    @Override
                    public ClipNumbersBean[] newArray(int size) {
                        return new ClipNumbersBean[size];
                    }
                };
            }

            /**
             * Carries 21 strings and two string lists across a parcel. customFields,
             * multiBitrates, extensionFields and supportTerminals are typed List<?> and are
             * neither written nor read.
             */
            public static class MediaFilesBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;

                public String isDownload;
                public String preview;
                public String code;
                /**
                 * Numeric-looking values such as bitrates, fps, elapseTime and fileSize are held
                 * as unparsed strings.
                 */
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

                /**
                 * Read order mirrors writeToParcel field for field: the 21 strings in declaration
                 * order, then userGroupIds and bizDomains. Adding a field on one side only would
                 * shift every later read.
                 */
                public MediaFilesBean(Parcel in) {
                    isDownload = in.readString();
                    preview = in.readString();
                    code = in.readString();
                    maxBitrate = in.readString();
                    bitrate = in.readString();
                    elapseTime = in.readString();
                    formatOf3D = in.readString();
                    encrypt = in.readString();
                    uploadType = in.readString();
                    definition = in.readString();
                    ID = in.readString();
                    dimension = in.readString();
                    videoCodec = in.readString();
                    CGMSA = in.readString();
                    fps = in.readString();
                    macrovision = in.readString();
                    isVRContent = in.readString();
                    fileSize = in.readString();
                    analogOutputEnable = in.readString();
                    HDCPEnable = in.readString();
                    fileFormat = in.readString();
                    userGroupIds = in.createStringArrayList();
                    bizDomains = in.createStringArrayList();
                }

                @Override
                public String toString() {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3303, new Class[]{}, String.class);
                    if (patchResult.isSupported) {
                        return (String) patchResult.result;
                    }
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
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3304, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Must stay in step with the Parcel constructor; each writeString here pairs
                    // with one readString there.
                    dest.writeString(isDownload);
                    dest.writeString(preview);
                    dest.writeString(code);
                    dest.writeString(maxBitrate);
                    dest.writeString(bitrate);
                    dest.writeString(elapseTime);
                    dest.writeString(formatOf3D);
                    dest.writeString(encrypt);
                    dest.writeString(uploadType);
                    dest.writeString(definition);
                    dest.writeString(ID);
                    dest.writeString(dimension);
                    dest.writeString(videoCodec);
                    dest.writeString(CGMSA);
                    dest.writeString(fps);
                    dest.writeString(macrovision);
                    dest.writeString(isVRContent);
                    dest.writeString(fileSize);
                    dest.writeString(analogOutputEnable);
                    dest.writeString(HDCPEnable);
                    dest.writeString(fileFormat);
                    dest.writeStringList(userGroupIds);
                    dest.writeStringList(bizDomains);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<MediaFilesBean> CREATOR = new Creator<MediaFilesBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public MediaFilesBean createFromParcel(Parcel in) {
                        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3305, new Class[]{Parcel.class}, MediaFilesBean.class);
                        if (patchResult.isSupported) {
                            return (MediaFilesBean) patchResult.result;
                        }
                        return new MediaFilesBean(in);
                    }

                    @Override
                    public MediaFilesBean[] newArray(int size) {
                        return new MediaFilesBean[size];
                    }
                };
            }
        }
    }

    /**
     * Response status pair; retMsg always travels before retCode.
     */
    public static class ResultBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String retMsg;
        public String retCode;

        /**
         * Reads retMsg before retCode, matching writeToParcel; swapping either side alone would
         * exchange the two values.
         */
        public ResultBean(Parcel in) {
            retMsg = in.readString();
            retCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3307, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(retMsg);
            dest.writeString(retCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ResultBean createFromParcel(Parcel in) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3308, new Class[]{Parcel.class}, ResultBean.class);
                if (patchResult.isSupported) {
                    return (ResultBean) patchResult.result;
                }
                // Reached only when no patch handles creation.
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
