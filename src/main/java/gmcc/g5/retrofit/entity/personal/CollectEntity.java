/*
 * Holds the fields of one collected content item as public strings, two ints and a selection flag,
 * and returns them through the ICollectable getters. An instance can start empty, be read back
 * from a parcel, or be filled from a CollectionList VOD entry plus a user id. getDataMap turns any
 * ICollectable into a sorted key/value map and drops empty values, so it is not tied to this
 * class. The parcel code writes and reads field by field in one fixed order, so the writer and the
 * Parcel constructor must be changed together.
 */
package gmcc.g5.retrofit.entity.personal;

import android.os.Parcel;
import android.text.TextUtils;

import gmcc.g5.retrofit.entity.ICollectable;
import gmcc.g5.retrofit.entity.collection.CollectionList;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CollectEntity implements ICollectable{
    /**
     * Codes picked by the VOD constructor: DIMENSION_VR when the VOD plays as VR, otherwise
     * DIMENSION_2D.
     */
    public static final String DIMENSION_2D = "2";
    public static final String DIMENSION_VR = "4";
    public String userid;
    public String playid;
    public String playname;
    public String contentType;
    public String introduce;
    public String picturedeflates;
    public String pictureposters;
    public String VODType;
    public String seriesType;
    public String episodecount;
    public String seriesVODID;
    public String sitcomno;
    public String VODNum;
    public String maxSitcomNO;
    public String cmsType;
    public String custContentType;
    public String mediaFilesID;
    public String elapseTime;
    public String definition;
    public String dimension;
    /**
     * createtime and floorstyle are not used anywhere in this class, the parcel code included, so
     * they keep their values only on the object that set them.
     */
    public String createtime;
    public int floorstyle;
    public int isVip;
    public String cpid;
    /**
     * Not parcelled, so a copy read from a parcel starts with isSelected false.
     */
    public boolean isSelected;

    /**
     * Set only by the VOD constructor or setCustomFields; it is neither parcelled nor put in
     * getDataMap.
     */
    private List<CollectionList.FavoritesBean.VODBean.CustomFieldsBean> customFields;
    /**
     * Filled from the VOD's related-content flag by the VOD constructor; it is not parcelled, so
     * it reads 0 after a parcel round trip.
     */
    private int mTypeFlag;

    public List<CollectionList.FavoritesBean.VODBean.CustomFieldsBean> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CollectionList.FavoritesBean.VODBean.CustomFieldsBean> customFields) {
        this.customFields = customFields;
    }

    public int getmTypeFlag() {
        return mTypeFlag;
    }

    public void setmTypeFlag(int mTypeFlag) {
        this.mTypeFlag = mTypeFlag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String userid() {
        return this.userid;
    }

    @Override
    public String playid() {
        return this.playid;
    }

    @Override
    public String playname() {
        return this.playname;
    }

    @Override
    public String contentType() {
        return this.contentType;
    }

    @Override
    public String introduce() {
        return this.introduce;
    }

    @Override
    public String picturedeflates() {
        return this.picturedeflates;
    }

    @Override
    public String pictureposters() {
        return this.pictureposters;
    }

    @Override
    public String VODType() {
        return this.VODType;
    }

    @Override
    public String seriesType() {
        return this.seriesType;
    }

    @Override
    public String episodeCount() {
        return this.episodecount;
    }

    @Override
    public String seriesVODID() {
        return this.seriesVODID;
    }

    @Override
    public String sitcomNO() {
        return this.sitcomno;
    }

    @Override
    public String VODNum() {
        return this.VODNum;
    }

    @Override
    public String maxSitcomNO() {
        return this.maxSitcomNO;
    }

    @Override
    public String cmsType() {
        return this.cmsType;
    }

    @Override
    public String custContentType() {
        return this.custContentType;
    }

    @Override
    public String cpid() {
        return this.cpid;
    }

    @Override
    public int isVip() {
        return this.isVip;
    }

    @Override
    public String mediaFilesID() {
        return this.mediaFilesID;
    }

    @Override
    public String elapseTime() {
        return this.elapseTime;
    }

    @Override
    public String definition() {
        return this.definition;
    }

    @Override
    public String dimension() {
        return this.dimension;
    }

    /**
     * Builds instances through the Parcel constructor; newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Creator<CollectEntity> CREATOR = new Creator<CollectEntity>() {
        @Override
        public CollectEntity createFromParcel(Parcel parcel) {
            return new CollectEntity(parcel);
        }

        @Override
        public CollectEntity[] newArray(int i) {
            return new CollectEntity[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 20 strings, then isVip as an int, then cpid. The Parcel constructor reads in exactly
     * this order, so adding, removing or moving one line here without the same change there shifts
     * every later field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.userid);
        parcel.writeString(this.playid);
        parcel.writeString(this.playname);
        parcel.writeString(this.contentType);
        parcel.writeString(this.introduce);
        parcel.writeString(this.picturedeflates);
        parcel.writeString(this.pictureposters);
        parcel.writeString(this.VODType);
        parcel.writeString(this.seriesType);
        parcel.writeString(this.episodecount);
        parcel.writeString(this.seriesVODID);
        parcel.writeString(this.sitcomno);
        parcel.writeString(this.VODNum);
        parcel.writeString(this.maxSitcomNO);
        parcel.writeString(this.cmsType);
        parcel.writeString(this.custContentType);
        parcel.writeString(this.mediaFilesID);
        parcel.writeString(this.elapseTime);
        parcel.writeString(this.definition);
        parcel.writeString(this.dimension);
        parcel.writeInt(this.isVip);
        parcel.writeString(this.cpid);
    }

    /**
     * All fields start at Java defaults: null strings, 0 ints, false flag.
     */
    public CollectEntity(){
    }

    public CollectEntity(Parcel parcel){
        this.userid = parcel.readString();
        this.playid = parcel.readString();
        this.playname = parcel.readString();
        this.contentType = parcel.readString();
        this.introduce = parcel.readString();
        this.picturedeflates = parcel.readString();
        this.pictureposters = parcel.readString();
        this.VODType = parcel.readString();
        this.seriesType = parcel.readString();
        this.episodecount = parcel.readString();
        this.seriesVODID = parcel.readString();
        this.sitcomno = parcel.readString();
        this.VODNum = parcel.readString();
        this.maxSitcomNO = parcel.readString();
        this.cmsType = parcel.readString();
        this.custContentType = parcel.readString();
        this.mediaFilesID = parcel.readString();
        this.elapseTime = parcel.readString();
        this.definition = parcel.readString();
        this.dimension = parcel.readString();
        this.isVip = parcel.readInt();
        this.cpid = parcel.readString();
    }

    /**
     * Builds an item from a VOD entry. introduce is set to the empty string, both picture fields
     * get the same picture, and the series, episode, media, time and definition fields stay null.
     * For example, a VOD with isVip() true and isVRPlay() false gives isVip 1 and dimension "2".
     */
    public CollectEntity(CollectionList.FavoritesBean.VODBean vod, String uid) {
        this.userid = uid;
        this.playid = vod.getID();
        this.playname = vod.getName();
        this.contentType = vod.getContentType();
        this.introduce = "";
        this.picturedeflates = vod.getPic();
        this.pictureposters = vod.getPic();
        this.VODType = vod.getVODType();
        this.isVip = vod.isVip() ? 1 : 0;
        this.dimension = vod.isVRPlay() ? DIMENSION_VR : DIMENSION_2D;
        this.cpid = vod.getCpId();
        this.customFields = vod.getCustomFields();
        this.mTypeFlag = vod.getRelatedcontentflag();
    }

    /**
     * Reads twenty values from any ICollectable under fixed keys, and some keys differ in case
     * from the getter names (contenttype, seriestype, cmstype, elapsetime). cpid and isVip are not
     * included. The TreeMap keeps keys in String order, where capitals sort first, so VODNum and
     * VODType come before cmstype.
     */
    public static Map<String, Object> getDataMap(ICollectable collectable) {
        Map<String, Object> map = new TreeMap<String, Object>();
        putMap(map, "userid", collectable.userid());
        putMap(map, "playid", collectable.playid());
        putMap(map, "playname", collectable.playname());
        putMap(map, "contenttype", collectable.contentType());
        putMap(map, "introduce", collectable.introduce());
        putMap(map, "picturedeflates", collectable.picturedeflates());
        putMap(map, "pictureposters", collectable.pictureposters());
        putMap(map, "VODType", collectable.VODType());
        putMap(map, "seriestype", collectable.seriesType());
        putMap(map, "episodecount", collectable.episodeCount());
        putMap(map, "seriesVODID", collectable.seriesVODID());
        putMap(map, "sitcomno", collectable.sitcomNO());
        putMap(map, "VODNum", collectable.VODNum());
        putMap(map, "maxSitcomNO", collectable.maxSitcomNO());
        putMap(map, "cmstype", collectable.cmsType());
        putMap(map, "custContentType", collectable.custContentType());
        putMap(map, "mediaFilesID", collectable.mediaFilesID());
        putMap(map, "elapsetime", collectable.elapseTime());
        putMap(map, "definition", collectable.definition());
        putMap(map, "dimension", collectable.dimension());
        return map;
    }

    // Empty values are left out of the map.
    private static void putMap(Map<String, Object> map, String key, String value) {
        // TextUtils.isEmpty treats null and "" the same, so both are skipped. For an item built by
        // the VOD constructor, introduce ("") and every unset field are missing from the map.
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
