/*
 * Holds a parsed page-layout response as a tree of beans with public fields, which Android
 * components can pass to each other through Parcel. The root holds a list of navigation entries
 * (navs) and a list of content groups. Each navigation entry has pages of positioned elements, and
 * each element has data entries and an extra-data bean. Each group's getItemType turns its control
 * style id into a view-type code for a multi-item list adapter. Every bean writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in the same order, so those two
 * methods must always be edited together. A few getters replace null or empty values with defaults
 * and store those defaults back into the field.
 */
package gmcc.g5.retrofit.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import gmcc.video.sdk.ParseUtils;

import java.util.List;

/**
 * Root of the tree. The parcel methods carry defaultBackground, desktopResolution, extraData, navs
 * and groups. additionElements has a wildcard element type and is neither written nor read, so it
 * is null on any instance rebuilt from a Parcel.
 */
public class PHMEntity implements Parcelable {
    /**
     * Leaves every field null, for callers that assign the public fields directly. Nothing in the
     * class checks that any field is set later.
     */
    public PHMEntity() {
    }

    /**
     * Rebuilds the root from a Parcel filled by writeToParcel. It reads two strings, the
     * extra-data bean, then the nav list and the group list, in exactly the order they were
     * written. Reordering either side shifts every later read and produces wrong values or a
     * parcel read failure.
     */
    public PHMEntity(Parcel in) {
        defaultBackground = in.readString();
        desktopResolution = in.readString();
        // readParcelable needs a class loader that can load the class name that writeParcelable
        // stored. A null written on the other side comes back here as null.
        extraData = in.readParcelable(ExtraDataBean.class.getClassLoader());
        // Each list is rebuilt through the CREATOR of its element type. A list written as null
        // comes back as null, and an empty list comes back as an empty ArrayList, so readers must
        // handle both cases.
        navs = in.createTypedArrayList(NavsBean.CREATOR);
        groups = in.createTypedArrayList(GroupsBean.CREATOR);
    }

    /**
     * Writes in the order the Parcel constructor reads: defaultBackground, desktopResolution,
     * extraData, navs, then groups. The flags are passed unchanged to the nested writeParcelable
     * call, and each list element writes itself through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(defaultBackground);
        dest.writeString(desktopResolution);
        dest.writeParcelable(extraData, flags);
        dest.writeTypedList(navs);
        dest.writeTypedList(groups);
    }

    /**
     * Returns 0 because the bean holds no file descriptors. Every nested bean in this file returns
     * 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework finds this field by name, so it must stay public, static, final and
     * named CREATOR. createFromParcel delegates to the Parcel constructor, and newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<PHMEntity> CREATOR = new Creator<PHMEntity>() {
        @Override
        public PHMEntity createFromParcel(Parcel in) {
            return new PHMEntity(in);
        }

        @Override
        public PHMEntity[] newArray(int size) {
            return new PHMEntity[size];
        }
    };

    /**
     * These public fields are the object's whole state. Nothing validates them, so any of them may
     * be null whether the object was built by hand or read from a Parcel.
     */
    public String defaultBackground;
    public String desktopResolution;
    public ExtraDataBean extraData;
    public List<NavsBean> navs;
    public List<GroupsBean> groups;
    /**
     * Holds elements of any type. Because it is not part of the parcel stream, it survives only
     * within the same process object and is lost when the object is unparceled.
     */
    public List<?> additionElements;

    /**
     * Builds a debug string by concatenation. The nested beans and lists add their own toString
     * output, so printing the root walks the whole tree and can produce a long string for large
     * layouts.
     */
    @Override
    public String toString() {
        return "PHMEntity{" +
                "defaultBackground='" + defaultBackground + '\'' +
                ", desktopResolution='" + desktopResolution + '\'' +
                ", extraData=" + extraData +
                ", navs=" + navs +
                ", groups=" + groups +
                ", additionElements=" + additionElements +
                '}';
    }

    /**
     * Has no fields. writeToParcel writes nothing and the Parcel constructor reads nothing, so a
     * non-null instance crosses a Parcel as just its class name written by the enclosing
     * writeParcelable, and arrives as a new empty instance.
     */
    public static class ExtraDataBean implements Parcelable {

        public ExtraDataBean() {
        }

        /**
         * Reads nothing, matching the empty writeToParcel. A field added here needs its read in
         * this constructor and its write below at the same position.
         */
        public ExtraDataBean(Parcel in) {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ExtraDataBean> CREATOR = new Creator<ExtraDataBean>() {
            @Override
            public ExtraDataBean createFromParcel(Parcel in) {
                return new ExtraDataBean(in);
            }

            @Override
            public ExtraDataBean[] newArray(int size) {
                return new ExtraDataBean[size];
            }
        };
    }


    /**
     * One entry of the root's navs list. It holds string attributes, an int index, a list of name
     * entries and the pages listed under it, and all of these cross the parcel.
     */
    public static class NavsBean implements Parcelable {

        public String id;
        public String img;
        public String focusImg;
        /**
         * An int, unlike the string index fields of ElementsBean and GroupsBean. A fresh or unset
         * entry therefore holds 0, not null, and the value is parceled with writeInt between the
         * name list and the page list.
         */
        public int index;
        public List<NameBean> name;
        public List<PageListBean> pageList;
        public String actionURL;

        /**
         * Debug text only. It leaves out index, so two entries that differ only in index print the
         * same.
         */
        @Override
        public String toString() {
            return "NavsBean{" +
                    "id='" + id + '\'' +
                    ", img='" + img + '\'' +
                    ", actionURL='" + actionURL + '\'' +
                    ", focusImg='" + focusImg + '\'' +
                    ", name=" + name +
                    ", pageList=" + pageList +
                    '}';
        }

        public NavsBean() {
        }

        /**
         * Reads id, img, actionURL, focusImg, the name list, index, then pageList. This differs
         * from the field declaration order; what must match is the write order in writeToParcel,
         * not the order in which the fields are declared.
         */
        public NavsBean(Parcel in) {
            id = in.readString();
            img = in.readString();
            actionURL = in.readString();
            focusImg = in.readString();
            // Inside NavsBean, NameBean resolves to the nested NavsBean.NameBean declared below.
            // The classes of the same name under ElementDatasBean and GroupsBean are separate
            // types with their own CREATORs.
            name = in.createTypedArrayList(NameBean.CREATOR);
            index = in.readInt();
            pageList = in.createTypedArrayList(PageListBean.CREATOR);
        }

