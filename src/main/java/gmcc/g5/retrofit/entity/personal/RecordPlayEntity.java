/*
 * Play-record item that also serves as a row in a multi-type list. toRecordPlayEntity flattens a
 * VODsBean into public string fields, taking only the first poster, the first deflate (or still),
 * the first series entry and the first media file, and turning custom fields into bookmark-style
 * beans. The public constructor instead builds a titled row, whose itemType and historyTitleName
 * are what getItemType and getHistoryTitleName report. When PatchProxy.proxy reports a call as
 * supported, its result is returned in place of the method body.
 */
package gmcc.g5.retrofit.entity.personal;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.bookmark.BookMarkListResponse;
import gmcc.g5.retrofit.entity.request.BaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class RecordPlayEntity extends BaseRequestEntity implements MultiItemEntity {

    /**
     * Shared by every instance and passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cmsType;
    public String custContentType;
    public String pictureposters;
    public String contentType;
    public String mediaFilesID;
    public String elapseTime;
    public String userid;
    /**
     * Private, so outside reads go through getCustomFields, which hands back a list rather than
     * null when no proxy result is used.
     */
    private List<BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean> customFields;
    public String playname;
    public String playid;
    public String dimension;
    public String bookmarkType;
    public String VODNum;
    public String picturedeflates;
    public String VODType;
    public String maxSitcomNO;
    public String definition;
    public String seriesVODID;
    public int isVip;

    public String seriesType;
    public int rangeTime;
    public String introduce;
    public String episodeCount; //剧集数
    /**
     * Selection flag that starts false; toRecordPlayEntity does not set it.
     */
    private boolean isSelect = false;
    public String itemID;
    public String sitcomNO;
    public String cpid;
    public String subContentId;
    public int mTypeFlag;

    public boolean isSelect(){
        return isSelect;
    }
    public void setSelect(boolean select){
        this.isSelect = select;
    }
    public List<BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean> getCustomFields() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3609, new Class[0],
                List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A missing list yields a fresh empty one that is not kept
        return customFields == null ? new ArrayList<>() : customFields;
    }

    public void setCustomFields(List<BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean> customFields) {
        this.customFields = customFields;
    }

    /**
     * Requires a non-null vodBean, because its fields are read at once with no check. userid and
     * isVip are copied as given. Each list source contributes only its first element and is
     * skipped when it is null or empty.
     */
    public static RecordPlayEntity toRecordPlayEntity(String userid, int isVip, FiveGFeaturesEntity.VODsBean vodBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userid, new Integer(isVip), vodBean}, null,
                changeQuickRedirect, true, 3610,
                new Class[]{String.class, int.class, FiveGFeaturesEntity.VODsBean.class}, RecordPlayEntity.class);
        if (result.isSupported) {
            return (RecordPlayEntity) result.result;
        }
        RecordPlayEntity entity = new RecordPlayEntity();
        entity.userid = userid;
        entity.isVip = isVip;
        entity.playid = vodBean.ID;
        entity.playname = vodBean.name;
        entity.contentType = vodBean.contentType;
        entity.introduce = vodBean.introduce;
        entity.VODType = vodBean.VODType;
        // String.valueOf never returns null, so each field filled through it holds text after this
        // method, even when the source value is missing.
        entity.seriesType = String.valueOf(vodBean.seriesType);
        entity.episodeCount = String.valueOf(vodBean.episodeCount);
        entity.VODNum = String.valueOf(vodBean.VODNum);
        entity.maxSitcomNO = String.valueOf(vodBean.maxSitcomNO);
        entity.cmsType = vodBean.cmsType;
        entity.custContentType = String.valueOf(vodBean.custContentType);
        entity.cpid = vodBean.cpId;
        if (vodBean.picture != null && vodBean.picture.posters != null && vodBean.picture.posters.size() > 0) {
            entity.pictureposters = vodBean.picture.posters.get(0);
        }
        if (vodBean.picture != null && vodBean.picture.deflates != null && vodBean.picture.deflates.size() > 0) {
            entity.picturedeflates = vodBean.picture.deflates.get(0);
        }
        // Falls back to the first still only when no deflate was found. For example, empty
        // deflates and stills [a, b] give picturedeflates a, while deflates [d] keeps d whatever
        // the stills hold.
        if (entity.picturedeflates == null) {
            if (vodBean.picture != null && vodBean.picture.stills != null && vodBean.picture.stills.size() > 0) {
                entity.picturedeflates = vodBean.picture.stills.get(0);
            }
        }
        if (vodBean.series != null && vodBean.series.size() > 0) {
            entity.seriesVODID = vodBean.series.get(0).VODID;
            entity.sitcomNO = String.valueOf(vodBean.series.get(0).sitcomNO);
        }
        if (vodBean.mediaFiles != null && vodBean.mediaFiles.size() > 0) {
            entity.mediaFilesID = vodBean.mediaFiles.get(0).ID;
            entity.elapseTime = vodBean.mediaFiles.get(0).elapseTime;
            entity.definition = vodBean.mediaFiles.get(0).definition;
            entity.dimension = vodBean.mediaFiles.get(0).dimension;
        }
        // The list is created before the loop because getCustomFields returns a throwaway empty
        // list while the field is null, and adds to that list would be lost. With no source custom
        // fields, the entity's list stays null.
        if(vodBean.customFields != null && vodBean.customFields.size() > 0){
            entity.customFields = new ArrayList<>();
            for (FiveGFeaturesEntity.CustomField customField : vodBean.customFields) {
                BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean customFieldsBean = new BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean();
                customFieldsBean.setKey(customField.key);
                customFieldsBean.setValues(customField.values);
                entity.getCustomFields().add(customFieldsBean);
            }
        }
        return entity;
    }

    public static final String VODTYPE_TV = "1"; //直播
    public static final String VODTYPE_VOD = "0"; //点播

    public static final String DIMENSION_2D = "2";
    public static final String DIMENSION_VR = "4";

    private String historyTitleName;  //显示在历史记录前的title

    /**
     * Private, so a record built from a VODsBean comes from the factory above, while the public
     * constructor builds titled rows.
     */
    private RecordPlayEntity(){}

    /**
     * Builds a titled row: only itemType and historyTitleName are set, and every record field
     * stays null or zero.
     */
    public RecordPlayEntity(int type, String name){
        this.itemType = type;
        this.historyTitleName = name;
    }

    /**
     * Zero unless set, so records from the factory report type 0 to the multi-type adapter.
     */
    private int itemType = 0;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getHistoryTitleName() {
        return historyTitleName;
    }

    public void setHistoryTitleName(String historyTitleName) {
        this.historyTitleName = historyTitleName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
