/*
 * Maps several kinds of content record onto shared shapes. convertAny checks a record's runtime
 * class and sends it to one of the from* converters. Each converter fills a UnifyConverEntity with
 * an id, a name, an intro and a VodType chosen by a fixed order of checks, in which
 * MultiVideoManager's excluded ids and a "MediumType" custom field can override the rest.
 * toContentRef turns a unified entity into a ContentRef whose id field depends on the type code.
 * toRecommendEntity and buildPlayHistory go the other way and build records from a VODsBean; a
 * record from buildPlayHistory can later pass through fromPlayHistory.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.HuaweiRecomList;
import gmcc.g5.retrofit.entity.bookmark.BookMarkListResponse;
import gmcc.g5.retrofit.entity.bookmark.PlayHistoryResponse;
import gmcc.g5.retrofit.entity.personal.RecordPlayEntity;
import gmcc.home.phm.bean.UnifyConverEntity;
import gmcc.home.phm.manager.VodType;

import java.util.ArrayList;
import java.util.List;

public class VodConverter {
    /**
     * Passed to every PatchProxy.proxy call in this class. Whenever the returned result reports
     * isSupported, that result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ContentRef toContentRef(int pos, UnifyConverEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pos), entity}, (Object) null, changeQuickRedirect, true, 2492, new Class[]{Integer.TYPE, UnifyConverEntity.class}, ContentRef.class);
        if (proxyResult.isSupported) {
            return (ContentRef) proxyResult.result;
        }
        // Switching on hashCode and then confirming with equals maps the codes "1" through "11" to
        // indexes 0 to 10. Any other code leaves c at 65535, which reaches the default branch.
        String type = entity.vodType.getType();
        char c = 65535;
        switch (type.hashCode()) {
            // A one-character code hashes to its char value, so "1" is 49 and "9" is 57.
            case 49:
                if (type.equals("1")) {
                    c = 0;
                    break;
                }
                break;
            case 50:
                if (type.equals("2")) {
                    c = 1;
                    break;
                }
                break;
            case 51:
                if (type.equals("3")) {
                    c = 2;
                    break;
                }
                break;
            case 52:
                if (type.equals("4")) {
                    c = 3;
                    break;
                }
                break;
            case 53:
                if (type.equals("5")) {
                    c = 4;
                    break;
                }
                break;
            case 54:
                if (type.equals("6")) {
                    c = 5;
                    break;
                }
                break;
            case 55:
                if (type.equals("7")) {
                    c = 6;
                    break;
                }
                break;
            case 56:
                if (type.equals("8")) {
                    c = 7;
                    break;
                }
                break;
            case 57:
                if (type.equals("9")) {
                    c = '\b';
                    break;
                }
                break;
            // A two-character code hashes to first*31+second. For example, "10" gives 49*31+48 =
            // 1567; equals then matches and c becomes 9 ('\t').
            case 1567:
                if (type.equals("10")) {
                    c = '\t';
                    break;
                }
                break;
            case 1568:
                if (type.equals("11")) {
                    c = '\n';
                    break;
                }
                break;
        }
        // Type "7" refers to a game, "8" to a web page, "9" to an action; the rest to a VOD.
        switch (c) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case '\t':
            case '\n':
                // In every branch the list position is stored as a string and the type code is
                // passed through unchanged; only the first argument differs.
                return new ContentRef(entity.vodID, entity.name, String.valueOf(pos), entity.vodType.getType());
            case 6:
                return new ContentRef(entity.gameID, entity.name, String.valueOf(pos), entity.vodType.getType());
            case 7:
                return new ContentRef(entity.htmlUrl, entity.name, String.valueOf(pos), entity.vodType.getType());
            case '\b':
                return new ContentRef(entity.actionUrl, entity.name, String.valueOf(pos), entity.vodType.getType());
            // An unrecognised type code gives null rather than a reference, so callers must check
            // for it.
            default:
                return null;
        }
    }

    public static UnifyConverEntity convertAny(Object entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, (Object) null, changeQuickRedirect, true, 2493, new Class[]{Object.class}, UnifyConverEntity.class);
        if (proxyResult.isSupported) {
            return (UnifyConverEntity) proxyResult.result;
        }
        // The checks run in order, and the first matching runtime type picks the converter.
        if (entity instanceof FiveGFeaturesEntity.VODsBean) {
            return fromVodsBean((FiveGFeaturesEntity.VODsBean) entity);
        }
        if (entity instanceof RecordPlayEntity) {
            return fromRecordPlay((RecordPlayEntity) entity);
        }
        if (entity instanceof BookMarkListResponse.BookmarksBean.VODBean) {
            return fromBookmark((BookMarkListResponse.BookmarksBean) entity);
        }
        if (entity instanceof PlayHistoryResponse.BookmarksBean) {
            return fromPlayHistory((PlayHistoryResponse.BookmarksBean) entity);
        }
        // Any other object, null included, gets an empty entity instead of null.
        return new UnifyConverEntity();
    }

    public static UnifyConverEntity fromRecordPlay(RecordPlayEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, (Object) null, changeQuickRedirect, true, 2494, new Class[]{RecordPlayEntity.class}, UnifyConverEntity.class);
        if (proxyResult.isSupported) {
            return (UnifyConverEntity) proxyResult.result;
        }
        UnifyConverEntity converEntity = new UnifyConverEntity();
        // Prefers the deflate picture and falls back to the poster only when the deflate is null
        // or empty.
        String pictureUrl = TextUtils.isEmpty(entity.picturedeflates) ? entity.pictureposters : entity.picturedeflates;
        // The type is chosen in this order. An id in MultiVideoManager's excluded set wins first.
        // Next, a dimension other than "2", including a missing one, means VR. Then VODType "1"
        // means a series. Anything left is plain 2D.
        if (MultiVideoManager.getInstance().containsExcludedId(entity.playid)) {
            converEntity.vodType = VodType.TYPE_MULTI;
            converEntity.vodID = entity.playid;
        } else if (entity.dimension == null || !entity.dimension.equals("2")) {
            converEntity.vodType = VodType.TYPE_VR;
            converEntity.vodID = entity.playid;
        } else if (entity.VODType.equals("1")) {
            converEntity.vodType = VodType.TYPE_TELEPLAY;
            // For a series, the episode number comes from sitcomNO (0 when absent), and the id
            // becomes the series id when one is given. For example, sitcomNO "5" with a null
            // seriesVODID gives tvPos 5 and vodID = playid.
            converEntity.tvPos = entity.sitcomNO == null ? 0 : Integer.valueOf(entity.sitcomNO).intValue();
            converEntity.vodID = entity.seriesVODID == null ? entity.playid : entity.seriesVODID;
        } else {
            converEntity.vodType = VodType.TYPE_2D;
            converEntity.vodID = entity.playid;
        }
        // A MediumType custom field then overrides the type chosen above. VRVIDEO, MULTIVIDEO and
        // FREEVIDEO map to the VR, multi and free types, and other values leave the type as is. A
        // MediumType with no values stops the scan. A match does not stop the loop, so a later
        // MediumType field replaces an earlier one.
        if (entity.getCustomFields() != null && entity.getCustomFields().size() > 0) {
            for (BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean field : entity.getCustomFields()) {
                if (field.getKey().equals("MediumType")) {
                    String mediumType = (field.getValues() != null && field.getValues().size() > 0) ? field.getValues().get(0) : null;
                    if (mediumType == null) {
                        break;
                    } else if (mediumType.equals("VRVIDEO")) {
                        converEntity.vodType = VodType.TYPE_VR;
                    } else if (mediumType.equals("MULTIVIDEO")) {
                        converEntity.vodType = VodType.TYPE_MULTI;
                    } else if (mediumType.equals("FREEVIDEO")) {
                        converEntity.vodType = VodType.TYPE_TX_FREE;
                    }
                }
            }
        }
        converEntity.cover = pictureUrl;
        converEntity.name = entity.playname;
        converEntity.vodIntroduct = entity.introduce;
        // Only the value 1 counts as VIP.
        converEntity.isVip = entity.isVip == 1;
        return converEntity;
    }

    public static UnifyConverEntity fromBookmark(BookMarkListResponse.BookmarksBean bookmark) {
        String posterUrl;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bookmark}, (Object) null, changeQuickRedirect, true, 2495, new Class[]{BookMarkListResponse.BookmarksBean.class}, UnifyConverEntity.class);
        if (proxyResult.isSupported) {
            return (UnifyConverEntity) proxyResult.result;
        }
        BookMarkListResponse.BookmarksBean.VODBean bookMarkEntity = bookmark.getVOD();
        UnifyConverEntity converEntity = new UnifyConverEntity();
        // Without a VOD the bookmark gives an entity with no id, type or cover set.
        if (bookMarkEntity == null) {
            return converEntity;
        }
        BookMarkListResponse.BookmarksBean.VODBean.PictureBean pictureEntity = bookMarkEntity.getPicture();
        // The cover prefers the first poster and falls back to the first still. When both are
        // missing, the cover is null.
        if (pictureEntity.getPosters() == null || pictureEntity.getPosters().size() <= 0) {
            posterUrl = null;
        } else {
            posterUrl = pictureEntity.getPosters().get(0);
        }
        String stillUrl = (pictureEntity.getStills() == null || pictureEntity.getStills().size() <= 0) ? null : pictureEntity.getStills().get(0);
        String picUrl = posterUrl != null ? posterUrl : stillUrl;
        // Excluded ids are forced to the multi type. All other ids get their type from
        // VodType.getInstance using the content type.
        if (MultiVideoManager.getInstance().containsExcludedId(bookMarkEntity.getID())) {
            converEntity.vodType = VodType.TYPE_MULTI;
        } else {
            converEntity.vodType = VodType.getInstance(bookMarkEntity.getContentType());
        }
        converEntity.vodID = bookMarkEntity.getID();
        converEntity.cover = picUrl;
        converEntity.name = bookMarkEntity.getName();
        converEntity.vodIntroduct = "";
        // Only the first superScript field that has values decides VIP, and only an exact "VIP"
        // counts. When no such field exists, isVip keeps the entity's default.
        for (BookMarkListResponse.BookmarksBean.VODBean.CustomFieldsBean customField : bookMarkEntity.getCustomFields()) {
            if (customField.getKey().equals("superScript") && customField.getValues() != null && customField.getValues().size() > 0) {
                converEntity.isVip = "VIP".equals(customField.getValues().get(0));
                return converEntity;
            }
        }
        return converEntity;
    }

    public static UnifyConverEntity fromPlayHistory(PlayHistoryResponse.BookmarksBean playHistory) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{playHistory}, (Object) null, changeQuickRedirect, true, 2496, new Class[]{PlayHistoryResponse.BookmarksBean.class}, UnifyConverEntity.class);
        if (proxyResult.isSupported) {
            return (UnifyConverEntity) proxyResult.result;
        }
        UnifyConverEntity converEntity = new UnifyConverEntity();
        // VR depends only on the first media file's isVRContent, and no media files means not VR.
        boolean isVr = true;
        if (playHistory.mediaFiles == null || playHistory.mediaFiles.size() <= 0) {
            isVr = false;
        } else {
            isVr = "1".equals(playHistory.mediaFiles.get(0).isVRContent);
        }
        // A sub-content id that differs from the record's own id marks a series. For example, ID
        // "100" with subContentID "101" gives TELEPLAY, while equal ids or a null subContentID do
        // not.
        boolean isTelePlay = playHistory.subContentID != null && !playHistory.ID.equals(playHistory.subContentID);
        converEntity.vodID = playHistory.ID;
        converEntity.name = playHistory.name;
        converEntity.vodIntroduct = "";
        // Series takes precedence over VR, which takes precedence over 2D. Cover and VIP are not
        // set on this path.
        if (isTelePlay) {
            converEntity.vodType = VodType.TYPE_TELEPLAY;
        } else if (isVr) {
            converEntity.vodType = VodType.TYPE_VR;
        } else {
            converEntity.vodType = VodType.TYPE_2D;
        }
        // A recognised MediumType field replaces the type just chosen; a null result keeps it.
        VodType type = findVodTypeByField(playHistory.customFields);
        if (type != null) {
            converEntity.vodType = type;
        }
        return converEntity;
    }

    public static UnifyConverEntity fromVodsBean(FiveGFeaturesEntity.VODsBean vodsBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vodsBean}, (Object) null, changeQuickRedirect, true, 2497, new Class[]{FiveGFeaturesEntity.VODsBean.class}, UnifyConverEntity.class);
        if (proxyResult.isSupported) {
            return (UnifyConverEntity) proxyResult.result;
        }
        UnifyConverEntity converEntity = new UnifyConverEntity();
        converEntity.vodID = vodsBean.ID;
        converEntity.name = vodsBean.name;
        converEntity.vodIntroduct = vodsBean.introduce;
        // Any non-empty superScript value makes the item VIP, unlike fromBookmark, which needs
        // exactly "VIP".
        if (TextUtils.isEmpty(VodContentHelper.getCustomFieldValue(vodsBean, "superScript"))) {
            converEntity.isVip = false;
        } else {
            converEntity.isVip = true;
        }
        // The order is: excluded id, then series, then VR, then 2D. VR applies whenever the media
        // files' VR flag is anything but "0", so a null flag also counts as VR.
        if (MultiVideoManager.getInstance().containsExcludedId(vodsBean.ID)) {
            converEntity.vodType = VodType.TYPE_MULTI;
        } else if ("1".equals(vodsBean.VODType)) {
            converEntity.vodType = VodType.TYPE_TELEPLAY;
        } else if (!"0".equals(ImageLoader2.getVRContent(vodsBean.mediaFiles))) {
            converEntity.vodType = VodType.TYPE_VR;
        } else {
            converEntity.vodType = VodType.TYPE_2D;
        }
        return converEntity;
    }

    public static HuaweiRecomList.RecommendEntity toRecommendEntity(FiveGFeaturesEntity.VODsBean entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, (Object) null, changeQuickRedirect, true, 2498, new Class[]{FiveGFeaturesEntity.VODsBean.class}, HuaweiRecomList.RecommendEntity.class);
        if (proxyResult.isSupported) {
            return (HuaweiRecomList.RecommendEntity) proxyResult.result;
        }
        // Copies identity and text fields directly; each picture kind and each custom field is
        // reduced to its first value.
        HuaweiRecomList.RecommendEntity recommendEntity = new HuaweiRecomList.RecommendEntity();
        recommendEntity.vodName = entity.name;
        recommendEntity.vodId = entity.ID;
        recommendEntity.cpId = entity.cpId;
        recommendEntity.introduce = entity.introduce;
        recommendEntity.vodCode = entity.code;
        // The picture entity is attached even when the source has no picture. So
        // recommendEntity.picture is never null, though its fields may be.
        HuaweiRecomList.PictureEntity picEntity = new HuaweiRecomList.PictureEntity();
        if (entity.picture != null) {
            FiveGFeaturesEntity.VODsBean.PictureBean srcPicture = entity.picture;
            picEntity.poster = firstOf(srcPicture.posters);
            picEntity.still = firstOf(srcPicture.stills);
            picEntity.ad = firstOf(srcPicture.ads);
            picEntity.background = firstOf(srcPicture.backgrounds);
            picEntity.deflate = firstOf(srcPicture.deflates);
            picEntity.draft = firstOf(srcPicture.drafts);
            picEntity.icon = firstOf(srcPicture.icons);
            picEntity.other = firstOf(srcPicture.others);
            picEntity.title = firstOf(srcPicture.titles);
        }
        recommendEntity.picture = picEntity;
        // Builds one extra per custom field, keeping the key and only the first value, or null
        // when there is none. With no custom fields, extensionInfo is an empty list, not null.
        ArrayList<HuaweiRecomList.ExtraEntity> extraEntities = new ArrayList<>();
        if (entity.customFields != null && entity.customFields.size() > 0) {
            for (FiveGFeaturesEntity.CustomField customField : entity.customFields) {
                HuaweiRecomList.ExtraEntity extra = new HuaweiRecomList.ExtraEntity();
                extra.key = customField.key;
                if (customField.values == null || customField.values.size() <= 0) {
                    extra.value = null;
                } else {
                    extra.value = customField.values.get(0);
                }
                extraEntities.add(extra);
            }
        }
        recommendEntity.extensionInfo = extraEntities;
        return recommendEntity;
    }

    public static String firstOf(List<String> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, (Object) null, changeQuickRedirect, true, 2499, new Class[]{List.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null or empty list gives null, so callers need no size check before taking the first
        // item.
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Builds a play-history record for a VOD. rangeTime and subContentID are taken as given, and
     * updateTime is the current time in milliseconds. sitcomNo is stored as text; for example, 3
     * becomes "3".
     */
    public static PlayHistoryResponse.BookmarksBean buildPlayHistory(int rangeTime, int sitcomNo, String subContentID, FiveGFeaturesEntity.VODsBean vod) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(rangeTime), new Integer(sitcomNo), subContentID, vod}, (Object) null, changeQuickRedirect, true, 2501, new Class[]{Integer.TYPE, Integer.TYPE, String.class, FiveGFeaturesEntity.VODsBean.class}, PlayHistoryResponse.BookmarksBean.class);
        if (proxyResult.isSupported) {
            return (PlayHistoryResponse.BookmarksBean) proxyResult.result;
        }
        PlayHistoryResponse.BookmarksBean bookmarksBean = new PlayHistoryResponse.BookmarksBean();
        bookmarksBean.name = vod.name;
        bookmarksBean.cpId = vod.cpId;
        // The custom field list is shared with vod, not copied, so later changes to the list show
        // in both objects.
        bookmarksBean.customFields = vod.customFields;
        bookmarksBean.bookmarkType = "VOD";
        bookmarksBean.rangeTime = rangeTime;
        bookmarksBean.elapseTime = null;
        bookmarksBean.updateTime = System.currentTimeMillis();
        bookmarksBean.sitcomNO = String.valueOf(sitcomNo);
        bookmarksBean.VODType = vod.VODType;
        bookmarksBean.VODNum = String.valueOf(vod.VODNum);
        bookmarksBean.contentType = vod.contentType;
        bookmarksBean.ID = vod.ID;
        // Each picture kind keeps only its first entry. With no source picture, the record's
        // picture field is never assigned.
        if (vod.picture != null) {
            PlayHistoryResponse.BookmarksBean.PictureBean picEntity = new PlayHistoryResponse.BookmarksBean.PictureBean();
            if (vod.picture.deflates != null && vod.picture.deflates.size() > 0) {
                picEntity.deflate = vod.picture.deflates.get(0);
            }
            if (vod.picture.posters != null && vod.picture.posters.size() > 0) {
                picEntity.poster = vod.picture.posters.get(0);
            }
            if (vod.picture.stills != null && vod.picture.stills.size() > 0) {
                picEntity.still = vod.picture.stills.get(0);
            }
            if (vod.picture.icons != null && vod.picture.icons.size() > 0) {
                picEntity.icon = vod.picture.icons.get(0);
            }
            if (vod.picture.titles != null && vod.picture.titles.size() > 0) {
                picEntity.title = vod.picture.titles.get(0);
            }
            if (vod.picture.ads != null && vod.picture.ads.size() > 0) {
                picEntity.ad = vod.picture.ads.get(0);
            }
            if (vod.picture.drafts != null && vod.picture.drafts.size() > 0) {
                picEntity.draft = vod.picture.drafts.get(0);
            }
            if (vod.picture.backgrounds != null && vod.picture.backgrounds.size() > 0) {
                picEntity.background = vod.picture.backgrounds.get(0);
            }
            if (vod.picture.others != null && vod.picture.others.size() > 0) {
                picEntity.other = vod.picture.others.get(0);
            }
            bookmarksBean.picture = picEntity;
        }
        bookmarksBean.itemID = null;
        // fromPlayHistory compares subContentID with ID. Passing an id different from vod.ID
        // therefore makes the record read back as a series.
        bookmarksBean.subContentID = subContentID;
        // Media files are shared only when present; a null list leaves the bean's own default in
        // place.
        if (vod.mediaFiles != null) {
            bookmarksBean.mediaFiles = vod.mediaFiles;
        }
        return bookmarksBean;
    }

    /**
     * Returns the type named by the first MediumType field: VR, multi or free video. A MediumType
     * field with no values ends the search with null. An unrecognised value lets the search go on
     * to later fields, and no match at all gives null.
     */
    private static VodType findVodTypeByField(List<FiveGFeaturesEntity.CustomField> customFields) {
        String mediumType;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{customFields}, (Object) null, changeQuickRedirect, true, 2502, new Class[]{List.class}, VodType.class);
        if (proxyResult.isSupported) {
            return (VodType) proxyResult.result;
        }
        if (customFields != null && customFields.size() > 0) {
            for (FiveGFeaturesEntity.CustomField field : customFields) {
                if (field.key.equals("MediumType")) {
                    if (field.values == null || field.values.size() <= 0) {
                        mediumType = null;
                    } else {
                        mediumType = field.values.get(0);
                    }
                    if (mediumType == null) {
                        return null;
                    }
                    if (mediumType.equals("VRVIDEO")) {
                        return VodType.TYPE_VR;
                    }
                    if (mediumType.equals("MULTIVIDEO")) {
                        return VodType.TYPE_MULTI;
                    }
                    if (mediumType.equals("FREEVIDEO")) {
                        return VodType.TYPE_TX_FREE;
                    }
                }
            }
        }
        return null;
    }
}