        /**
         * Mirrors the Parcel constructor field for field, with index written as an int after the
         * name list. Changing one method without the other breaks every nav entry after the
         * changed position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(img);
            dest.writeString(actionURL);
            dest.writeString(focusImg);
            dest.writeTypedList(name);
            dest.writeInt(index);
            dest.writeTypedList(pageList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NavsBean> CREATOR = new Creator<NavsBean>() {
            @Override
            public NavsBean createFromParcel(Parcel in) {
                return new NavsBean(in);
            }

            @Override
            public NavsBean[] newArray(int size) {
                return new NavsBean[size];
            }
        };

        /**
         * Pairs a localised value with its language tag. The same shape is declared separately
         * three times in this file; each copy is its own type with its own CREATOR, and a list
         * must be read with the CREATOR of the class it was written with.
         */
        public static class NameBean implements Parcelable {
            /**
             * value : 推荐
             * language : zh-CN
             */
            public String value;
            public String language;

            @Override
            public String toString() {
                return "NameBean{" +
                        "value='" + value + '\'' +
                        ", language='" + language + '\'' +
                        '}';
            }

            public NameBean() {
            }

            /**
             * Reads value then language, the same order writeToParcel writes them. Either may come
             * back null if it was null when written.
             */
            public NameBean(Parcel in) {
                value = in.readString();
                language = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(value);
                dest.writeString(language);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<NameBean> CREATOR = new Creator<NameBean>() {
                @Override
                public NameBean createFromParcel(Parcel in) {
                    return new NameBean(in);
                }

                @Override
                public NameBean[] newArray(int size) {
                    return new NameBean[size];
                }
            };
        }

        /**
         * One page of a navigation entry. Its grid and spacing values stay as the strings
         * received, and it holds the list of elements on the page. Code that needs numbers must
         * parse these strings and handle null or non-numeric text itself.
         */
        public static class PageListBean implements Parcelable {

            public String column;
            public String elementHeight;
            public String elementWidth;
            public String horizontal_space;
            public String id;
            public String row;
            public String vertical_space;
            public List<ElementsBean> elements;

            @Override
            public String toString() {
                return "PageListBean{" +
                        "column='" + column + '\'' +
                        ", elementHeight='" + elementHeight + '\'' +
                        ", elementWidth='" + elementWidth + '\'' +
                        ", horizontal_space='" + horizontal_space + '\'' +
                        ", id='" + id + '\'' +
                        ", row='" + row + '\'' +
                        ", vertical_space='" + vertical_space + '\'' +
                        ", elements=" + elements +
                        '}';
            }

            public PageListBean() {
            }

            /**
             * Reads the seven strings in declaration order, then the element list. This is the
             * same sequence writeToParcel uses, so the two methods can be checked against the
             * field list top to bottom.
             */
            public PageListBean(Parcel in) {
                column = in.readString();
                elementHeight = in.readString();
                elementWidth = in.readString();
                horizontal_space = in.readString();
                id = in.readString();
                row = in.readString();
                vertical_space = in.readString();
                // Uses ElementsBean.CREATOR, so each element is rebuilt through ElementsBean's own
                // Parcel constructor, including its nested extra-data bean and lists.
                elements = in.createTypedArrayList(ElementsBean.CREATOR);
            }

            /**
             * Writes the seven strings, then the typed element list. A null elements list is
             * written as a null marker and read back as null, not as an empty list.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(column);
                dest.writeString(elementHeight);
                dest.writeString(elementWidth);
                dest.writeString(horizontal_space);
                dest.writeString(id);
                dest.writeString(row);
                dest.writeString(vertical_space);
                dest.writeTypedList(elements);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<PageListBean> CREATOR = new Creator<PageListBean>() {
                @Override
                public PageListBean createFromParcel(Parcel in) {
                    return new PageListBean(in);
                }

                @Override
                public PageListBean[] newArray(int size) {
                    return new PageListBean[size];
                }
            };

            /**
             * One element on a page. It holds position and size values as strings, identifiers and
             * type strings, an extra-data bean of display and playback attributes, its data
             * entries, and three lists whose element types are nested in FiveGFeaturesEntity.
             */
            public static class ElementsBean implements Parcelable {

                public ExtraDataBeanX extraData;
                public String forceDefaultData;
                public String groupID;
                public String index;
                public String type;
                public String top;
                public String left;
                public String width;
                public String id;
                public String height;
                public String introduce;
                public String VODType;
                public String cpName;
                /**
                 * The four lists starting here are parceled with writeTypedList. Their element
                 * classes decide the exact bytes, so a change in a FiveGFeaturesEntity class's
                 * parcel layout also changes this stream.
                 */
                public List<ElementDatasBean> elementDatas;
                public List<FiveGFeaturesEntity.CastRoles> castRoles;
                public List<FiveGFeaturesEntity.GenresBean> genresBeans;
                public List<FiveGFeaturesEntity.VODsBean.MediaFilesBean> mediaFiles;

                /**
                 * Debug text. It does not print introduce, VODType, cpName or the three
                 * FiveGFeaturesEntity lists.
                 */
                @Override
                public String toString() {
                    return "ElementsBean{" +
                            "extraData=" + extraData +
                            ", forceDefaultData='" + forceDefaultData + '\'' +
                            ", groupID='" + groupID + '\'' +
                            ", index='" + index + '\'' +
                            ", type='" + type + '\'' +
                            ", top='" + top + '\'' +
                            ", left='" + left + '\'' +
                            ", width='" + width + '\'' +
                            ", id='" + id + '\'' +
                            ", height='" + height + '\'' +
                            ", elementDatas=" + elementDatas +
                            '}';
                }

                public ElementsBean() {
                }

