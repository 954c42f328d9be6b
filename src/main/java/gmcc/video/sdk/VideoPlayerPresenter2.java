/*
 * Runs the load-and-play sequence for the player screen, reading all content and playback state
 * from the BasePlayerFragment it is given and writing results back into it. startPlayback splits
 * live from on-demand content: live content replays a stored URL or fetches a channel URL, while
 * on-demand content first loads the watch record and, for series, picks the episode and fetches
 * its details. Fetched play URLs go through handlePlayUrl, which starts playback, posts a
 * VodSelectResult and runs the pay check; the pay result either resumes the player, shows pay info
 * or shows an error. Most async callbacks check view.isDetached() first, because responses can
 * arrive after the fragment is gone.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;

import gmcc.g5.retrofit.entity.BarrageEntity;
import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.FiveGPlayVodEntity;
import gmcc.g5.retrofit.entity.FiveGVodDetailsEntity;
import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.GetRelatedContentEntity;
import gmcc.g5.retrofit.entity.PlayChannelEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;
import gmcc.g5.retrofit.entity.VideoRecordEntity;
import gmcc.g5.retrofit.entity.bookmark.QueryBookmark;
import gmcc.g5.retrofit.entity.svod.CheckPay;
import gmcc.g5.retrofit.entity.svod.PayInfoEntity;
import gmcc.g5.socket.SocketServer;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放器控制器
 */

public class VideoPlayerPresenter2 {

    /**
     * Holds the state this presenter works on: the top-level VOD, the current episode VOD, the
     * episode lists, the watch record and the play URL.
     */
    private BasePlayerFragment view;
    private int      defaultSet      = 1;
    private boolean  playInitialized = false;

    private PayApi payRepository;
    /**
     * When true, requestPayInfo returns at once; its success and error callbacks both reset it to
     * false.
     */
    private boolean payInProgress;

    public VideoPlayerPresenter2(BasePlayerFragment view) {
        this.view = view;
        this.payRepository = new PayApi();
    }

    public void startPlayback() {
        if (view.getVod() == null) {
            return;
        }

        // Shows the tip dialog with no message before any request is made.
        view.showTipDialog(null);

        if (view.isLive()) {
            resumeOrPlay();
        } else {
            // The callback ignores its argument; playWithRecord reads the record back through
            // view.getVideoRecord(), so the episode is only chosen once the record has loaded.
            view.loadRecord(entity -> {
                if (view.isDetached()) {
                    return;
                }

                playWithRecord();
            });
        }
    }

    /**
     * Only the first resumeFromSavedPosition call reads the watch record, so a later episode
     * switch falls back to the intro-skip position.
     */
    private boolean firstLoad = true;

    private void playWithRecord() {
        FiveGFeaturesEntity.VODsBean vod = view.getVod();
        if (view.isSeries()) {
            loadRelatedContent(false, vod.ID);
            loadBookmark();

            int episodeNo;

            VideoRecordEntity record = view.getVideoRecord();
            if (record != null) {
                // A watch record resumes at its sitcomNO; with no record the series starts at
                // episode 1.
                episodeNo = ParseUtils.parseInt(record.sitcomNO);
            } else {
                episodeNo = 1;
            }

            view.setEpisodeNo(episodeNo);
            vod = view.getCurrentVod();
            // When no VOD matches the chosen number, the first entry of getEpisodes() is used
            // instead, so that list must be non-empty here.
            if (vod == null) {
                TVSeriesEntity.EpisodesBean episode = view.getEpisodes().get(0);
                episodeNo = Integer.valueOf(episode.sitcomNO);
                view.setEpisodeNo(episodeNo);
                vod = episode.VOD;
            }

            // Details load asynchronously, so the success event below is posted before the episode
            // has actually started playing.
            loadVodDetails(vod.ID, episodeNo);
            PlaybackEventPoster.postResult(new VodSelectResult(episodeNo, vod), true);

            loadConfig();
        } else {
            // A single VOD plays with episode number 0.
            playVod(vod, 0);
            loadRelatedContent(false, view.getVod().ID);
            loadConfig();

            loadBookmark();
        }
    }

