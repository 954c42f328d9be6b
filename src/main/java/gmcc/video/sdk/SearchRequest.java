/*
 * Fetches video lists for a listener from three server endpoints (keyword search, filtered search
 * and subject listing) and turns each response into MediaItemEntity lists. The public search,
 * filter and loadSubject methods each build a paged request with offset pageIndex × pageSize. They
 * cancel the request recorded in the shared disposable field, subscribe on an IO thread and
 * observe on the Android main thread. Each response is mapped by its own converter, which picks an
 * image by imageType and drops entries lacking an ID or picture. It is then routed to the listener
 * as a fresh load, an append, an empty result, a load end or an error.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.SearchResultResponse;
import gmcc.g5.retrofit.entity.SearchV2ResuleResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRequest extends DisposableHolder {
    /**
     * Receives every result of these requests; search and filter return without requesting
     * anything when it is null.
     */
    private SearchResultView listener;
    /**
     * Chooses the preferred picture list: equal to typeDeflate picks deflates, equal to typeStill
     * picks stills, and any other value leaves only the poster fallback.
     */
    private final int imageType;
    /**
     * Sent as the request count and also used as the full-page threshold: a page with fewer raw
     * entries than this triggers onLoadEnd.
     */
    private final int pageSize;
    /**
     * Comma-separated ID list, sent unchanged in the search query map and split into a JSON array
     * for filter.
     */
    private final String cpIds;
    private final int typeDeflate = 2;
    private final int typeStill = 3;

    /**
     * Subscription stored by the onBegin of whichever request started last; cancelRequest disposes
     * it before each new request.
     */
    private Disposable disposable;

    public SearchRequest(SearchResultView listener, int pageSize, int imageType, String cpids) {
        this.listener = listener;
        this.pageSize = pageSize;
        this.imageType = imageType;
        this.cpIds = cpids;
    }

    /**
     * Disposes the last stored subscription if it is still active, so a new request replaces the
     * previous one instead of running alongside it.
     */
    private void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Converts a filter-search response, returning an empty list for null or empty contents. The
     * result can be shorter than contents because entries with no ID or no usable picture are
     * skipped. Without media files the entity is built with "0" where the other converters pass
     * "-1".
     */
    private List<MediaItemEntity> toSearchItems(SearchResultResponse contentBean) {
        List<SearchResultResponse.ContentsBean> contents = contentBean.getContents();
        if (contents == null || contents.size() == 0) {
            return new ArrayList<>(0);
        }
        List<MediaItemEntity> items = new ArrayList<>(contents.size());
        for (SearchResultResponse.ContentsBean bean : contents) {
            FiveGFeaturesEntity.VODsBean item = bean.getVOD();

            MediaItemEntity entity;
            // The first media file's isVRContent value is handed to the entity constructor.
            if (item.mediaFiles != null && item.mediaFiles.size() > 0) {
                entity = new MediaItemEntity(item.mediaFiles.get(0).isVRContent,
                        item.VODType);
            } else {
                entity = new MediaItemEntity("0", item.VODType);
            }
            entity.setName(item.name);
            // For example, imageType 2 with deflates ["d1","d2"] gives d1, while imageType 3 with
            // empty stills and posters ["p1"] falls through to p1.
            if (item.picture != null) {
                if (imageType == typeDeflate) {
                    if (item.picture.deflates != null && item.picture.deflates.size() > 0) {
                        entity.setPicture(item.picture.deflates.get(0));
                    }
                } else if (imageType == typeStill) {
                    if (item.picture.stills != null && item.picture.stills.size() > 0) {
                        entity.setPicture(item.picture.stills.get(0));
                    }
                }
//                    替换策略
                if (TextUtils.isEmpty(entity.getPicture())) {
                    if (item.picture.posters != null && item.picture.posters.size() > 0) {
                        entity.setPicture(item.picture.posters.get(0));
                    }
                }
            }
            // This check must follow picture selection, since only then is it known whether any
            // picture was found.
            if (TextUtils.isEmpty(item.ID) || TextUtils.isEmpty(entity.getPicture())) {
                continue;
            }
            entity.setId(item.ID);
            // These three values come from the VOD's own custom fields, looked up by key through
            // VodContentHelper.
            entity.setSuperScript(VodContentHelper.findCustomField("superScript", item));
            entity.setSeriesName(VodContentHelper.findCustomField("SeriesName", item));
            entity.setLibsType(VodContentHelper.findCustomField("ChipLibrary", item));
            entity.setCpid(item.cpId);
            items.add(entity);
        }
        return items;
    }

    /**
     * Same selection and skipping rules as toSearchItems, but reads the VODs list directly, passes
     * "-1" when there are no media files, and sets introduce rather than superScript and cpid.
     */
    private List<MediaItemEntity> toFeatureItems(FiveGFeaturesEntity featuresEntity) {
        List<FiveGFeaturesEntity.VODsBean> contents = featuresEntity.VODs;
        if (contents == null || contents.size() == 0) {
            return new ArrayList<>(0);
        }
        List<MediaItemEntity> items = new ArrayList<>(contents.size());
        for (FiveGFeaturesEntity.VODsBean item : contents) {
            MediaItemEntity entity;
            if (item.mediaFiles != null && item.mediaFiles.size() > 0) {
                entity = new MediaItemEntity(item.mediaFiles.get(0).isVRContent,
                        item.VODType);
            } else {
                entity = new MediaItemEntity("-1", item.VODType);
            }
            entity.setName(item.name);
            if (item.picture != null) {
                if (imageType == typeDeflate) {
                    if (item.picture.deflates != null && item.picture.deflates.size() > 0) {
                        entity.setPicture(item.picture.deflates.get(0));
                    }
                } else if (imageType == typeStill) {
                    if (item.picture.stills != null && item.picture.stills.size() > 0) {
                        entity.setPicture(item.picture.stills.get(0));
                    }
                }
//                    替换策略
                if (TextUtils.isEmpty(entity.getPicture())) {
                    if (item.picture.posters != null && item.picture.posters.size() > 0) {
                        entity.setPicture(item.picture.posters.get(0));
                    }
                }
            }
            if (TextUtils.isEmpty(item.ID) || TextUtils.isEmpty(entity.getPicture())) {
                continue;
            }
            entity.setId(item.ID);
            entity.setSeriesName(VodContentHelper.findCustomField("SeriesName", item));
            entity.setLibsType(VodContentHelper.findCustomField("ChipLibrary", item));
            entity.setIntroduce(item.introduce);
            items.add(entity);
        }
        return items;
    }

    /**
     * Converts keyword-search results with the same picture and skipping rules. Every entity gets
     * type 1 and the VOD's related-content flag. superScript is read from the content bean's
     * custom fields, not the VOD's, and the medium type is applied last.
     */
    private List<MediaItemEntity> toSearchV2Items(SearchV2ResuleResponse contentBean) {
        List<SearchV2ResuleResponse.ContentsBean> contents = contentBean.getContents();
        if (contents == null || contents.size() == 0) {
            return new ArrayList<>(0);
        }
        List<MediaItemEntity> items = new ArrayList<>(contents.size());
        for (SearchV2ResuleResponse.ContentsBean bean : contents) {
            SearchV2ResuleResponse.ContentsBean.VODBean item = bean.getVOD();
            MediaItemEntity entity;
            if (item.mediaFiles != null && item.mediaFiles.size() > 0) {
                entity = new MediaItemEntity(item.mediaFiles.get(0).isVRContent,
                        item.VODType);
            } else {
                entity = new MediaItemEntity("-1", item.VODType);
            }
            entity.setName(item.name);
            entity.setType(1);
            if (item.picture != null) {
                if (imageType == typeDeflate) {
                    if (item.picture.deflates != null && item.picture.deflates.size() > 0) {
                        entity.setPicture(item.picture.deflates.get(0));
                    }
                } else if (imageType == typeStill) {
                    if (item.picture.stills != null && item.picture.stills.size() > 0) {
                        entity.setPicture(item.picture.stills.get(0));
                    }
                }
//                    替换策略
                if (TextUtils.isEmpty(entity.getPicture())) {
                    if (item.picture.posters != null && item.picture.posters.size() > 0) {
                        entity.setPicture(item.picture.posters.get(0));
                    }
                }
            }
            if (TextUtils.isEmpty(item.ID) || TextUtils.isEmpty(entity.getPicture())) {
                continue;
            }
            entity.setId(item.ID);
            // The last superScript field with a value wins: fields [superScript:[],
            // superScript:["HOT"]] give "HOT".
            if (bean.customFields != null && bean.customFields.size() > 0) {
                for (FiveGFeaturesEntity.CustomField field : bean.customFields) {
                    if ("superScript".equals(field.key)) {
                        if (field.values != null && field.values.size() > 0) {
                            entity.setSuperScript(field.values.get(0));
                        }
                    }
                }
            }
            entity.setIntroduce(item.introduce);
            entity.setmTypeFlag(item.getRelatedcontentflag());

            applyMediumType(entity,bean);

            items.add(entity);
        }
        return items;
    }

    /**
     * Copies the MediumType custom field onto the entity only when it is VRVIDEO, MULTIVIDEO or
     * FREEVIDEO; other values leave it unchanged. A later MediumType field overwrites an earlier
     * one, but the first MediumType field with no values ends the scan at once.
     */
    private void  applyMediumType(MediaItemEntity entity, SearchV2ResuleResponse.ContentsBean bean) {
        if (bean.customFields == null || bean.customFields.size() ==0 ){
            return;
        }
        for (FiveGFeaturesEntity.CustomField field : bean.customFields) {
            if (field.key.equals("MediumType")) {
                String type = null;
                if (field.values != null
                        && field.values.size() > 0) {
                    type = field.values.get(0);
                }
                if (type == null) {
                    return;
                }
                if (type.equals("VRVIDEO")) {
                    entity.setMediumType("VRVIDEO");
                }else if (type.equals("MULTIVIDEO")) {
                    entity.setMediumType("MULTIVIDEO");
                }else if (type.equals("FREEVIDEO")) {
                    entity.setMediumType("FREEVIDEO");
                }
            }
        }
    }

    /**
     * Runs a keyword search from a query map. There is no retCode check here, so any successful
     * payload is converted. append selects onItemsAppended over onItemsLoaded and onLoadEnd over
     * onEmpty.
     */
    private void requestSearch(Map<String, String> map, boolean append) {
        cancelRequest();
        ServiceLocatorExtra.getSearchApi().searchVod(map)
                .subscribeOn(Schedulers.io())// 设置网络请求的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SearchV2ResuleResponse>() {
                    @Override
                    public void onBegin(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(SearchV2ResuleResponse data) {
                        handleResponse(data);
                    }

                    public void handleResponse(SearchV2ResuleResponse response) {
                        List<MediaItemEntity> items = toSearchV2Items(response);
                        // Emptiness is judged on the converted list, so a page whose entries all
                        // lack an ID or picture is reported as empty or ended even though the
                        // server sent content.
                        if (items == null || items.size() == 0) {
                            if (append) {
                                listener.onLoadEnd();
                            } else {
                                listener.onEmpty();
                            }
                            return;
                        }
                        if (append) {
                            // Each call converts the response again for delivery.
                            listener.onItemsAppended(toSearchV2Items(response));
                        } else {
                            listener.onItemsLoaded(toSearchV2Items(response));
                        }
                        // The threshold uses the raw server count, not the converted count: with
                        // pageSize 20 and 20 entries of which 3 are dropped, 17 items are
                        // delivered and onLoadEnd is not called.
                        if (response.getContents().size() < pageSize) {
                            listener.onLoadEnd();
                        }
                    }

                    @Override
                    public void onError(String msg, int error) {
                        // Transport failures pass the callback's error code on together with a
                        // fixed message.
                        listener.onSearchError(error, "网络错误");
                    }
                });
    }

    /**
     * Posts a JSON filter body and routes the reply the same way as requestSearch. Here the
     * retCode is checked first, and emptiness and the page-end threshold use the raw contents
     * list.
     */
    private void requestFilter(RequestBody body, boolean append) {
        cancelRequest();
        ServiceLocator2.getSearchApi()
                .searchContent(body)
                .subscribeOn(Schedulers.io())// 设置网络请求的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SearchResultResponse>() {
                    @Override
                    public void onBegin(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(SearchResultResponse data) {
                        handleResponse(data);
                    }

                    public void handleResponse(SearchResultResponse response) {
                        // Only retCode "000000000" counts as success. Any other code, or a null
                        // response, is reported through onSearchError.
                        if (response != null && "000000000".equals(response.getResult().getRetCode())) {
                            if (response.getContents() == null || response.getContents().size() == 0) {
                                if (append) {
                                    listener.onLoadEnd();
                                } else {
                                    listener.onEmpty();
                                }
                                return;
                            }
                            if (append) {
                                listener.onItemsAppended(toSearchItems(response));
                            } else {
                                listener.onItemsLoaded(toSearchItems(response));
                            }
                            if (response.getContents().size() < pageSize) {
                                listener.onLoadEnd();
                            }
                        } else {
                            // The code stays 0 when the response or its result object is missing;
                            // otherwise the retCode string is parsed by ParseUtils.
                            int error = 0;
                            if (response != null && response.getResult() != null) {
                                error = ParseUtils.parseInt(response.getResult().getRetCode());
                            }
                            listener.onSearchError(error, "网络异常");
                        }
                    }

                    @Override
                    public void onError(String msg, int error) {
                        listener.onSearchError(error, "网络错误");
                    }
                });
    }


    /**
     * Builds the keyword query map. For example, pageSize 20 and pageIndex 2 give count 20 and
     * offset 40. pageIndex 0 produces a fresh load and any higher index an append.
     */
    public void search(String content, int pageIndex) {
        if (listener == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("searchKey", content);
        map.put("contentTypes", "VOD");
        map.put("searchScopes", "ALL");
        map.put("cpIDList", cpIds);

        map.put("count", String.valueOf(pageSize));
        map.put("offset", String.valueOf(pageSize * pageIndex));
        map.put("sortType", "CONTENT_NAME:ASC");
        map.put("vt", "9");
        requestSearch(map, pageIndex > 0);
    }

    /**
     * Holds the paging part of the filter body: VOD only, name ascending, plus the excluder
     * object. A JSONException is printed and the partly built object is still returned.
     */
    private JSONObject buildPageParams(int pageIndex) {
        JSONObject json = new JSONObject();
        JSONArray typeArray = new JSONArray();
        typeArray.put("VOD");
        JSONArray sortArray = new JSONArray();
        sortArray.put("CONTENT_NAME:ASC");
        try {
            json.putOpt("contentTypes", typeArray);
            json.putOpt("count", pageSize);
            json.putOpt("offset", pageIndex * pageSize);
            json.putOpt("sortType", sortArray);
            json.putOpt("excluder", buildExcludeParams());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Splits cpIds on commas, so "a,b" yields {"cpIDList":["a","b"]}. filter() then adds its
     * conditions to this same object.
     */
    private JSONObject buildCpIdParams() {
        JSONObject json = new JSONObject();
        JSONArray idArray = new JSONArray();
        String[] ids = cpIds.split(",");
        for (String id : ids) {
            idArray.put(id);
        }
        try {
            json.put("cpIDList", idArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the excluder object {"subSitcomSearchFlag":0} that is placed in the page parameters.
     */
    private JSONObject buildExcludeParams() {
        JSONObject json = new JSONObject();
        try {
            json.put("subSitcomSearchFlag", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Nests the filter object inside the page object under "filter". timeRange, keyword and zone
     * are added only when non-empty, while subjectID is always sent as a one-element array.
     */
    public void filter(String keyInput, String produceZoneId, String timeRange, int pageIndex, String subjectId) {
        if (listener == null) {
            return;
        }

        JSONObject page = buildPageParams(pageIndex);
        JSONObject filter = buildCpIdParams();
        JSONArray subjectIDs = new JSONArray();
        subjectIDs.put(subjectId);
        try {
            if (!TextUtils.isEmpty(timeRange)) {
                filter.putOpt("timeRange", timeRange);
            }
            if (!TextUtils.isEmpty(keyInput)) {
                // The keyword goes to the filter as genreName after decodeUtf8, and unchanged to
                // the page as searchKey with searchScopes ["ALL"].
                filter.putOpt("genreName", decodeUtf8(keyInput));
                JSONArray scopes = new JSONArray();
                scopes.put("ALL");
                page.putOpt("searchScopes", scopes);
                page.putOpt("searchKey", keyInput);
            }
            if (!TextUtils.isEmpty(produceZoneId)) {
                filter.putOpt("produceZoneID", produceZoneId);
            }
            filter.putOpt("subjectID", subjectIDs);
            page.putOpt("filter", filter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The assembled page object is serialised and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), page.toString());
        requestFilter(body, pageIndex > 0);
    }

    //    以平台默认编码取字节后按 UTF-8 重新解码
    private String decodeUtf8(String contents) {
        return new String(contents.getBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Lists the VODs of one subject, sorted by CNTARRANGE, with the stored user token. The
     * previous request is cancelled first. Replies are handled like requestFilter's but converted
     * by toFeatureItems.
     */
    public void loadSubject(int pageIndex, String subjectID) {
        cancelRequest();
        String token = ServiceLocator.getAppPrefs().getToken();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("offset", pageSize * pageIndex);
            jsonBody.put("count", pageSize);
            jsonBody.put("subjectID", subjectID);
            jsonBody.put("sortType", "CNTARRANGE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
        // Kept in a final local so the anonymous observer can read it.
        final boolean append = pageIndex > 0;
        ServiceLocator2.getSubjectApi().querySubjectVods(token, body).subscribeOn(Schedulers.io())// 设置网络请求的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<FiveGFeaturesEntity>() {

                    @Override
                    public void onBegin(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(FiveGFeaturesEntity data) {
                        handleResponse(data);
                    }

                    public void handleResponse(FiveGFeaturesEntity response) {
                        if (response != null && "000000000".equals(response.result.retCode)) {
                            if (response.VODs == null || response.VODs.size() == 0) {
                                if (append) {
                                    listener.onLoadEnd();
                                } else {
                                    listener.onEmpty();
                                }
                                return;
                            }
                            if (append) {
                                listener.onItemsAppended(toFeatureItems(response));
                            } else {
                                listener.onItemsLoaded(toFeatureItems(response));
                            }
                            // The raw VODs count is compared here, before entries without an ID or
                            // picture are dropped.
                            if (response.VODs.size() < pageSize) {
                                listener.onLoadEnd();
                            }
                        } else {
                            int error = 0;
                            if (response != null && response.result != null) {
                                error = ParseUtils.parseInt(response.result.retCode);
                            }
                            listener.onSearchError(error, "网络异常");
                        }
                    }

                    @Override
                    public void onError(String msg, int error) {
                        listener.onSearchError(error, "网络错误");
                    }
                });
    }


}