                /**
                 * Reads extraData first, then eleven strings, the four lists, and VODType last.
                 * VODType is declared among the strings but is parceled after the lists, so it
                 * only lines up if every list before it reads back exactly what was written.
                 */
                public ElementsBean(Parcel in) {
                    // The class loader lets readParcelable instantiate ExtraDataBeanX from the
                    // class name that writeParcelable stored in front of its contents.
                    extraData = in.readParcelable(ExtraDataBeanX.class.getClassLoader());
                    forceDefaultData = in.readString();
                    groupID = in.readString();
                    index = in.readString();
                    type = in.readString();
                    top = in.readString();
                    left = in.readString();
                    width = in.readString();
                    id = in.readString();
                    height = in.readString();
                    introduce = in.readString();
                    cpName = in.readString();
                    elementDatas = in.createTypedArrayList(ElementDatasBean.CREATOR);
                    // These three lists use the CREATORs of nested FiveGFeaturesEntity classes.
                    // Those classes must read exactly what they write, or VODType, the field after
                    // them, is read from the wrong position.
                    castRoles = in.createTypedArrayList(FiveGFeaturesEntity.CastRoles.CREATOR);
                    genresBeans = in.createTypedArrayList(FiveGFeaturesEntity.GenresBean.CREATOR);
                    mediaFiles = in.createTypedArrayList(FiveGFeaturesEntity.VODsBean.MediaFilesBean.CREATOR);
                    VODType = in.readString();
                }

                /**
                 * Writes in the same order the Parcel constructor reads: the extra-data bean,
                 * eleven strings, elementDatas, castRoles, genresBeans, mediaFiles, then VODType.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // writeParcelable stores the class name before the contents and accepts null,
                    // which is why the read side passes ExtraDataBeanX's class loader and may get
                    // null back.
                    dest.writeParcelable(extraData, flags);
                    dest.writeString(forceDefaultData);
                    dest.writeString(groupID);
                    dest.writeString(index);
                    dest.writeString(type);
                    dest.writeString(top);
                    dest.writeString(left);
                    dest.writeString(width);
                    dest.writeString(id);
                    dest.writeString(height);
                    dest.writeString(introduce);
                    dest.writeString(cpName);
                    dest.writeTypedList(elementDatas);
                    dest.writeTypedList(castRoles);
                    dest.writeTypedList(genresBeans);
                    dest.writeTypedList(mediaFiles);
                    dest.writeString(VODType);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<ElementsBean> CREATOR = new Creator<ElementsBean>() {
                    @Override
                    public ElementsBean createFromParcel(Parcel in) {
                        return new ElementsBean(in);
                    }

                    @Override
                    public ElementsBean[] newArray(int size) {
                        return new ElementsBean[size];
                    }
                };

                /**
                 * A flat set of display and playback attributes for one element, almost all
                 * strings. Some getters replace null with an empty string and store it back in the
                 * field. isLive and getStartTime derive their results from ContentFlag and the two
                 * start-time fields.
                 */
                public static class ExtraDataBeanX implements Parcelable {

                    public String SearchLineColor;
                    public String DesktopId;
                    public String TextColor;
                    public String IndicatorColor;
                    public String SmallVideoID;
                    public String MultiLiveUrl;
                    public String LivePlayback;
                    public String LivePlaybackTime;
                    public String ShowOrderNav;
                    public String ContentBackgroundColor;
                    public String VideoEpisode;
                    public String VideoScore;
                    public String VideoDuration;
                    public String elementTitle;
                    public String vodType;
                    public String dimension;
                    public String ids;
                    public String Tag;
                    public String ActionUrl;
                    public String ChannelID;
                    public String SuperScript;
                    public String LiveUrl;
                    public String MediaID;
                    public String PlayChannelID;
                    public String ContentFlag;
                    public String ChannelStartTime;
                    public String ChannelEndTime;
                    public String VODStartTime;
                    public String IsActive;
                    /**
                     * These three are ints, so a fresh or unparceled instance holds 0 rather than
                     * null. isOrderVideo is read through isOrderVideo(), which treats only the
                     * value 1 as true.
                     */
                    public int cloudOrderNum;
                    public int cloudOrderState;
                    public int isOrderVideo;
                    public String ContentID;
                    public String Pbs_H5url;
                    public String Sharebutton;
                    public String PBS_Description;
                    public String NavTextColor;
                    public String item_42_bottomLabel;
                    public String video_play_url;
                    public String TrailerID;
                    public String RPGName;
                    public String actorName;
                    public String introduce;
                    public String stillsUrl;
                    public String coverType;
                    public String TopChannelType;
                    public String Hide;
                    public String currentDate;
                    public String MaintitleTextColor;
                    public String PBSDescriptionColor;

                    /**
                     * The plain getters and setters in this class return or store the field as it
                     * is, possibly null. Only the start-time, IsActive and LiveUrl getters
                     * substitute an empty string.
                     */
                    public String getTextColor() {
                        return TextColor;
                    }

                    public String getNavTextColor() {
                        return NavTextColor;
                    }

                    public String getIndicatorColor() {
                        return IndicatorColor;
                    }

                    public String getContentBackgroundColor() {
                        return ContentBackgroundColor;
                    }

                    /**
                     * True only when the field is exactly 1. Values such as 0, 2 or -1 all give
                     * false, so the int works as a one-value flag.
                     */
                    public boolean isOrderVideo() {
                        return isOrderVideo == 1;
                    }

                    /**
                     * Stores the raw int without checking it. Passing 1 makes isOrderVideo() true,
                     * and any other value makes it false.
                     */
                    public void setOrderVideo(int orderVideo) {
                        isOrderVideo = orderVideo;
                    }

                    /**
                     * Replaces null with an empty string and writes that back into the field, so
                     * this getter never returns null. After the call, writeToParcel and toString
                     * also see "" instead of null.
                     */
                    public String getChannelStartTime() {
                        if (ChannelStartTime == null) {
                            ChannelStartTime = "";
                        }
                        return ChannelStartTime;
                    }

                    /**
                     * Same pattern as getChannelStartTime: null becomes "", which is stored in
                     * ChannelEndTime and returned.
                     */
                    public String getChannelEndTime() {
                        if (ChannelEndTime == null) {
                            ChannelEndTime = "";
                        }
                        return ChannelEndTime;
                    }

                    /**
                     * Same pattern for VODStartTime. getStartTime reaches this getter whenever the
                     * content is not live.
                     */
                    public String getVODStartTime() {
                        if (VODStartTime == null) {
                            VODStartTime = "";
                        }
                        return VODStartTime;
                    }

                    /**
                     * Picks the start time by content kind. When isLive() is true,
                     * ChannelStartTime is used; otherwise VODStartTime. For example, ContentFlag
                     * "0" with ChannelStartTime null returns "" and stores "" in ChannelStartTime,
                     * while ContentFlag null or "1" takes the VOD branch. Only the field on the
                     * chosen branch is normalised.
                     */
                    public String getStartTime(){
                        if(isLive()){
                            return getChannelStartTime();
                        }else {
                            return getVODStartTime();
                        }
                    }

