/*
 * Models a nested response as plain public fields: a status bean, a total, a list of content
 * items, a subject name and a type. Every nested class is Parcelable, so the whole tree can be
 * written to an Android Parcel and rebuilt from one. Writing starts at the outer writeToParcel,
 * which writes its own values and hands each nested bean or list to that bean's writeToParcel.
 * Reading mirrors this: each Parcel constructor pulls values in the same order and delegates
 * nested values to the matching CREATOR. A Parcel carries no field names, so each reader must
 * consume exactly what its writer produced, in the same order, and a few in-memory fields stay out
 * of the parcel. The outer object and each content item report their own type field through
 * getItemType from the shared CommonMultiItemEntity parent.
 */
package gmcc.g5.retrofit.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer object of the tree; its parcel layout is five values in this order: result, total, VODs,
 * subjectName, type.
 */
public class FiveGFeaturesEntity extends CommonMultiItemEntity implements Parcelable{

    /**
     * Written with writeParcelable, so a null result is preserved and reads back as null.
     */
    public ResultBean result;
    public String total;
    /**
     * A null list and an empty list stay distinct through the parcel: null is written as length -1
     * and read back as null, while an empty list reads back as an empty list.
     */
    public List<VODsBean> VODs;
    public String subjectName;
    /**
     * Returned by getItemType, and written as the last value of the outer layout.
     */
    public int type;

    /**
     * Rebuilds the object from a Parcel filled by writeToParcel below. The five reads must keep
     * the same order as the five writes, because Parcel values are positional and a mismatch makes
     * every later read pick up the wrong value.
     */
    public FiveGFeaturesEntity(Parcel in) {
        // The ResultBean class loader lets readParcelable resolve the class name stored in the
        // parcel and find its CREATOR.
        result = in.readParcelable(ResultBean.class.getClassLoader());
        total = in.readString();
        // createTypedArrayList builds each element with VODsBean.CREATOR, so each item reads its
        // own 35 values here before subjectName is read.
        VODs = in.createTypedArrayList(VODsBean.CREATOR);
        subjectName = in.readString();
        type = in.readInt();
    }

    /**
     * Reports the stored type to the parent class. The value is 0 unless it was set directly or
     * read from a parcel.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Leaves every field at its Java default, null or 0, for code that fills the public fields
     * afterward.
     */
    public FiveGFeaturesEntity() {
    }

    /**
     * Android's Parcelable contract requires this public static final field named CREATOR to
     * rebuild instances; createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<FiveGFeaturesEntity> CREATOR = new Creator<FiveGFeaturesEntity>() {
        @Override
        public FiveGFeaturesEntity createFromParcel(Parcel in) {
            return new FiveGFeaturesEntity(in);
        }

        @Override
        public FiveGFeaturesEntity[] newArray(int size) {
            return new FiveGFeaturesEntity[size];
        }
    };

    /**
     * Writes the fields in the order the Parcel constructor reads them. Adding a field means
     * inserting it at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed through so the nested bean is written under the same flags as this
        // object.
        dest.writeParcelable(this.result, flags);
        dest.writeString(this.total);
        // writeTypedList writes the list size and then each element's own fields without a class
        // name. That is why the reader has to name VODsBean.CREATOR explicitly instead of passing
        // a class loader.
        dest.writeTypedList(this.VODs);
        dest.writeString(this.subjectName);
        dest.writeInt(this.type);
    }

    /**
     * Concatenates each field for debugging; the nested ResultBean and the VODsBean list
     * contribute their own toString text.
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
     * Returns 0 because nothing written here is a file descriptor; the same holds for each nested
     * bean below, since they write only strings, ints, bytes, lists and parcelables.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Status bean of two strings, written as retMsg then retCode.
     */
    public static class ResultBean implements Parcelable{

        public String retMsg;
        public String retCode;

        public ResultBean(){}

        /**
         * Reads retMsg before retCode, matching the write order in writeToParcel.
         */
        public ResultBean(Parcel in) {
            retMsg = in.readString();
            retCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.retMsg);
            dest.writeString(this.retCode);
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "retMsg='" + retMsg + '\'' +
                    ", retCode='" + retCode + '\'' +
                    '}';
        }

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
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One content item. It extends the same parent as the outer class but keeps its own type for
     * getItemType. Its parcel layout is 35 values, several of which are nested parcelables or
     * typed lists.
     */
    public static class VODsBean extends CommonMultiItemEntity implements Parcelable{

