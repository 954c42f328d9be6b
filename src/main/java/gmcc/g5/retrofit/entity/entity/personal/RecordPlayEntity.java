/*
 * Holds one play-history record that is sent as request data, since it extends BaseRequestEntity,
 * and also shown as a list row, since it is a MultiItemEntity whose itemType picks the row layout.
 * The static toRecordPlayEntity copies a FiveGFeaturesEntity VOD into a new record. It keeps only
 * the first poster, the first deflate picture (or the first still when there is none), the first
 * series entry and the first media file, and rebuilds custom fields as bookmark custom-field
 * beans. Header rows are made instead with the (itemType, historyTitleName) constructor. Methods
 * that call PatchProxy first return its result when it reports isSupported and then skip their own
 * body.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.entity.bookmark.BookMarkListResponse;
import gmcc.g5.retrofit.entity.entity.request.BaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录播放历史
 */
public class RecordPlayEntity extends BaseRequestEntity implements MultiItemEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VODTYPE_VOD = "0";//点播
    public static final String DIMENSION_2D = "2";//2D
    public static final String DIMENSION_VR = "4";//VR
    public static final String VODTYPE_TV = "1";//直播
    public String userid;
    public int isVip;
    public String playid;
    public String playname;
    public String pictureposters;
    public String picturedeflates;

    public String contentType;
    public String VODType;
    public String seriesType;
    public String seriesVODID;
    public String sitcomNO;
    public String mediaFilesID;
    public String elapseTime;
    public String definition;

    public String dimension;//播放类型，2：2D，  4:VR
    public String cpid;
    /**
     * Selection state kept only in memory; toRecordPlayEntity never sets it, so new records start
     * unselected.
     */
    private boolean isSelect = false;
    /**
     * Returned by getItemType; 0 unless set through the two-argument constructor or setItemType.
     */
    private int itemType = 0;
    private String historyTitleName;
    public String VODNum;
    public String episodeCount;
    public String maxSitcomNO;
    public String cmsType;
    public String custContentType;
    public String introduce;
    private List<BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean> customFields;
    public String bookmarkType;

    public String subContentId;

    public int mTypeFlag;

    public int rangeTime;
    public String itemID;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Private, so within this class only toRecordPlayEntity uses it; outside code must go through
     * the two-argument constructor.
     */
    private RecordPlayEntity() {

    }

    /**
     * Builds a row that carries only a layout type and a title, with every play field left null or
     * 0.
     */
    public RecordPlayEntity(int itemType, String historyTitleName) {
        this.itemType = itemType;
        this.historyTitleName = historyTitleName;
    }

    public List<BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean> getCustomFields() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3545, new Class[]{}, List.class);
        if (result.isSupported) {
            return (List<BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean>) result.result;
        }
        // Callers never get null, but the empty list given for a null field is not stored, so
        // adding to it has no lasting effect; a non-null field is returned as the stored list
        // itself.
        return customFields == null ? new ArrayList<>() : customFields;
    }

    public void setCustomFields(List<BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean> customFields) {
        this.customFields = customFields;
    }

    /**
     * vodsBean must not be null, because its fields are read with no check; nested lists may be
     * null or empty and then leave the matching fields unset.
     */
    public static RecordPlayEntity toRecordPlayEntity(String userid, int isVip, FiveGFeaturesEntity.VODsBean vodsBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userid, new Integer(isVip), vodsBean}, null, changeQuickRedirect, true, 3546, new Class[]{String.class, Integer.TYPE, FiveGFeaturesEntity.VODsBean.class}, RecordPlayEntity.class);
        if (result.isSupported) {
            return (RecordPlayEntity) result.result;
        }
        RecordPlayEntity recordPlayEntity = new RecordPlayEntity();
        recordPlayEntity.userid = userid;
        recordPlayEntity.isVip = isVip;
        recordPlayEntity.playid = vodsBean.ID;
        recordPlayEntity.playname = vodsBean.name;
        recordPlayEntity.contentType = vodsBean.contentType;

        recordPlayEntity.introduce = vodsBean.introduce;
        recordPlayEntity.VODType = vodsBean.VODType;
        recordPlayEntity.seriesType = String.valueOf(vodsBean.seriesType);

        recordPlayEntity.episodeCount = String.valueOf(vodsBean.episodeCount);
        recordPlayEntity.VODNum = String.valueOf(vodsBean.VODNum);
        recordPlayEntity.maxSitcomNO = String.valueOf(vodsBean.maxSitcomNO);
        recordPlayEntity.cmsType = vodsBean.cmsType;
        recordPlayEntity.custContentType = String.valueOf(vodsBean.custContentType);

        recordPlayEntity.cpid = vodsBean.cpId;

        // Guards a missing picture object as well as a null or empty list, and takes only index 0,
        // e.g. posters ["p1","p2"] gives "p1".
        if (vodsBean.picture != null && vodsBean.picture.posters != null && vodsBean.picture.posters.size() > 0) {
            recordPlayEntity.pictureposters = vodsBean.picture.posters.get(0);
        }
        if (vodsBean.picture != null && vodsBean.picture.deflates != null && vodsBean.picture.deflates.size() > 0) {
            recordPlayEntity.picturedeflates = vodsBean.picture.deflates.get(0);
        }
        // Runs after the deflates check, so stills are a fallback only: deflates empty and stills
        // ["s1"] gives picturedeflates "s1", while a present deflate is never overwritten.
        if (recordPlayEntity.picturedeflates == null && vodsBean.picture != null && vodsBean.picture.stills != null && vodsBean.picture.stills.size() > 0) {
            recordPlayEntity.picturedeflates = vodsBean.picture.stills.get(0);
        }
        // Only the first series entry feeds seriesVODID and sitcomNO; with no series both stay
        // null.
        if (vodsBean.series != null && vodsBean.series.size() > 0) {
            recordPlayEntity.seriesVODID = vodsBean.series.get(0).VODID;
            recordPlayEntity.sitcomNO = String.valueOf(vodsBean.series.get(0).sitcomNO);
        }
        // All four media fields come from the same first media file, so they always describe one
        // file; with no media files they all stay null.
        if (vodsBean.mediaFiles != null && vodsBean.mediaFiles.size() > 0) {
            recordPlayEntity.mediaFilesID = vodsBean.mediaFiles.get(0).ID;
            recordPlayEntity.elapseTime = vodsBean.mediaFiles.get(0).elapseTime;
            recordPlayEntity.definition = vodsBean.mediaFiles.get(0).definition;
            recordPlayEntity.dimension = vodsBean.mediaFiles.get(0).dimension;
        }
        if (vodsBean.customFields != null && vodsBean.customFields.size() > 0) {
            // getCustomFields() hands out a throwaway list while the field is null
            recordPlayEntity.setCustomFields(new ArrayList<>());
            // Each source custom field becomes one bean with the same key and values, in the
            // source order.
            for (FiveGFeaturesEntity.CustomField customField : vodsBean.customFields) {
                BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean customFieldsBean = new BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean();
                customFieldsBean.setKey(customField.key);
                customFieldsBean.setValues(customField.values);
                // The field was set just above, so getCustomFields returns that stored list and
                // each add is kept.
                recordPlayEntity.getCustomFields().add(customFieldsBean);
            }
        }

        return recordPlayEntity;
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

    @Override
    public int getItemType() {
        return itemType;
    }
}