                    /**
                     * Never returns null. A null IsActive is replaced by "" in the field, so
                     * callers can call string methods on the result directly.
                     */
                    public String getIsActive() {
                        if (IsActive == null) {
                            IsActive = "";
                        }
                        return IsActive;
                    }

                    /**
                     * Same null-to-empty replacement for LiveUrl. An empty result therefore means
                     * either an empty value or no value at all, and callers cannot tell which.
                     */
                    public String getLiveUrl() {
                        if (LiveUrl == null) {
                            LiveUrl = "";
                        }
                        return LiveUrl;
                    }

                    public String getPbs_H5url() {
                        return Pbs_H5url;
                    }

                    public void setPbs_H5url(String pbs_H5url) {
                        Pbs_H5url = pbs_H5url;
                    }

                    public String getSharebutton() {
                        return Sharebutton;
                    }

                    public void setSharebutton(String sharebutton) {
                        Sharebutton = sharebutton;
                    }

                    public String getPBS_Description() {
                        return PBS_Description;
                    }

                    public void setPBS_Description(String PBS_Description) {
                        this.PBS_Description = PBS_Description;
                    }

                    public String getItem_42_bottomLabel() {
                        return item_42_bottomLabel;
                    }

                    public void setItem_42_bottomLabel(String item_42_bottomLabel) {
                        this.item_42_bottomLabel = item_42_bottomLabel;
                    }

                    public String getVideo_play_url() {
                        return video_play_url;
                    }

                    public void setVideo_play_url(String video_play_url) {
                        this.video_play_url = video_play_url;
                    }

                    public String getTrailerID() {
                        return TrailerID;
                    }

                    public void setTrailerID(String trailerID) {
                        TrailerID = trailerID;
                    }

                    /**
                     * Uses "0".equals(ContentFlag), so a null ContentFlag yields false instead of
                     * throwing. Any value other than the exact string "0", such as "00" or " 0",
                     * is also false.
                     */
                    public boolean isLive() {
                        return "0".equals(ContentFlag);
                    }

                    /**
                     * Leaves every string null and every int 0 for callers that fill the public
                     * fields themselves.
                     */
                    public ExtraDataBeanX() {
                    }

                    /**
                     * Reads strings in the write order, then the three ints cloudOrderNum,
                     * cloudOrderState and isOrderVideo, then the remaining strings. This order
                     * differs from the declaration order. Only the fields read here are restored;
                     * any other declared field stays at its default.
                     */
                    public ExtraDataBeanX(Parcel in) {
                        DesktopId = in.readString();
                        TextColor = in.readString();
                        NavTextColor = in.readString();
                        IndicatorColor = in.readString();
                        SmallVideoID = in.readString();
                        MultiLiveUrl = in.readString();
                        LivePlayback = in.readString();
                        LivePlaybackTime = in.readString();
                        ShowOrderNav = in.readString();
                        ContentBackgroundColor = in.readString();
                        VideoEpisode = in.readString();
                        VideoScore = in.readString();
                        VideoDuration = in.readString();
                        elementTitle = in.readString();
                        vodType = in.readString();
                        dimension = in.readString();
                        ids = in.readString();
                        Tag = in.readString();
                        ActionUrl = in.readString();
                        ChannelID = in.readString();
                        SuperScript = in.readString();
                        LiveUrl = in.readString();
                        MediaID = in.readString();
                        PlayChannelID = in.readString();
                        ContentFlag = in.readString();
                        ChannelStartTime = in.readString();
                        ChannelEndTime = in.readString();
                        VODStartTime = in.readString();
                        IsActive = in.readString();
                        // The three ints are read with readInt at the position where writeInt put
                        // them. Reading them as strings, or moving them, would misalign every
                        // field after them.
                        cloudOrderNum = in.readInt();
                        cloudOrderState = in.readInt();
                        isOrderVideo = in.readInt();
                        ContentID = in.readString();
                        Pbs_H5url = in.readString();
                        currentDate = in.readString();
                        Sharebutton = in.readString();
                        PBS_Description = in.readString();
                        MaintitleTextColor = in.readString();
                        PBSDescriptionColor = in.readString();
                        item_42_bottomLabel = in.readString();
                        video_play_url = in.readString();
                        coverType = in.readString();
                        TrailerID = in.readString();
                        RPGName = in.readString();
                        actorName = in.readString();
                        introduce = in.readString();
                        TopChannelType = in.readString();
                        Hide = in.readString();
                        stillsUrl = in.readString();
                    }

                    /**
                     * Must list the same fields as the Parcel constructor, in the same order and
                     * with the same types. Because some getters replace null with "", the values
                     * written here can depend on which getters were called before.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(DesktopId);
                        dest.writeString(TextColor);
                        dest.writeString(NavTextColor);
                        dest.writeString(IndicatorColor);
                        dest.writeString(SmallVideoID);
                        dest.writeString(MultiLiveUrl);
                        dest.writeString(LivePlayback);
                        dest.writeString(LivePlaybackTime);
                        dest.writeString(ShowOrderNav);
                        dest.writeString(ContentBackgroundColor);
                        dest.writeString(VideoEpisode);
                        dest.writeString(VideoScore);
                        dest.writeString(VideoDuration);
                        dest.writeString(elementTitle);
                        dest.writeString(vodType);
                        dest.writeString(dimension);
                        dest.writeString(ids);
                        dest.writeString(Tag);
                        dest.writeString(ActionUrl);
                        dest.writeString(ChannelID);
                        dest.writeString(SuperScript);
                        dest.writeString(LiveUrl);
                        dest.writeString(MediaID);
                        dest.writeString(PlayChannelID);
                        dest.writeString(ContentFlag);
                        dest.writeString(ChannelStartTime);
                        dest.writeString(ChannelEndTime);
                        dest.writeString(VODStartTime);
                        dest.writeString(IsActive);
                        dest.writeInt(cloudOrderNum);
                        dest.writeInt(cloudOrderState);
                        dest.writeInt(isOrderVideo);
                        dest.writeString(ContentID);
                        dest.writeString(Pbs_H5url);
                        dest.writeString(currentDate);
                        dest.writeString(Sharebutton);
                        dest.writeString(PBS_Description);
                        dest.writeString(MaintitleTextColor);
                        dest.writeString(PBSDescriptionColor);
                        dest.writeString(item_42_bottomLabel);
                        dest.writeString(video_play_url);
                        dest.writeString(coverType);
                        dest.writeString(TrailerID);
                        dest.writeString(RPGName);
                        dest.writeString(actorName);
                        dest.writeString(introduce);
                        dest.writeString(TopChannelType);
                        dest.writeString(Hide);
                        dest.writeString(stillsUrl);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Delegates to the Parcel constructor. Instances from this CREATOR keep null
                     * in any string the sender left null, until a normalising getter runs.
                     */
                    public static final Creator<ExtraDataBeanX> CREATOR = new Creator<ExtraDataBeanX>() {
                        @Override
                        public ExtraDataBeanX createFromParcel(Parcel in) {
                            return new ExtraDataBeanX(in);
                        }

                        @Override
                        public ExtraDataBeanX[] newArray(int size) {
                            return new ExtraDataBeanX[size];
                        }
                    };

