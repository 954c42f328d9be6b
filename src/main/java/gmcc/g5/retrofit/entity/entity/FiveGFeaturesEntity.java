/*
 * Models a UI data response as Android Parcelable objects: the outer entity carries a ResultBean
 * status, a total count, a list of VODsBean items, a sub-category name and a layout type, and each
 * item nests picture, media file, rating, series, cast, genre, zone, bookmark, favorite and
 * custom-field objects. Every Parcelable class here writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order in its Parcel constructor, which its static
 * CREATOR calls. Nested objects and lists are written by their own writeToParcel and rebuilt
 * through their own CREATOR, so one outer writeToParcel call walks every parcelled field of the
 * tree. Both the outer entity and each item report their type field through getItemType, an
 * override from CommonMultiItemEntity.
 */
package gmcc.g5.retrofit.entity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * UI接口实体类（按UI需求分类）
 */
public class FiveGFeaturesEntity extends CommonMultiItemEntity implements Parcelable {

    /**
     * Holds the response status as a nested Parcelable. It may be null: writeParcelable records a
     * null marker and readParcelable then returns null, so callers must check it before reading
     * retCode or retMsg.
     */
    public ResultBean result;

    /**
     * 总条目数
     */
    public String total;

    /**
     * Items shown under this sub-category. The list is parcelled with writeTypedList and rebuilt
     * with createTypedArrayList through VODsBean.CREATOR; a null list comes back as null, while an
     * empty list comes back as a new empty ArrayList.
     */
    public List<VODsBean> VODs;


    /**
     * 子分类名称
     */
    public String subjectName;

    /**
     * 对应布局id
     */
    public int type;

    /**
     * Returns the type field exactly as stored, with no mapping or default, so whatever code
     * assigns type decides the value reported here; a freshly built instance reports 0.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Reads the five values in exactly the order writeToParcel wrote them: result, total, VODs,
     * subjectName, type. A Parcel stores no field names, so moving a read or a write on only one
     * side shifts every later value; for example, swapping the reads of total and subjectName
     * would put the sub-category name into total.
     */
    public FiveGFeaturesEntity(Parcel in) {
        // The class loader lets the Parcel resolve the concrete class name that writeParcelable
        // stored ahead of the ResultBean data.
        result = in.readParcelable(ResultBean.class.getClassLoader());
        total = in.readString();
        VODs = in.createTypedArrayList(VODsBean.CREATOR);
        subjectName = in.readString();
        type = in.readInt();
    }

    /**
     * Leaves every reference field null and type at 0; callers fill the public fields directly
     * after construction.
     */
    public FiveGFeaturesEntity() {

    }