    public void clearStickyPlayEvent() {
        // Stops the default EventBus from handing a stale sticky VodSelectResult to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(VodSelectResult.class);
    }

    private void resumeOrPlay() {

        // A URL already held by the fragment is replayed directly with the live flag set; only
        // when it is empty is a channel URL fetched.
        if (!TextUtils.isEmpty(view.getPlayUrl())) {
            view.playWithNetworkCheck( true , view.getPlayUrl());
            view.updatePlayback();
        } else {
            playLiveChannel(view.getVod());
        }
    }

    /**
     * recommend picks the target list: true fills recommendations, false fills related videos.
     * Guests get nothing, a null or empty result is ignored, and errors are dropped silently.
     */
    public void loadRelatedContent(boolean recommend, String vodId) {
        if (SessionConfig.isGuestUser()) {
            return;
        }

        ContentApi.queryRelatedContent(vodId, "0", new ResultCallback2<GetRelatedContentEntity>() {
            @Override
            public void onSuccess(GetRelatedContentEntity entity) {
                if (entity == null || EmptyUtils.isListEmpty(entity.getContents())) {
                    return;
                }

                if (recommend) {
                    view.setRecommendations(entity.getContents());
                } else {
                    view.setRelatedVideos(entity.getContents());
                }

                view.showOverlayText("", "", "ott");
                // The tip is shown only when the user already has play permission.
                if (view.hasPlayPermission()) {
                    view.showTip(view.getProjectionMode(), view.getPlayRecordText());
                }
            }

            @Override
            public void onError(String errorCode, int responseCode) {

            }
        });
    }

    private void loadBookmark() {
        new BookmarkApi2().getService().queryBookmark(view.getVod().ID, getMediumType(view.getVod()),
                new ResultCallback2<QueryBookmark.Bookmark>() {
                    @Override
                    public void onSuccess(QueryBookmark.Bookmark entity) {
                        view.setBookmark(entity);
                    }

                    @Override
                    public void onError(String errorCode, int responseCode) {

                    }
                });
    }

