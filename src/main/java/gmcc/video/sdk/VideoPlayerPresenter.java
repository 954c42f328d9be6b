/*
 * Runs a video detail and player screen. It reads the launch extras from the activity's intent and
 * then takes one of three paths: live, multi-position (which only shows a notice) or on-demand.
 * Details and episode lists arrive through async API callbacks, and the presenter then mounts a
 * watermark fragment, a player fragment or cover view in the player container, and an info
 * fragment. The callbacks write mutable fields such as videoId, episode, currentVod, episodes,
 * playUrl, coverView and playerFragment, and EventBus handlers read them later, so handlers that
 * index episodes rely on a finished load. Requested orientation changes are filtered by
 * convertPosition using a two-second throttle and a chain of gating flags.
 */
package gmcc.video.sdk;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.g5.farscreen.FarScreenGuideActivity;
import gmcc.g5.retrofit.entity.ChannelEntity;
import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.FiveGVodDetailsEntity;
import gmcc.g5.retrofit.entity.GetRelatedContentEntity;
import gmcc.g5.retrofit.entity.PlayChannelEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;
import gmcc.g5.ui.VideoPlayerActivity2;
import gmcc.g5.ui.bean.CameraPlayUrlEntity;
import gmcc.g5.ui.bean.VideoInfo;
import gmcc.g5.ui.videocover.CountdownCover;
import gmcc.g5.ui.videocover.PureLargeScreenCover;
import gmcc.g5.ui.view.StartLoadingView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity field used throughout is inherited from BasePlayerPresenter; activity2 keeps the
 * same object under its concrete type.
 */
public class VideoPlayerPresenter extends BasePlayerPresenter {
    private String videoId;
    private int episode;
    /**
     * Read from the intent and passed to every player factory, the info fragment, the far-screen
     * guide and the play-time report in onDestroy.
     */
    public String lastEventId;
    private String columnId;
    private String title;
    private boolean isVRLive;
    private boolean isVR;
    private boolean isMulti;
    private boolean isLiveMulti;
    private String multiLiveUrl;
    private boolean isLive;
    private String playUrl;
    private String mediaId;//直播电视唯一标识
    /**
     * A non-empty value sends addPlayerView to addTimedPlayer, which splits it at its first '-'
     * into a start and an end, each parsed as yyyyMMddHHmmss.
     */
    private String livePlaybackTime;//直播回放
    private String livePlayback;
    /**
     * Set only by the detail fetches in loadVideoInfo and loadVodDetail, not by the channel path
     * or the direct playUrl path; isSeriesContent and the far-screen guide read it.
     */
    private FiveGFeaturesEntity.VODsBean currentVod;

    /**
     * The overlay currently placed over the player container: a loading view, a countdown cover or
     * a large-screen cover. sendHideLoading and onTrafficPlayVideoEvent toggle its visibility.
     */
    private PageView coverView;
    private boolean isOrderVideo = false;
    private boolean isFree;
    /**
     * Main episodes and extras as stored by setupEpisodes; onSwitchEpisodeEvent and
     * showFarScreenGuide index into episodes.
     */
    private List<TVSeriesEntity.EpisodesBean> episodes;
    private List<TVSeriesEntity.EpisodesBean> titbitsEpisodes;
    private BaseContentAttr contentAttr;
    /**
     * Set by onVideoOrientationEvent and cleared by enableOrientationByUser once the sensor
     * reports the same kind of orientation.
     */
    private VideoOrientationEvent orientationState;
    /**
     * Time of the last convertPosition call that got past the two-second throttle.
     */
    private long lastOrientationTime;
    private boolean enableOrientationChange = true;
    private VideoInfoFragment infoFragment;
    private String subtitle;
    /**
     * Seeded in initData from the Configuration orientation, then overwritten by convertPosition
     * with each accepted ActivityInfo screen orientation; computeOrientation compares new readings
     * against it.
     */
    private int orientation;
    /**
     * Recorded after initData returns, so the loads it starts are already in flight.
     */
    private long startTime;

    /**
     * The latest player fragment built by any path; onTabChanged and onPause forward to it when it
     * is non-null.
     */
    private BasePlayerFragment playerFragment;
    private VideoPlayerActivity2 activity2;

    public VideoPlayerPresenter(VideoPlayerActivity2 activity) {
        super(activity);
        activity2 = activity;
    }

    @Override
    public void onCreate() {
        // initData also starts the first network load and registers the EventBus subscriber, so
        // those happen before startTime is taken.
        initData();
        startTime = System.currentTimeMillis();
    }

    /**
     * Copies every launch extra into fields, then dispatches loading and registers for events.
     * onNewIntent calls this again with the new intent, so any extra missing from that intent
     * resets its field to the default given here.
     */
    private void initData() {
        Intent intent = activity.getIntent();
        videoId = intent.getStringExtra("videoId");//视频ID
        episode = intent.getIntExtra("episode", 0);//分集序号
        lastEventId = intent.getStringExtra("lastEventId");//推荐点击事件id
        lastEventId = ParseUtils.getStringOrEmpty(lastEventId);
        columnId = intent.getStringExtra("columnId");//栏目id
        columnId = ParseUtils.getStringOrDefault(columnId, "-1");
        title = intent.getStringExtra("title");
        isVR = intent.getBooleanExtra("isVR", false);//VR视频标识
        isVRLive = intent.getBooleanExtra("isVRLive", false);//VR直播标识
        isMulti = intent.getBooleanExtra("isMulti", false);//多机位视频标识
        isLiveMulti = intent.getBooleanExtra("isLiveMulti", false);//多机位直播标识
        multiLiveUrl = intent.getStringExtra("multiLiveUrl");
        isLive = intent.getBooleanExtra("isLive", false);//直播标识
        playUrl = intent.getStringExtra("playUrl");//直播地址
        mediaId = intent.getStringExtra("mediaId");//直播电视唯一标识
        livePlaybackTime = intent.getStringExtra("livePlaybackTime");//直播回放
        livePlayback = intent.getStringExtra("livePlayback");
        isOrderVideo = intent.getBooleanExtra("isOrderVideo", false);//预约视频
        subtitle = intent.getStringExtra("subtitle");
        isFree = intent.getBooleanExtra("isFree", false);
        orientation = activity.getResources().getConfiguration().orientation;

        // Registration comes after the load starts, which is safe because results arrive through
        // async callbacks. The sticky SessionTokenEvent is delivered at registration and only sets
        // a cover title if a cover already exists.
        dispatchPlayMode();
        registerEventBus();
        Logger3.info("Robin", "initData: 详情页启动--->" + new Date().getTime());
    }