                    /**
                     * Debug text covering most fields. It reads the fields directly, so it shows
                     * null wherever a normalising getter has not yet run.
                     */
                    @Override
                    public String toString() {
                        return "ExtraDataBeanX{" +
                                "DesktopId='" + DesktopId + '\'' +
                                ", TextColor='" + TextColor + '\'' +
                                ", IndicatorColor='" + IndicatorColor + '\'' +
                                ", SmallVideoID='" + SmallVideoID + '\'' +
                                ", MultiLiveUrl='" + MultiLiveUrl + '\'' +
                                ", LivePlayback='" + LivePlayback + '\'' +
                                ", LivePlaybackTime='" + LivePlaybackTime + '\'' +
                                ", ShowOrderNav='" + ShowOrderNav + '\'' +
                                ", ContentBackgroundColor='" + ContentBackgroundColor + '\'' +
                                ", VideoEpisode='" + VideoEpisode + '\'' +
                                ", VideoScore='" + VideoScore + '\'' +
                                ", VideoDuration='" + VideoDuration + '\'' +
                                ", elementTitle='" + elementTitle + '\'' +
                                ", vodType='" + vodType + '\'' +
                                ", dimension='" + dimension + '\'' +
                                ", ids='" + ids + '\'' +
                                ", Tag='" + Tag + '\'' +
                                ", ActionUrl='" + ActionUrl + '\'' +
                                ", ChannelID='" + ChannelID + '\'' +
                                ", SuperScript='" + SuperScript + '\'' +
                                ", LiveUrl='" + LiveUrl + '\'' +
                                ", MediaID='" + MediaID + '\'' +
                                ", PlayChannelID='" + PlayChannelID + '\'' +
                                ", ContentFlag='" + ContentFlag + '\'' +
                                ", ChannelStartTime='" + ChannelStartTime + '\'' +
                                ", ChannelEndTime='" + ChannelEndTime + '\'' +
                                ", VODStartTime='" + VODStartTime + '\'' +
                                ", IsActive='" + IsActive + '\'' +
                                ", cloudOrderNum=" + cloudOrderNum +
                                ", cloudOrderState=" + cloudOrderState +
                                ", isOrderVideo=" + isOrderVideo +
                                ", ContentID='" + ContentID + '\'' +
                                ", Pbs_H5url='" + Pbs_H5url + '\'' +
                                ", Sharebutton='" + Sharebutton + '\'' +
                                ", item_42_bottomLabel='" + item_42_bottomLabel + '\'' +
                                ", video_play_url='" + video_play_url + '\'' +
                                ", TrailerID='" + TrailerID + '\'' +
                                ", RPGName='" + RPGName + '\'' +
                                ", introduce='" + introduce + '\'' +
                                ", stillsUrl='" + stillsUrl + '\'' +
                                ", TopChannelType='" + TopChannelType + '\'' +
                                ", Hide='" + Hide + '\'' +
                                ", actorName='" + actorName + '\'' +
                                ", PBS_Description='" + PBS_Description + '\'' +
                                '}';
                    }
                }

                /**
                 * One data entry of an element: content URLs, an action bean and a list of name
                 * entries. All of them cross the parcel.
                 */
                public static class ElementDatasBean implements Parcelable {

                    public String contentURL;
                    public ElementActionBean elementAction;
                    public String specialContentURL;

                    public List<NameBean> name;

                    /**
                     * Returns the value of the first name entry, or "" when the list is null or
                     * empty. Later entries are never checked, and the language field is ignored.
                     * If the first entry exists but its value is null, the result is null.
                     */
                    public String getName() {
                        if (name == null || name.size() == 0) return "";
                        return name.get(0).value;
                    }

                    @Override
                    public String toString() {
                        return "ElementDatasBean{" +
                                "contentURL='" + contentURL + '\'' +
                                ", elementAction=" + elementAction +
                                ", name=" + name +
                                '}';
                    }

                    public ElementDatasBean() {
                    }

