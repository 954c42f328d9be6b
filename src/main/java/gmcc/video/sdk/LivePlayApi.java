/*
 * Requests channel play URLs, live or time-shifted, by posting a JSON body to the live service's
 * playChannel endpoint. The request runs on the IO scheduler and the result is delivered to a
 * ResultCallback2 on the Android main thread. The two methods differ only in businessType and in
 * post-processing. The live path hands the entity over without checking it, while the time-shift
 * path checks the return code and uses insertBefore to splice a playseek parameter into the URL.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.PlayChannelEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 直播播放API
 */
public class LivePlayApi {

    /**
     * 获取直播播放链接
     */
    public static void fetchLivePlayUrl(String channelId, String mediaId, final ResultCallback2<PlayChannelEntity> callback) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("channelID", channelId);
            jObj.put("mediaID", mediaId);
            jObj.put("businessType", "BTV");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jObj.toString());

        ServiceLocator2.getLiveService().playChannel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<PlayChannelEntity>() {
                    @Override
                    public void onSuccess(PlayChannelEntity data) {
                        // No retCode check on this path: whatever entity the observer reports as a
                        // success is passed to the callback.
                        deliver(data);
                    }

                    private void deliver(PlayChannelEntity data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(String msg, int retCode) {
                        if (callback != null) {
                            callback.onError(msg, retCode);
                        }
                    }
                });
    }

    /**
     * 获取回看播放链接
     */
    public static void fetchTimeShiftPlayUrl(String channelId, String mediaId, final String seekTime, final ResultCallback2<PlayChannelEntity> callback) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("channelID", channelId);
            jObj.put("mediaID", mediaId);
            jObj.put("businessType", "PLTV");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jObj.toString());

        ServiceLocator2.getLiveService().playChannel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<PlayChannelEntity>() {
                    @Override
                    public void onSuccess(PlayChannelEntity data) {
                        deliver(data);
                    }

                    private void deliver(PlayChannelEntity entity) {
                        // Only this success code leads to URL rewriting; any other code goes to
                        // the error path with the server's retMsg and a code of 0.
                        if ("000000000".equals(entity.result.retCode)) {
                            if (callback != null) {
                                StringBuilder sb = new StringBuilder(entity.playURL);
                                String insertStr = "&playseek=" + seekTime;
                                // Example: playURL "...&servicetype=2" with seekTime "S" becomes
                                // "...&playseek=S&servicetype=2". The entity is modified in place
                                // before delivery.
                                entity.playURL = insertBefore(sb, "&servicetype=2", insertStr);
                                callback.onSuccess(entity);
                            }
                        } else {
                            // Goes through this observer's own onError, so the null check on
                            // callback is applied there.
                            onError(entity.result.retMsg, 0);
                        }
                    }

                    @Override
                    public void onError(String msg, int retCode) {
                        if (callback != null) {
                            callback.onError(msg, retCode);
                        }
                    }
                });
    }

    /**
     * 插入时移播放的开始时间
     * @param sb            要插入的字符串buffer，插入的字符串必须要包含这里面的内容
     * @param targetStr     在哪个字符串的前面
     * @param insertStr     要插入的字符串
     */
    private static String insertBefore(StringBuilder sb, String targetStr, String insertStr) {
        // The target must occur in the buffer; otherwise indexOf returns -1 and insert throws
        // StringIndexOutOfBoundsException. Only the first occurrence is used.
        int start = sb.indexOf(targetStr);
        sb.insert(start, insertStr);
        return sb.toString();
    }
}
