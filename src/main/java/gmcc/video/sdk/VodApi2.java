/*
 * Fetches on-demand content from the VOD service. Detail lookups post a JSON body with VODID,
 * IDType and fixed filter flags, and a play-URL request can be chained after a successful lookup.
 * fetchVodDetails and fetchPlayVod both go through requestVodDetailsInternal with IDType 0. A flag
 * decides whether the callback gets the details or, via fetchPlayUrl and the first media file, the
 * play entity. requestVodDetails sends the same body but hands the observable and observer to
 * RxHelper.subscribeSimple. fetchRecommendations posts a form to a separate recommend service.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.FiveGPlayVodEntity;
import gmcc.g5.retrofit.entity.FiveGVodDetailsEntity;
import gmcc.g5.retrofit.entity.HuaweiRecomList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 点播相关API
 */
public class VodApi2 {

    public static void fetchVodDetails(String code, final ResultCallback2<FiveGVodDetailsEntity> callback) {
        requestVodDetailsInternal(false, code, 0, callback);
    }

    /**
     * Uses the same detail request; the callback is typed for the play entity because the internal
     * method chains on into fetchPlayUrl.
     */
    public static void fetchPlayVod(String vodCode, final ResultCallback2<FiveGPlayVodEntity> callback) {
        requestVodDetailsInternal(true, vodCode, 0, callback);
    }

    /**
     * Sends the same body as requestVodDetailsInternal, but with an IDType and observer chosen by
     * the caller.
     */
    public static void requestVodDetails(String code, int idType, DisposableObserver<FiveGVodDetailsEntity> observer) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("VODID", code);
            jObj.put("IDType", idType);
            jObj.put("isFilter", 0);
            jObj.put("isReturnAllMediaSubscription", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jObj.toString());

        RxHelper.subscribeSimple(ServiceLocator2.getVodService()
                .getVodDetail(requestBody), observer);
    }

    /**
     * callback is a raw ResultCallback2 so one method can serve both result types. It must be
     * non-null, since every path here calls it directly.
     */
    public static void requestVodDetailsInternal(final boolean isPlayVod, final String code, final int idType, final ResultCallback2 callback) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("VODID", code);
            jObj.put("IDType", idType);
            jObj.put("isFilter", 0);
            jObj.put("isReturnAllMediaSubscription", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jObj.toString());

        ServiceLocator2.getVodService()
                .getVodDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<FiveGVodDetailsEntity>() {
                    @Override
                    public void onSuccess(FiveGVodDetailsEntity data) {
                        handleDetails(data);
                    }

                    @Override
                    public void onBegin(Disposable d) {
                        // Only the detail request reports onBegin; the chained play request's
                        // onBegin is empty, so fetchPlayVod gives callers one begin notification.
                        callback.onBegin(d);
                    }

                    private void handleDetails(final FiveGVodDetailsEntity data) {
                        // A missing VODDetail with code 144020012 becomes the "该内容已下架" error
                        // carrying that code. The same code with a detail present falls through to
                        // the last branch.
                        if (data.VODDetail == null && data.result.retCode.equals("144020012")) {
                            callback.onError("该内容已下架", Integer.valueOf("144020012"));
                        }
                        else if ("000000000".equals(data.result.retCode)) {
                            // In play mode the details are not delivered; code, idType and the
                            // VODDetail go on to fetchPlayUrl with the same callback.
                            if (isPlayVod) {
                                // 获取视频播放源数据
                                fetchPlayUrl(code, idType, data.VODDetail, callback);

                            }
                            else callback.onSuccess(data);
                        } else {
                            // Codes that are not numeric map to 1 through parseIntOrDefault, while
                            // a numeric code such as "12" is passed on as 12.
                            callback.onError("请求失败", ParseUtils.parseIntOrDefault(data.result.retCode, 1));
                        }
                    }

                    @Override
                    public void onError(String msg, int retCode) {
                        callback.onError(msg, retCode);
                    }
                });
    }

    /**
     * 获取点播播放地址，使用第一个媒体文件的ID（idType 为 0 时）或编码
     */
    public static void fetchPlayUrl(final String code, final int idType, FiveGFeaturesEntity.VODsBean model, final ResultCallback2<FiveGPlayVodEntity> callback) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("VODID", code);

            // Only the first media file is used. If the list is null or empty, its first element
            // is null, or that element's ID is empty, mediaID is sent as an empty string.
            List<FiveGFeaturesEntity.VODsBean.MediaFilesBean> mediaFiles = model.mediaFiles;
            String mediaId = "";
            if (mediaFiles != null && !mediaFiles.isEmpty() && mediaFiles.get(0) != null && !TextUtils.isEmpty(mediaFiles.get(0).ID)) {
                // idType 0 selects the file's ID and any other value selects its code; the guard
                // above tests ID even when code is the value sent.
                mediaId = idType == 0 ? mediaFiles.get(0).ID : mediaFiles.get(0).code;
            }

            jObj.put("IDType", idType);
            jObj.put("mediaID", mediaId);
            jObj.put("URLFormat", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jObj.toString());

        ServiceLocator2.getVodService()
                .playVod(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<FiveGPlayVodEntity>() {
                    @Override
                    public void onSuccess(FiveGPlayVodEntity data) {
                        handlePlayVod(data);
                    }

                    private void handlePlayVod(final FiveGPlayVodEntity data) {
                        // Any code other than success becomes a generic error with code 0, so the
                        // server's own code is not passed on.
                        if ("000000000".equals(data.result.retCode)) {
                            callback.onSuccess(data);
                        } else {
                            callback.onError("请求失败", 0);
                        }
                    }

                    @Override
                    public void onBegin(Disposable d) {
                    }

                    @Override
                    public void onError(String msg, int retCode) {
                        callback.onError(msg, retCode);
                    }
                });
    }

    public static void fetchRecommendations(String libraryId, String sourceId, final ResultCallback2<List<HuaweiRecomList.RecommendEntity>> callback) {
        // Form fields: vt is fixed at "9", sceneId comes from sourceId, and contentId comes from
        // libraryId, with a null or empty libraryId sent as "".
        RequestBody requestBody = new FormBody.Builder()
                .add("vt", "9")
                .add("sceneId", sourceId)
                .add("contentId", TextUtils.isEmpty(libraryId) ? "" : libraryId)
                .build();

        ServiceLocatorExtra.getRecommendService().getRecommendList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HuaweiRecomList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HuaweiRecomList value) {
                        handleRecommendations(value);
                    }

                    private void handleRecommendations(HuaweiRecomList value) {
                        // A null response or an empty or missing vods list is reported as an error
                        // with a null message and code 0.
                        if (value != null && value.vods != null && value.vods.size() > 0) {
                            callback.onSuccess(value.vods);
                        } else {
                            callback.onError(null, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures report the throwable's message, which may be null,
                        // together with code 0.
                        e.printStackTrace();
                        callback.onError(e.getMessage(), 0);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