    /**
     * Returns the first value of the first custom field keyed MediumType. The loop stops at that
     * field even when its values are empty, so the result is null then, as it is when no such
     * field exists.
     */
    private String getMediumType(FiveGFeaturesEntity.VODsBean vod) {
        String result = null;
        if (vod.customFields != null && vod.customFields.size() > 0) {
            for (FiveGFeaturesEntity.CustomField customField : vod.customFields) {
                if (customField.key.equals("MediumType")) {
                    if (customField.values != null && customField.values.size() > 0) {
                        result = customField.values.get(0);
                    }
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Stores the bound subscriber string as the partner id; guests skip the request.
     */
    public void loadConfig() {
        if (SessionConfig.isGuestUser()) {
            return;
        }

        ContentApi.queryBindedSubscriber(new ResultCallback2<String>() {
            @Override
            public void onSuccess(String entity) {
                view.setPartnerId(entity);
            }

            @Override
            public void onError(String errorCode, int responseCode) {

            }
        });
    }

    /**
     * Asks the pay service whether the current content may play. It does nothing when there is no
     * current VOD or the top-level VOD ID is empty. The last argument is "1" for live and "0" for
     * on-demand.
     */
    public void checkAuthorization() {
        if (view.getCurrentVod() == null) {
            return;
        }

        String seriesId = view.getVod().ID;
        String vodId = VodUtils.getContentSeriesId(view.getVod());
        String mediaType = VodUtils.getChipLibraryText(view.getVod());

        if (TextUtils.isEmpty(seriesId)) {
            return;
        }

        payRepository.checkPay( seriesId , vodId , mediaType , view.isLive() ? "1" : "0" ,
                                new CallbackObserver() {
            @Override
            public void onSuccess(Object o) {
                handleCheckPay((G5BaseEntity<CheckPay>) o);
            }

            /**
             * isvalid=-1 鉴权失败 isvalid=0 没有权限，需要重新计费----提示开通会员 isvalid=1
             * 有权限，可以播放
             */
            public void handleCheckPay(G5BaseEntity<CheckPay> entity) {
                if (view.isDetached()) {
                    return;
                }

                CheckPay bean = entity.retObj;
                if (bean == null) {
                    return;
                }

                // A value of 1 re-enables and, when needed, restarts the player; 0 leads to the
                // pay-info request; -1 and any other value hide the controls with a null title.
                switch (bean.getIsvalid()) {
                    case -1:
                        showError(null);
                        break;
                    case 0:
                        requestPayInfo();
                        break;
                    case 1:
                        showPlayerFlowInfo();
                        break;
                    default:
                        showError(null);
                        break;
                }
            }

            @Override
            public void onError(String e, int code) {
                if (view.isDetached()) {
                    return;
                }
                Logger3.info("Alex: " + ",onError:------>返回鉴权失败的数据------>" + e);
                showError("视频走丢了，刷新试试");
            }
        });
    }

    /**
     * 请求计费信息
     */
    public void requestPayInfo() {
        if (payInProgress) {
            return;
        }
        // With payType 2 the series pay id is charged instead of the VOD ID. For example, with
        // payType 2 and series pay id "S1", fetchPayInfo gets (2, "S1").
        int payType = view.getPayType();
        String seriesPayId = view.getSeries_pay_id();
        String payId = view.getVod().ID;
        if (payType == 2) {
            payId = seriesPayId;
        }

        payRepository.fetchPayInfo(payType, payId , new CallbackObserver() {
            @Override
            public void onSuccess(Object o) {
                handlePayInfo((G5BaseEntity<PayInfoEntity>) o);
            }

            public void handlePayInfo(G5BaseEntity<PayInfoEntity> entity) {
                if (view.isDetached()) {
                    return;
                }

                payInProgress = false;
                List<String> payments = view.getPaymentOptions();
                // Missing pay info or an empty payment-option list is treated as playable, so flow
                // info is shown instead of a pay prompt.
                if (entity == null || entity.retObj == null || payments.size() <= 0) {
                    showPlayerFlowInfo();
                    return;
                }

                // The series pay id is attached to the result before the view shows the pay
                // status.
                entity.retObj.setSeriseid(seriesPayId);

                view.updatePayStatus(entity.retObj);
                // Controls stay hidden while the pay status is shown.
                view.setShowControls(false);
            }

            @Override
            public void onError(String e, int code) {
                if (view.isDetached()) {
                    return;
                }

                payInProgress = false;
                showError("视频走丢了，刷新试试");
            }
        });
    }

    private void showError(String e) {
        TextUtils.isEmpty(e);

        // The error text goes into the title slot; a null e from the isvalid switch is passed on
        // unchanged.
        view.setVideoTitle(e);
        view.setShowControls(false);
    }

    /**
     * Re-enables and unlocks the controls. The player is restarted only when picture-in-picture is
     * off and the flow-info view is GONE, while onPlayCompleted runs in every case.
     */
    private void showPlayerFlowInfo() {

        view.setShowControls(true);
        view.setControlsLocked(false);
        View flowInfoView = view.getActivity().findViewById(R.id.video_player_flow_info);
        if (!view.isPipActive() && flowInfoView.getVisibility() == View.GONE) {
            view.restartPlayer();
        }

        view.onPlayCompleted();
    }

    /**
     * Plays an episode by number, ignoring the call when there is no episode list.
     */
    public void selectEpisode(int episodeNo) {
        if (view.getEpisodes() == null) {
            return;
        }

        view.showTipDialog(null);

        // Main and alternate episode lists are merged so the number can be found in either.
        ArrayList<TVSeriesEntity.EpisodesBean> episodes = new ArrayList<>();
        if (view.getEpisodes() != null) {
            episodes.addAll(view.getEpisodes());
        }

        if (view.getAlternateEpisodes() != null) {
            episodes.addAll(view.getAlternateEpisodes());
        }

        FiveGFeaturesEntity.VODsBean vod = VodUtils.getEpisodeVod(episodes, episodeNo);
        // A VOD without introduce has not had its details loaded, so the details are fetched first
        // and then played.
        if (vod.introduce == null) {
            loadVodDetails(vod.ID, episodeNo);
        } else {
            playVod(vod, episodeNo);
        }

        // These reports run straight after the load is requested, not after the new episode
        // starts.
        view.reportLastPlayTime();
        view.reportTotalDuration();
    }

    public void getVideoSet(int defaultSet) {

        Logger3.debug("not support VideoPlayerPresenter#getVideoSet");
    }

    private List<BarrageEntity> barrageList = new ArrayList<>();

    public void getBarrageList() {

        Logger3.debug("not support VideoPlayerPresenter#getBarrageList");
    }

    /**
     * Appends to a list held only by this presenter.
     */
    public void addBarrage(BarrageEntity entity) {
        barrageList.add(entity);
    }

    /**
     * Fetches full VOD details and plays their VODDetail under the given episode number; playVod
     * ignores a null VODDetail.
     */
    private void loadVodDetails(String vodId, int episodeNo) {
        VodApi2.fetchVodDetails(vodId, new ResultCallback2<FiveGVodDetailsEntity>() {
            @Override
            public void onSuccess(FiveGVodDetailsEntity entity) {
                if (view.isDetached()) {
                    return;
                }

                playVod(entity.VODDetail, episodeNo);
            }

            @Override
            public void onError(String errorCode, int responseCode) {
                if (view.isDetached()) {
                    return;
                }

                // On failure the UI is refreshed, a failed event for the unchanged episode is
                // posted for series, and a toast shows the response code.
                view.updatePlayback();

                if (view.isSeries()) {
                    PlaybackEventPoster.postResult(new VodSelectResult(view.getEpisodeNo(), view.getCurrentVod()), false);
                }

                ToastUtils2.INSTANCE.showToastSafely("视频加载失败[" +responseCode+ "]");
            }
        });
    }

    /**
     * Fetches a live URL for the VOD tagged with the view's source; handlePlayUrl does the detach
     * check, and the UI is refreshed on both success and error.
     */
    public void playLiveChannel(final FiveGFeaturesEntity.VODsBean vod) {

        LivePlayApi.fetchLivePlayUrl(vod.ID, view.getSourceTag(),
                new ResultCallback2<PlayChannelEntity>() {
                    @Override
                    public void onSuccess(PlayChannelEntity entity) {
                        Logger3.debug("getLiveUrl" + entity);
                        handlePlayUrl(vod, 0, entity.playURL);
                        view.updatePlayback();
                    }

                    @Override
                    public void onError(String errorCode, int responseCode) {
                        Logger3.debug("getLiveUrl" + errorCode);
                        view.updatePlayback();
                    }
                });
    }

    /**
     * A null VOD or a detached view makes this a no-op.
     */
    public void playVod(final FiveGFeaturesEntity.VODsBean vod, final int episodeNo) {
        if (vod == null || view.isDetached()) {
            return;
        }

        // The check is made on the top-level VOD, not the vod argument; when it holds, no play URL
        // is requested and playCachedVod plays the content.
        if (VodUtils.hasYoukuVideoId(view.getVod())) {
            playCachedVod(vod, episodeNo);
            view.updatePlayback();
            return;
        }

        VodApi2.fetchPlayVod(vod.ID, new ResultCallback2<FiveGPlayVodEntity>() {
            @Override
            public void onSuccess(FiveGPlayVodEntity entity) {
                handlePlayUrl(vod, episodeNo, entity.playURL);
            }

            @Override
            public void onError(String errorCode, int responseCode) {
                if (view.isDetached()) {
                    return;
                }

                view.updatePlayback();

                if (view.isSeries()) {
                    PlaybackEventPoster.postResult(new VodSelectResult(view.getEpisodeNo(), view.getCurrentVod()), false);
                }

                ToastUtils2.INSTANCE.showToastSafely("视频加载失败[" +responseCode+ "]");
            }
        });
    }

    /**
     * Plays without a URL and clears the stored one, so resumeOrPlay fetches again next time; no
     * pay check runs on this path.
     */
    private void playCachedVod(FiveGFeaturesEntity.VODsBean vod, int episodeNo) {
        if (view.isSeries()) {
            view.setEpisodeNo(episodeNo);
            view.updateEpisodeVod(vod, episodeNo);
        }

        view.playWithNetworkCheck( false , null);
        view.setPlayUrl(null);

        view.reportPlayCount();
        view.showGeoNotSupported();

        resumeFromSavedPosition();

        PlaybackEventPoster.postResult(new VodSelectResult(view.getEpisodeNo(), vod), true);

        if (view.isSeries()) {
            loadRelatedContent(true, view.getCurrentVod().ID);
        }
    }

    private void handlePlayUrl(FiveGFeaturesEntity.VODsBean vod, int episodeNo, String url) {
        if (view.isDetached()) {
            return;
        }

        // Episode state is set before the URL, so the getCurrentVod() calls below see the new
        // episode.
        if (view.isSeries()) {
            view.setEpisodeNo(episodeNo);
            view.updateEpisodeVod(vod, episodeNo);
        }

        view.setPlayUrl(url);

        view.playWithNetworkCheck(view.isLive(), url);
        view.reportPlayCount();
        view.showGeoNotSupported();

        view.updatePlayback();

        // Live content gets the pay check but no position restore.
        if (view.isLive()) {

            checkAuthorization();

            // With an empty current-VOD ID, the comment channel is not joined and fullscreen is
            // locked instead.
            if (!TextUtils.isEmpty(view.getCurrentVod().ID)) {
                getVideoSet(0);
                String contentId = view.getCurrentVod().ID;
                String seriesId = view.getVod().ID;
                // Sends a quit for the series and content pair before the add.
                SocketServer.sendCommentQuit(seriesId, contentId);
                SocketServer.sendCommentAdd(seriesId, contentId);
            } else {
                Logger3.info("Alex: " + ",handlerPlayUrl:------当前隐藏数据");
                view.setFullscreenLocked(true);
            }
        } else {
            // On-demand content restores the position before the success event is posted and the
            // pay check runs.
            resumeFromSavedPosition();

            PlaybackEventPoster.postResult(new VodSelectResult(view.getEpisodeNo(), vod), true);
            checkAuthorization();
            getVideoSet(0);

            if (view.isSeries()) {
                loadRelatedContent(true, view.getCurrentVod().ID);
            }

            playInitialized = false;
            if (disposable != null) {
                disposable.dispose();
            }
            getBarrageList();

            String contentId = view.getCurrentVod().ID;
            String seriesId = view.getVod().ID;
            SocketServer.sendCommentQuit(seriesId, contentId);
            SocketServer.sendCommentAdd(seriesId, contentId);
        }
    }

    private DisposableObserver disposable;

    /**
     * Seeks to the saved position on first load, or else to the end of the intro. The saved
     * playtime is in seconds and becomes milliseconds; when both values are 0 nothing happens, and
     * a non-zero saved position wins over the intro skip.
     */
    private void resumeFromSavedPosition() {
        FiveGFeaturesEntity.VODsBean playingVod = view.getCurrentVod();

        VideoRecordEntity record = null;
        if (firstLoad) {
            record = view.getVideoRecord();
            firstLoad = false;
        }

        int headDuration = VodUtils.getHeadDurationMillis(playingVod);
        int lastDuration = record != null ? (ParseUtils.parseInt(record.playtime) * 1000) : 0;

        if (lastDuration == 0 && headDuration == 0) {
            return;
        }

        String tips;
        int duration;
        if (lastDuration == 0) {
            tips = "跳过片头位置";
            duration = headDuration;
        } else {
            tips = "上次播放位置";
            duration = lastDuration;
        }

        // The toast appears only above one second. For example, playtime "3725" gives 3725000 ms,
        // so y=3725, h=1, i=125, m=2, s=5, shown as 01:02:05; an intro of 90000 ms shows 00:01:30.
        if (duration > 1000) {
            int y = duration / 1000;
            int h = y / 3600;
            int i = y % 3600;
            int m = i / 60;
            int s = i % 60;

            // 格式化输出时分秒
            String hms = String.format("%02d:%02d:%02d", h, m, s);
            ToastUtils2.INSTANCE.showToastSafely(tips + hms);
        }

        // A negative duration is clamped to 0 before it is passed to the view.
        duration = Math.max(duration, 0);

        view.onPlayTypeChanged(duration);
    }
}
