/*
 * Loads every episode of a series by paging. Each success advances a static offset by pageSize and
 * appends the page to a static list. While the reported total exceeds the offset, fetchEpisodes
 * calls itself with the same callback. The full list is delivered once, then reset restores offset
 * and pageSize so the next series starts from the first page. All calls share offset and
 * cachedEpisodes, so two paging runs in flight at once would mix their pages.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.TVSeriesEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 剧集相关API
 */
public class SeriesEpisodesApi {

    private static int pageSize = 50;
    /**
     * Offset 0 marks the start of a run and makes the next successful response start a fresh list.
     */
    private static int offset = 0;
    private static List<TVSeriesEntity.EpisodesBean> cachedEpisodes;

    public static void fetchEpisodes(final String vodCode, final ResultCallback2<List<TVSeriesEntity.EpisodesBean>> callback) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("VODID", vodCode);
            jObj.put("isSubscriberedOnSeries", 1);
            jObj.put("isFilter", 1);
            jObj.put("count", pageSize);
            jObj.put("offset", offset);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
        ServiceLocator2.getVodService().getEpisodes(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<TVSeriesEntity>() {
                    @Override
                    public void onSuccess(TVSeriesEntity data) {
                        handleEpisodes(data);
                    }

                    @Override
                    public void onBegin(Disposable d) {
                        if (callback != null) {
                            callback.onBegin(d);
                        }
                    }

                    private void handleEpisodes(TVSeriesEntity data) {
                        if (data == null) {
                            if (callback != null) {
                                callback.onError("返回数据异常", 0);
                            }
                            return;
                        }

                        if ("000000000".equals(data.result.retCode)) {
                            // 剧集信息

                            if (offset == 0) {
                                // A new list is created rather than the old one cleared, so a list
                                // already handed to an earlier callback keeps its contents.
                                cachedEpisodes = new ArrayList<>();
                            }

                            // A missing or unparsable total counts as 0, so the first page ends
                            // the run.
                            int total = ParseUtils.parseIntOrDefault(data.total, 0);
                            // The offset advances before the total check. Example: with total 120
                            // and page size 50, the offsets become 50, 100 and 150, and the third
                            // page ends the run because 120 <= 150.
                            offset += pageSize;

                            if (data.episodes == null || data.episodes.size() == 0) {
                                ToastUtils2.getInstance().showToast("剧集不存在，请稍后再试");
                                callback.onError("剧集不存在，请稍后再试", 0);
                                reset();
                                return;
                            }

                            cachedEpisodes.addAll(data.episodes);

                            if (total <= offset) {
                                if (callback != null) {
                                    callback.onSuccess(cachedEpisodes);
                                }
                                reset();
                            } else {
                                // The recursive call reads the offset advanced above, so it
                                // requests the next page and keeps appending to the same list.
                                fetchEpisodes(vodCode, callback);
                            }
                        } else {
                            // Any non-success retCode, like any transport error below, resets
                            // paging so a retry starts again from offset 0.
                            reset();
                            if (callback != null) {
                                callback.onError("请求失败", 0);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg, int retCode) {
                        reset();
                        if (callback != null) {
                            callback.onError(msg, retCode);
                        }
                    }
                });
    }

    /**
     * Public so callers can abandon a run. cachedEpisodes is left as it is and is replaced at the
     * next response received at offset 0.
     */
    public static void reset() {
        pageSize = 50;
        offset = 0;
    }

}