    /**
     * isLive is checked first, so an intent with both isLive and isMulti set goes to
     * loadByPlayMode rather than to the unsupported-multi-position notice.
     */
    private void dispatchPlayMode() {
        if (isLive) {
            loadByPlayMode();
        } else if (isMulti) {
            showMultiPositionUnsupported(videoId);
        } else {
            loadVideoInfo(videoId);
        }
    }

    private void registerEventBus() {
        // onNewIntent runs initData again, and EventBus throws if the same subscriber registers
        // twice, so registration is skipped when already done.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void showMultiPositionUnsupported(String v) {
        // The isLiveMulti flag, not isLive, decides which notice text is shown before the screen
        // closes.
        isLive = false;

        if (isLiveMulti) {
            ToastUtils2.INSTANCE.showToastSafely("暂时不支持多机位直播");
        } else {
            ToastUtils2.INSTANCE.showToastSafely("暂时不支持多机位视频");
        }
        activity.finish();
    }

    /**
     * Live entry. A reserved (order) video fetches its VOD detail first. Otherwise a supplied
     * playUrl plays directly with no VOD bean, and when no URL is given the full channel list is
     * searched for videoId.
     */
    private void loadByPlayMode() {
        if (isOrderVideo) {
            loadVodDetail(videoId);
        } else {
            if (!TextUtils.isEmpty(playUrl)) {
                // This direct call skips addWatermarkAndPlay and dispatchPlayerView, so no
                // watermark fragment is added. A null vod here reaches addPlayer's live
                // placeholder built from title, videoId and subtitle.
                addPlayerView(isVRLive, null, null, null, null);
            } else {
                loadChannelVideo();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * In landscape, Back is consumed and a dismiss event is posted instead of leaving the screen;
     * returning false lets the activity handle every other key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //横屏竖屏切
        if (keyCode == KeyEvent.KEYCODE_BACK && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            PlaybackEventPoster.postDismiss();
            return true;
        }


        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onDestroy() {
       // Stay time is measured from onCreate.
       EventReporter.reportPlayTime(lastEventId, System.currentTimeMillis() - startTime, contentAttr, columnId);
        // Sticky events of these types stay in EventBus after this presenter ends, so they are
        // removed before unregistering; otherwise a later subscriber would receive stale values at
        // registration.
        EventBus.getDefault().removeStickyEvent(PlayerStickyEvent.class);
        EventBus.getDefault().removeStickyEvent(VideoStickyEvent.class);
        EventBus.getDefault().removeStickyEvent(DetailResult.class);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches all media and plays each channel whose ID equals videoId. The channel bean is turned
     * into a VODsBean by a Gson round trip, which maps fields by their JSON names, and its name is
     * then overwritten with the intent title.
     */
    public void loadChannelVideo() {
        activity.showTipDialog(null);
        AllMediaApi.fetchAllMedia(new ExceptionObserver() {
            @Override
            public void onNext(Object o) {
                handleChannelEntity((ChannelEntity) o);
            }

            @Override
            public void onException(String e, int code) {
                super.onException(e, code);
                handleLoadError(code);
            }

            public void handleChannelEntity(ChannelEntity channelEntity) {
                super.onNext(channelEntity);
                // With no channel details, or no matching ID, showPlayer is never called.
                if (channelEntity.getChannelDetails() != null) {
                    for (ChannelEntity.ChannelDetailsBean entity : channelEntity.getChannelDetails()) {
                        // The loop does not stop at the first match, so every matching entry calls
                        // showPlayer again, and each call replaces the fragments of the previous
                        // one by tag.
                        if (entity.getID().equals(videoId)) {
                            FiveGFeaturesEntity.VODsBean vodBean = new Gson().fromJson(new Gson().toJson(entity), FiveGFeaturesEntity.VODsBean.class);
                            vodBean.name = title;
                            showPlayer(isVRLive, vodBean, null, null);
                        }
                    }
                }
            }
        }, activity);
    }


    /**
     * Fetches detail for videoId and uses the MediumType custom field to set isVR, isMulti or
     * isFree. Series-type content then goes through loadEpisodes, and anything else plays at once.
     * isLive is cleared first because onClickRecommendVideoEvent also comes here after a live
     * session.
     */
    public void loadVideoInfo(String videoId) {
        isLive = false;
        activity.showTipDialog(null);
        Logger3.info("Robin", "loadVideoInfo: 启动详情查询quervod---->" + new Date().getTime());
        VodApi2.fetchVodDetails(videoId, new ApiCallback<FiveGVodDetailsEntity>() {
            @Override
            public void onSuccess(FiveGVodDetailsEntity entity) {
                // The activity may have closed while the request was in flight; returning here
                // avoids fragment transactions on a finishing activity.
                if (activity.isFinishing()) {
                    return;
                }
                if (entity.VODDetail != null && entity.VODDetail.customFields != null
                        && entity.VODDetail.customFields.size() > 0) {
                    for (FiveGFeaturesEntity.CustomField field : entity.VODDetail.customFields) {
                        // Only the first value of MediumType is used. If the field has no value,
                        // the whole callback returns and nothing is shown.
                        if (field.key.equals("MediumType")) {
                            String type = null;
                            if (field.values != null && field.values.size() > 0) {
                                type = field.values.get(0);
                            }
                            if (type == null) {
                                return;
                            }
                            // These flags are only ever set to true here, never cleared;
                            // onClickRecommendVideoEvent resets them before loading. Example:
                            // MULTIVIDEO sets isMulti but playback still goes ahead, and isMulti
                            // reaches only the info fragment through buildVideoInfo.
                            if (type.equals("VRVIDEO")) {
                                isVR = true;
                            } else if (type.equals("MULTIVIDEO")) {
                                isMulti = true;
                            } else if (type.equals("FREEVIDEO")) {
                                isFree = true;
                            }
                        }
                    }
                }
                // The free-convert value is stored on the bean before the bean is kept as
                // currentVod and handed to the player.
                String freeConvertIp = VodUtils.getFreeConvertIp(entity.VODDetail );
                entity.VODDetail.setIsFreeConver(freeConvertIp);
                currentVod = entity.VODDetail;
                Logger3.info("Robin", "onSuccess: 查询详情成功quervod---->" + new Date().getTime());
                if (VodUtils.isVodType(entity.VODDetail)) {
                    loadEpisodes(entity.VODDetail);
                } else {
                    // The qualified name is needed because the videoId parameter shadows the
                    // field; the field is what later time-shift URL requests use.
                    VideoPlayerPresenter.this.videoId = videoId;
                    showPlayer(isVR, entity.VODDetail, null, null);
                }
            }

            @Override
            public void onError(String e, int code) {
                handleLoadError(code);
            }
        });
    }

    /**
     * Used for reserved live videos. Unlike loadVideoInfo it ignores MediumType and never fetches
     * episodes, so isVR stays as read from the intent.
     */
    public void loadVodDetail(String videoId) {
        activity.showTipDialog(null);
        VodApi2.fetchVodDetails(videoId, new ApiCallback<FiveGVodDetailsEntity>() {
            @Override
            public void onSuccess(FiveGVodDetailsEntity entity) {
                if (activity.isFinishing()) {
                    return;
                }
                currentVod = entity.VODDetail;
                VideoPlayerPresenter.this.videoId = videoId;
                showPlayer(isVR, entity.VODDetail, null, null);
            }

            @Override
            public void onError(String e, int code) {
                handleLoadError(code);
            }
        });
    }

    /**
     * videoId is switched to the series ID only once the episodes arrive. Errors are reported
     * unless the activity is already finishing.
     */
    public void loadEpisodes(FiveGFeaturesEntity.VODsBean vod) {
        SeriesEpisodesApi.fetchEpisodes(vod.ID, new ApiCallback<List<TVSeriesEntity.EpisodesBean>>() {
            @Override
            public void onSuccess(List<TVSeriesEntity.EpisodesBean> beans) {
                if (activity.isFinishing()) {
                    return;
                }
                Logger3.info("Robin", "onSuccess: 查询分集信息成功----->" + new Date().getTime());
                VideoPlayerPresenter.this.videoId = vod.ID;
                setupEpisodes(vod, beans);
            }

            @Override
            public void onError(String e, int code) {
                if (activity.isFinishing()) {
                    return;
                }
                handleLoadError(code);
            }
        });
    }

    /**
     * Splits the series into main episodes and extras, renumbers the extras when both lists are
     * non-empty, and in every case ends with showPlayer taking both lists.
     */
    private void setupEpisodes(FiveGFeaturesEntity.VODsBean vod, List<TVSeriesEntity.EpisodesBean> allEpisodes) {
        // In this branch there are no extras, so titbitsEpisodes is cleared of any earlier load.
        if (VodUtils.hasYoukuVideoId(vod)) {
            episodes = allEpisodes;
            titbitsEpisodes = null;
        } else {
            // When there is no Youku ID, the full list is partitioned by the VodUtils filters into
            // main episodes and extras.
            episodes = VodUtils.filterNonVodEpisodes(allEpisodes);
            titbitsEpisodes = VodUtils.filterVodEpisodes(allEpisodes);
        }
        // Renumbering happens only when both lists hold at least one item; otherwise the extras
        // keep their original sitcomNO.
        if (episodes != null && episodes.size() != 0 && titbitsEpisodes != null && titbitsEpisodes.size() != 0) {
            // 花絮的集号接在正片最后一集之后
            int startIndex = ParseUtils.parseIntOrDefault(episodes.get(episodes.size() - 1).sitcomNO, 0);
            for (TVSeriesEntity.EpisodesBean episode : titbitsEpisodes) {
                startIndex = startIndex + 1;
                episode.sitcomNO = String.valueOf(startIndex);
            }
            showPlayer(isVR, vod, episodes, titbitsEpisodes);
        } else {
            showPlayer(isVR, vod, episodes, titbitsEpisodes);
        }

    }


    /**
     * Kept so that onUserLoginEvent can clear the error view once a login follows a failure with a
     * known code.
     */
    private int errorCode;

    /**
     * Always dismisses the dialog and shows the error view. Known codes then start a guest login,
     * post an exit request and start the activity's auto-login. Code 144020012 shows a
     * removed-content toast and closes the screen. Any other code only toasts a generic failure.
     */
    private void handleLoadError(int code) {
        activity.dismissDialog();
        activity.showLoadError();
        errorCode = code;
        if (ApiConfig2.isKnownCode(code)) {
            ToastUtils2.INSTANCE.showToastSafely("播放异常，请退出重新登录");
            AutoLoginService.startGuestLogin(activity);
            ServiceEventPoster.postExitRequest();
            activity.startAutoLogin();
        } else if ("144020012".equals(String.valueOf(code))) {
            ToastUtils2.INSTANCE.showToastSafely("该内容已下架");
            activity.finish();
        } else {
            ToastUtils2.INSTANCE.showToastSafely("加载失败");
        }
    }

    /**
     * Every path that fetched data ends up here; none of them supplies a camera list.
     */
    private void showPlayer(boolean isVR, FiveGFeaturesEntity.VODsBean vod, List<TVSeriesEntity.EpisodesBean> episodeList, List<TVSeriesEntity.EpisodesBean> titbitList) {
        addWatermarkAndPlay(isVR, vod, episodeList, titbitList, null);
    }

    private void addWatermarkAndPlay(boolean isVR, FiveGFeaturesEntity.VODsBean vod,
                                       List<TVSeriesEntity.EpisodesBean> episodes,
                                       List<TVSeriesEntity.EpisodesBean> titbits,
                                       List<CameraPlayUrlEntity> cameraPositionInfos) {
        if (activity.isFinishing()) {
            return;
        }

        // A null vod is replaced by an empty bean, so the watermark fragment and later steps
        // always get an object. As a result, addPlayer's title/ID placeholder applies only on the
        // direct playUrl path.
        if (vod == null) {
            vod = new FiveGFeaturesEntity.VODsBean();
        }
        // The watermark goes into its own container before any player or cover is set up.
        replaceFragment(R.id.video_player_water, WatermarkFragment.newInstance(vod), WatermarkFragment.class.getName());

        dispatchPlayerView(isVR, vod, episodes, titbits, cameraPositionInfos);
    }

    /**
     * First clears the fragment in the player container. It then picks a timed-playback player
     * when livePlaybackTime is set, a countdown when the VOD's active flag is "0", and the normal
     * player otherwise. The bean each branch returns feeds the info fragment.
     */
    private void addPlayerView(boolean isVR, FiveGFeaturesEntity.VODsBean vod,
                               List<TVSeriesEntity.EpisodesBean> episodes,
                               List<TVSeriesEntity.EpisodesBean> titbits,
                               List<CameraPlayUrlEntity> cameraPositionInfos) {

        FrameLayout videoFrame = activity.findViewById(R.id.video_player_container);
        removeCurrentFragment();

        FiveGFeaturesEntity.VODsBean currentVOD;
        if (!TextUtils.isEmpty(livePlaybackTime)) {
            currentVOD = addTimedPlayer(isVR, vod, episodes, titbits, cameraPositionInfos, videoFrame);
        } else if (!TextUtils.isEmpty(VodUtils.getIsActive(vod)) &&
                VodUtils.getIsActive(vod).equals("0")) {
            currentVOD = addCountdownPlayer(isVR, vod, episodes, titbits, cameraPositionInfos, videoFrame);
        } else {
            currentVOD = addPlayer(isVR, vod, episodes, titbits, cameraPositionInfos, videoFrame);
        }

        // The info fragment is built right away, even when the player itself is still waiting on a
        // countdown or a time-shift request.
        showInfoFragment(currentVOD, episodes, titbits);
        showCameraList(currentVOD, cameraPositionInfos);
    }

    /**
     * For TV or IPTV provider content, no player fragment is created: the selected episode is
     * resolved and broadcast, and a large-screen cover with a cast button is shown. All other
     * content goes to addPlayerView.
     */
    private void dispatchPlayerView(boolean isVR, FiveGFeaturesEntity.VODsBean vod,
                                    List<TVSeriesEntity.EpisodesBean> episodes,
                                    List<TVSeriesEntity.EpisodesBean> titbits,
                                    List<CameraPlayUrlEntity> cameraPositionInfos) {
        if (isSeriesContent()) {
            if (episodes != null && !episodes.isEmpty()) {
                TVSeriesEntity.EpisodesBean result = episodes.get(VodUtils.indexOfEpisodeOrZero(episodes, episode));
                // episode is rewritten to the sitcomNO of the entry actually picked, so
                // buildVideoInfo and later handlers see the number that is shown.
                episode = ParseUtils.parseIntOrDefault(result.sitcomNO, 0);
                // This presenter also subscribes to DetailResult, so the post reaches
                // onSwitchEpisodeEvent too, which then posts a VodSelectResult for the same
                // episode.
                PlaybackEventPoster.post(new DetailResult(episode), true);
            }
            showLargeScreenCover(vod, episodes, titbits);
        } else {
            addPlayerView(isVR, vod, episodes, titbits, cameraPositionInfos);
        }
    }

    /**
     * Dismisses the tip dialog itself, because no player fragment will. Back closes the screen,
     * and the cast button opens showFarScreenGuide.
     */
    private void showLargeScreenCover(FiveGFeaturesEntity.VODsBean vod, List<TVSeriesEntity.EpisodesBean> episodes, List<TVSeriesEntity.EpisodesBean> titbits) {
        activity.dismissDialog();
        // The IPTV flag comes from currentVod, not from the vod argument.
        coverView = new PureLargeScreenCover(activity, VodUtils.isIptvCp(currentVod), new PureLargeScreenCover.Callback() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                activity.finish();
            }

            @Override
            public void onTouPingClick() {
                super.onTouPingClick();
                showFarScreenGuide();
            }
        });
        FrameLayout videoFrame = activity.findViewById(R.id.video_player_container);
        videoFrame.addView(coverView.getView());

        showInfoFragment(vod, episodes, titbits);
    }

    /**
     * Guests get a failure toast and are sent to user login using the info fragment's context,
     * which showLargeScreenCover has already created. Signed-in users get a one-item content list
     * keyed by a third-party ID, flagged "2" for IPTV providers and "1" otherwise.
     */
    private void showFarScreenGuide() {
        if (SessionConfig.isGuestUser()) {
            String info = activity.getString(R.string.operate_fail);
            ToastUtils2.INSTANCE.showToastSafely(info);
            AutoLoginService.startUserLogin(infoFragment.getContext());
        } else {

            FiveGFeaturesEntity.VODsBean vodsBean;
            // This reads the episodes field set by setupEpisodes. The current episode's own VOD is
            // used for series, and currentVod for everything else.
            if (episodes != null) {
                int index = VodUtils.indexOfEpisodeOrZero(episodes, episode);
                TVSeriesEntity.EpisodesBean result = episodes.get(index);
                vodsBean = result.VOD;
            } else {
                vodsBean = currentVod;
            }

            String tId = VodUtils.getThirdPartyId(vodsBean);
            GetRelatedContentEntity.Contents contentsBean = new GetRelatedContentEntity.Contents();
            contentsBean.setContentflag(VodUtils.isIptvCp(currentVod) ? "2" : "1");
            GetRelatedContentEntity.VOD vod = new GetRelatedContentEntity.VOD();
            vod.setThirdPartyID(tId);

            contentsBean.setVOD(vod);
            ArrayList<GetRelatedContentEntity.Contents> contents = new ArrayList<>();
            contents.add(contentsBean);
            EventReporter.reportClickSimple("视频详情页_播放器_TVicon点击");
            FarScreenGuideActivity.start(activity, true, true, contents,lastEventId);
        }
    }


    /**
     * Reads currentVod, so the answer reflects the last fetched detail rather than the bean passed
     * along the call chain.
     */
    private boolean isSeriesContent() {
        return VodUtils.isTvCp(currentVod)
                || VodUtils.isIptvCp(currentVod);
    }

    /**
     * The fragment is always built and kept in infoFragment. A live stream without a mediaId does
     * not show it, though; the VOD is only reported for recommendations.
     */
    private void showInfoFragment(FiveGFeaturesEntity.VODsBean vod,
                                  List<TVSeriesEntity.EpisodesBean> episodes,
                                  List<TVSeriesEntity.EpisodesBean> titbits) {
        VideoInfo videoInfo = buildVideoInfo(vod, episodes, titbits);
        infoFragment = VideoInfoFragment.newInstance(videoInfo);

        if (isLive && TextUtils.isEmpty(mediaId)) {
            VodUtils.reportRecommendations(vod);
        } else {
            replaceFragment(R.id.video_player_info, infoFragment, VideoInfoFragment.class.getName());
        }


    }

    /**
     * Places a loading overlay, then builds a live, free-view or normal player fragment, checking
     * live before free. If any factory returns null the activity finishes and the bean is still
     * returned.
     */
    private FiveGFeaturesEntity.VODsBean addPlayer(boolean isVR,
                                                    FiveGFeaturesEntity.VODsBean vod,
                                                    List<TVSeriesEntity.EpisodesBean> episodes,
                                                    List<TVSeriesEntity.EpisodesBean> titbits,
                                                    List<CameraPlayUrlEntity> cameraPositionInfos,
                                                    FrameLayout videoFrame) {
        // The overlay is hidden later when a ProgressEvent with progress 1 reaches
        // sendHideLoading.
        coverView = new StartLoadingView(activity);
        videoFrame.addView(coverView.getView());
        Logger3.info("Robin", "addVideoPlayer: ---->启动兔子跑（播放器fragment开始加载）---->" + new Date().getTime());
        FiveGFeaturesEntity.VODsBean currentVOD;
        if (isLive) {
            if (vod == null) {
                vod = new FiveGFeaturesEntity.VODsBean();
                vod.name = title;
                vod.ID = videoId;
                vod.introduce = subtitle;
            }
            currentVOD = vod;
            playerFragment = BasePlayerFragment.createLivePlayer(isVR, vod, playUrl, mediaId, lastEventId, columnId,
                    null, livePlayback, isOrderVideo);
            if (playerFragment == null) {
                activity.finish();
                return vod;
            }
        } else if (isFree) {
            // The free-view player gets only the main episodes: no extras, no camera list and no
            // VR flag.
            playerFragment = BasePlayerFragment.createFreeViewPlayer(vod, episodes, episode, lastEventId, columnId);
            currentVOD = vod;
            if (playerFragment == null) {
                activity.finish();
                return currentVOD;
            }

        } else {
            playerFragment = BasePlayerFragment.createPlayer(isVR, vod, episodes, titbits, cameraPositionInfos, episode, lastEventId, columnId, isLiveMulti);
            currentVOD = vod;
            if (playerFragment == null) {
                activity.finish();
                return currentVOD;
            }
        }
        // The tag is the fragment's class name, which is how removeCurrentFragment and later
        // replaceFragment calls find it again.
        replaceFragment(R.id.video_player_container, playerFragment, playerFragment.getClass().getName());


        return currentVOD;
    }

    /**
     * 倒计时界面
     */
    private FiveGFeaturesEntity.VODsBean addCountdownPlayer(final boolean isVR,
                                                            FiveGFeaturesEntity.VODsBean vod,
                                                            List<TVSeriesEntity.EpisodesBean> episodes,
                                                            List<TVSeriesEntity.EpisodesBean> titbits,
                                                            List<CameraPlayUrlEntity> cameraPositionInfos,
                                                            FrameLayout videoFrame) {
        // Reached when the VOD's active flag is "0". A future start time shows a countdown that
        // builds the player when it ends. A missing or past start time shows a permanent
        // not-started cover with only a close action. The input bean is returned unchanged.
        FiveGFeaturesEntity.VODsBean currentVOD = vod;

        // getTime() is in milliseconds while the cover takes seconds, so the division drops the
        // fraction: for example 5,000,500 ms becomes 5,000 s.
        if (!TextUtils.isEmpty(VodUtils.getStartTime(isLive, vod) )
                && DateUtils2.parseDate(VodUtils.getStartTime(isLive, vod) ).getTime() > System.currentTimeMillis()) {
            activity.dismissDialog();
            coverView = new CountdownCover(activity, "尚未开始,敬请期待", DateUtils2.parseDate(VodUtils.getStartTime(isLive, vod) ).getTime() / 1000, new CountdownCover.CountdownListener() {
                @Override
                public void onCountdownFinish(FiveGFeaturesEntity.VODsBean vod) {
                    super.onCountdownFinish(vod);
                    if (isLive) {
                        if (vod == null) {
                            vod = new FiveGFeaturesEntity.VODsBean();
                            vod.name = title;
                            vod.ID = videoId;
                            vod.introduce = subtitle;
                        }
                        playerFragment = BasePlayerFragment.createLivePlayer(isVR, vod, playUrl, mediaId, lastEventId, columnId,
                                null, livePlayback, isOrderVideo);
                        if (playerFragment == null) {
                            activity.finish();
                            return;
                        }
                    } else {
                        playerFragment = BasePlayerFragment.createPlayer(isVR, vod, episodes, titbits, cameraPositionInfos, episode, lastEventId, columnId, isLiveMulti);
                        if (playerFragment == null) {
                            activity.finish();
                            return;
                        }
                    }
                    replaceFragment(R.id.video_player_container, playerFragment, playerFragment.getClass().getName());
                }

                @Override
                public void onCloseClick() {
                    super.onCloseClick();
                    activity.finish();
                }
            }, vod);
            videoFrame.addView(coverView.getView());
            // Live covers force landscape and stretch the cover's parent, the container frame it
            // was just added to, to fill both dimensions.
            if (isLive){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ViewGroup group = (ViewGroup) coverView.getView().getParent();
                ViewGroup.LayoutParams params = group.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                group.setLayoutParams(params);
            }
        } else {
            activity.dismissDialog();
            // This cover has no target time or finish callback, so only closing leaves it.
            coverView = new CountdownCover(activity, "尚未开始,敬请期待", new CountdownCover.CountdownListener() {
                @Override
                public void onCloseClick() {
                    super.onCloseClick();
                    activity.finish();
                }
            });
            videoFrame.addView(coverView.getView());
            if (isLive){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ViewGroup group = (ViewGroup) coverView.getView().getParent();
                ViewGroup.LayoutParams params = group.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                group.setLayoutParams(params);
            }
        }
        return currentVOD;
    }


    /**
     * 回放
     */
    private FiveGFeaturesEntity.VODsBean addTimedPlayer(final boolean isVR,
                                                        FiveGFeaturesEntity.VODsBean vod,
                                                        List<TVSeriesEntity.EpisodesBean> episodes,
                                                        List<TVSeriesEntity.EpisodesBean> titbits,
                                                        List<CameraPlayUrlEntity> cameraPositionInfos,
                                                        FrameLayout videoFrame) {
        // Handles a live-playback window given in livePlaybackTime as start-end. Before the start
        // it shows a countdown and then the player. After the end it fetches a time-shift URL and
        // plays that. Inside the window it plays at once, passing the window to the live player.
        FiveGFeaturesEntity.VODsBean currentVOD = vod;

        // The value must contain '-'; otherwise indexOf returns -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        String startTime = livePlaybackTime.substring(0, livePlaybackTime.indexOf("-"));
        String endTime = livePlaybackTime.substring(livePlaybackTime.indexOf("-") + 1);
        Logger3.info("Robin: ,addVideoPlayer:------>当前开始时间---->" + startTime + "------>当前结束时间----->" + endTime);
        // The >= means a window starting at exactly the current millisecond still counts as not
        // started.
        if (DateUtils2.parseDate(startTime, "yyyyMMddHHmmss").getTime() >= System.currentTimeMillis()) {
            activity.dismissDialog();
            coverView = new CountdownCover(activity, "尚未开始,敬请期待", DateUtils2.parseDate(startTime, "yyyyMMddHHmmss").getTime() / 1000, new CountdownCover.CountdownListener() {
                @Override
                public void onCountdownFinish(FiveGFeaturesEntity.VODsBean vod) {
                    super.onCountdownFinish(vod);
                    if (isLive) {
                        if (vod == null) {
                            vod = new FiveGFeaturesEntity.VODsBean();
                            vod.name = title;
                            vod.ID = videoId;
                            vod.introduce = subtitle;
                        }
                        playerFragment = BasePlayerFragment.createLivePlayer(isVR, vod, playUrl, mediaId, lastEventId, columnId,
                                livePlaybackTime, livePlayback, isOrderVideo);
                        if (playerFragment == null) {
                            activity.finish();
                            return;
                        }
                    } else {
                        playerFragment = BasePlayerFragment.createPlayer(isVR, vod, episodes, titbits, cameraPositionInfos, episode, lastEventId, columnId, isLiveMulti);
                        if (playerFragment == null) {
                            activity.finish();
                            return;
                        }
                    }
                    replaceFragment(R.id.video_player_container, playerFragment, playerFragment.getClass().getName());
                }

                @Override
                public void onCloseClick() {
                    super.onCloseClick();
                    activity.finish();
                }
            }, vod);
            videoFrame.addView(coverView.getView());
            if (isLive){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ViewGroup group = (ViewGroup) coverView.getView().getParent();
                ViewGroup.LayoutParams params = group.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                group.setLayoutParams(params);
            }
        } else if (DateUtils2.parseDate(endTime, "yyyyMMddHHmmss").getTime() <= System.currentTimeMillis()) {
            LivePlayApi.fetchTimeShiftPlayUrl(videoId, mediaId, livePlaybackTime, new ApiCallback<PlayChannelEntity>() {
                @Override
                public void onSuccess(PlayChannelEntity playChannelEntity) {
                    Logger3.log("回放URL："+playChannelEntity.playURL);
                    playUrl = playChannelEntity.playURL;
                    // This placeholder has a title and subtitle but, unlike the others, no ID.
                    FiveGFeaturesEntity.VODsBean liveVod = vod;
                    if (liveVod == null) {
                        liveVod = new FiveGFeaturesEntity.VODsBean();
                        liveVod.name = title;
                        liveVod.introduce = subtitle;
                    }
                    playerFragment = BasePlayerFragment.createLivePlayer(isVR, liveVod, playUrl, mediaId, lastEventId, columnId,
                            null, livePlayback, isOrderVideo);
                    if (playerFragment == null) {
                        activity.finish();
                        return;
                    }
                    replaceFragment(R.id.video_player_container, playerFragment, playerFragment.getClass().getName());
                }

                @Override
                public void onError(String e, int code) {
                    // A failure here only toasts; no player is added and the screen stays open.
                    ToastUtils2.getInstance().showToast("回看地址获取失败");
                }
            });
        } else {
            // Inside the window: a loading overlay is placed and the player built right away.
            coverView = new StartLoadingView(activity);
            videoFrame.addView(coverView.getView());
            if (isLive) {
                // currentVOD starts as vod and is replaced only when vod is null. In both cases
                // the live player gets the full livePlaybackTime.
                if (vod == null) {
                    currentVOD = new FiveGFeaturesEntity.VODsBean();
                    currentVOD.name = title;
                    currentVOD.ID = videoId;
                    currentVOD.introduce = subtitle;
                }
                playerFragment = BasePlayerFragment.createLivePlayer(isVR, currentVOD, playUrl, mediaId, lastEventId, columnId,
                        livePlaybackTime, livePlayback, isOrderVideo);
                if (playerFragment == null) {
                    activity.finish();
                    return currentVOD;
                }
            } else {
                playerFragment = BasePlayerFragment.createPlayer(isVR, vod, episodes, titbits, cameraPositionInfos, episode, lastEventId, columnId, isLiveMulti);
                currentVOD = vod;
                if (playerFragment == null) {
                    activity.finish();
                    return currentVOD;
                }
            }
            replaceFragment(R.id.video_player_container, playerFragment, playerFragment.getClass().getName());
        }

        return currentVOD;
    }

    /**
     * Returns at once for a null or empty camera list; otherwise it only logs, so no camera list
     * is ever shown.
     */
    private void showCameraList(FiveGFeaturesEntity.VODsBean vod, List<CameraPlayUrlEntity> cameraPositionInfos) {
        if (EmptyUtils.isListEmpty(cameraPositionInfos)){
            return;
        }
        // no support multi position video
        Logger3.log("not support NormalVideoManagerPresenter#initCameraListFragment");
    }

    /**
     * Commits only when a fragment with the tag exists. It uses commit(), which, unlike the
     * commitAllowingStateLoss in replaceFragment, throws if the activity state has already been
     * saved.
     */
    private void removeFragmentByTag(String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            ft.remove(fragment);
            ft.commit();
        }
    }

    /**
     * Removes any fragment with the same tag and adds the new one in a single transaction, so the
     * tag never refers to two fragments. It adds rather than replaces, so other fragments in the
     * container stay. Nothing happens once the activity is finishing.
     */
    private void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        if (activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragmentByTag = fm.findFragmentByTag(tag);
        if (fragmentByTag != null) {
            ft.remove(fragmentByTag);
        }
        ft.add(containerViewId, fragment, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Removes the player and info fragments before re-reading the new intent. currentVod, episodes
     * and playerFragment keep their old values until the new load overwrites them.
     */
    @Override
    public void onNewIntent(Intent intent) {
        removeCurrentFragment();
        removeFragmentByTag(VideoInfoFragment.class.getName());

        activity.setIntent(intent);
        initData();
    }

    @Override
    public void onTabChanged(String tabId, boolean isPlaying) {
        if (playerFragment != null) {
            playerFragment.startPlayback(isPlaying, tabId);
        }
    }

    @Override
    public void onPause() {
        if (playerFragment != null) {
            playerFragment.restartPlayer();
        }
    }

    /**
     * Maps a sensor angle to a requested orientation, where UNSPECIFIED means no change. Calls
     * within 2000 ms of the last accepted one are ignored. Example: calls at 0, 1500 and 2100 ms
     * mean the 1500 call is dropped and the 2100 call is evaluated. The timestamp updates even
     * when the result is later rejected.
     */
    @Override
    public int convertPosition(int position) {
        if (System.currentTimeMillis() - lastOrientationTime < 2000) {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        lastOrientationTime = System.currentTimeMillis();
        int or = computeOrientation(position);
        // Short-circuiting matters here: enableOrientationByUser can clear orientationState, and
        // it runs only when a real change is proposed and rotation is enabled.
        if (or != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                && enableOrientationChange
                && enableOrientationByUser(or)
                && !locked
                && !isLive
                && !ScreenShotDialog.isShowing()
                && !VideoRestScreenTimerDialog.isShowing()
                && !VideoRestScreenSelectDialog.isShowing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !activity.isInPictureInPictureMode())) {
            // A missing system setting reads as 0, which is treated as auto-rotate off.
            boolean autoRotate = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
            if (!autoRotate) {
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
            Fragment playFrg = activity.getSupportFragmentManager().findFragmentById(R.id.video_player_container);
            Logger3.log("getScreenOrientation " + (playFrg != null ? playFrg.getClass().toString() : "null"));
            // Rotation is refused while the player container holds no fragment, as on the
            // large-screen cover path.
            if (playFrg == null) {
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
            if (or != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                // Recording the accepted value stops computeOrientation from proposing the same
                // orientation again.
                orientation = or;
            }
            return or;
        }
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    // 用户手动切换方向后，传感器需转到同一方向才恢复自动旋转
    private boolean enableOrientationByUser(int or) {
        // With no recorded user choice, any sensor orientation is allowed.
        if (orientationState == null) {
            return true;
        }
        Logger3.log("enableChangeOrientationByUserOperate " + orientationState.isLandscape + " " + or);
        // Example: the user switched to landscape, so isLandscape is true. A portrait reading is
        // refused and the state kept; a later landscape reading clears the state and allows
        // rotation again.
        if (or == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || or == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            if (orientationState.isLandscape) {
                return false;
            }
            orientationState = null;
            return true;
        }
        if (or == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || or == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            if (orientationState.isLandscape) {
                orientationState = null;
                return true;
            }
            return false;
        }
        // Values outside the portrait and landscape kinds, such as UNSPECIFIED, pass through.
        return true;
    }

    // 由传感器角度换算屏幕方向，与当前方向相同时返回未指定
    private int computeOrientation(int degree) {
        Logger3.debug("getScreenOrientation " + degree +"  " +orientation);

        int oritationTemp = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Resulting map: 0–44, 136–224 and 281 or more give portrait; 46–134 give reverse
        // landscape; 226–279 give landscape; exactly 45, 135, 225 and 280, and any negative value,
        // give UNSPECIFIED. Reverse portrait is never produced.
        if (!(degree >= 0 && degree < 45 || degree > 280)) {
            if (degree > 225 && degree < 280) {
                oritationTemp = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (degree > 45 && degree < 135) {
                oritationTemp = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else if (degree <= 135 || degree >= 225) {
                oritationTemp = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        }

        // Example: degree 250 while orientation already holds SCREEN_ORIENTATION_LANDSCAPE returns
        // UNSPECIFIED.
        if (oritationTemp != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && orientation != oritationTemp ) {
            return oritationTemp;
        } else {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    /**
     * Copies field values at call time, so episode reflects any normalization done in
     * dispatchPlayerView.
     */
    private VideoInfo buildVideoInfo(FiveGFeaturesEntity.VODsBean mParentVODBean, List<TVSeriesEntity.EpisodesBean> mNormalTvInfos, List<TVSeriesEntity.EpisodesBean> mTitbitsTvInfos) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.mParentVODBean = mParentVODBean;
        videoInfo.mNormalTvInfos = mNormalTvInfos;
        videoInfo.mTitbitsTvInfos = mTitbitsTvInfos;
        videoInfo.mEpisode = episode;
        videoInfo.mLastEventId = lastEventId;
        videoInfo.mColumnId = columnId;
        videoInfo.isFreeVideo = isFree;
        videoInfo.isMultiVideo = isMulti;
        videoInfo.isVRLive = isVRLive;
        return videoInfo;
    }

    /**
     * Looks up by the class-name tag, matching how replaceFragment tags player fragments.
     */
    private void removeCurrentFragment() {
        Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.video_player_container);
        if (currentFragment != null) {
            removeFragmentByTag(currentFragment.getClass().getName());
        }
    }

    /**
     * Switches to a recommended video. It hides the overlay through a direct sendHideLoading call,
     * resets the three type flags that loadVideoInfo only ever sets, loads the new ID and clears
     * any pending record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickRecommendVideoEvent(StringResult result) {
        sendHideLoading(new ProgressEvent(1));
        activity.hideFlowInfo();
        isFree = false;
        isMulti = false;
        isVR = false;
        loadVideoInfo(result.text);
        if (ServiceLocator.getAppPrefs().hasPendingRecord()){
            ServiceLocator.getAppPrefs().setPendingRecord(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMoreEpisodeEvent(VodPlayResult result) {
        // Tagged by class name in the info container so hideMoreEpisodeEvent can remove it by that
        // tag.
        EpisodeListFragment fragment = EpisodeListFragment.newInstance(result.vodBean, result.episodes, result.position);
        replaceFragment(R.id.video_player_info, fragment, EpisodeListFragment.class.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideMoreEpisodeEvent(ReloadEvent r) {
        removeFragmentByTag(EpisodeListFragment.class.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPayDialogEvent(PayOrder r) {
        ToastUtils2.INSTANCE.showToastSafely("不支持购买视频或者会员产品");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOplogContentAttrEvent(TripleEvent event) {
        // Stored for the play-time report sent in onDestroy; until this event arrives, that report
        // gets null.
        contentAttr = new BaseContentAttr(event.first, event.second, null, event.third);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendHideLoading(ProgressEvent event) {
        // Acts only while the cover is attached; progress 1 hides it and any other value shows it.
        if (coverView != null && coverView.getView().getParent() != null) {
            if (event.getProgress() == 1) {
                coverView.getView().setVisibility(View.GONE);
            } else {
                coverView.getView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRecommendCoverEvent(BaseEvent event) {
        Logger3.info("Robin: ,onVideoRecommendCoverEvent:------>切换播放源");
        LivePlayApi.fetchTimeShiftPlayUrl(videoId, mediaId, livePlaybackTime, new ApiCallback<PlayChannelEntity>() {
            @Override
            public void onSuccess(PlayChannelEntity playChannelEntity) {
                Logger3.log("回放URL："+playChannelEntity.playURL);
                playUrl = playChannelEntity.playURL;
                FiveGFeaturesEntity.VODsBean liveVod = new FiveGFeaturesEntity.VODsBean();
                liveVod.name = title;
                liveVod.introduce = subtitle;
                playerFragment = BasePlayerFragment.createLivePlayer(isVRLive, liveVod, playUrl, mediaId, lastEventId, columnId,
                        livePlaybackTime, livePlayback, isOrderVideo);
                if (playerFragment == null) {
                    activity.finish();
                    return;
                }
                replaceFragment(R.id.video_player_container, playerFragment, playerFragment.getClass().getName());
            }

            @Override
            public void onError(String e, int code) {
                ToastUtils2.getInstance().showToast("回看地址获取失败");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoLockEvent(VideoLockEvent event) {
        locked = event.isLocked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoOrientationEvent(VideoOrientationEvent state) {
        orientationState = state;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChangeOrientationEvent(VisibleEvent event) {
        enableOrientationChange = event.visible;
    }

    /**
     * Read by convertPosition and set only by onVideoLockEvent.
     */
    private boolean locked = false;

    /**
     * Sticky, so the last posted token arrives as soon as registration happens. On first launch
     * coverView is still null at that point and the token is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVideoRecommendCoverEvent(SessionTokenEvent event) {
        if (event != null && coverView != null) {
            coverView.setTitle(event.getToken());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBuyVipProductEvent(ErrorEvent event) {
        ToastUtils2.INSTANCE.showToastSafely("不支持购买会员产品");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideBuyVipProductEvent(CloseVipPanelEvent vipProduct) {
        Logger3.log("not support NormalVideoManagerPresenter#hideBuyVipProductEvent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBuyVipProductEvent(VipInfoEvent event) {
        Logger3.log("not support NormalVideoManagerPresenter#showBuyVipProductEvent");
    }

    /**
     * For series content only, records the episode and posts that episode's VOD. It indexes
     * episodes directly, so it relies on setupEpisodes having filled the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchEpisodeEvent(DetailResult result) {
        if (!isSeriesContent()) {
            return;
        }

        episode = result.code;
        int index = VodUtils.indexOfEpisodeOrZero(episodes, result.code);
        FiveGFeaturesEntity.VODsBean vod = episodes.get(index).VOD;

        PlaybackEventPoster.post(new VodSelectResult(result.code, vod), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatShowEvent(EmptyMarker marker) {
        Logger3.log("not support NormalVideoManagerPresenter#onVideoChatShowEvent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoProjectionEvent(VideoProjectionEvent event) {
        if (!isSeriesContent()) {
            return;
        }
        Logger3.log("not support NormalVideoManagerPresenter#onVideoProjectionEvent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrafficPlayVideoEvent(StorageInfo event) {
        // Hides the overlay before the activity shows its traffic notice.
        coverView.getView().setVisibility(View.GONE);
        activity.showTrafficNotice(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(TypedEvent event) {
        // Only type 1 is handled. The error view is cleared only when the stored failure came from
        // a known code, and errorCode is reset so this happens once per failure.
        if (event.type != 1) {
            return;
        }
        if (ApiConfig2.isKnownCode(errorCode)) {
            errorCode = 0;
            activity.hideError();
        }
    }



}
