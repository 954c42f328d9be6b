/*
 * Keeps per-video user state for a player fragment: playback progress, watch-time reporting, a
 * local play history, collect status and likes. From construction a Handler ticks every second and
 * calls saveProgress, which keeps per-episode positions and per-series episode numbers in two maps
 * that are loaded from CacheUtils and written back to it. saveCache stops that loop and flushes
 * both maps. Network calls go through the API service on the io scheduler and deliver results on
 * the main thread, where handlers update the view and post PlaybackEventPoster events.
 * collectRequesting and likeRequesting block a second collect or like request until the previous
 * one answers.
 */
package gmcc.video.sdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.LiekCount;
import gmcc.g5.retrofit.entity.LikeStatus;
import gmcc.g5.retrofit.entity.VideoRecordEntity;
import gmcc.g5.retrofit.entity.bookmark.PlayHistoryResponse;
import gmcc.g5.retrofit.entity.request.VideoPosRequest;
import gmcc.g5.retrofit.entity.request.VideoPraiseRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VideoRecordPresenter {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class; when a patch here reports that
     * it supports a method, the patch's result is used and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Player fragment that supplies the vod, position, episode and like/collect flags, and that
     * receives the results.
     */
    private BasePlayerFragment view;
    /**
     * Last playback position per episode, keyed by the current episode's vod ID and persisted
     * under "video_seek_pos".
     */
    private HashMap<String, Long> seekPositions;
    private BookmarkApi2 helper;
    /**
     * Time of the first saveProgress tick; it stays 0 until then and is not reset in this class.
     */
    private long saveStartTime;
    private int defaultPlayTime;  //默认上报观看时间(最小播放未能超过一秒)
    /**
     * Last episode number per series, keyed by the series vod ID (getVod, not getCurrentVod) and
     * persisted under "VIDEO_EPISODE_CACHE".
     */
    private HashMap<String, Integer> episodeCache;


    /**
     * Restores both maps from CacheUtils, using empty maps when nothing was cached, then starts
     * the one-second progress loop.
     */
    public VideoRecordPresenter(BasePlayerFragment view) {
        this.view = view;
        // Reads the key written by saveCache and saveProgress; a missing entry returns null, which
        // the next check replaces with an empty map.
        seekPositions = (HashMap<String, Long>) CacheUtils.getInstance().getSerializable("video_seek_pos");
        if (seekPositions == null) {
            seekPositions = new HashMap<>();
        }
        episodeCache = (HashMap<String, Integer>) CacheUtils.getInstance().getSerializable("VIDEO_EPISODE_CACHE");
        if (episodeCache == null) {
            episodeCache = new HashMap<>();
        }

        // Instance field initializers run before the constructor body, so handler already exists
        // here even though it is declared further down; the first tick comes one second later.
        handler.sendEmptyMessageDelayed(0, 1000);
        helper = new BookmarkApi2();
    }

    /**
     * 停止周期记录并保存播放数据到缓存
     */
    public void saveCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //取消循环记录进度
        handler.removeMessages(0);

        //更新到播放缓存
        CacheUtils.getInstance().put("video_seek_pos", seekPositions);
        // These keys must match the ones the constructor reads, or the next presenter starts with
        // empty maps and loses the saved positions.
        CacheUtils.getInstance().put("VIDEO_EPISODE_CACHE", episodeCache);
    }

    /**
     * Pausing only reports watch time, and through it saves the local history; the progress loop
     * keeps running until saveCache is called.
     */
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2954, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        reportPlayTime();
    }

    //每秒记录一次播放进度
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2985, new Class[]{Message.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // The next tick is scheduled before the checks, so the loop keeps firing every second
            // even while nothing has played or the content is special; only removeMessages in
            // saveCache stops it.
            handler.sendEmptyMessageDelayed(0, 1000);
            // Nothing is recorded before playback has started or for special content.
            if ((!view.hasPlayed()) || view.isSpecialContent()) {
                return true;
            }
            saveProgress();
            return false;
        }
    });

    /**
     * Fetches the server's watch record for the current vod and answers through callback on the
     * main thread. With no vod, or once the fragment has detached, callback is never called, so
     * callers must not wait on it.
     */
    public void loadRecord(final RecordCallback callback) {
        if (view.getVod() == null) {
            return;
        }

        VideoPosRequest videoPosRequest = new VideoPosRequest(
                UserInfo.getUserId(), view.getVod().ID);

        ServiceLocatorExtra.getApiService().getVideoRecord(RequestParams.toEntityRequestBody(videoPosRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<G5BaseEntity<VideoRecordEntity>>() {
                    @Override
                    public void accept(G5BaseEntity<VideoRecordEntity> videoRecordEntityDIPBaseEntity) {
                        if (PatchProxy.proxy(new Object[]{callback, videoRecordEntityDIPBaseEntity}, VideoRecordPresenter.this, changeQuickRedirect, false, 2984, new Class[]{RecordCallback.class, G5BaseEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (view.isDetached()) {
                            return;
                        }
                        // Only a real server record is stored on the view; the fallback records
                        // below go to callback alone.
                        if (videoRecordEntityDIPBaseEntity.retObj != null) {
                            view.setVideoRecord(videoRecordEntityDIPBaseEntity.retObj);
                            callback.record(videoRecordEntityDIPBaseEntity.retObj);
                            return;
                        }
                        // An empty response yields a record built from getPlayNum() and "0".
                        callback.record(new VideoRecordEntity(getPlayNum(), "0"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{callback, throwable}, VideoRecordPresenter.this, changeQuickRedirect, false, 2983, new Class[]{RecordCallback.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (view.isDetached()) {
                            return;
                        }
                        // A failed request gets the same fallback record as an empty response.
                        callback.record(new VideoRecordEntity(getPlayNum(), "0"));
                    }
                });
    }

    //从先前的播放记录里尝试获取剧集号
    public String getPlayNum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2955, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Logger3.d("-------------------------::::::::" + VodUtils.getPlayNum(view.getVod()));
        // For a series the lookup order is: the vod's own play number, the episode cached by
        // saveProgress, the PlayNum custom field, then maxSitcomNO for TV series or variety
        // content. Anything else, including non-series content or a missing vod, yields "1".
        if (view.getVod() != null && view.isSeries()) {
            if (VodUtils.getPlayNum(view.getVod()) != null) {
                return VodUtils.getPlayNum(view.getVod());
            }
            if (episodeCache.containsKey(view.getVod().ID)) {
                return "" + episodeCache.get(view.getVod().ID);
            }
            String playNum = VodContentHelper.getCustomFieldValue(view.getVod(), "PlayNum");
            if (!TextUtils.isEmpty(playNum)) {
                return playNum;
            }

            String programType = VodContentHelper.getCustomFieldValue(view.getVod(), "ProgramType");
            if ("电视剧".equals(view.getVod().cmsType)
                    || (!TextUtils.isEmpty(programType) && programType.equals("综艺"))) {
                // For example, maxSitcomNO 12 and VODNum 40 return "12"; with both at 40 the check
                // fails and the method falls through to "1".
                if (view.getVod().maxSitcomNO < view.getVod().VODNum) {
                    return "" + view.getVod().maxSitcomNO;
                }
            }
        }
        return "1";
    }

    /**
     * Called each second by the handler: records the episode position, keeps the series episode
     * number in sync and flushes positions once 30 seconds have passed.
     */
    public void saveProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FiveGFeaturesEntity.VODsBean vod = view.getCurrentVod();
        if (isSeekable()) {
            if (vod != null) {
                long position = getPlayPosition();
                // A zero position is not stored, so a tick before the player reports a position
                // cannot overwrite a saved one with 0.
                if (position != 0) {
                    seekPositions.put(vod.ID, position);
                }
            }
        }
        if (view.isSeries() && view.getVod() != null) {
            int episodeNo = view.getEpisodeNo();
            Integer episodeNoInCache = episodeCache.get(view.getVod().ID);
            // The Integer is unboxed for the comparison, and only a change writes to the cache, so
            // the disk write happens once per episode switch rather than every second.
            if (episodeNoInCache == null || episodeNoInCache != episodeNo) {
                episodeCache.put(view.getVod().ID, episodeNo);
                CacheUtils.getInstance().put("VIDEO_EPISODE_CACHE", episodeCache);
            }
        }

        // Because saveStartTime is never reset, every tick after the first 30 seconds writes the
        // positions. For example, with the first tick at t=0, ticks up to 30 s only update memory
        // and each tick from 31 s on also writes.
        if (saveStartTime == 0) {
            saveStartTime = System.currentTimeMillis();
        }
        if (System.currentTimeMillis() - saveStartTime > TimeUnit.SECONDS.toMillis(30)) {
            CacheUtils.getInstance().put("video_seek_pos", seekPositions);
        }
    }

    /**
     * Returns 0 when there is no vod; saveProgress treats 0 as nothing to store.
     */
    private long getPlayPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2957, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (view.getVod() == null) {
            return 0;
        }
        return view.getCurrentPosition();
    }

    /**
     * Sends watch time for on-demand content only; live and special content and a missing vod
     * return before anything is saved.
     */
    public void reportPlayTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (view.isLive()) {
            return;
        }
        if (view.isSpecialContent()) {
            return;
        }
        if (view.getVod() == null) {
            return;
        }

        long position = getPlayPosition();
        // Integer division by 1000: a position of 95400 gives playtime 95, and anything below 1000
        // gives 0.
        int playtime = (int) (position / 1000);
        // The local history is saved before the guest check, so guests still get a local bookmark
        // even though nothing is sent to the server.
        saveLocalBookmark();

        if (LoginState.isGuest()) {
            return;
        }

        if (playtime == 0 && !view.hasPlayed()) {
            playtime = defaultPlayTime;
        }
        Map<String, Object> request = new ArrayMap<>();
        FiveGFeaturesEntity.VODsBean vod = view.getVod();
        request.put("playid", vod.ID);
        request.put("playname", vod.name);
        request.put("introduce", vod.introduce);
        request.put("pictureposters", VodUtils.getPosterUrl(vod));
        // isVip is sent as the number 1 or 0 here, while collect sends the strings "1" and "0".
        request.put("isVip", view.isVipVod() ? 1 : 0);
        request.put("playtime", playtime);

        //反馈剧集号
        if (view.isSeries()) {
            String vodId = view.getCurrentVod().ID;
            //在正片的剧集列表中查找
            String sitcomNO = VodUtils.getSitcomNoByVodId(view.getEpisodes(), vodId);
            //找不到 使用预告片剧集集合查找
            if (sitcomNO == null) {
                // The main episode list is searched first and the alternate list only when that
                // fails.
                sitcomNO = VodUtils.getSitcomNoByVodId(view.getAlternateEpisodes(), vodId);
            }
            // If the vod ID is in neither list, sitcomNO is still null and is put into the map as
            // is.
            request.put("sitcomNO", sitcomNO);
        }

        // Fire-and-forget: the response and any error are both ignored, so a failed report is not
        // retried.
        ServiceLocatorExtra.getApiService().reportPlayRecord(RequestParams.toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<G5BaseEntity<String>>() {
                    @Override
                    public void accept(G5BaseEntity<String> entity) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Keeps at most four entries with the newest first. Saving B into [A,B,C,D] gives [B,A,C,D];
     * saving E into [A,B,C,D] drops D and gives [E,A,B,C].
     */
    private void saveLocalBookmark() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Only a series records its current episode's vod ID; for other content relatedVodId
            // stays null.
            String relatedVodId = null;
            if (view.isSeries()) {
                relatedVodId = view.getCurrentVod().ID;
            }
            PlayHistoryResponse.BookmarksBean buildPlayHistory = VodConverter.buildPlayHistory(
                    view.getCurrentPosition() / 1000,
                    view.getEpisodeNo(),
                    relatedVodId,
                    view.getVod()
            );

            // When no history has been stored, "[]" gives an empty list.
            String playHistoryStr = ServiceLocator.getAppPrefs().getPlayHistory("[]");
            List<PlayHistoryResponse.BookmarksBean> playHistory = new ArrayList<>();
            playHistory.addAll(Arrays.asList(new Gson().fromJson(playHistoryStr,
                    PlayHistoryResponse.BookmarksBean[].class)));

            // Every entry with the new entry's ID is removed; i-- re-checks the index that the
            // next element has shifted into.
            for (int i = 0; i < playHistory.size(); i++) {
                PlayHistoryResponse.BookmarksBean bean = playHistory.get(i);
                if (bean.ID != null && bean.ID.equals(buildPlayHistory.ID)) {
                    playHistory.remove(i);
                    i--;
                }
            }

            // The list is trimmed only when it holds exactly four entries, which makes room for
            // the insert below.
            if (playHistory.size() == 4) {
                playHistory.remove(3);
            }

            playHistory.add(0, buildPlayHistory);
            ServiceLocator.getAppPrefs().putPlayHistory(new Gson().toJson(playHistory));
        } catch (Exception e) {
            Logger3.log("【BasePlayerPresenter】播放器异常：" + e);
            ToastUtils2.INSTANCE.showToastSafely("播放记录本地缓存失败");
        }
    }

    private boolean isSeekable() {
        return true;
    }

    /**
     * Receives the result of loadRecord, either the server's record or the fallback.
     */
    public interface RecordCallback {
        void record(VideoRecordEntity entity);
    }

    /**
     * True while an add or cancel request is pending; collect and cancelCollect return early while
     * it is set.
     */
    private boolean collectRequesting;

    /**
     * The view's current flag decides whether to add or cancel; the same timestamp is passed to
     * view.logCollect when the request succeeds.
     */
    public void toggleCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long timestamp = System.currentTimeMillis();
        if (view.isCollected()) {
            cancelCollect(timestamp);
            removeLocalCollect();
        } else {
            collect(timestamp);
            addLocalCollect();
        }
    }

    private void collect(final long timestamp) {
        if (PatchProxy.proxy(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, 2962, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Live content only shows a toast and sends no request.
        if (view.isLive()) {
            ToastUtils2.INSTANCE.showToastSafely("暂不支持该功能");
            return;
        }
        if (view.getVod() == null || collectRequesting) {
            return;
        }

        Map<String, Object> request = new ArrayMap<>();
        FiveGFeaturesEntity.VODsBean vod = view.getVod();
        request.put("playid", vod.ID);
        request.put("playname", vod.name);
        request.put("introduce", vod.introduce);
        request.put("pictureposters", VodUtils.getPosterUrl(vod));
        request.put("isVip", view.isVipVod() ? "1" : "0");

        // The flag is set only after all checks pass and is cleared in both result handlers.
        collectRequesting = true;
        ServiceLocatorExtra.getApiService().addCollect(RequestParams.toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<G5BaseEntity<?>>() {
                    @Override
                    public void accept(G5BaseEntity voidG5BaseEntity) {
                        if (PatchProxy.proxy(new Object[]{new Long(timestamp), voidG5BaseEntity}, VideoRecordPresenter.this, changeQuickRedirect, false, 2982, new Class[]{Long.TYPE, G5BaseEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (view.isDetached()) {
                            return;
                        }
                        // Only retCode 0 changes the view flag and posts the event, so a failed
                        // add leaves the collected state as it was.
                        if (voidG5BaseEntity.getRetCode() == 0) {
                            view.logCollect(timestamp, true);
                            ToastUtils2.INSTANCE.showToastSafely("收藏成功");
                            view.setCollected(true);
                            PlaybackEventPoster.postCollected(true);
                        } else {
                            ToastUtils2.INSTANCE.showToastSafely("收藏失败");
                        }
                        collectRequesting = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, VideoRecordPresenter.this, changeQuickRedirect, false, 2981, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (view.isDetached()) {
                            return;
                        }
                        collectRequesting = false;
                        // The toast asks the user to reconnect only when the device has no network
                        // connection.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils2.INSTANCE.showToastSafely("收藏失败，请连接网络后重试");
                        } else {
                            ToastUtils2.INSTANCE.showToastSafely("收藏失败");
                        }
                    }
                });
    }


    private void addLocalCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2964, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!canCollect()) {
            return;
        }
        String partnerId = view.getPartnerId();
        view.isSeries();
        String vodIds = VodUtils.getThirdPartyIdByFlag("2", view.getRelatedVideos());
    }

    private void removeLocalCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!canCollect()) {
            return;
        }
        String partnerId = view.getPartnerId();
        String vodIds = VodUtils.getThirdPartyIdByFlag("2", view.getRelatedVideos());

        List<String> vcids = new ArrayList<>();
        vcids.add(vodIds);
    }

    /**
     * 判断当前内容是否满足本地收藏条件
     */
    private boolean canCollect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2966, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // All four conditions must hold; for example, a vod whose partner ID is empty makes
        // addLocalCollect and removeLocalCollect return at once.
        return !view.isLive() && view.getVod() != null
                && !TextUtils.isEmpty(view.getPartnerId())
                && !TextUtils.isEmpty(VodUtils.getThirdPartyIdByFlag("2", view.getRelatedVideos()));
    }

    /**
     * Unlike collect, there is no live check here, and only the vod ID is sent.
     */
    private void cancelCollect(final long timestamp) {
        if (PatchProxy.proxy(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, 2967, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getVod() == null || collectRequesting) {
            return;
        }
        collectRequesting = true;
        Map<String, Object> request = new ArrayMap<>();
        request.put("playid", view.getVod().ID);
        ServiceLocatorExtra.getApiService().cancelCollect(RequestParams.toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<G5BaseEntity<?>>() {
                    @Override
                    public void accept(G5BaseEntity voidG5BaseEntity) {
                        if (PatchProxy.proxy(new Object[]{new Long(timestamp), voidG5BaseEntity}, VideoRecordPresenter.this, changeQuickRedirect, false, 2980, new Class[]{Long.TYPE, G5BaseEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (view.isDetached()) {
                            return;
                        }
                        collectRequesting = false;
                        // A non-zero retCode only clears the pending flag: there is no toast and
                        // the collected flag does not change.
                        if (voidG5BaseEntity.getRetCode() == 0) {
                            view.logCollect(timestamp, false);
                            view.setCollected(false);
                            ToastUtils2.INSTANCE.showToastSafely("取消收藏成功");
                            PlaybackEventPoster.postCollected(false);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, VideoRecordPresenter.this, changeQuickRedirect, false, 2979, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (view.isDetached()) {
                            return;
                        }
                        collectRequesting = false;
                        ToastUtils2.INSTANCE.showToastSafely("取消收藏失败");
                    }
                });
    }

    /**
     * Queries whether the current vod is collected and pushes the answer to the view and the event
     * bus.
     */
    public void loadCollectStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (view.getVod() == null) {
            return;
        }

        Map<String, Object> request = new ArrayMap<>();
        request.put("playid", view.getVod().ID);
        ServiceLocatorExtra.getApiService().queryCollectStatus(RequestParams.toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<G5BaseEntity<String>>() {
                    @Override
                    public void accept(G5BaseEntity<String> result) {
                        if (PatchProxy.proxy(new Object[]{result}, VideoRecordPresenter.this, changeQuickRedirect, false, 2978, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (view.isDetached()) {
                            return;
                        }
                        // The status is carried in retCode itself: 1 means collected, and any
                        // other value means not collected.
                        boolean collected = result.retCode == 1;
                        view.setCollected(collected);
                        PlaybackEventPoster.postCollected(collected);
                    }
                });
    }

    /**
     * True while a like request is pending; praise returns early while it is set.
     */
    private boolean likeRequesting;

    /**
     * Sends status 1 when the video is already liked and 0 when it is not; praise turns that
     * status back into the new liked flag.
     */
    public void togglePraise() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long timestamp = System.currentTimeMillis();

        if (view.isLiked()) {
            praise(timestamp, 1);
        } else {
            praise(timestamp, 0);
        }
    }

    private void praise(final long timestamp, final int mStatus) {
        if (PatchProxy.proxy(new Object[]{new Long(timestamp), new Integer(mStatus)}, this, changeQuickRedirect, false, 2970, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getVod() == null || likeRequesting) {
            return;
        }
        likeRequesting = true;

        // Type 3 is the same content type that loadLikeStatus and loadLikeCount send.
        VideoPraiseRequest videoPraiseRequest = new VideoPraiseRequest(
                UserInfo.getUserId(), 3,
                view.getVod().ID, mStatus
        );

        ServiceLocatorExtra.getApiService().praiseVideo(RequestParams.toEntityRequestBody(videoPraiseRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<G5BaseEntity<String>>() {
                    @Override
                    public void accept(G5BaseEntity<String> classG5BaseEntity) {
                        if (PatchProxy.proxy(new Object[]{new Integer(mStatus), new Long(timestamp), classG5BaseEntity}, VideoRecordPresenter.this, changeQuickRedirect, false, 2977, new Class[]{Integer.TYPE, Long.TYPE, G5BaseEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        likeRequesting = false;
                        // Codes 1201 and 1202 are handled exactly like 0.
                        if (1201 == classG5BaseEntity.retCode
                                || 1202 == classG5BaseEntity.retCode
                                || classG5BaseEntity.retCode == 0) {
                            // Status 0 gives (0+1)%2 = 1, so liked becomes true; status 1 gives
                            // 2%2 = 0, so liked becomes false.
                            boolean liked = (mStatus + 1) % 2 == 1;
                            view.setLiked(liked);
                            // The count is adjusted locally rather than fetched again, and it is
                            // clamped at 0: unliking with a count of 0 gives max(0, -1) = 0.
                            int count = Math.max(0, view.getRecommendIndex() + (liked ? 1 : -1));
                            view.setRecommendIndex(count);

                            view.logLike(timestamp, liked);

                            PlaybackEventPoster.postLikeCount(count);
                            PlaybackEventPoster.postLiked(liked);
                        } else {
                            ToastUtils2.INSTANCE.showToast("操作失败，稍后再试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, VideoRecordPresenter.this, changeQuickRedirect, false, 2976, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Clearing the flag on failure lets the user try again straight away.
                        likeRequesting = false;
                        String errMsg;
                        if (!NetworkUtils.isConnected()) {
                            errMsg = ("数据加载失败，您的网络还没连接");
                        } else {
                            errMsg = ("操作失败，稍后再试");
                        }
                        ToastUtils2.INSTANCE.showToast(errMsg);
                    }
                });
    }

    /**
     * Loads the liked state for the current vod and pushes it to the view and PlaybackEventPoster.
     */
    public void loadLikeStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (view.getVod() == null) {
            return;
        }

        // Guests are marked as not liked without a request.
        if (LoginState.isGuest()) {
            view.setLiked(false);
            PlaybackEventPoster.postLiked(false);
            return;
        }

        Map<String, Object> request = new ArrayMap<>();
        request.put("userid", UserInfo.getUserId());
        request.put("type", 3);
        request.put("contentid", view.getVod().ID);

        ServiceLocatorExtra.getApiService().queryLikeStatus(RequestParams.toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<G5BaseEntity<LikeStatus>>() {
                            @Override
                            public void accept(G5BaseEntity<LikeStatus> result) {
                                if (PatchProxy.proxy(new Object[]{result}, VideoRecordPresenter.this, changeQuickRedirect, false, 2975, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (result.retCode == 0) {
                                    // likes == 1 means liked; any other value means not liked.
                                    boolean liked = (result.retObj.likes == 1);
                                    view.setLiked(liked);
                                    PlaybackEventPoster.postLiked(view.isLiked());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {

                            }
                        });
    }

    /**
     * Loads the like count, which the view stores through setRecommendIndex, the same value praise
     * moves up or down by one.
     */
    public void loadLikeCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2972, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (view.getVod() == null) {
            return;
        }
        Map<String, Object> request = new ArrayMap<>();
        request.put("type", 3);
        request.put("videoid", view.getVod().ID);

        ServiceLocatorExtra.getApiService().queryLikeCount(RequestParams.toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<G5BaseEntity<LiekCount>>() {
                            @Override
                            public void accept(G5BaseEntity<LiekCount> result) {
                                if (PatchProxy.proxy(new Object[]{result}, VideoRecordPresenter.this, changeQuickRedirect, false, 2974, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (result.retCode == 0) {
                                    view.setRecommendIndex(result.retObj.likescount);
                                    PlaybackEventPoster.postLikeCount(result.retObj.likescount);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {

                            }
                        });
    }

    public void addGameDuration(int gameDuration) {
        if (PatchProxy.proxy(new Object[]{new Integer(gameDuration)}, this, changeQuickRedirect, false, 2973, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The duration is ignored and only a log line is written.
        Logger3.logValues(new Object[]{"not support VideoUserRecordPresenter#addGameDuration"});
    }
}