        public String originPrice;
        public String ID;
        public String contentType;
        public String name;
        public String code;
        public String cpId;
        public String preRelease;
        public String averageScore;
        public String startTime;
        public String introduce;
        /**
         * Written with writeParcelable, so the class name goes into the parcel ahead of the
         * fifteen image lists.
         */
        public PictureBean picture;
        public String VODType;
        public String endTime;
        public String produceDate;
        public int seriesType;
        public int episodeCount;
        public int VODNum;
        public int maxSitcomNO;
        public RatingBean rating;
        /**
         * Declared with a wildcard element type and not part of the parcel layout, so it is null
         * on any object rebuilt from a Parcel, though toString still prints it.
         */
        public List<?> extensionFields;
        public List<String> bizDomains;
        public List<String> subjectIDs;
        public List<CustomField> customFields;
        public List<GenresBean> genres;
        public List<ProduceZonesBean> produceZones;
        public List<String> areaCodes;
        /**
         * Reached only through its getter and setter. Like isFreeConver, it is left out of the
         * parcel layout and reads back as null after a round trip.
         */
        private String video_play;
        private String isFreeConver;
        public String cmsType;
        public int custContentType;
        public List<Series> series;
        public List<CastRoles> castRoles;
        /**
         * Written as one byte, 1 for true and 0 for false.
         */
        public boolean isCacheServer;
        public Bookmark bookmark;
        public Favorite favorite;
        public List<MediaFilesBean> mediaFiles;
        /**
         * Written first in this item's layout, ahead of vip; it is independent of the outer
         * object's type field.
         */
        public int type;
        /**
         * Written second, as a single byte.
         */
        public boolean vip;
        public VODsBean(){}