                    /**
                     * Reads contentURL, specialContentURL, the action bean and the names, in the
                     * order writeToParcel writes them. specialContentURL is not printed by
                     * toString, but it does travel through the parcel.
                     */
                    public ElementDatasBean(Parcel in) {
                        contentURL = in.readString();
                        specialContentURL = in.readString();
                        elementAction = in.readParcelable(ElementActionBean.class.getClassLoader());
                        // Here NameBean resolves to ElementDatasBean.NameBean, the innermost class
                        // of that name, so this list is rebuilt with that class's CREATOR.
                        name = in.createTypedArrayList(NameBean.CREATOR);
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes the fields in the order the Parcel constructor reads them. The
                        // action bean goes through writeParcelable, so a null action is written as
                        // null and read back as null.
                        dest.writeString(contentURL);
                        dest.writeString(specialContentURL);
                        dest.writeParcelable(elementAction, flags);
                        dest.writeTypedList(name);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public static final Creator<ElementDatasBean> CREATOR = new Creator<ElementDatasBean>() {
                        @Override
                        public ElementDatasBean createFromParcel(Parcel in) {
                            return new ElementDatasBean(in);
                        }

                        @Override
                        public ElementDatasBean[] newArray(int size) {
                            return new ElementDatasBean[size];
                        }
                    };

                    /**
                     * Action attached to a data entry: an int type code and a URL. It is parceled
                     * int first, then string.
                     */
                    public static class ElementActionBean implements Parcelable {

                        /**
                         * An int, so an action that was never set reports 0 rather than null. Code
                         * that branches on actionType receives 0 in that case.
                         */
                        public int actionType;
                        public String actionURL;

                        @Override
                        public String toString() {
                            return "ElementActionBean{" +
                                    "actionType=" + actionType +
                                    ", actionURL='" + actionURL + '\'' +
                                    '}';
                        }

                        public ElementActionBean() {
                        }

                        /**
                         * Reads actionType with readInt and then actionURL with readString,
                         * matching writeToParcel. Swapping the two calls would read the wrong
                         * value into each field.
                         */
                        public ElementActionBean(Parcel in) {
                            actionType = in.readInt();
                            actionURL = in.readString();
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(actionType);
                            dest.writeString(actionURL);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        public static final Creator<ElementActionBean> CREATOR = new Creator<ElementActionBean>() {
                            @Override
                            public ElementActionBean createFromParcel(Parcel in) {
                                return new ElementActionBean(in);
                            }

                            @Override
                            public ElementActionBean[] newArray(int size) {
                                return new ElementActionBean[size];
                            }
                        };
                    }

                    /**
                     * Separate copy of the localised name pair, used by ElementDatasBean.name. Its
                     * CREATOR is the one used when that list is read.
                     */
                    public static class NameBean implements Parcelable {
                        /**
                         * value : 电影
                         * language : zh-CN
                         */

                        public String value;
                        public String language;

                        @Override
                        public String toString() {
                            return "NameBean{" +
                                    "value='" + value + '\'' +
                                    ", language='" + language + '\'' +
                                    '}';
                        }

                        public NameBean() {
                        }

                        /**
                         * Reads value then language, the same order this class's writeToParcel
                         * uses.
                         */
                        public NameBean(Parcel in) {
                            value = in.readString();
                            language = in.readString();
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(value);
                            dest.writeString(language);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        public static final Creator<NameBean> CREATOR = new Creator<NameBean>() {
                            @Override
                            public NameBean createFromParcel(Parcel in) {
                                return new NameBean(in);
                            }

                            @Override
                            public NameBean[] newArray(int size) {
                                return new NameBean[size];
                            }
                        };
                    }
                }
            }
        }
    }


    /**
     * One entry of the root's groups list. writeToParcel does not write storeyName, storeyPos,
     * mixStyle or isTopGroup, so they come back as null, 0, null and false after unparceling. As a
     * MultiItemEntity, the group reports its view type through getItemType.
     */
    public static class GroupsBean implements Parcelable,MultiItemEntity {

        public String type;
        public String id;
        public ControlInfoBean controlInfo;
        public String background;
        public ExtraDataBeanXX extraData;
        public String index;
        public List<NameBean> name;

        /**
         * Same rule as ElementDatasBean.getName: the value of the first name entry, or "" when the
         * list is null or empty. A null value in that first entry is returned as null.
         */
        public String getName() {
            if (name == null || name.size() == 0) return "";
            return name.get(0).value;
        }

        public String storeyName;//楼层前面的名字
        /**
         * storeyPos and the fields after it are set only in memory. Anything that needs them after
         * a Parcel round trip must set them again.
         */
        public int storeyPos;
        public String mixStyle;
        /**
         * Read and written through the isTopGroup and setTopGroup pair below, which touch this
         * same field. It defaults to false.
         */
        public boolean isTopGroup;
        /**
         * Holds the style id that getItemType switches on, a page id and two int flags. In the
         * parcel, the strings come first and then the ints.
         */
        public static class ControlInfoBean implements Parcelable {
            /**
             * controlID : Style10
             * pageId : pageList00000001
             * showMore : 0
             * showRefresh : 0
             */

            public String controlID;
            public String pageId;
            /**
             * showMore and showRefresh are ints, so they read as 0 when absent, never null.
             */
            public int showMore;
            public int showRefresh;

            @Override
            public String toString() {
                return "ControlInfoBean{" +
                        "controlID='" + controlID + '\'' +
                        ", pageId='" + pageId + '\'' +
                        ", showMore=" + showMore +
                        ", showRefresh=" + showRefresh +
                        '}';
            }

            public ControlInfoBean() {
            }

            /**
             * Reads controlID, pageId, showMore, showRefresh, matching writeToParcel. A null
             * controlID is carried through unchanged, and getItemType fails on it later.
             */
            public ControlInfoBean(Parcel in) {
                controlID = in.readString();
                pageId = in.readString();
                showMore = in.readInt();
                showRefresh = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(controlID);
                dest.writeString(pageId);
                dest.writeInt(showMore);
                dest.writeInt(showRefresh);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ControlInfoBean> CREATOR = new Creator<ControlInfoBean>() {
                @Override
                public ControlInfoBean createFromParcel(Parcel in) {
                    return new ControlInfoBean(in);
                }

                @Override
                public ControlInfoBean[] newArray(int size) {
                    return new ControlInfoBean[size];
                }
            };
        }

        /**
         * Group-level display settings, mostly strings. getMoreText supplies a default label when
         * its field is empty. The two colour getters pass stored colour strings, with fixed
         * fallback strings, to ParseUtils and return its int result.
         */
        public static class ExtraDataBeanXX implements Parcelable {
            public String ChangePageTitle;
            public String Comment;
            public String commonIntelligentReco;
            public String AnotherchangeID;
            public String Praise;
            public String Special;

            public String MaintitleTextColor;
            public String PBSDescriptionColor;
            public String ChannelID;
            public String Anotherchange;
            public String Showmore;
            public String isTopBanner;
            public String NavTextColor;

            public String PhmPageColor;

            public String TitleTextColor;
            public String MoreTextColor;
            public String MoreText;
            public String BannerSizeFlag;
            public String IconNumber;
            public String STYLE2_IMAGE_SCALETYPE;
            /**
             * The only int field in this class. It is parceled with writeInt between
             * STYLE2_IMAGE_SCALETYPE and ApplySelectedName, and it is 0 when unset.
             */
            public int IsPublicHeadArea;
            public String ApplySelectedName;
            public String SearchLineColor;
            public String MovieFilterChoose;
            public String SearchBackground;
            public String ResourceGroupColor;
            public String ShowmoreStyle;
            public String Autoplay;

            /**
             * TextUtils.isEmpty treats both null and "" as empty. In either case the built-in
             * default label is stored into MoreText and returned, so the call changes the field,
             * and a later parcel write carries the default. A non-empty value, even a single
             * space, is returned unchanged.
             */
            public String getMoreText() {
                if(TextUtils.isEmpty(MoreText)){
                    MoreText="更多精彩 >";
                }
                return MoreText;
            }