    /**
     * Android finds this static field by its name CREATOR whenever it rebuilds a
     * FiveGFeaturesEntity from a Parcel, for example through readParcelable or
     * createTypedArrayList; createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<FiveGFeaturesEntity> CREATOR = new Creator<FiveGFeaturesEntity>() {
        @Override
        public FiveGFeaturesEntity createFromParcel(Parcel in) {
            return new FiveGFeaturesEntity(in);
        }

        @Override
        public FiveGFeaturesEntity[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the Parcel fills
            // them in afterwards.
            return new FiveGFeaturesEntity[size];
        }
    };

    /**
     * Zero means none of the parcelled fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes result, total, VODs, subjectName and type in the order the Parcel constructor reads
     * them; any new field has to be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on so the nested ResultBean is written under the same flags as
        // its parent.
        dest.writeParcelable(result, flags);
        dest.writeString(total);
        // Writes the list size first and then each element through VODsBean.writeToParcel; a null
        // list is written as a size of -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(VODs);
        dest.writeString(subjectName);
        dest.writeInt(type);
    }

    /**
     * Prints all five fields; the nested ResultBean and each VODsBean in the list print through
     * their own toString, so the text grows with the number of items.
     */
    @Override
    public String toString() {
        return "FiveGFeaturesEntity{" +
                "result=" + result +
                ", total='" + total + '\'' +
                ", VODs=" + VODs +
                ", subjectName='" + subjectName + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * Pairs a message string with a code string and parcels them message first, code second.
     * Because the code is kept as a String, comparisons need equals rather than ==, and a missing
     * code stays null instead of becoming 0.
     */
    public static class ResultBean implements Parcelable {

        public ResultBean() {
        }

        /**
         * Reads retMsg then retCode, matching writeToParcel; the fields are declared after this
         * constructor, which Java allows for fields.
         */
        public ResultBean(Parcel in) {
            retMsg = in.readString();
            retCode = in.readString();
        }

        /**
         * Rebuilt through this creator when the outer entity calls readParcelable with the
         * ResultBean class loader.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public String toString() {
            return "ResultBean{" +
                    "retMsg='" + retMsg + '\'' +
                    ", retCode='" + retCode + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Writes the two strings in the same order the Parcel constructor reads them; null strings
         * round-trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(retMsg);
            dest.writeString(retCode);
        }

        /**
         * 描述
         */
        public String retMsg;

        /**
         * 状态码
         */
        public String retCode;
    }

    /**
     * Describes one content item. Its parcelled form holds 35 values written and read in one fixed
     * order, mixing ints, booleans sent as bytes, strings, string lists, nested Parcelables and
     * typed lists of nested Parcelables. The fields isCommonGone, isFreeConver, video_play and
     * extensionFields are not part of that sequence, so they reset to false or null whenever an
     * item is rebuilt from a Parcel.
     */
    public static class VODsBean extends CommonMultiItemEntity implements Parcelable {


        /**
         * Reports this item's own type field, which is separate from the type of the enclosing
         * FiveGFeaturesEntity; the two can differ.
         */
        @Override
        public int getItemType() {
            return type;
        }

        /**
         * Kept only in memory with a getter and setter; it is neither written nor read by the
         * Parcel code, so it reads back as false after an item passes through a Parcel.
         */
        private boolean isCommonGone;

        public boolean isCommonGone() {
            return isCommonGone;
        }

        public void setCommonGone(boolean commonGone) {
            isCommonGone = commonGone;
        }

        /**
         * Held as a String, not a boolean, and not included in the Parcel sequence, so it reads
         * back as null after parcelling.
         */
        private String isFreeConver;

        public String getIsFreeConver() {
            return isFreeConver;
        }

        public void setIsFreeConver(String isFreeConver) {
            this.isFreeConver = isFreeConver;
        }

        /**
         * Set and read only through its accessors; like the two fields above it, it is left out of
         * writeToParcel and the Parcel constructor and reads back as null.
         */
        private String video_play;

        public String getVideo_play() {
            return video_play;
        }

        public void setVideo_play(String video_play) {
            this.video_play = video_play;
        }

        /**
         * 对应布局id
         */
        public int type;
        /**
         * 是否VIP
         */
        public boolean vip;

        /**
         * 评级
         */
        public RatingBean rating;

        /**
         * 原始价格，以分为单位
         */
        public String originPrice;

        /**
         * 内容ID
         */
        public String ID;

        /**
         * Leaves all reference fields null, ints at 0 and booleans false; callers fill the public
         * fields afterwards.
         */
        public VODsBean() {

        }

        /**
         * Reads the 35 parcelled values in the exact order writeToParcel writes them, from type
         * down to produceZones. Nested single objects come back through readParcelable with their
         * own class loader, lists of nested objects through createTypedArrayList with each type's
         * CREATOR, and string lists through createStringArrayList. Any field added to the
         * parcelled form has to be inserted at the same position here and in writeToParcel.
         */
        public VODsBean(Parcel in) {
            type = in.readInt();
            // Any non-zero byte reads as true; writeToParcel only ever emits 1 for true and 0 for
            // false.
            vip = in.readByte() != 0;
            rating = in.readParcelable(RatingBean.class.getClassLoader());
            originPrice = in.readString();
            ID = in.readString();
            contentType = in.readString();
            name = in.readString();
            code = in.readString();
            cpId = in.readString();
            preRelease = in.readString();
            averageScore = in.readString();
            startTime = in.readString();
            introduce = in.readString();
            // Uses the PictureBean class loader so the stored class name can be resolved; a null
            // picture written as a null marker reads back as null.
            picture = in.readParcelable(PictureBean.class.getClassLoader());
            VODType = in.readString();
            endTime = in.readString();
            produceDate = in.readString();
            // String lists are read with createStringArrayList, which returns null when the writer
            // recorded a null list.
            bizDomains = in.createStringArrayList();
            subjectIDs = in.createStringArrayList();
            // Uses the top-level CustomField.CREATOR, not MediaFilesBean.CustomFieldsBean;
            // CustomField writes values before key while CustomFieldsBean writes key before
            // values, so the two creators cannot be swapped.
            customFields = in.createTypedArrayList(CustomField.CREATOR);
            mediaFiles = in.createTypedArrayList(MediaFilesBean.CREATOR);
            areaCodes = in.createStringArrayList();
            // The four int fields are read back to back in the same order they are written:
            // seriesType, episodeCount, VODNum, maxSitcomNO.
            seriesType = in.readInt();
            episodeCount = in.readInt();
            VODNum = in.readInt();
            maxSitcomNO = in.readInt();
            cmsType = in.readString();
            custContentType = in.readInt();
            series = in.createTypedArrayList(Series.CREATOR);
            castRoles = in.createTypedArrayList(CastRoles.CREATOR);
            // Decoded from a byte the same way as vip.
            isCacheServer = in.readByte() != 0;
            // Bookmark and Favorite are each read with their own class loader, and each may be
            // null.
            bookmark = in.readParcelable(Bookmark.class.getClassLoader());
            favorite = in.readParcelable(Favorite.class.getClassLoader());
            genres = in.createTypedArrayList(GenresBean.CREATOR);
            produceZones = in.createTypedArrayList(ProduceZonesBean.CREATOR);
        }

        public static final Creator<VODsBean> CREATOR = new Creator<VODsBean>() {
            @Override
            public VODsBean createFromParcel(Parcel in) {
                return new VODsBean(in);
            }

            @Override
            public VODsBean[] newArray(int size) {
                return new VODsBean[size];
            }
        };

        /**
         * Lists only a subset of the fields: it prints extensionFields, which is never parcelled,
         * but leaves out type, vip, the int counters, series, castRoles, isCacheServer, bookmark,
         * favorite, genres and produceZones.
         */
        @Override
        public String toString() {
            return "VODsBean{" +
                    "rating=" + rating +
                    ", originPrice='" + originPrice + '\'' +
                    ", ID='" + ID + '\'' +
                    ", contentType='" + contentType + '\'' +
                    ", name='" + name + '\'' +
                    ", code='" + code + '\'' +
                    ", cpId='" + cpId + '\'' +
                    ", preRelease='" + preRelease + '\'' +
                    ", averageScore='" + averageScore + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", introduce='" + introduce + '\'' +
                    ", picture=" + picture +
                    ", VODType='" + VODType + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", produceDate='" + produceDate + '\'' +
                    ", extensionFields=" + extensionFields +
                    ", bizDomains=" + bizDomains +
                    ", subjectIDs=" + subjectIDs +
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
         * Writes the 35 values in the order the Parcel constructor reads them; nested objects and
         * lists are written by their own writeToParcel methods, so this call serialises the whole
         * item tree below it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            // The boolean is sent as a single byte, 1 for true and 0 for false, and the Parcel
            // constructor turns any non-zero byte back into true.
            dest.writeByte((byte) (vip ? 1 : 0));
            // writeParcelable writes the class name before the object's data, which is why the
            // reader must supply a class loader.
            dest.writeParcelable(rating, flags);
            dest.writeString(originPrice);
            dest.writeString(ID);
            dest.writeString(contentType);
            dest.writeString(name);
            dest.writeString(code);
            dest.writeString(cpId);
            dest.writeString(preRelease);
            dest.writeString(averageScore);
            dest.writeString(startTime);
            dest.writeString(introduce);
            dest.writeParcelable(picture, flags);
            dest.writeString(VODType);
            dest.writeString(endTime);
            dest.writeString(produceDate);
            // A null string list is recorded as null and createStringArrayList gives null back; an
            // empty list gives a new empty list.
            dest.writeStringList(bizDomains);
            dest.writeStringList(subjectIDs);
            dest.writeTypedList(customFields);
            // Each MediaFilesBean in the list is written through its own writeToParcel, after the
            // list size.
            dest.writeTypedList(mediaFiles);
            dest.writeStringList(areaCodes);
            dest.writeInt(seriesType);
            dest.writeInt(episodeCount);
            dest.writeInt(VODNum);
            dest.writeInt(maxSitcomNO);
            dest.writeString(cmsType);
            dest.writeInt(custContentType);
            dest.writeTypedList(series);
            dest.writeTypedList(castRoles);
            dest.writeByte((byte) (isCacheServer ? 1 : 0));
            dest.writeParcelable(bookmark, flags);
            dest.writeParcelable(favorite, flags);
            dest.writeTypedList(genres);
            dest.writeTypedList(produceZones);
        }

        /**
         * Describes one media file of an item. Numeric values such as bitrate, elapseTime,
         * fileSize and the head and tail durations are kept as Strings, so callers must parse them
         * and handle null. The parcelled form holds 14 values; fps and extensionFields are not
         * included and come back as null after parcelling.
         */
        public static class MediaFilesBean implements Parcelable {
            public MediaFilesBean() {

            }

            /**
             * Reads the 14 parcelled values in the order writeToParcel writes them, starting with
             * bitrate and ending with tailDuration.
             */
            public MediaFilesBean(Parcel in) {
                bitrate = in.readString();
                elapseTime = in.readString();
                definition = in.readString();
                dimension = in.readString();
                isVRContent = in.readString();
                fileSize = in.readString();
                // Rebuilds each entry through CustomFieldsBean.CREATOR, which reads a key followed
                // by its value list.
                customFields = in.createTypedArrayList(CustomFieldsBean.CREATOR);
                userGroupIds = in.createStringArrayList();
                bizDomains = in.createStringArrayList();
                ID = in.readString();
                code = in.readString();
                videoCodec = in.readString();
                headDuration = in.readString();
                tailDuration = in.readString();
            }

            public static final Creator<MediaFilesBean> CREATOR = new Creator<MediaFilesBean>() {
                @Override
                public MediaFilesBean createFromParcel(Parcel in) {
                    return new MediaFilesBean(in);
                }

                @Override
                public MediaFilesBean[] newArray(int size) {
                    return new MediaFilesBean[size];
                }
            };

            /**
             * Writes the same 14 values in the same order the Parcel constructor reads them; fps
             * and extensionFields are skipped.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(bitrate);
                dest.writeString(elapseTime);
                dest.writeString(definition);
                dest.writeString(dimension);
                dest.writeString(isVRContent);
                dest.writeString(fileSize);
                dest.writeTypedList(customFields);
                dest.writeStringList(userGroupIds);
                dest.writeStringList(bizDomains);
                dest.writeString(ID);
                dest.writeString(code);
                dest.writeString(videoCodec);
                dest.writeString(headDuration);
                dest.writeString(tailDuration);
            }

            /**
             * Present only in memory: it is not written to the Parcel and not printed by toString.
             */
            public String fps;

            /**
             * 码率，单位：Kbps
             */
            public String bitrate;

            /**
             * 播放时长，单位毫秒数
             */
            public String elapseTime;

            /**
             * 清晰度
             */
            public String definition;

            /**
             * 分辨率
             */
            public String dimension;

            /**
             * 是否VR内容
             */
            public String isVRContent;

            /**
             * 文件大小
             */
            public String fileSize;
            /**
             * Parcelled as a typed list through CustomFieldsBean.CREATOR, so each entry is written
             * key first and values second.
             */
            public List<CustomFieldsBean> customFields;
            public List<String> userGroupIds;
            /**
             * Its element type is a wildcard, so it cannot go through writeTypedList; it is left
             * out of the Parcel sequence and reads back as null, though toString prints it.
             */
            public List<?> extensionFields;
            public List<String> bizDomains;

            /**
             * 内容ID
             */
            public String ID;

            /**
             * 内容Code
             */
            public String code;

            /**
             * 编码格式
             */
            public String videoCodec;

            /**
             * 片头时长，单位毫秒数
             */
            public String headDuration;

            /**
             * 片尾时长，单位毫秒数
             */
            public String tailDuration;

            /**
             * Prints every field except fps.
             */
            @Override
            public String toString() {
                return "MediaFilesBean{" +
                        "bitrate='" + bitrate + '\'' +
                        ", elapseTime='" + elapseTime + '\'' +
                        ", definition='" + definition + '\'' +
                        ", dimension='" + dimension + '\'' +
                        ", isVRContent='" + isVRContent + '\'' +
                        ", fileSize='" + fileSize + '\'' +
                        ", customFields=" + customFields +
                        ", userGroupIds=" + userGroupIds +
                        ", extensionFields=" + extensionFields +
                        ", bizDomains=" + bizDomains +
                        ", ID='" + ID + '\'' +
                        ", code='" + code + '\'' +
                        ", videoCodec='" + videoCodec + '\'' +
                        ", headDuration='" + headDuration + '\'' +
                        ", tailDuration='" + tailDuration + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Holds one key and its list of values behind private fields with accessors, and
             * parcels the key before the values.
             */
            public static class CustomFieldsBean implements Parcelable {
                public CustomFieldsBean() {

                }

                /**
                 * Reads key then values, matching writeToParcel of this class.
                 */
                public CustomFieldsBean(Parcel in) {
                    key = in.readString();
                    values = in.createStringArrayList();
                }

                public static final Creator<CustomFieldsBean> CREATOR = new Creator<CustomFieldsBean>() {
                    @Override
                    public CustomFieldsBean createFromParcel(Parcel in) {
                        return new CustomFieldsBean(in);
                    }

                    @Override
                    public CustomFieldsBean[] newArray(int size) {
                        return new CustomFieldsBean[size];
                    }
                };

                /**
                 * 某一内容属性的key值
                 */
                public String getKey() {
                    return key;
                }

                /**
                 * Stores the given reference as is.
                 */
                public void setKey(String key) {
                    this.key = key;
                }

                /**
                 * 对应的属性value
                 */
                public List<String> getValues() {
                    return values;
                }

                /**
                 * Keeps the caller's list reference as is, so later changes to that list show up
                 * in this object.
                 */
                public void setValues(List<String> values) {
                    this.values = values;
                }

                /**
                 * 属性key值
                 */
                private String key;

                /**
                 * 对应key值的属性值
                 */
                private List<String> values;

                @Override
                public String toString() {
                    return "CustomFieldsBean{" +
                            "key='" + key + '\'' +
                            ", values=" + values +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes key first and values second, the reverse of the top-level CustomField
                 * order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(key);
                    dest.writeStringList(values);
                }
            }
        }

        /**
         * Holds a name and an ID, parcelled name first and ID second.
         */
        public static class RatingBean implements Parcelable {
            public RatingBean() {
            }

            /**
             * Reads name then ID in the same order writeToParcel writes them.
             */
            public RatingBean(Parcel in) {
                name = in.readString();
                ID = in.readString();
            }

            public static final Creator<RatingBean> CREATOR = new Creator<RatingBean>() {
                @Override
                public RatingBean createFromParcel(Parcel in) {
                    return new RatingBean(in);
                }

                @Override
                public RatingBean[] newArray(int size) {
                    return new RatingBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(ID);
            }

            /**
             * 名称
             */
            public String name;

            /**
             * ID
             */
            public String ID;

            @Override
            public String toString() {
                return "RatingBean{" +
                        "name='" + name + '\'' +
                        ", ID='" + ID + '\'' +
                        '}';
            }
        }

        /**
         * Groups 15 picture lists, each a list of strings, all parcelled with writeStringList and
         * read with createStringArrayList in one fixed order from hcsSlaveAddrs to stills.
         */
        public static class PictureBean implements Parcelable {
            public PictureBean() {
            }

            /**
             * Reads the 15 lists in the order writeToParcel writes them; any list written as null
             * comes back as null.
             */
            public PictureBean(Parcel in) {
                hcsSlaveAddrs = in.createStringArrayList();
                posters = in.createStringArrayList();
                deflates = in.createStringArrayList();
                extensionFields = in.createStringArrayList();
                others = in.createStringArrayList();
                icons = in.createStringArrayList();
                previews = in.createStringArrayList();
                channelNamePics = in.createStringArrayList();
                channelBlackWhites = in.createStringArrayList();
                channelPics = in.createStringArrayList();
                backgrounds = in.createStringArrayList();
                drafts = in.createStringArrayList();
                ads = in.createStringArrayList();
                titles = in.createStringArrayList();
                stills = in.createStringArrayList();
            }

            public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
                @Override
                public PictureBean createFromParcel(Parcel in) {
                    return new PictureBean(in);
                }

                @Override
                public PictureBean[] newArray(int size) {
                    return new PictureBean[size];
                }
            };

            /**
             * Writes the 15 lists in the same order the Parcel constructor reads them, so adding a
             * list means adding it at the matching position on both sides.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeStringList(hcsSlaveAddrs);
                dest.writeStringList(posters);
                dest.writeStringList(deflates);
                dest.writeStringList(extensionFields);
                dest.writeStringList(others);
                dest.writeStringList(icons);
                dest.writeStringList(previews);
                dest.writeStringList(channelNamePics);
                dest.writeStringList(channelBlackWhites);
                dest.writeStringList(channelPics);
                dest.writeStringList(backgrounds);
                dest.writeStringList(drafts);
                dest.writeStringList(ads);
                dest.writeStringList(titles);
                dest.writeStringList(stills);
            }

            /**
             * CMS图片路径
             */
            public List<String> hcsSlaveAddrs;

            /**
             * 海报图片
             */
            public List<String> posters;

            /**
             * 缩略图
             */
            public List<String> deflates;

            /**
             * 扩展字段
             */
            public List<String> extensionFields;

            /**
             * 其他版本图片
             */
            public List<String> others;

            /**
             * 内容图标
             */
            public List<String> icons;

            /**
             * 预览图
             */
            public List<String> previews;

            /**
             * 频道台标名称图片
             */
            public List<String> channelNamePics;

            /**
             * 频道台标黑白图片
             */
            public List<String> channelBlackWhites;

            /**
             * 频道台标图片
             */
            public List<String> channelPics;

            /**
             * 业务背景图信息
             */
            public List<String> backgrounds;

            /**
             * 草稿图片信息
             */
            public List<String> drafts;
            /**
             * Parcelled between drafts and titles.
             */
            public List<String> ads;

            /**
             * 标题图片
             */
            public List<String> titles;

            /**
             * 静帧图
             */
            public List<String> stills;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Prints all 15 lists in their declaration order.
             */
            @Override
            public String toString() {
                return "PictureBean{" +
                        "hcsSlaveAddrs=" + hcsSlaveAddrs +
                        ", posters=" + posters +
                        ", deflates=" + deflates +
                        ", extensionFields=" + extensionFields +
                        ", others=" + others +
                        ", icons=" + icons +
                        ", previews=" + previews +
                        ", channelNamePics=" + channelNamePics +
                        ", channelBlackWhites=" + channelBlackWhites +
                        ", channelPics=" + channelPics +
                        ", backgrounds=" + backgrounds +
                        ", drafts=" + drafts +
                        ", ads=" + ads +
                        ", titles=" + titles +
                        ", stills=" + stills +
                        '}';
            }
        }

        /**
         * 内容类型
         */
        public String contentType;

        /**
         * 名称
         */
        public String name;

        /**
         * 产品编码
         */
        public String code;

        /**
         * CPID
         */

        public String cpId;

        /**
         * 是否预发布（Y:表示预发布，N:表示正式发布）
         */
        public String preRelease;

        /**
         * 平均评分
         */
        public String averageScore;

        /**
         * 播放开始时间
         */
        public String startTime;

        /**
         * 内容简介
         */
        public String introduce;

        /**
         * 图片
         */
        public PictureBean picture;

        /**
         * 内容包形态
         */
        public String VODType;

        /**
         * 播放结束时间
         */
        public String endTime;

        /**
         * 出品日期
         */
        public String produceDate;
        /**
         * Not written by writeToParcel, so it reads back as null after parcelling even though
         * toString prints it.
         */
        public List<?> extensionFields;
        public List<String> bizDomains;
        public List<String> subjectIDs;
        /**
         * Entries are top-level CustomField objects, parcelled values first and key second.
         */
        public List<CustomField> customFields;
        /**
         * Each entry is parcelled through MediaFilesBean's own writeToParcel and CREATOR.
         */
        public List<MediaFilesBean> mediaFiles;
        public List<String> areaCodes;

        /**
         * 内容形态（专辑和单集）
         */
        public int seriesType;
        /**
         * Parcelled as an int between seriesType and VODNum; it defaults to 0 when never set.
         */
        public int episodeCount;

        /**
         * 总集数
         */
        public int VODNum;

        /**
         * 最大集数
         */
        public int maxSitcomNO;

        /**
         * 频道类型
         */
        public String cmsType;

        /**
         * 自定义内容类型，对应于需要在特定位置展示的内容类型的值，如精彩推荐等
         */
        public int custContentType;
        /**
         * Written with writeTypedList and rebuilt with Series.CREATOR; a null list round-trips as
         * null.
         */
        public List<Series> series;
        /**
         * Each CastRoles entry carries its own nested list of Casts, so parcelling walks two list
         * levels.
         */
        public List<CastRoles> castRoles;

        /**
         * 是否已缓存
         */
        public boolean isCacheServer;
        /**
         * Parcelled with writeParcelable, so it may be null; only its seven string fields travel
         * through the Parcel.
         */
        public Bookmark bookmark;
        public Favorite favorite;
        public List<GenresBean> genres;
        public List<ProduceZonesBean> produceZones;
    }

    /**
     * Links an item ID to an episode number, parcelled VODID first and sitcomNO second. The only
     * constructor takes a Parcel, so no no-argument constructor exists for this class.
     */
    public static class Series implements Parcelable {
        /**
         * Reads VODID then sitcomNO, matching writeToParcel.
         */
        public Series(Parcel in) {
            VODID = in.readString();
            sitcomNO = in.readString();
        }

        public static final Creator<Series> CREATOR = new Creator<Series>() {
            @Override
            public Series createFromParcel(Parcel in) {
                return new Series(in);
            }

            @Override
            public Series[] newArray(int size) {
                return new Series[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(VODID);
            dest.writeString(sitcomNO);
        }

        /**
         * 素材ID
         */
        public String VODID;

        /**
         * 集号
         */
        public String sitcomNO;

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Groups a list of Casts under one roleType. The Casts list is written before roleType and
     * read back in that order; the only constructor takes a Parcel.
     */
    public static class CastRoles implements Parcelable {
        public CastRoles(Parcel in) {
            // Rebuilds the nested list through Casts.CREATOR; a null list reads back as null.
            casts = in.createTypedArrayList(Casts.CREATOR);
            roleType = in.readString();
        }

        public static final Creator<CastRoles> CREATOR = new Creator<CastRoles>() {
            @Override
            public CastRoles createFromParcel(Parcel in) {
                return new CastRoles(in);
            }

            @Override
            public CastRoles[] newArray(int size) {
                return new CastRoles[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(casts);
            dest.writeString(roleType);
        }

        public List<Casts> casts;

        /**
         * 角色类型
         */
        public String roleType;

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds a zone ID and name, parcelled ID first and name second; the only constructor takes a
     * Parcel.
     */
    public static class ProduceZonesBean implements Parcelable {
        public ProduceZonesBean(Parcel in) {
            ID = in.readString();
            name = in.readString();
        }

        public static final Creator<ProduceZonesBean> CREATOR = new Creator<ProduceZonesBean>() {
            @Override
            public ProduceZonesBean createFromParcel(Parcel in) {
                return new ProduceZonesBean(in);
            }

            @Override
            public ProduceZonesBean[] newArray(int size) {
                return new ProduceZonesBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ID);
            dest.writeString(name);
        }

        /**
         * 产地ID
         */
        public String ID;

        /**
         * 产地名称
         */
        public String name;

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Keeps a bookmark record behind private fields with accessors. Its seven string fields travel
     * through the Parcel, while extensionFields stays in memory only and reads back as null after
     * parcelling.
     */
    public static class Bookmark implements Parcelable {
        public static final Creator<Bookmark> CREATOR = new Creator<Bookmark>() {
            @Override
            public Bookmark createFromParcel(Parcel in) {
                return new Bookmark(in);
            }

            @Override
            public Bookmark[] newArray(int size) {
                return new Bookmark[size];
            }
        };

        public String getItemID() {
            return itemID;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public String getRangeTime() {
            return rangeTime;
        }

        public void setRangeTime(String rangeTime) {
            this.rangeTime = rangeTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSubContentID() {
            return subContentID;
        }

        public void setSubContentID(String subContentID) {
            this.subContentID = subContentID;
        }

        public String getSitcomNO() {
            return sitcomNO;
        }

        public void setSitcomNO(String sitcomNO) {
            this.sitcomNO = sitcomNO;
        }

        public String getBookmarkType() {
            return bookmarkType;
        }

        public void setBookmarkType(String bookmarkType) {
            this.bookmarkType = bookmarkType;
        }

        public String getSubContentType() {
            return subContentType;
        }

        public void setSubContentType(String subContentType) {
            this.subContentType = subContentType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Holds one key and its list of values and parcels them key first, values second, in the
         * same layout as CustomFieldsBean.
         */
        public static class ExtensionFieldsBean implements Parcelable {
            /**
             * Reads key then values, matching writeToParcel of this class.
             */
            public ExtensionFieldsBean(Parcel in) {
                key = in.readString();
                values = in.createStringArrayList();
            }

            public ExtensionFieldsBean() {
            }

            public static final Creator<ExtensionFieldsBean> CREATOR = new Creator<ExtensionFieldsBean>() {
                @Override
                public ExtensionFieldsBean createFromParcel(Parcel in) {
                    return new ExtensionFieldsBean(in);
                }

                @Override
                public ExtensionFieldsBean[] newArray(int size) {
                    return new ExtensionFieldsBean[size];
                }
            };

            /**
             * 某一内容属性的key值
             */
            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            /**
             * 对应的属性value
             */
            public List<String> getValues() {
                return values;
            }

            /**
             * Keeps the caller's list reference as is.
             */
            public void setValues(List<String> values) {
                this.values = values;
            }

            /**
             * 属性key值
             */
            private String key;

            /**
             * 对应key值的属性值
             */
            private List<String> values;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(key);
                dest.writeStringList(values);
            }
        }

        /**
         * Reads the seven strings in the order writeToParcel writes them, from itemID to
         * subContentType; extensionFields is not read.
         */
        public Bookmark(Parcel in) {
            itemID = in.readString();
            rangeTime = in.readString();
            updateTime = in.readString();
            subContentID = in.readString();
            sitcomNO = in.readString();
            bookmarkType = in.readString();
            subContentType = in.readString();
        }

        public Bookmark() {
        }

        /**
         * 内容ID
         */
        private String itemID;

        /**
         * 播放进度
         */
        private String rangeTime;

        /**
         * 播放时间
         */
        private String updateTime;

        /**
         * 分集内容ID
         */
        private String subContentID;

        /**
         * 集号
         */
        private String sitcomNO;

        /**
         * 书签类型(录制、轮播)
         */
        private String bookmarkType;

        /**
         * 分集内容类型
         */
        private String subContentType;
        /**
         * Held only in memory: writeToParcel does not write it, so a Bookmark rebuilt from a
         * Parcel has null here, though toString prints it.
         */
        private List<ExtensionFieldsBean> extensionFields;

        public List<ExtensionFieldsBean> getExtensionFields() {
            return extensionFields;
        }

        public void setExtensionFields(List<ExtensionFieldsBean> extensionFields) {
            this.extensionFields = extensionFields;
        }

        /**
         * Writes seven strings in the same order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(itemID);
            dest.writeString(rangeTime);
            dest.writeString(updateTime);
            dest.writeString(subContentID);
            dest.writeString(sitcomNO);
            dest.writeString(bookmarkType);
            dest.writeString(subContentType);
        }

        /**
         * Prints all eight fields, including extensionFields.
         */
        @Override
        public String toString() {
            return "Bookmark{" +
                    "itemID='" + itemID + '\'' +
                    ", rangeTime='" + rangeTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", subContentID='" + subContentID + '\'' +
                    ", sitcomNO='" + sitcomNO + '\'' +
                    ", bookmarkType='" + bookmarkType + '\'' +
                    ", subContentType='" + subContentType + '\'' +
                    ", extensionFields=" + extensionFields +
                    '}';
        }
    }

    /**
     * Keeps a favorite record of four strings behind private fields with accessors, parcelled in
     * the order collectTime, catalogID, contentID, contentType.
     */
    public static class Favorite implements Parcelable {
        public static final Creator<Favorite> CREATOR = new Creator<Favorite>() {
            @Override
            public Favorite createFromParcel(Parcel in) {
                return new Favorite(in);
            }

            @Override
            public Favorite[] newArray(int size) {
                return new Favorite[size];
            }
        };

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public String getCatalogID() {
            return catalogID;
        }

        public void setCatalogID(String catalogID) {
            this.catalogID = catalogID;
        }

        public String getContentID() {
            return contentID;
        }

        public void setContentID(String contentID) {
            this.contentID = contentID;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the four strings in the same order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(collectTime);
            dest.writeString(catalogID);
            dest.writeString(contentID);
            dest.writeString(contentType);
        }

        /**
         * Reads collectTime, catalogID, contentID and contentType in the order they were written.
         */
        public Favorite(Parcel in) {
            collectTime = in.readString();
            catalogID = in.readString();
            contentID = in.readString();
            contentType = in.readString();
        }

        public Favorite() {
        }

        /**
         * 收藏时间
         */
        private String collectTime;

        /**
         * 栏目ID
         */
        private String catalogID;

        /**
         * 内容ID
         */
        private String contentID;

        /**
         * 内容类型
         */
        private String contentType;

        @Override
        public String toString() {
            return "Favorite{" +
                    "collectTime='" + collectTime + '\'' +
                    ", catalogID='" + catalogID + '\'' +
                    ", contentID='" + contentID + '\'' +
                    ", contentType='" + contentType + '\'' +
                    '}';
        }
    }

    /**
     * Holds a genre ID, type and name, parcelled in that order; the only constructor takes a
     * Parcel.
     */
    public static class GenresBean implements Parcelable {
        /**
         * Reads genreID, genreType, genreName in the same order writeToParcel writes them.
         */
        public GenresBean(Parcel in) {
            genreID = in.readString();
            genreType = in.readString();
            genreName = in.readString();
        }

        public static final Creator<GenresBean> CREATOR = new Creator<GenresBean>() {
            @Override
            public GenresBean createFromParcel(Parcel in) {
                return new GenresBean(in);
            }

            @Override
            public GenresBean[] newArray(int size) {
                return new GenresBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(genreID);
            dest.writeString(genreType);
            dest.writeString(genreName);
        }

        /**
         * 类型ID
         */
        public String genreID;

        /**
         * 分类标识
         */
        public String genreType;

        /**
         * 名称
         */
        public String genreName;

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds a cast member's ID, name and code, parcelled in that order; the only constructor takes
     * a Parcel.
     */
    public static class Casts implements Parcelable {
        /**
         * Reads castID, castName, castCode in the same order writeToParcel writes them.
         */
        public Casts(Parcel in) {
            castID = in.readString();
            castName = in.readString();
            castCode = in.readString();
        }

        public static final Creator<Casts> CREATOR = new Creator<Casts>() {
            @Override
            public Casts createFromParcel(Parcel in) {
                return new Casts(in);
            }

            @Override
            public Casts[] newArray(int size) {
                return new Casts[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(castID);
            dest.writeString(castName);
            dest.writeString(castCode);
        }

        /**
         * 演员的ID
         */
        public String castID;

        /**
         * 演员名称
         */
        public String castName;

        /**
         * 演员的CP编码
         */
        public String castCode;

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds a key with its list of values. Unlike CustomFieldsBean and ExtensionFieldsBean, it
     * parcels the value list before the key; the only constructor takes a Parcel.
     */
    public static class CustomField implements Parcelable {
        public CustomField(Parcel in) {
            // Reads the value list first and the key second, matching the order of this class's
            // writeToParcel.
            values = in.createStringArrayList();
            key = in.readString();
        }

        public static final Creator<CustomField> CREATOR = new Creator<CustomField>() {
            @Override
            public CustomField createFromParcel(Parcel in) {
                return new CustomField(in);
            }

            @Override
            public CustomField[] newArray(int size) {
                return new CustomField[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "CustomField{" +
                    "values=" + values +
                    ", key='" + key + '\'' +
                    '}';
        }

        /**
         * Writes values first and key second; switching this order without changing the Parcel
         * constructor would read the list data as the key.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(values);
            dest.writeString(key);
        }

        /**
         * 对应key值的属性值
         */
        public List<String> values;

        /**
         * key值
         */
        public String key;
    }

}
