/*
 * Holds one collection record for a user and serves it through the ICollectable accessors. A
 * record is filled in one of three ways: by direct field assignment, by the Parcel constructor
 * (paired with writeToParcel and CREATOR), or by copying a CollectionList VOD bean. getDataMap
 * then flattens any ICollectable into a key-sorted map and drops blank values. As a result, a
 * record built from a VOD bean contributes only the fields that bean filled. The selection flag,
 * custom fields and type flag live only in memory alongside the parcelled fields.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import gmcc.g5.retrofit.entity.entity.ICollectable;
import gmcc.g5.retrofit.entity.entity.collection.CollectionList;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CollectEntity implements ICollectable {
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
    public int isVip;
    public String cpid;
    public String createtime;//创建时间
    public int floorstyle;
    /**
     * Set only by the VOD-bean constructor or the setter, and never written to the parcel, so it
     * is null after a parcel round trip.
     */
    private List<CollectionList.FavoritesBean.VODBean.CustomFieldsBean> customFields;
    /**
     * Copied from the bean's related-content flag. Like customFields it is not parcelled, so it
     * reads back as 0.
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

    /**
     * The public field and the isSelected/setSelected pair read and write the same value. It is
     * not parcelled, so a parcelled copy starts unselected.
     */
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The VOD-bean constructor stores DIMENSION_VR in dimension when the bean reports VR play, and
     * DIMENSION_2D otherwise.
     */
    public static final String DIMENSION_2D = "2";

    public static final String DIMENSION_VR = "4";

    @Override
    public String userid() {
        return userid;
    }

    @Override
    public String playid() {
        return playid;
    }

    @Override
    public String playname() {
        return playname;
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public String introduce() {
        return introduce;
    }

    @Override
    public String picturedeflates() {
        return picturedeflates;
    }

    @Override
    public String pictureposters() {
        return pictureposters;
    }

    @Override
    public String VODType() {
        return VODType;
    }

    @Override
    public String seriesType() {
        return seriesType;
    }

    /**
     * The interface method is episodeCount while the field is episodecount; sitcomNO and sitcomno
     * below differ the same way.
     */
    @Override
    public String episodeCount() {
        return episodecount;
    }

    @Override
    public String seriesVODID() {
        return seriesVODID;
    }

    @Override
    public String sitcomNO() {
        return sitcomno;
    }

    @Override
    public String VODNum() {
        return VODNum;
    }

    @Override
    public String maxSitcomNO() {
        return maxSitcomNO;
    }

    @Override
    public String cmsType() {
        return cmsType;
    }

    @Override
    public String custContentType() {
        return custContentType;
    }

    @Override
    public int isVip() {
        return isVip;
    }

    @Override
    public String cpid() {
        return cpid;
    }

    @Override
    public String mediaFilesID() {
        return mediaFilesID;
    }

    @Override
    public String elapseTime() {
        return elapseTime;
    }

    @Override
    public String definition() {
        return definition;
    }

    @Override
    public String dimension() {
        return dimension;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads twenty strings, one int and
        // one string in exactly this sequence. A field added or moved here must move identically
        // there, or every later value shifts. createtime and floorstyle are not written.
        dest.writeString(this.userid);
        dest.writeString(this.playid);
        dest.writeString(this.playname);
        dest.writeString(this.contentType);
        dest.writeString(this.introduce);
        dest.writeString(this.picturedeflates);
        dest.writeString(this.pictureposters);
        dest.writeString(this.VODType);
        dest.writeString(this.seriesType);
        dest.writeString(this.episodecount);
        dest.writeString(this.seriesVODID);
        dest.writeString(this.sitcomno);
        dest.writeString(this.VODNum);
        dest.writeString(this.maxSitcomNO);
        dest.writeString(this.cmsType);
        dest.writeString(this.custContentType);
        dest.writeString(this.mediaFilesID);
        dest.writeString(this.elapseTime);
        dest.writeString(this.definition);
        dest.writeString(this.dimension);
        // isVip is the only int and sits between dimension and cpid. Reading it as a string on the
        // other side would misalign cpid.
        dest.writeInt(this.isVip);
        dest.writeString(this.cpid);
    }

    public CollectEntity() {
    }

    /**
     * Rebuilds a record written by writeToParcel, so its read order must mirror that method line
     * for line.
     */
    public CollectEntity(Parcel in) {
        this.userid = in.readString();
        this.playid = in.readString();
        this.playname = in.readString();
        this.contentType = in.readString();
        this.introduce = in.readString();
        this.picturedeflates = in.readString();
        this.pictureposters = in.readString();
        this.VODType = in.readString();
        this.seriesType = in.readString();
        this.episodecount = in.readString();
        this.seriesVODID = in.readString();
        this.sitcomno = in.readString();
        this.VODNum = in.readString();
        this.maxSitcomNO = in.readString();
        this.cmsType = in.readString();
        this.custContentType = in.readString();
        this.mediaFilesID = in.readString();
        this.elapseTime = in.readString();
        this.definition = in.readString();
        this.dimension = in.readString();
        this.isVip = in.readInt();
        this.cpid = in.readString();
    }

    public static final Parcelable.Creator<CollectEntity> CREATOR = new Parcelable.Creator<CollectEntity>() {
        @Override
        public CollectEntity createFromParcel(Parcel source) {
            return new CollectEntity(source);
        }

        @Override
        public CollectEntity[] newArray(int size) {
            return new CollectEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Copies the fields a VOD bean carries. Series, episode, media, time, definition and similar
     * fields stay null, so getDataMap omits them for such a record.
     */
    public CollectEntity(CollectionList.FavoritesBean.VODBean vodBean, String userId) {
        userid = userId;
        playid = vodBean.getID();
        playname = vodBean.getName();
        contentType = vodBean.getContentType();
        // An empty string, which putMap treats as blank, so introduce never reaches the map for
        // these records.
        introduce = "";
        // Both picture fields take the bean's single picture value.
        pictureposters = picturedeflates = vodBean.getPic();
        VODType = vodBean.getVODType();
        // Maps the bean's boolean to the int field: true becomes 1 and false becomes 0.
        isVip = vodBean.isVip() ? 1 : 0;
        dimension = vodBean.isVRPlay() ? DIMENSION_VR : DIMENSION_2D;
        cpid = vodBean.getCpId();
        customFields = vodBean.getCustomFields();
        mTypeFlag = vodBean.getRelatedcontentflag();
    }

    /**
     * Accepts any ICollectable, not only CollectEntity, and reads values through the interface
     * accessors. Keys do not always match field names (contentType becomes "contenttype",
     * elapseTime becomes "elapsetime"). isVip and cpid are not added.
     */
    public static Map<String, Object> getDataMap(ICollectable collect) {
        // TreeMap keeps keys in natural String order, where uppercase sorts before lowercase. For
        // example, "VODNum" and "VODType" come before "contenttype" when the map is iterated.
        Map<String, Object> params = new TreeMap<>();
        putMap(params, "userid", collect.userid());
        putMap(params, "playid", collect.playid());
        putMap(params, "playname", collect.playname());
        putMap(params, "contenttype", collect.contentType());
        putMap(params, "introduce", collect.introduce());
        putMap(params, "picturedeflates", collect.picturedeflates());
        putMap(params, "pictureposters", collect.pictureposters());
        putMap(params, "VODType", collect.VODType());
        putMap(params, "seriestype", collect.seriesType());
        putMap(params, "episodecount", collect.episodeCount());
        putMap(params, "seriesVODID", collect.seriesVODID());
        putMap(params, "sitcomno", collect.sitcomNO());
        putMap(params, "VODNum", collect.VODNum());
        putMap(params, "maxSitcomNO", collect.maxSitcomNO());
        putMap(params, "cmstype", collect.cmsType());
        putMap(params, "custContentType", collect.custContentType());
        putMap(params, "mediaFilesID", collect.mediaFilesID());
        putMap(params, "elapsetime", collect.elapseTime());
        putMap(params, "definition", collect.definition());
        putMap(params, "dimension", collect.dimension());
        return params;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so such a value leaves its key absent rather
     * than mapped to null or an empty string.
     */
    private static void putMap(Map<String, Object> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