            /**
             * Passes the stored string and the fallback "#000000" to
             * ParseUtils.parseColorOrDefault and returns its int. Unlike getMoreText, it does not
             * modify the field.
             */
            public int getTitleTextColor() {
                return ParseUtils.parseColorOrDefault(TitleTextColor, "#000000");
            }

            /**
             * Same pattern as getTitleTextColor, with "#999999" as the fallback string. The
             * returned int is what callers use, not the stored text.
             */
            public int getMoreTextColor() {
                return ParseUtils.parseColorOrDefault(MoreTextColor, "#999999");
            }

            /**
             * Debug text for a subset of the fields. The colour, text and layout settings read by
             * the getters above are not all printed.
             */
            @Override
            public String toString() {
                return "ExtraDataBeanXX{" +
                        "ChannelID='" + ChannelID + '\'' +
                        ", AnotherchangeID='" + AnotherchangeID + '\'' +
                        ", Special='" + Special + '\'' +
                        ", Comment='" + Comment + '\'' +
                        ", Praise='" + Praise + '\'' +
                        ", Anotherchange='" + Anotherchange + '\'' +
                        ", Showmore='" + Showmore + '\'' +
                        ", ChangePageTitle='" + ChangePageTitle + '\'' +
                        ", isTopBanner='" + isTopBanner + '\'' +
                        ", NavTextColor='" + NavTextColor + '\'' +
                        ", SearchLineColor='" + SearchLineColor + '\'' +
                        ", ResourceGroupColor='" + ResourceGroupColor + '\'' +
                        ", showmoreStyle='" + ShowmoreStyle + '\'' +
                        ", SearchBackground='" + SearchBackground + '\'' +
                        ", commonIntelligentReco='" + commonIntelligentReco + '\'' +
                        '}';
            }

            public ExtraDataBeanXX() {
            }

            /**
             * Reads in the order writeToParcel writes, which is not the declaration order. Any
             * declared field absent from writeToParcel stays null after unparceling.
             */
            public ExtraDataBeanXX(Parcel in) {
                ChannelID = in.readString();
                AnotherchangeID = in.readString();
                Special = in.readString();
                Comment = in.readString();
                Praise = in.readString();
                Anotherchange = in.readString();
                Showmore = in.readString();
                isTopBanner = in.readString();
                NavTextColor = in.readString();
                commonIntelligentReco = in.readString();
                TitleTextColor = in.readString();
                MoreTextColor = in.readString();
                MoreText = in.readString();
                BannerSizeFlag = in.readString();
                IconNumber = in.readString();
                STYLE2_IMAGE_SCALETYPE = in.readString();
                // IsPublicHeadArea uses readInt at the same position as the writeInt below.
                // Turning it into a string on one side only would shift every later field.
                IsPublicHeadArea = in.readInt();
                ApplySelectedName = in.readString();
                SearchLineColor = in.readString();
                ChangePageTitle = in.readString();
                MovieFilterChoose = in.readString();
                SearchBackground = in.readString();
                MaintitleTextColor = in.readString();
                PBSDescriptionColor = in.readString();
                ResourceGroupColor = in.readString();
                ShowmoreStyle = in.readString();
                Autoplay = in.readString();
            }

            /**
             * Must stay a mirror of the Parcel constructor: the same 27 fields in the same order,
             * with IsPublicHeadArea as the only int.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(ChannelID);
                dest.writeString(AnotherchangeID);
                dest.writeString(Special);
                dest.writeString(Comment);
                dest.writeString(Praise);
                dest.writeString(Anotherchange);
                dest.writeString(Showmore);
                dest.writeString(isTopBanner);
                dest.writeString(NavTextColor);
                dest.writeString(commonIntelligentReco);
                dest.writeString(TitleTextColor);
                dest.writeString(MoreTextColor);
                dest.writeString(MoreText);
                dest.writeString(BannerSizeFlag);
                dest.writeString(IconNumber);
                dest.writeString(STYLE2_IMAGE_SCALETYPE);
                dest.writeInt(IsPublicHeadArea);
                dest.writeString(ApplySelectedName);
                dest.writeString(SearchLineColor);
                dest.writeString(ChangePageTitle);
                dest.writeString(MovieFilterChoose);
                dest.writeString(SearchBackground);
                dest.writeString(MaintitleTextColor);
                dest.writeString(PBSDescriptionColor);
                dest.writeString(ResourceGroupColor);
                dest.writeString(ShowmoreStyle);
                dest.writeString(Autoplay);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ExtraDataBeanXX> CREATOR = new Creator<ExtraDataBeanXX>() {
                @Override
                public ExtraDataBeanXX createFromParcel(Parcel in) {
                    return new ExtraDataBeanXX(in);
                }

                @Override
                public ExtraDataBeanXX[] newArray(int size) {
                    return new ExtraDataBeanXX[size];
                }
            };
        }

        /**
         * Third copy of the localised name pair, used by GroupsBean.name and read with this
         * class's CREATOR.
         */
        public static class NameBean implements Parcelable {
            /**
             * value : 推荐
             * language : en-US
             */
            public String value;
            public String language;

            @Override
            public String toString() {
                return "NameBean{" +
                        "value='" + value + '\'' +
                        ", language='" + language + '\'' +
                        '}';
            }

            public NameBean() {
            }

            /**
             * Reads value then language, matching this class's writeToParcel.
             */
            public NameBean(Parcel in) {
                value = in.readString();
                language = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(value);
                dest.writeString(language);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<NameBean> CREATOR = new Creator<NameBean>() {
                @Override
                public NameBean createFromParcel(Parcel in) {
                    return new NameBean(in);
                }

                @Override
                public NameBean[] newArray(int size) {
                    return new NameBean[size];
                }
            };
        }

        /**
         * Returns the isTopGroup field, which setTopGroup writes. It is not parceled, so it resets
         * to false when the group is unparceled.
         */
        public boolean isTopGroup() {
            return isTopGroup;
        }

        public void setTopGroup(boolean topGroup) {
            isTopGroup = topGroup;
        }