        /**
         * Reads the 35 values in exactly the order writeToParcel writes them. The layout is
         * positional, so one inserted or dropped read shifts every later value: for example,
         * swapping the seriesType and episodeCount reads would silently give each field the
         * other's number.
         */
        public VODsBean(Parcel in) {
            type = in.readInt();
            // Turns the byte back into a boolean: the writer stores 1 or 0, and any nonzero byte
            // reads as true.
            vip = in.readByte() != 0;
            // Nested beans written with writeParcelable carry their class name, so readParcelable
            // needs a class loader that can resolve RatingBean.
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
            picture = in.readParcelable(PictureBean.class.getClassLoader());
            VODType = in.readString();
            endTime = in.readString();
            produceDate = in.readString();
            // Each string list comes back as a new ArrayList, or as null if the writer wrote a
            // null list.
            bizDomains = in.createStringArrayList();
            subjectIDs = in.createStringArrayList();
            // This is the outer class's CustomField, not MediaFilesBean.CustomFieldsBean. The two
            // use opposite layouts, values-then-key versus key-then-values, so the CREATORs are
            // not interchangeable.
            customFields = in.createTypedArrayList(CustomField.CREATOR);
            // Each MediaFilesBean reads its own 14 values inside this call before areaCodes is
            // read.
            mediaFiles = in.createTypedArrayList(MediaFilesBean.CREATOR);
            areaCodes = in.createStringArrayList();
            seriesType = in.readInt();
            episodeCount = in.readInt();
            VODNum = in.readInt();
            maxSitcomNO = in.readInt();
            cmsType = in.readString();
            custContentType = in.readInt();
            // Series and CastRoles elements are rebuilt with their own CREATORs; each CastRoles
            // element reads a nested Casts list in turn.
            series = in.createTypedArrayList(Series.CREATOR);
            castRoles = in.createTypedArrayList(CastRoles.CREATOR);
            // Same byte encoding as vip.
            isCacheServer = in.readByte() != 0;
            // Bookmark and Favorite may be null; a null written by writeParcelable reads back as
            // null rather than as an empty bean.
            bookmark = in.readParcelable(Bookmark.class.getClassLoader());
            favorite = in.readParcelable(Favorite.class.getClassLoader());
            genres = in.createTypedArrayList(GenresBean.CREATOR);
            // Last value of the layout; any new read after it needs a matching write at the end of
            // writeToParcel.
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
         * Returns this item's own type, which is separate from the outer object's type.
         */
        @Override
        public int getItemType() {
            return type;
        }

        /**
         * Mirror of the Parcel constructor. extensionFields, video_play, isFreeConver and
         * isCommonGone are not written, so they come back as null or false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            // A boolean becomes one byte, 1 for true and 0 for false; the reader converts it back
            // with a nonzero test.
            dest.writeByte((byte) (this.vip ? 1 : 0));
            dest.writeParcelable(this.rating, flags);
            dest.writeString(this.originPrice);
            dest.writeString(this.ID);
            dest.writeString(this.contentType);
            dest.writeString(this.name);
            dest.writeString(this.code);
            dest.writeString(this.cpId);
            dest.writeString(this.preRelease);
            dest.writeString(this.averageScore);
            dest.writeString(this.startTime);
            dest.writeString(this.introduce);
            // writeParcelable stores the class name before the bean's fields, unlike
            // writeTypedList, which stores only the fields.
            dest.writeParcelable(this.picture, flags);
            dest.writeString(this.VODType);
            dest.writeString(this.endTime);
            dest.writeString(this.produceDate);
            dest.writeStringList(this.bizDomains);
            dest.writeStringList(this.subjectIDs);
            dest.writeTypedList(this.customFields);
            // Delegates to MediaFilesBean.writeToParcel for each element, which in turn writes its
            // CustomFieldsBean list.
            dest.writeTypedList(this.mediaFiles);
            dest.writeStringList(this.areaCodes);
            dest.writeInt(this.seriesType);
            dest.writeInt(this.episodeCount);
            dest.writeInt(this.VODNum);
            dest.writeInt(this.maxSitcomNO);
            dest.writeString(this.cmsType);
            dest.writeInt(this.custContentType);
            dest.writeTypedList(this.series);
            dest.writeTypedList(this.castRoles);
            dest.writeByte((byte) (this.isCacheServer ? 1 : 0));
            dest.writeParcelable(this.bookmark, flags);
            dest.writeParcelable(this.favorite, flags);
            dest.writeTypedList(this.genres);
            dest.writeTypedList(this.produceZones);
        }

        /**
         * Prints the text fields, rating, picture and the lists up to areaCodes. The numeric
         * counts, type, vip, series, cast roles, bookmark, favorite, genres and produce zones do
         * not appear in this text.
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
         * Flag kept only in memory: it is neither parceled nor printed, so it is false on any
         * object rebuilt from a Parcel.
         */
        private boolean isCommonGone;
        public boolean isCommonGone() {
            return isCommonGone;
        }

        public void setCommonGone(final boolean commonGone) {
            isCommonGone = commonGone;
        }

        public String getVideo_play() {
            return video_play;
        }

        public void setVideo_play(String video_play) {
            this.video_play = video_play;
        }

        public String getIsFreeConver() {
            return isFreeConver;
        }

        public void setIsFreeConver(String isFreeConver) {
            this.isFreeConver = isFreeConver;
        }

        /**
         * Two strings, written as name then ID.
         */
        public static class RatingBean implements Parcelable {

            public String name;
            public String ID;

            public RatingBean(){}

            /**
             * Reads name before ID, matching writeToParcel.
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
            public String toString() {
                return "RatingBean{" +
                        "name='" + name + '\'' +
                        ", ID='" + ID + '\'' +
                        '}';
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.ID);
            }

            @Override
            public int describeContents() {
                return 0;
            }

        }

        /**
         * Fifteen string lists, each written with writeStringList. Any of them may be null and
         * reads back as null, while an empty list reads back as empty.
         */
        public static class PictureBean implements Parcelable {
            public List<String> hcsSlaveAddrs;
            public List<String> posters;
            public List<String> deflates;
            public List<String> extensionFields;
            public List<String> others;
            public List<String> icons;
            public List<String> previews;
            public List<String> channelNamePics;
            public List<String> channelBlackWhites;
            public List<String> channelPics;
            public List<String> backgrounds;
            public List<String> drafts;
            public List<String> ads;
            public List<String> titles;
            public List<String> stills;
            public PictureBean(){}


            /**
             * Reads the lists in declaration order, which is also the write order below.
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

            /**
             * Each writeStringList writes a count and then the strings, so the reader's
             * createStringArrayList calls must follow the same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeStringList(this.hcsSlaveAddrs);
                dest.writeStringList(this.posters);
                dest.writeStringList(this.deflates);
                dest.writeStringList(this.extensionFields);
                dest.writeStringList(this.others);
                dest.writeStringList(this.icons);
                dest.writeStringList(this.previews);
                dest.writeStringList(this.channelNamePics);
                dest.writeStringList(this.channelBlackWhites);
                dest.writeStringList(this.channelPics);
                dest.writeStringList(this.backgrounds);
                dest.writeStringList(this.drafts);
                dest.writeStringList(this.ads);
                dest.writeStringList(this.titles);
                dest.writeStringList(this.stills);
            }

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

            @Override
            public int describeContents() {
                return 0;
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
        }

        /**
         * Its parcel layout is fourteen values; extensionFields and fps are not part of it and
         * stay null after a round trip.
         */
        public static class MediaFilesBean implements Parcelable{
            public String bitrate;
            public String elapseTime;
            public String definition;
            public String dimension;
            public String isVRContent;
            public String fileSize;
            public List<CustomFieldsBean> customFields;
            public List<?> extensionFields;
            public List<String> userGroupIds;
            public List<String> bizDomains;
            public String ID;
            public String code;
            public String videoCodec;
            public String headDuration;
            public String tailDuration;
            public String fps;
            public MediaFilesBean() {
            }

            /**
             * Reads in the same order as writeToParcel; customFields uses CustomFieldsBean, the
             * key-then-values layout.
             */
            public MediaFilesBean(Parcel in) {
                bitrate = in.readString();
                elapseTime = in.readString();
                definition = in.readString();
                dimension = in.readString();
                isVRContent = in.readString();
                fileSize = in.readString();
                // Each CustomFieldsBean reads its key and values inside this call before
                // userGroupIds is read.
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
             * Strings and lists are interleaved in a fixed order, with customFields in seventh
             * position; the constructor above must keep the same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.bitrate);
                dest.writeString(this.elapseTime);
                dest.writeString(this.definition);
                dest.writeString(this.dimension);
                dest.writeString(this.isVRContent);
                dest.writeString(this.fileSize);
                dest.writeTypedList(this.customFields);
                dest.writeStringList(this.userGroupIds);
                dest.writeStringList(this.bizDomains);
                dest.writeString(this.ID);
                dest.writeString(this.code);
                dest.writeString(this.videoCodec);
                dest.writeString(this.headDuration);
                dest.writeString(this.tailDuration);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Prints extensionFields even though it does not go through the parcel; fps is not
             * printed.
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

            /**
             * Key-and-values pair with private fields and accessors; its parcel layout is the key,
             * then the values list.
             */
            public static class CustomFieldsBean implements Parcelable{

                private String key;
                private List<String> values;
                public CustomFieldsBean() {
                }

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

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                /**
                 * Returns the stored list itself, so changes made through the returned list alter
                 * this bean.
                 */
                public List<String> getValues() {
                    return values;
                }

                public void setValues(List<String> values) {
                    this.values = values;
                }

                /**
                 * Key first, then values, matching the Parcel constructor.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.key);
                    dest.writeStringList(this.values);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public String toString() {
                    return "CustomFieldsBean{" +
                            "key='" + key + '\'' +
                            ", values=" + values +
                            '}';
                }
            }
        }
    }

    /**
     * Three strings, written as genreID, genreType, genreName. The only constructor takes a
     * Parcel, so instances are built from parcel data or by code that passes a Parcel.
     */
    public static class GenresBean implements Parcelable{

        public String genreID;
        public String genreType;
        public String genreName;

        /**
         * Reads the three strings in write order.
         */
        public GenresBean(Parcel in) {
            genreID = in.readString();
            genreType = in.readString();
            genreName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.genreID);
            dest.writeString(this.genreType);
            dest.writeString(this.genreName);
        }

        @Override
        public int describeContents() {
            return 0;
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
    }

    /**
     * Two strings, written as ID then name. There is no toString override, so an element prints as
     * Object's default text.
     */
    public static class ProduceZonesBean implements Parcelable{

        public String ID;
        public String name;

        /**
         * Reads ID before name.
         */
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
            dest.writeString(this.ID);
            dest.writeString(this.name);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * 自定义Tag
     */
    public static class CustomField implements Parcelable{
        /**
         * Written before key, the reverse of CustomFieldsBean's key-first order.
         */
        public List<String> values;
        public String key;

        /**
         * Reads values first, then key, matching writeToParcel below.
         */
        public CustomField(Parcel in) {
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

        /**
         * Keeps the values-then-key order that the constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.values);
            dest.writeString(this.key);
        }

        @Override
        public String toString() {
            return "CustomField{" +
                    "values=" + values +
                    ", key='" + key + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Three strings, written as castID, castName, castCode; the only constructor reads them from a
     * Parcel.
     */
    public static class Casts implements Parcelable {
        public String castID;
        public String castName;
        public String castCode;

        /**
         * Reads the three strings in write order.
         */
        public Casts(Parcel in) {
            castID = in.readString();
            castName = in.readString();
            castCode = in.readString();
        }

        public static final Parcelable.Creator<Casts> CREATOR =
                new Parcelable.Creator<Casts>() {

                    @Override
                    public Casts createFromParcel(Parcel source) {
                        return new Casts(source);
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

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Each role holds a nested typed list of Casts. The parcel writes that list before roleType,
     * even though roleType is declared first.
     */
    public static class CastRoles implements Parcelable {
        public String roleType;
        public List<Casts> casts;

        /**
         * Reads casts before roleType, following the parcel order rather than the declaration
         * order.
         */
        public CastRoles(Parcel in) {
            casts = in.createTypedArrayList(Casts.CREATOR);
            roleType = in.readString();
        }

        public static final Parcelable.Creator<CastRoles> CREATOR =
                new Parcelable.Creator<CastRoles>() {
                    @Override
                    public CastRoles createFromParcel(Parcel source) {
                        return new CastRoles(source);
                    }

                    @Override
                    public CastRoles[] newArray(int size) {
                        return new CastRoles[size];
                    }
                };

        /**
         * writeTypedList writes each Casts without a class name, which matches
         * createTypedArrayList(Casts.CREATOR) in the reader.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeTypedList(casts);
            parcel.writeString(roleType);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * The parcel order is VODID then sitcomNO, the reverse of the declaration order; both the
     * constructor and writeToParcel follow the parcel order.
     */
    public static class Series implements Parcelable {
        public String sitcomNO;
        public String VODID;

        /**
         * Reads VODID first, matching the write order.
         */
        public Series(Parcel in) {
            VODID = in.readString();
            sitcomNO = in.readString();
        }

        public static final Parcelable.Creator<Series> CREATOR =
                new Parcelable.Creator<Series>() {

                    @Override
                    public Series createFromParcel(Parcel source) {
                        return new Series(source);
                    }

                    @Override
                    public Series[] newArray(int size) {
                        return new Series[size];
                    }
                };

        /**
         * Writes VODID before sitcomNO; reordering these lines alone would swap the two values on
         * the reading side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(VODID);
            dest.writeString(sitcomNO);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Seven strings go through the parcel. extensionFields is kept only in memory and is null on
     * an object rebuilt from a Parcel.
     */
    public static class Bookmark implements Parcelable {
        private String itemID;
        private String rangeTime;
        private String updateTime;
        private String subContentID;
        private String sitcomNO;
        private String bookmarkType;
        private String subContentType;
        private List<ExtensionFieldsBean> extensionFields;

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

        public List<ExtensionFieldsBean> getExtensionFields() {
            return extensionFields;
        }

        public void setExtensionFields(List<ExtensionFieldsBean> extensionFields) {
            this.extensionFields = extensionFields;
        }

        public Bookmark() {
        }

        /**
         * Reads the seven strings in the same order writeToParcel writes them.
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

        /**
         * Writes the seven string fields only; the extension list has no place in this layout.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.itemID);
            dest.writeString(this.rangeTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.subContentID);
            dest.writeString(this.sitcomNO);
            dest.writeString(this.bookmarkType);
            dest.writeString(this.subContentType);
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Includes extensionFields, so printed text from an object built in memory can differ from
         * the text of its parcel copy.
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


        /**
         * Key-then-values pair. It is Parcelable on its own, but Bookmark's writeToParcel does not
         * write a list of these.
         */
        public static class ExtensionFieldsBean implements Parcelable {
            private String key;
            private List<String> values;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public List<String> getValues() {
                return values;
            }

            public void setValues(List<String> values) {
                this.values = values;
            }

            /**
             * Reads the key first and then the values list.
             */
            public ExtensionFieldsBean(Parcel in) {
                key = in.readString();
                values = in.createStringArrayList();
            }

            public ExtensionFieldsBean() {
            }

            public static final Creator<ExtensionFieldsBean> CREATOR =
                    new Creator<ExtensionFieldsBean>() {

                        @Override
                        public ExtensionFieldsBean createFromParcel(Parcel source) {
                            return new ExtensionFieldsBean(source);
                        }

                        @Override
                        public ExtensionFieldsBean[] newArray(int size) {
                            return new ExtensionFieldsBean[size];
                        }
                    };

            /**
             * Writes key then values, matching the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(key);
                dest.writeStringList(values);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    /**
     * Four strings, written as collectTime, catalogID, contentID, contentType.
     */
    public static class Favorite implements Parcelable {
        private String collectTime;
        private String catalogID;
        private String contentID;
        private String contentType;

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

        public Favorite(){}

        /**
         * Reads the four strings in the order writeToParcel writes them.
         */
        public Favorite(Parcel in) {
            collectTime = in.readString();
            catalogID = in.readString();
            contentID = in.readString();
            contentType = in.readString();
        }

        /**
         * Same four-string order as the constructor; a null string is written as null and reads
         * back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.collectTime);
            dest.writeString(this.catalogID);
            dest.writeString(this.contentID);
            dest.writeString(this.contentType);
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Prints all four fields, so the text matches between an in-memory object and its parcel
         * copy.
         */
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
}