        @Override
        public String toString() {
            return "GroupsBean{" +
                    "type='" + type + '\'' +
                    ", id='" + id + '\'' +
                    ", controlInfo=" + controlInfo +
                    ", background='" + background + '\'' +
                    ", extraData=" + extraData +
                    ", index='" + index + '\'' +
                    ", name=" + name +
                    '}';
        }

        public GroupsBean() {
        }

        /**
         * Reads type, id, control info, background, extra data, index, then names, matching
         * writeToParcel. The four in-memory fields are not part of this stream.
         */
        public GroupsBean(Parcel in) {
            type = in.readString();
            id = in.readString();
            // Comes back null if it was null when written, and getItemType then throws.
            controlInfo = in.readParcelable(ControlInfoBean.class.getClassLoader());
            background = in.readString();
            extraData = in.readParcelable(ExtraDataBeanXX.class.getClassLoader());
            index = in.readString();
            name = in.createTypedArrayList(NameBean.CREATOR);
        }

        // Maps the group's control style id to the list item view type; unknown styles fall back to 1003.
        @Override
        public int getItemType(){
            // Stays 1003 whenever no case matches. For example, "Style3" and "Style7" have no case
            // and give 1003, and so does "style1", because a String switch compares with equals
            // and is case-sensitive.
            int styleType = 1003;
            // A switch on a String calls hashCode on it, so a null controlID, or a null
            // controlInfo, throws NullPointerException instead of reaching the default. Both must
            // be set before the adapter asks for the item type.
            switch(controlInfo.controlID){
                case "Style1":
                    styleType=1001;
                    break;
                case "Style2":
                    styleType=1002;
                    break;
                case "Style4":
                    styleType=1004;
                    break;
                case "Style5":
                    styleType=1005;
                    break;
                case "Style6":
                    styleType=1006;
                    break;
                case "Style20_video":
                    styleType=1060;
                    break;
                // The codes do not follow the style numbers. Suffixed variants get their own
                // values: "Style12_1" gives 1040 while "Style12" gives 1007, and "Style20_1_video"
                // gives 1061 while "Style20_1" gives 1044.
                case "Style12_1":
                    styleType=1040;
                    break;
                case "Style15_1":
                    styleType=1041;
                    break;
                case "Style18_1":
                    styleType=1042;
                    break;
                case "Style19_1":
                    styleType=1043;
                    break;
                case "Style20_1":
                    styleType=1044;
                    break;
                case "Style21_1":
                    styleType=1045;
                    break;
                case "Style25_1":
                    styleType=1046;
                    break;
                case "Style27_1":
                    styleType=1047;
                    break;
                case "Style12":
                    styleType=1007;
                    break;
                case "Style13":
                    styleType=1008;
                    break;
                case "Style15":
                    styleType=1009;
                    break;
                case "Style18":
                    styleType=1011;
                    break;
                case "Style19":
                    styleType=1012;
                    break;
                case "Style20":
                    styleType=1013;
                    break;
                case "Style21":
                    styleType=1014;
                    break;
                case "Style22":
                    styleType=1015;
                    break;
                case "Style23":
                    styleType=1017;
                    break;
                case "Style24":
                    styleType=1018;
                    break;
                case "Style25":
                    styleType=1019;
                    break;
                case "Style26":
                    styleType=1020;
                    break;
                case "Style27":
                    styleType=1021;
                    break;
                case "Style28":
                    styleType=1022;
                    break;
                case "Style29":
                    styleType=1023;
                    break;
                case "Style30":
                    styleType=1024;
                    break;
                case "Style31":
                    styleType=1025;
                    break;
                case "Style32":
                    styleType=1026;
                    break;
                case "Style33":
                    styleType=1027;
                    break;
                case "Style34":
                    styleType=1028;
                    break;
                case "Style35":
                    styleType=1029;
                    break;
                case "Style36":
                    styleType=1030;
                    break;
                case "Style37":
                    styleType=1031;
                    break;
                case "Style38":
                    styleType=1032;
                    break;
                case "Style39":
                    styleType=1033;
                    break;
                case "Style40":
                    styleType=1034;
                    break;
                case "Style41":
                    styleType=1048;
                    break;
                case "Style42":
                    styleType=1049;
                    break;
                case "Style43":
                    styleType=1050;
                    break;
                case "Style44":
                    styleType=1051;
                    break;
                case "Style45":
                    styleType=1053;
                    break;
                case "Style46":
                    styleType=1054;
                    break;
                case "Style47":
                    styleType=1055;
                    break;
                case "Style48":
                    styleType=1056;
                    break;
                case "Style49":
                    styleType=1057;
                    break;
                case "Style50":
                    styleType=1058;
                    break;
                case "Style51":
                    styleType=1059;
                    break;
                case "Style20_1_video":
                    styleType=1061;
                    break;
                // Style names without a number also map to fixed codes. The adapter that receives
                // these codes needs a layout for every value this method can return, including the
                // default 1003.
                case "VipInfoStyle":
                    styleType=1016;
                    break;
                case "CloudGame":
                    styleType=1010;
                    break;
                case "Style1_1":
                    styleType=1035;
                    break;
                case "Style1_2":
                    styleType=1062;
                    break;
                case "Style3_1":
                    styleType=1036;
                    break;
                case "Style4_1":
                    styleType=1037;
                    break;
                case "Style5_1":
                    styleType=1038;
                    break;
                case "Style6_1":
                    styleType=1039;
                    break;
                case "Style6_2":
                    styleType=1052;
                    break;
            }
            // Exactly one value is returned per call, and the method has no side effects. The same
            // controlID always yields the same code, so the adapter can rely on a stable view type
            // for a group.
            return styleType;
        }

        /**
         * Writes in the order the Parcel constructor reads: type, id, controlInfo, background,
         * extraData, index, name. storeyName, storeyPos, mixStyle and isTopGroup are not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(id);
            dest.writeParcelable(controlInfo, flags);
            dest.writeString(background);
            dest.writeParcelable(extraData, flags);
            dest.writeString(index);
            dest.writeTypedList(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Delegates to the Parcel constructor, so groups rebuilt here carry only the parceled
         * fields. Their getItemType still needs controlInfo and its controlID to be non-null.
         */
        public static final Creator<GroupsBean> CREATOR = new Creator<GroupsBean>() {
            @Override
            public GroupsBean createFromParcel(Parcel in) {
                return new GroupsBean(in);
            }

            @Override
            public GroupsBean[] newArray(int size) {
                return new GroupsBean[size];
            }
        };
    }
}
