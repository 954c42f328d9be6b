/*
 * Implements the shared part of a video player screen as an abstract fragment. Static factories
 * build a NormalPlayerFragment for on-demand or live content and return null for kinds that are
 * not supported; subclasses supply the layout and the actual player through the abstract methods.
 * onCreateView creates the record, playback, pay cover and picture-in-picture presenters and
 * registers with EventBus, and user actions such as like, collect, share and episode switch then
 * arrive as main-thread events that call back into those presenters or the subclass. The episode,
 * play URL, kind flags and pay info held here drive report types, trial length and pay orders.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.bellarel.basemodel.base.BaseActivity;
import com.evledex.commonmodel.bean.NewConfigSet;
import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.g5.mvp.presenter.VideoInPicturePresenter;
import gmcc.g5.retrofit.entity.BarrageEntity;
import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.GetRelatedContentEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;
import gmcc.g5.retrofit.entity.VideoRecordEntity;
import gmcc.g5.retrofit.entity.bookmark.QueryBookmark;
import gmcc.g5.retrofit.entity.svod.PayInfoEntity;
import gmcc.g5.sdk.entity.G5OperateLog;
import gmcc.g5.sdk.entity.G5ShareVideo;
import gmcc.g5.sdk.helper.G5SchemeHelper;
import gmcc.g5.socket.SocketServer;
import gmcc.g5.ui.bean.CameraPlayUrlEntity;
import gmcc.g5.ui.videocover.PlayEndCover;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放器基类，继承 {@link BaseFragment}。
 * <br>提供了部分公共逻辑的实现，以及子类必须实现的播放器方法。
 */
public abstract class BasePlayerFragment extends BaseFragment {

    /**
     * Prefix and suffix that go into report event names and are passed along with EventReporter
     * calls.
     */
    protected String trackPrefix;
    protected String trackSuffix;

    /**
     * Live source tag; when it is non-empty, getReportInfo reports a live item as type "4" or "5"
     * instead of "10" or "11".
     */
    public String sourceTag;

    private String playerTag;
    private String shareTitle;

    private FiveGFeaturesEntity.VODsBean vod;
    private List<TVSeriesEntity.EpisodesBean> episodes;
    private List<TVSeriesEntity.EpisodesBean> alternateEpisodes;
    /**
     * Selected episode number, compared as a string with each episode's sitcomNO; -1 means none is
     * chosen, and loadRecord only skips the saved record for values above 0.
     */
    private int episodeNo = -1;

    private String recommendText;
    private List<GetRelatedContentEntity.Contents> recommendations;
    private List<GetRelatedContentEntity.Contents> relatedVideos;

    private String playUrl;

    private boolean playPermission;
    private QueryBookmark.Bookmark bookmark;

    /**
     * Last mode received from a CodeMessage event; getPlayRecordText uses it as the flag when it
     * looks up a third-party id.
     */
    private int projectionMode;
    private boolean fullscreenLocked;
    private boolean showControls = true;

    private boolean collected;
    private boolean liked;

    /**
     * Replaced on every setPlayUrl; the old tracker reports its played time and is released first.
     */
    private PlayDurationUploader progressTracker;
    private VideoRecordPresenter playActions;
    private VideoPlayerPresenter2 playbackHelper;

    private VideoRecordEntity videoRecord;
    /**
     * Set by the TextEvent handler; the next onResume reloads authorization once and then clears
     * it.
     */
    private boolean needRefresh;

    /**
     * payOrder is rebuilt from payInfo by buildPayOrder; orderPending is set once that order has
     * been posted.
     */
    protected PayOrder payOrder, lastOrder;
    DisposableObserver<Long> payObserver;
    /**
     * Kept by updatePayStatus so that refreshPayInfo can rebuild the order; it is null until then.
     */
    private PayInfoEntity payInfo;
    private int recommendIndex;
    private AudioManager audioManager;
    protected PlayEndCover endCover;
    private boolean shareEnabled = true;

    /**
     * Non-null only while the background stop timer runs; startProgressTimer checks it so that two
     * timers are never started.
     */
    private Disposable progressTimer;
    private boolean timerActive;

    private boolean episodic;

    private boolean multiVideo = false;
    private boolean autoSwitch = false;
    private boolean live;
    public boolean trialEnded = false;

    public String referrer = "";

    /**
     * When true, the next onResume shows the share success toast, adds game time for the current
     * episode and clears the flag.
     */
    private boolean sharePending;
    private PopupWindow popup;

    /**
     * Like or collect event held while an auto login runs; handleLoginSuccess replays it and
     * onLoginFailEvent drops it.
     */
    private Object pendingEvent;
    protected boolean orderPending, payPending;
    private boolean pipActive;
    private boolean controlsLocked;
    protected PayCoverController payHelper;


    private boolean freeVideo;

    /**
     * Starts true and then follows onResume and onPause; onConfigurationChanged saves the
     * orientation only while it is true, so rotations seen while paused are not stored.
     */
    protected boolean resumed = true;

    protected VideoInPicturePresenter pipPresenter;

    /**
     * 是否试看结束
     * @return
     */
    public boolean isTrialEnded(){
        return trialEnded;
    }

    public void setTrialEnded(boolean trialEnded){
        this.trialEnded = trialEnded;
    }
    public void setReferrer(String refferCode){
        referrer = refferCode;
    }

    /**
     * 创建播放器入口。非直播，点播，允许直接播放的情况
     */
    public static BasePlayerFragment createPlayer(boolean vrMode, FiveGFeaturesEntity.VODsBean vod,
                                                  List<TVSeriesEntity.EpisodesBean> episodes, List<TVSeriesEntity.EpisodesBean> alternateEpisodes, List<CameraPlayUrlEntity> cameraPlayUrls,
                                                  int select, String trackPrefix, String trackSuffix, boolean play) {

        // Unsupported kinds are rejected in this order, each with a toast and a null result:
        // content flagged by the first VodUtils check, VR mode, and any non-null cameraPlayUrls
        // list, even an empty one. Callers must handle the null.
        if (VodUtils.hasYoukuVideoId(vod)) {
            // 不支持优酷内容
            ToastUtils2.INSTANCE.showToastSafely("不支持播放优酷内容");
            return null;
        }

        if (vrMode) {
            ToastUtils2.INSTANCE.showToastSafely("不支持播放VR内容");
            return null;
        }



        if (cameraPlayUrls != null) {
            // 多机位播放器
            ToastUtils2.INSTANCE.showToastSafely("不支持播放多机位内容");
            return null;
        }

        // Each accepted case builds a NormalPlayerFragment marked on-demand and single-video.
        // Alternate episodes and the selected number are only applied when episodes is non-null.
        BasePlayerFragment player = new NormalPlayerFragment();

        player.setVod(vod);
        if (episodes != null) {
            player.setEpisodes(episodes);
            player.setAlternateEpisodes(alternateEpisodes);
            player.setEpisodeNo(select);
        }
        player.setTrackPrefix(trackPrefix);
        player.setTrackSuffix(trackSuffix);
        player.setLive(false);
        player.setMultiVideo(false);


        return player;
    }

    /**
     * 创建自由视角播放器入口
     */
    public static BasePlayerFragment createFreeViewPlayer(FiveGFeaturesEntity.VODsBean vod,
                                                          List<TVSeriesEntity.EpisodesBean> episodes, int select, String trackPrefix, String trackSuffix) {
        // Always shows a toast and returns null.
        ToastUtils2.INSTANCE.showToastSafely("不支持自由视角内容");
        return null;
    }

    /**
     * 创建直播播放器入口
     */
    public static BasePlayerFragment createLivePlayer(boolean vrMode, FiveGFeaturesEntity.VODsBean vod,
                                                      String playUrl, String sourceTag, String trackPrefix, String trackSuffix, String playerTag, String shareTitle, boolean autoSwitch) {

        if (vrMode) {
            ToastUtils2.INSTANCE.showToastSafely("不支持播放VR内容");
            return null;
        }

        // setLive(true) runs before setPlayUrl, so setPlayUrl skips its first-load branch, which
        // loads the collect and like state through playActions. A non-empty playUrl marks the
        // player episodic, and getVideoType then returns 5 or 6 instead of 3 or 4.
        BasePlayerFragment player = new NormalPlayerFragment();

        player.setVod(vod);
        player.setTrackPrefix(trackPrefix);
        player.setTrackSuffix(trackSuffix);
        player.setLive(true);
        if (!TextUtils.isEmpty(playUrl)) {
            player.setEpisodic(true);
        }
        player.setPlayUrl(playUrl);
        player.setSourceTag(sourceTag);
        player.setPlayerTag(playerTag);
        player.setShareTitle(shareTitle);
        player.setAutoSwitch(autoSwitch);
        return player;
    }

    public String getPlayerTag() {
        return playerTag;
    }

    public void setPlayerTag(String playerTag) {
        this.playerTag = playerTag;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public boolean isPipActive() {
        return pipActive;
    }

    /**
     * Only a change of state acts. Leaving calls exitPictureInPicture. Entering reports the click
     * and then, in landscape, requests portrait and enters after a delay; in portrait it enters at
     * once with the current playing state. The flag is only updated here when PiP is supported and
     * permitted and the screen was portrait at the start; in the landscape case
     * enterPictureInPicture sets it when its timer fires.
     */
    public void switchPipMode(boolean active) {
        boolean landscape = ScreenUtils.isLandscape();

        if (pipActive && !active) {
            pipPresenter.exitPictureInPicture();
        } else if (!pipActive && active) {
            EventReporter.reportContentClick("播放器_画中画图标", getReportInfo(), trackPrefix);
            if (landscape) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                enterPictureInPicture();
            } else {
                pipPresenter.enterPictureInPicture(isPlayingNow());
            }
        }

        if (canEnterPictureInPicture() && !landscape) {
            pipActive = active;
        }
    }

    public void enterPictureInPicture() {
            // Fires once, 100 ms later, on the main thread, so the entry comes after the portrait
            // request that switchPipMode has made.
            Observable.timer(100 , TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {

                            pipPresenter.enterPictureInPicture(isPlayingNow());
                            pipActive = true;
                        }

                    });

    }

    /**
     * True only when the presenter reports both device support and permission.
     */
    public boolean canEnterPictureInPicture() {
        if (!pipPresenter.isPipSupported()) {
            return false;
        }

        if (!pipPresenter.hasPipPermission()) {
            return false;
        }
        return true;
    }

    public boolean isControlsLocked() {
        return controlsLocked;
    }

    public void setControlsLocked(boolean controlsLocked) {
        this.controlsLocked = controlsLocked;
        // Locking while PiP is active tells the PiP presenter that the video is not playing;
        // unlocking leaves that state unchanged.
        if (controlsLocked && isPipActive()) {
            pipPresenter.updatePlayingState(false);
        }
    }

    /**
     * Returns a new list on each call, empty when none was set, so callers can change it without
     * touching the stored list.
     */
    public ArrayList<GetRelatedContentEntity.Contents> getRecommendations() {
        ArrayList<GetRelatedContentEntity.Contents> ret = new ArrayList<>();
        if (recommendations != null) {
            ret.addAll(recommendations);
        }
        return ret;
    }

    public void setRecommendations(List<GetRelatedContentEntity.Contents> recommendations) {
        this.recommendations = recommendations;
    }

    public ArrayList<GetRelatedContentEntity.Contents> getRelatedVideos() {
        ArrayList<GetRelatedContentEntity.Contents> ret = new ArrayList<>();
        if (relatedVideos != null) {
            ret.addAll(relatedVideos);
        }
        return ret;
    }


    public void setRelatedVideos(List<GetRelatedContentEntity.Contents> relatedVideos) {
        this.relatedVideos = relatedVideos;
    }

    /**
     * Series use the recommendations list and single videos use the related list; both come back
     * as copies.
     */
    public ArrayList<GetRelatedContentEntity.Contents> getActiveRelatedContents() {
        if (isSeries()) {
            return getRecommendations();
        } else {
            return getRelatedVideos();
        }
    }

    private String partnerId;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public int getProjectionMode() {
        return projectionMode;
    }

    public boolean hasPlayPermission() {
        return playPermission;
    }

    public void setPlayPermission(boolean playPermission) {
        this.playPermission = playPermission;
    }

    public void setBookmark(QueryBookmark.Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isTimerActive() {
        return timerActive;
    }

    public void setTimerActive(boolean timerActive) {
        this.timerActive = timerActive;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The four presenters are created before inflation and registration, because initView, the
        // event handlers and later lifecycle callbacks use them.
        playActions = new VideoRecordPresenter(this);
        playbackHelper = new VideoPlayerPresenter2(this);
        payHelper = new PayCoverController(this);
        pipPresenter = new VideoInPicturePresenter(this);
        View root = inflater.inflate(getLayoutId(), container, false);

        // EventBus delivers any stored sticky events during registration, so the sticky handlers
        // below can run before initView.
        EventBus.getDefault().register(this);

        initView(root);

        // The cast expects the host to be a BaseActivity. If it is not resumed when the view is
        // created, the background stop timer starts right away.
        checkActivityState();

        EventReporter.reportClickSimple("播放详情页_视频类型");

        return root;
    }

    public void initView(View root) {

        if (isLive()) {
            // 提前清除之前订阅事件
            PlaybackEventPoster.refreshClearCache();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Playback starts through the helper only once the activity has been created, not in
        // onCreateView.
        playbackHelper.startPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;
        // Each step runs once per resume: the share flag is cleared after its toast, the
        // background timer stops, and needRefresh is cleared whether or not it was set.
        if (sharePending) {
            ToastUtils2.INSTANCE.showToastSafely("分享成功");
            playActions.addGameDuration(getEpisodeNo());
            sharePending = false;
        }

        // VR videos keep their orientation; other videos restore the saved full-screen choice.
        if (!isVrVideo()) {
            syncOrientation();
        }

        stopProgressTimer();

        if (needRefresh) {
            reloadDetail();
        }

        needRefresh = false;

    }

    /**
     * portrait is 1 in portrait and 0 otherwise. An episodic player forces landscape from portrait
     * and then still runs the preference check; in landscape it returns at once. Otherwise
     * fullscreen is 0 when the saved preference is true, or when none is saved and the video is
     * VR. Landscape is requested only for fullscreen 0 in portrait, and this method never requests
     * portrait. Example: a saved false in portrait gives fullscreen 1, so nothing changes.
     */
    public void syncOrientation() {
        int fullscreen;
        int portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 0;
        if (episodic && portrait != 0) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (episodic) {
            return;
        }

        Boolean history = ServiceLocator.getAppPrefs().getFullscreenPlay();
        if ((history == null && isVrVideo()) || (history != null && history == true)) {
            fullscreen = 0;
        } else {
            fullscreen = 1;
        }

        if (portrait != 0 && fullscreen == 0) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Stores true for any orientation other than portrait; syncOrientation reads it back on
     * resume.
     */
    public void saveOrientation() {
        boolean fullscreen = getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;
        ServiceLocator.getAppPrefs().setFullscreenPlay(fullscreen);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;


        playActions.onPause();

        // After a pause, a player that is neither playing nor in PiP gets the background timer,
        // which stops playback if it starts later.
        startProgressTimer();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (resumed) {
            saveOrientation();
        }

        // An open popup is dismissed on rotation and the reference cleared, so the next one is
        // created for the new orientation.
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // PiP changes made by the system go through switchPipMode, so the same rules for updating
        // pipActive apply.
        switchPipMode(isInPictureInPictureMode);
    }

    public boolean isFullscreenLocked() {
        return fullscreenLocked;
    }

    public void setFullscreenLocked(boolean fullscreenLocked) {
        this.fullscreenLocked = fullscreenLocked;
    }


    public boolean isShareEnabled() {
        return shareEnabled;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public void reloadDetail() {
        // Reloading means checking the right to play again through the playback helper.
        playbackHelper.checkAuthorization();
    }

    /**
     * 试看时长
     */
    public int getPreviewSeconds() {
        // The default is 0 minutes for live and 6 for other content. When the config value is
        // non-empty, one key is picked by checking in this order: free, multi, live, VR, 2D. The
        // text after that key and one separator character, up to the next '|', replaces the
        // default. Example: "LIVE:0|2DVIDEO:3|" for a 2D video yields "3", so 3 minutes becomes
        // 180 seconds. A missing key keeps the default.
        String defaultValue = (isLive() ? "0" : "6");
        NewConfigSet configSet = NewConfigSet.getInstance();

        String previewPolicy = configSet != null ? NewConfigSet.getEntityValue(configSet.trySeeInAdvance) : null;
        if (!TextUtils.isEmpty(previewPolicy)) {
            String key;
            if (isFreeVideo()) {
                key = "FREEVIDEO";
            } else if (isMultiVideo()) {
                key = "MULTIVIDEO";
            } else if (isLive()) {
                key = "LIVE";
            } else if (isVrVideo()) {
                key = "VRVIDEO";
            } else {
                key = "2DVIDEO";
            }

            int index = previewPolicy.indexOf(key);
            if (index != -1) {
                defaultValue = previewPolicy.substring(index + key.length() + 1).split("[|]")[0];
            }
        }

        // Text that cannot be parsed falls back to the 0 passed here, which gives 0 seconds.
        int v = ParseUtils.parseIntOrDefault(defaultValue, 0);
        return (int) TimeUnit.MINUTES.toSeconds(v);
    }

    public FiveGFeaturesEntity.VODsBean getCurrentVod() {
        // Returns the top-level vod when neither episode list exists. Otherwise it returns the
        // episode whose sitcomNO equals the episode number, searching the main list before the
        // alternate one, and null when none match, for example while episodeNo is still -1.
        if (getVod() == null) {
            return null;
        } else if (getEpisodes() == null && getAlternateEpisodes() == null) {
            return getVod();
        } else {
            if (getEpisodes() != null) {
                for (TVSeriesEntity.EpisodesBean data : getEpisodes()) {
                    if (data.sitcomNO.equals(String.valueOf(getEpisodeNo()))) {
                        return data.VOD;
                    }
                }
            }

            if (getAlternateEpisodes() != null) {
                for (TVSeriesEntity.EpisodesBean data : getAlternateEpisodes()) {
                    if (data.sitcomNO.equals(String.valueOf(getEpisodeNo()))) {
                        return data.VOD;
                    }
                }
            }
        }
        return null;
    }



    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        if (endCover != null) {
            endCover.setLike(liked);
        }
    }

    public int getRecommendIndex() {
        return recommendIndex;
    }

    public void setRecommendIndex(int movePosition) {
        this.recommendIndex = movePosition;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
        if (endCover != null) {
            endCover.setCollect(collected);
        }
    }

    /**
     * Only variety shows, as judged by VodUtils, count as free here.
     */
    public boolean isFreeVod() {
        if (VodUtils.isVarietyShow(getVod())) {
            return true;
        }

        return false;
    }

    public FiveGFeaturesEntity.VODsBean getVod() {
        return vod;
    }

    public void setVod(FiveGFeaturesEntity.VODsBean vod) {
        this.vod = vod;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        Logger3.debug(new Object[]{"Nora", "setPlayUrl: ---->设置播放地址---->" + new Date().getTime()});
        // 第一次加载视频资源地址时，重新加载收藏，点赞，浏览数据
        if (this.playUrl == null && !isLive()) {
            playActions.loadCollectStatus();
            playActions.loadLikeCount();
            playActions.loadLikeStatus();
        }

        // The old tracker is flushed and replaced before the new URL is stored; the tracker's
        // callback reads playUrl when it is called, so it sees the new URL.
        resetProgressTracker();
        this.playUrl = playUrl;

        BaseContentAttr attr = getReportInfo();

        // The id, name and position are posted as a sticky event, so subscribers that register
        // later still get them; getReportInfo must not be null here, which needs a current vod.
        PlaybackEventPoster.postStickyTriple(attr.id, attr.name, attr.position);
    }

    /**
     * Reports the current tracker's played time, releases it, and creates a new one typed by
     * getVideoType. The callback supplies the current vod, the play URL and the player position,
     * and forwards elapsed time to logPlayDuration.
     */
    public void resetProgressTracker() {
        if (progressTracker != null) {
            EventReporter.reportPlayTime(trackPrefix + "_播放详情页", progressTracker.getPlayedTime(), getReportInfo(), trackSuffix);
            progressTracker.release();
        }

        progressTracker = new PlayDurationUploader(getVideoType(), new PlayDurationUploader.PlayerCallback() {
            @Override
            public FiveGFeaturesEntity.VODsBean getVodBean() {
                return getCurrentVod();
            }

            @Override
            public String getSecondaryId() {
                return playUrl;
            }

            @Override
            public int getCurrentPosition() {
                return BasePlayerFragment.this.getCurrentPosition();
            }


            @Override
            public void reportPlayTime(long currentPosition, long timeElapsed) {
                logPlayDuration(currentPosition, timeElapsed);
            }
        });
    }

    /**
     * Checks run in the order free, multi, on-demand, live. Free gives 12 for live or 13 for
     * on-demand; multi gives 11 or 10; on-demand gives 2 for VR or 1; live gives 4 or 3; live
     * episodic gives 6 or 5. Example: a live player built with a non-empty play URL and no VR
     * extra is episodic and returns 5.
     */
    public int getVideoType() {
        if (isFreeVideo()) {
            return isLive() ? 12 : 13;
        } else if (isMultiVideo()) {
            return isLive() ? 11 : 10;
        } else if (!live) {
            return isVrVideo() ? 2 : 1;
        } else {
            if (!episodic) {
                // 直播
                return isVrVideo() ? 4 : 3;
            } else {
                // 直播回放
                return isVrVideo() ? 6 : 5;
            }
        }
    }

    public boolean isSpecialContent() {
        FiveGFeaturesEntity.VODsBean vod = getCurrentVod();
        if (vod == null) {
            return false;
        }

        // False when there is no current vod; otherwise true only when custContentType is 10.
        return vod.custContentType == 10;
    }


    public List<TVSeriesEntity.EpisodesBean> getAlternateEpisodes() {
        return alternateEpisodes;
    }

    public void setAlternateEpisodes(List<TVSeriesEntity.EpisodesBean> alternateEpisodes) {
        this.alternateEpisodes = alternateEpisodes;
    }

    public List<TVSeriesEntity.EpisodesBean> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<TVSeriesEntity.EpisodesBean> episodes) {
        this.episodes = episodes;
    }

    /**
     * Looks in the main list first; only when the episode is missing there is the alternate list
     * used, through indexOfEpisodeOrZero, and that list must then be non-null. The new vod takes
     * the old entry's custContentType before replacing it, so the content type survives, and the
     * result is posted afterwards.
     */
    public void updateEpisodeVod(FiveGFeaturesEntity.VODsBean vod, int episodeNo) {
        int index = VodUtils.indexOfEpisode(getEpisodes(), episodeNo, -1);
        if (index == -1) {
            index = VodUtils.indexOfEpisodeOrZero(getAlternateEpisodes(), episodeNo);
            vod.custContentType = getAlternateEpisodes().get(index).VOD.custContentType;
            getAlternateEpisodes().get(index).VOD = vod;
        } else {
            vod.custContentType = getEpisodes().get(index).VOD.custContentType;
            getEpisodes().get(index).VOD = vod;
        }

        PlaybackEventPoster.postResult(new VodSelectResult(episodeNo, vod), false);
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public void setTrackPrefix(String trackPrefix) {
        this.trackPrefix = trackPrefix;
    }
    public String getTrackPrefix(){
        return trackPrefix;
    }

    public void setTrackSuffix(String trackSuffix) {
        this.trackSuffix = trackSuffix;
    }

    public boolean isFreeVideo() {
        return freeVideo;
    }

    /***是否为直播**/
    public boolean isLive() {
        return live;
    }



    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isMultiVideo() {
        return multiVideo;
    }

    public void setMultiVideo(boolean multiVideo) {
        this.multiVideo = multiVideo;
    }

    /**是否为回播直播。点播为false*/
    public boolean isEpisodic() {
        return episodic;
    }

    public void setEpisodic(boolean episodic) {
        this.episodic = episodic;
    }

    /**直播来源**/
    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public boolean isSeries() {

        return VodUtils.isVodType(getVod());
    }

    public boolean isVrVideo() {
        if (getActivity() == null) {
            return false;
        }

        return getActivity().getIntent().getBooleanExtra("isVR", false);
    }


    /**
     * View hooks each subclass supplies; the sticky event handlers call setPlayingState,
     * setLandscape and setPosterUrl.
     */
    public abstract void setVideoTitle(String title);
    public abstract void setLandscape(boolean isLandscape, boolean isZoomAspect);
    public abstract void setPlayingState(boolean isPlaying);
    public abstract void setLikeCount(String count);
    public abstract void setPosterUrl(String url);
    public abstract void showOverlayText(String first, String second, String third);

    public int getDefaultStartTime() {
        return getStartTime(0);
    }

    /**
     * 获取开始播放的起始点播放时间
     */
    public int getStartTime(int recordedTime) {
        // The recorded time is adjusted by VodUtils for the current vod's skip-head setting;
        // getDefaultStartTime passes 0.
        int startTime = VodUtils.adjustForSkipHead(recordedTime, getCurrentVod());

        return startTime;
    }

    /**
     * hasPlayed gates reportTotalDuration; isPlayingNow and stopPlayer drive the background timer
     * and the pause around screenshots.
     */
    public abstract boolean hasPlayed();
    public abstract void stopPlayer();
    public abstract void restartPlayer();
    public abstract void hideControls();
    public abstract boolean isPlayingNow();
    public abstract void hideRecommendCover();

    public void loadRecord(VideoRecordPresenter.RecordCallback callback) {
        // A positive episode number skips the stored record and answers at once with that episode
        // at time "0"; for example, episode 3 gives ("3", "0"). Otherwise the presenter loads the
        // record.
        if (episodeNo > 0) {
            callback.record(new VideoRecordEntity("" + episodeNo, "0"));
        } else {
            playActions.loadRecord(callback);
        }
    }


    public VideoRecordEntity getVideoRecord() {
        return videoRecord;
    }

    public void setVideoRecord(VideoRecordEntity videoRecord) {
        this.videoRecord = videoRecord;
    }

    /**
     * Layout that onCreateView inflates.
     */
    public abstract int getLayoutId();

    public boolean isVipVod() {
        return VodUtils.isSpecialSource(getVod());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger3.logTag(getClass().getName(), new Object[]{"onDestroyView "});

        // Resources are released first, so the tracker's time is reported before the last-position
        // and total-duration reports. Unregistering then stops further events before the end cover
        // and the timer are removed.
        releaseResources();

        reportLastPlayTime();
        reportTotalDuration();

        EventBus.getDefault().unregister(this);
        hidePlayEndCover();
        stopProgressTimer();
    }

    /**
     * payHelper and pipPresenter are used without null checks, so onCreateView must have run.
     */
    private void releaseResources() {
        if (playActions != null) {
            playActions.saveCache();
        }

        if (progressTracker != null) {
            EventReporter.reportPlayTime(trackPrefix + "_播放详情页", progressTracker.getPlayedTime(), getReportInfo(), trackSuffix);
            progressTracker.release();
        }

        if (playbackHelper != null) {
            playbackHelper.clearStickyPlayEvent();
        }

        payHelper.clearPayCheck();

        pipPresenter.release();
    }

    public void onUnsupportedVideoType() {
        ToastUtils2.INSTANCE.showToastSafely("不支持视频种草");
    }

    /***********************************************付费相关**********************************************/

    public void updatePayStatus(PayInfoEntity payInfo) {
        // Any running pay observer is disposed first. The info is then stored, the subclass enters
        // the paying state, the two tip texts from payHelper are shown, the order is built, and
        // the cover is attached to the root view, which must be a ViewGroup.
        if (payObserver != null) {
            payObserver.dispose();
        }
        this.payInfo = payInfo;

        setPaying(true);
        Logger3.debug(new Object[]{"Nora updatePayVideoStatus: ---------付费信息-------->" + new Gson().toJson(payInfo)});
        Logger3.debug(new Object[]{"Nora updatePayVideoStatus: ---------付费信息-------->" + new Gson().toJson(getPaymentOptions())});

        showTitleAndDesc(payHelper.buildPayTips(true), payHelper.buildPayTips(false));

        buildPayOrder(payInfo);

        // 展示浮层
        payHelper.attach((ViewGroup) getView(), payInfo);
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;

        // The pay cover check follows the visibility of the controls.
        payHelper.updatePayCheck(showControls);
    }

    /**
     * updatePayStatus calls setPaying(true) before showTitleAndDesc, which receives payHelper's
     * two tip texts.
     */
    public abstract void showTitleAndDesc(Spanned pay, Spanned info);
    public abstract void setPaying(boolean isPaying);

    public String getPayDescription() {
        return VodUtils.getCpId(getVod());
    }

    public String getSeriesPayId() {
        return VodUtils.getContentSeriesId(getVod());
    }

    public String getSeriesName() {
        return VodUtils.getSeriesName(getVod());
    }

    public int getPayType() {
        // 2：系列付费，1：单片付费
        return !TextUtils.isEmpty(getSeriesPayId()) ? 2 : 1;
    }

    public List<String> getPaymentOptions() {
        return VodUtils.getChipLibrary(getVod());
    }

    public int getPayMode() {
        return VodUtils.getViewingTime(getVod());
    }

    /**
     * 更新订单
     */
    public void refreshPayInfo() {
        // Rebuilds the order from the payInfo saved by updatePayStatus and posts it, so
        // updatePayStatus must have run before.
        buildPayOrder(payInfo);
        submitPayOrder(payOrder);
    }

    private void buildPayOrder(PayInfoEntity payInfo) {
        int retailPrice;
        int salePrice;
        String json;
        // With VIP prices, the prefix is "HJHY" by default and becomes "ZSHY" or "YKLHHY"
        // depending on the version checks, and all three prices are read with it; otherwise the
        // plain prices are used. The VIP sale price is text parsed with Integer.valueOf, which
        // throws NumberFormatException for non-numeric text.
        if (PlayerUtils.isVipPriceEnabled()) {
            String prefix = "HJHY";
            if (PlayerUtils.isZshyVersion()) {
                prefix = "ZSHY";
            } else if (PlayerUtils.isYklhhyVersion()) {
                prefix = "YKLHHY";
            }
            retailPrice = payInfo.getPhonePayPrice(prefix);
            json = "" + payInfo.getPointPayPrice(prefix);
            salePrice = Integer.valueOf(payInfo.getVipSalePrice(prefix));
        } else {
            retailPrice = payInfo.getPhonePayPrice();
            json = "" + payInfo.getPointPayPrice();
            salePrice = payInfo.getSalePrice();
        }
        String vodId = getVod().ID;
        String seriesName = getSeriesName();
        // The series name is used when present, otherwise the vod name.
        String vodTitle = TextUtils.isEmpty(seriesName) ? getVod().name : seriesName;

        payOrder = new PayOrder(retailPrice, json, salePrice, vodId, getSeriesPayId(),
                getPayType(), payInfo.getType(), vodTitle, getPayMode(), payInfo.getShowpayment(), getPayDescription(), null);
        // A freshly built order is not yet pending payment; submitPayOrder later sets
        // orderPending.
        payPending = false;
    }

    public void submitPayOrder(PayOrder payOrder) {
        PlaybackEventPoster.postSelection(payOrder);
        orderPending = true;
    }

    public void onRewardUnsupported() {
        ToastUtils2.INSTANCE.showToastSafely("不支持打赏");
    }

    public void openVipSubscribe() {
        G5SchemeHelper.launchSubscribeVip(getActivity());

    }

    public String getPlayRecordText() {
        // Looks up a third-party id for the current projection mode among the active related
        // contents, and falls back to the current vod's own id when that lookup is empty.
        String thirdPartyId = VodUtils.getThirdPartyIdByFlag(String.valueOf(getProjectionMode()), getActiveRelatedContents());
        return TextUtils.isEmpty(thirdPartyId) ? VodUtils.getThirdPartyId(getCurrentVod()) : thirdPartyId;
    }

    public void showPlayEndCover() {
        // At most one cover exists, and episodic players never get one. It starts with the current
        // collect and like states and the recommend text from the sticky SessionTokenEvent, and
        // fills the whole container.
        if (endCover != null || isEpisodic()) return;

        ViewGroup container = getPlayerContainer();
        if (container == null) return;

        endCover = new PlayEndCover(getContext(), this);
        endCover.setCollect(isCollected());
        endCover.setLike(isLiked());
        endCover.refresh();

        endCover.setRecommendContent(recommendText);
        container.addView(endCover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hidePlayEndCover() {
        // When the container is gone, endCover stays set, so showPlayEndCover is skipped until a
        // hide succeeds.
        if (endCover == null) return;

        ViewGroup container = getPlayerContainer();
        if (container == null) return;

        container.removeView(endCover);
        endCover = null;
    }


    public ViewGroup getPlayerContainer() {
        return (ViewGroup) getView();
    }

    public void saveScreenshot(Bitmap screenshot) {
        // Nothing happens for a null bitmap or at position 0. Playback is paused while the dialog
        // shows and restarted after save or close only if it was playing before.
        if (screenshot == null || getCurrentPosition() == 0) {
            return;
        }
        EventReporter.reportContentClick("播放器_截图功能图标", getReportInfo(), trackPrefix);
        boolean playing = isPlayingNow();
        if (playing) {
            stopPlayer();
        }

        ScreenShotDialog.show(getChildFragmentManager(), screenshot, new ScreenShotDialog.ScreenShotListener() {
            @Override
            public void onSaved() {
                ToastUtils2.INSTANCE.showToastSafely("保存成功");
                if (playing) {
                    restartPlayer();
                }
            }

            @Override
            public void onClosed() {
                if (playing) {
                    restartPlayer();
                }
            }
        });
    }

    public void showShareDialog() {
        // Shows the rest-screen timer dialog; the sleep-timer end handler calls this after
        // stopping playback.
        VideoRestScreenTimerDialog.showDialog(getChildFragmentManager());
    }

    public void showTimerDialog() {
        EventReporter.reportContentClick("播放器_定时功能图标", getReportInfo(), trackPrefix);
        VideoRestScreenSelectDialog.showDialog(getChildFragmentManager());
    }

    public int getVolume() {
        // The AudioManager is fetched once and then reused, so the first call needs an attached
        // activity; the result is the music stream volume.
        if (audioManager == null) {
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Starts the background stop timer when the host BaseActivity is in any state other than
     * onResume.
     */
    private void checkActivityState() {
        if (((BaseActivity) getActivity()).getLifecycleState() != BaseActivity.LifecycleState.onResume) {
            startProgressTimer();
        }
    }

    private void startProgressTimer() {
        // Does nothing while a timer already runs, while the player is playing, or in PiP.
        // Otherwise, every 500 ms on the main thread, it stops the player if playback has started;
        // the timer repeats until stopProgressTimer disposes it.
        if (progressTimer != null || isPlayingNow() || isPipActive()) return;
        setTimerActive(true);

        // 页面不在前台时，定时停止正在进行的播放
        progressTimer = Observable.timer(500, TimeUnit.MILLISECONDS).repeat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {

                        if (isPlayingNow()) {
                            stopPlayer();
                        }

                    }
                });
    }

    private void stopProgressTimer() {
        // With no timer running this does nothing; clearing the field lets startProgressTimer
        // create a new one.
        if (progressTimer != null) {
            setTimerActive(false);
            progressTimer.dispose();
            progressTimer = null;
        }
    }

    /************************************************运营监控***********************************************/

    public void logCollect(long startTime, boolean isCollect) {
        // Each operation log returns early when there is no listener; the log carries the event
        // name, a start time and the video info from buildVideoInfo.
        if (G5SDK.getG5OperateLogListener() == null) return;

        G5OperateLog log = new G5OperateLog();
        log.event = "视频收藏";
        log.startTime = startTime;
        log.videoInfo = buildVideoInfo();
        log.videoInfo.isCollect = isCollect;

        G5SDK.getG5OperateLogListener().operationLog(log.toJson());
    }

    public void logLike(long startTime, boolean isPraise) {
        if (G5SDK.getG5OperateLogListener() == null) return;

        G5OperateLog log = new G5OperateLog();
        log.event = "视频点赞";
        log.startTime = startTime;
        log.videoInfo = buildVideoInfo();
        log.videoInfo.isPraise = isPraise;

        G5SDK.getG5OperateLogListener().operationLog(log.toJson());
    }

    public void logShare(boolean post) {
        if (G5SDK.getG5OperateLogListener() == null) return;

        G5OperateLog log = new G5OperateLog();
        log.event = "视频分享";
        // The start time is copied from the log's own reportTime; post true marks the share as
        // coming from the player, false as coming from the detail page.
        log.startTime = log.reportTime;
        log.videoInfo = buildVideoInfo();
        log.videoInfo.shareLocation = post ? "播放器" : "视频详情页";

        G5SDK.getG5OperateLogListener().operationLog(log.toJson());
    }

    public void logPlayDuration(long startTime, long duration) {
        if (G5SDK.getG5OperateLogListener() == null) return;

        // Durations under 1000 are dropped, so very short plays are not logged.
        if (duration < 1000) return;

        G5OperateLog log = new G5OperateLog();
        log.event = "视频播放时长";
        log.startTime = startTime;
        log.videoInfo = buildVideoInfo();
        log.videoInfo.playTime = duration;

        G5SDK.getG5OperateLogListener().operationLog(log.toJson());
    }

    public void logPlay() {
        if (G5SDK.getG5OperateLogListener() == null) return;

        G5OperateLog log = new G5OperateLog();
        log.event = "视频播放";
        log.startTime = log.reportTime;
        log.videoInfo = buildVideoInfo();

        G5SDK.getG5OperateLogListener().operationLog(log.toJson());
    }

    public G5OperateLog.VideoInfo buildVideoInfo() {
        G5OperateLog.VideoInfo info = new G5OperateLog.VideoInfo();
        // Uses the current vod, which must be non-null; for a series, the top-level vod's id is
        // added as parentId.
        FiveGFeaturesEntity.VODsBean vod = getCurrentVod();
        info.id = vod.ID;
        info.title = vod.name;
        info.cpId = vod.cpId;
        if (isSeries()) {
            info.parentId = getVod().ID;
        }
        return info;
    }

    /************************************************相应EVENT***********************************************/

    /**
     * user events
     */
    //点赞
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeClickEvent(EmptyResultB emptyResult2) {
        // Guests are stopped here; requireLogin may hold this event and replay it after login.
        if (requireLogin(emptyResult2)) return;
        EventReporter.reportContentClickFull("播放详情页_点赞", getReportInfo(), trackPrefix, null, trackSuffix);

        playActions.togglePraise();
    }

    //收藏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectClickEvent(LoginStateEvent event2) {
        if (requireLogin(event2)) return;
        // The event name starts with trackPrefix and depends on the event's loggedIn flag.
        EventReporter.reportContentClickFull(trackPrefix + "_" + (event2.loggedIn ? "视频播放器_收藏" : "播放详情页_收藏"), getReportInfo(), trackPrefix, null, trackSuffix);

        playActions.toggleCollect();
    }

    //切集
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchEpisodeEvent(DetailResult videoChooseInfoEvent) {
        // Before the next episode is chosen, the pay check is cleared if its cover shows, the
        // previous record is dropped, playback stops and the record presenter is paused. The
        // event's flag becomes the trial-ended state, its message the referrer, and its code the
        // episode to select.
        if (payHelper.isPayCoverVisible()) {
            payHelper.clearPayCheck();
        }
        videoRecord = null;
        stopPlayer();
        playActions.onPause();

        setTrialEnded(videoChooseInfoEvent.flag);
        setReferrer(videoChooseInfoEvent.message);
        Logger3.debug(new Object[]{"RemoteControlActivity==", "isdlna" + videoChooseInfoEvent.flag});
        playbackHelper.selectEpisode(videoChooseInfoEvent.code);
    }

    public void pauseRecord() {
        playActions.onPause();
    }

    //地理位置
    public void showGeoNotSupported() {
        Logger3.info(new Object[]{"not support BasePlayerFragment#setPayGeographicalPosition"});
    }

    public BaseContentAttr getReportInfo() {
        // Null when there is no current vod, and each report method checks for that. Live items
        // are "4" or "5" with a sourceTag and "10" or "11" without, with VR taking the higher
        // value; on-demand series are "2", other VR items "3" and the rest "1". Example: live, no
        // source tag and not VR gives "10".
        if (getCurrentVod() == null) {
            return null;
        }
        String id = getCurrentVod().ID;
        String type;
        if (live) {
            boolean vr = isVrVideo();

            if (!TextUtils.isEmpty(sourceTag)) {
                type = vr ? "5" : "4";
            } else {
                type = vr ? "11" : "10";
            }

        } else {

            if (isSeries()) {
                type = "2";
            } else {
                type = isVrVideo() ? "3" : "1";
            }
        }
        String name = getCurrentVod() !=null ? getCurrentVod().name : null;

        return new BaseContentAttr(id, name, null, type);
    }

    public void reportVipPayClick(boolean isVipPay) {
        if (getReportInfo() == null) {
            return;
        }
        String first, second;
        // VIP clicks use the member labels; otherwise a non-empty series pay id selects the series
        // labels and an empty one the single-item labels.
        if (isVipPay) {
            first = "会员付费按钮点击";
            second = "会员付费";
        } else {
            if (TextUtils.isEmpty(getSeriesPayId())) {
                first = "单片付费价格按钮点击";
                second = "单片付费";

            } else {
                first = "系列付费价格按钮点击";
                second = "系列付费";

            }
        }
        EventReporter.reportContentClick(first, getReportInfo(), trackSuffix, trackPrefix, second, null);
    }

    /**
     * 播放计数
     * */
    public void reportPlayCount() {
        if (getReportInfo() == null) {
            return;
        }
        EventReporter.reportPlayCount(trackPrefix + "_视频播放器_播放量", getReportInfo(), trackPrefix);
    }

    /**
     * 最后播放时间
     * */
    public void reportLastPlayTime() {
        if (getReportInfo() == null) {
            return;
        }
        // Live players report no last position.
        if (!isLive()) {
            EventReporter.reportPlayLastTime(trackPrefix + "_视频播放器_最后播放时间", getCurrentPosition(), getReportInfo(), trackSuffix,trackPrefix);
        }
    }
    /**
     * 上报视频总时长
     * */
    public void reportTotalDuration() {
        if (getReportInfo() == null) {
            return;
        }
        // Reports only after playback has happened, and only for on-demand content with a positive
        // total duration.
        if (!hasPlayed()) {
            return;
        }
        if (!isLive() && getTotalDuration() > 0) {
            EventReporter.reportFullPlayTime(trackPrefix + "_视频播放器_总时长", "" + getTotalDuration(), getReportInfo(), trackSuffix,trackPrefix);
        }
    }


    public abstract void onPlayTypeChanged(int type);
    public abstract int getCurrentPosition();
    public abstract int getTotalDuration();
    public abstract void showBarrage(BarrageEntity entity);
    public abstract void onPlayCompleted();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareClickEvent(BooleanHolderB event) {
        // Built from the current vod, which must be non-null. For a series, the top-level poster
        // is used when the episode has none, and the episode number is searched in the main list
        // and then in the alternate list. For on-demand content the duration is parsed from the
        // first media file, so that list must not be empty.
        G5ShareVideo shareVideo = new G5ShareVideo();
        FiveGFeaturesEntity.VODsBean vod = getCurrentVod();
        shareVideo.id = vod.ID;
        shareVideo.title = vod.name;
        shareVideo.introduce = vod.introduce;
        shareVideo.poster = VodUtils.getPosterUrl(vod);
        if (shareVideo.poster == null && isSeries()) {
            shareVideo.poster = VodUtils.getPosterUrl(getVod());
        }
        if (!isLive()) {
            shareVideo.duration = ParseUtils.parseInt(vod.mediaFiles.get(0).elapseTime);
        }

        shareVideo.cpId = vod.cpId;
        shareVideo.isSeries = isSeries();
        if (shareVideo.isSeries) {
            shareVideo.episodeCount = getVod().episodeCount;
            shareVideo.parentId = getVod().ID;
            shareVideo.sitcomNO = VodUtils.getSitcomNoByVodId(getEpisodes(), shareVideo.id);
            if (shareVideo.sitcomNO == null) {
                shareVideo.sitcomNO = VodUtils.getSitcomNoByVodId(getAlternateEpisodes(), shareVideo.id);
            }
        }

        logShare(event.flag);

        // The activity is passed only when it is an AppCompatActivity, otherwise null.
        AppCompatActivity activity = getActivity() != null && getActivity() instanceof AppCompatActivity ? (AppCompatActivity) getActivity() : null;
        G5SDK.getG5ShareListener().startVideoShare(activity, shareVideo);
    }

    /**
     * subscribe events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyVipProductEvent(VipInfoEvent eventData) {
        if (eventData.flag) {
            // Authorization is checked again only when the flag is true.
            playbackHelper.checkAuthorization();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyBackEvent(EmptyResultA event) {
        onKeyBack();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyVideoSuccess(LogoutEvent successEvent) {
        // Counts a play and reloads authorization, then tells the user that purchases are not
        // supported.
        reportPlayCount();
        reloadDetail();

        ToastUtils2.INSTANCE.showToastSafely("不支持购买影片或会员");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(TypedEvent event3) {
        // After login, authorization, config and related content are reloaded, and series also
        // load related content for the current episode; the held like or collect is handled last.
        reloadDetail();
        playbackHelper.loadConfig();
        playbackHelper.loadRelatedContent(false, getVod().ID);
        if (isSeries()) {
            playbackHelper.loadRelatedContent(true, getCurrentVod().ID);
        }

        EventReporter.reportClickSimple("播放详情页_视频类型");

        handleLoginSuccess(event3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginFailEvent(EnabledHolder event4) {
        // Reacts only when an action was waiting on login; that action is dropped, not retried.
        if (pendingEvent != null) {
            dismissTipDialog();
            pendingEvent = null;
            ToastUtils2.INSTANCE.showToastSafely(getString(R.string.operate_fail));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmuMsgEvent(DetailEvent event6) {
        // Messages whose cover field equals the current user id are skipped. The fields are mapped
        // onto a BarrageEntity, with the url field parsed as the timeline and 0 when parsing
        // fails; live players show it at once, on-demand players hand it to the playback helper.
        if (event6.getDetail().getCover().equals(PlayerUtils.getCurrentUserId())) {
            return;
        }
        DetailEvent.DetailItem item = event6.detail;

        // 创建一条弹幕，并显示播放
        BarrageEntity barrage = new BarrageEntity();
        barrage.setComment(item.getTitle());
        barrage.setUserid(item.getCover());
        barrage.setUsername(item.getSubtitle());
        barrage.setUsertype(item.getSummary());
        barrage.setTimeline(ParseUtils.parseIntOrDefault(item.getUrl(), 0));
        if (isLive()) {
            showBarrage(barrage);
        } else {
            playbackHelper.addBarrage(barrage);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVideoRecommendCoverEvent(SessionTokenEvent recommendCoverEvent) {
        // The token serves both as the poster URL and as the recommend text for the end cover;
        // removing the sticky event keeps it from being delivered again on a later registration.
        setPosterUrl(recommendCoverEvent.getToken());
        EventBus.getDefault().removeStickyEvent(recommendCoverEvent);

        recommendText = recommendCoverEvent.getToken();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVideoRecommendCoverEvent(HomeStickyEvent recommendCoverEvent) {
        // Hides the recommend cover and consumes the sticky event, so it acts only once.
        hideRecommendCover();
        EventBus.getDefault().removeStickyEvent(recommendCoverEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoVideoLikeNumberEvent(IntResult likeNumberEvent) {
        if (likeNumberEvent != null) {
            setLikeCount("" + likeNumberEvent.code);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void siRuQunEvent(RefreshEvent event) {
        // Needs a current vod. An empty id only unlocks full screen; otherwise the video set is
        // fetched, and the comment socket leaves and then rejoins, keyed by the parent id and the
        // current id.
        if (TextUtils.isEmpty(getCurrentVod().ID)) {
            setFullscreenLocked(false);
        } else {
            playbackHelper.getVideoSet(0);
            String id = getCurrentVod().ID;
            String parentId = getVod().ID;
            SocketServer.sendCommentQuit(parentId, id);
            SocketServer.sendCommentAdd(parentId, id);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareCoutresy(FlagEvent event) {
        if (event != null) {
            // The sticky flag sets the playing state and the event is then consumed.
            setPlayingState(event.getFlag());
            EventBus.getDefault().removeStickyEvent(event);

        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGrassIsStartEntity(StatusHolder event) {
        if (event != null) {
            // The connected and loading values are passed to setLandscape as the landscape and
            // zoom-aspect arguments, and the event is then consumed.
            setLandscape(event.isConnected(), event.isLoading());
            EventBus.getDefault().removeStickyEvent(event);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoProjectionEvent(CodeMessage videoProjectionEvent) {
        // The mode is stored for getPlayRecordText before the subclass shows the tip.
        projectionMode = videoProjectionEvent.code;

        showTip(videoProjectionEvent.code, videoProjectionEvent.message);
    }
    public abstract void showTip(int mode, String message);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRestScreenTimerEndEvent(SleepTimerEndEvent timer) {
        // When the sleep timer ends, playback stops and the rest-screen dialog opens.
        stopPlayer();
        showShareDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyVerticalVipSuccessEvent(TextEvent event) {
        // Only marks a refresh; reloadDetail runs on the next onResume.
        needRefresh = true;
    }

    public void playWithNetworkCheck(boolean landscape, String url) {

        // The check applies only to a non-null URL on an on-demand player outside PiP when
        // AppPrefs does not allow traffic playback. It posts a StorageInfo with the first media
        // file's size. On mobile data the info is enabled and playback does not start here, and
        // episodic VR also syncs orientation; on other networks the info is posted and playback
        // starts. In all other cases playback starts directly.
        if (url != null && !AppPrefs.getInstance().isTrafficPlayback() && !isPipActive() && !isLive()) {

            StorageInfo info = new StorageInfo(url, landscape);
            if (getCurrentVod() != null && !isLive()) {
                info.setSizeText(getCurrentVod().mediaFiles.get(0).fileSize);
            }
            if (NetworkUtils.isMobileData()) {
                info.setEnabled(true);
                PlaybackEventPoster.postRegistration(info);
                if (isEpisodic() && isVrVideo()) {
                    syncOrientation();
                }
                return;
            }
            PlaybackEventPoster.postRegistration(info);
        }
        startPlayback(landscape, url);
    }

    /**
     * Called by playWithNetworkCheck once no network notice holds playback back.
     */
    public abstract void startPlayback(boolean landscape, String url);

    /**
     * 处理登录成功事件，继续登录前被拦截的点赞、收藏操作
     *
     * @param event subscribeevent
     */
    private void handleLoginSuccess(TypedEvent event) {
        // The tip dialog is always dismissed. For any event type other than 2, the held like or
        // collect is replayed and cleared; with type 2 it stays held.
        this.dismissTipDialog();
        if (event.type != 2 && pendingEvent != null) {
            if (pendingEvent instanceof EmptyResultB) {
                onLikeClickEvent((EmptyResultB) pendingEvent);
            } else if (pendingEvent instanceof LoginStateEvent) {
                onCollectClickEvent((LoginStateEvent) pendingEvent);
            }

            pendingEvent = null;
        }
    }

    private boolean requireLogin(Object eventData) {
        // Returns false for users who are not guests, so the action goes ahead. Guests always get
        // true: with both a phone number and a token, an auto login starts and the event is held
        // for replay; otherwise a failure toast shows and the event is not kept.
        if (!SessionConfig.isGuestUser()) {
            return false;
        } else if (!TextUtils.isEmpty(G5SDK.getPhoneNumber()) && !TextUtils.isEmpty(G5SDK.getSmartToken())) {
            showTipDialog(null);
            pendingEvent = eventData;
            AutoLoginService.startUserLogin(getActivity());
        } else {
            ToastUtils2.INSTANCE.showToastSafely(getString(R.string.operate_fail));
        }
        return true;
    }

    @Override
    public TipDialog showTipDialog(String message) {
        return super.showTipDialog(message);
    }

    @Override
    public void dismissTipDialog() {
        super.dismissTipDialog();
    }

    /****************************************player page and pay cover*****************************************/


    /**
     * Back on the player page; true when it was handled here. The base handles nothing.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onKeyBack() {
        // The result is ignored; only subclasses that override onBackPressed do anything here.
        onBackPressed();
    }

    /**
     * Back from a cover: handled by onBackPressed, or else the page closes.
     */
    public void goBack() {
        if (!onBackPressed() && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * After a play address was set or failed: a page that is not in front does not keep playing.
     */
    public void updatePlayback() {
        if (getActivity() instanceof BaseActivity) {
            checkActivityState();
        }
    }

    /**
     * Alias for isPlayingNow, just as pause is an alias for stopPlayer.
     */
    public boolean isPlaying() {
        return isPlayingNow();
    }

    public void pause() {
        stopPlayer();
    }

    /**
     * Free viewing time before the pay cover, in seconds.
     */
    public int getFreeSeconds() {
        return getPreviewSeconds();
    }

    /**
     * Same value as getSeriesPayId.
     */
    public String getSeries_pay_id() {
        return getSeriesPayId();
    }

    /**
     * Purchases cannot be completed in this SDK (buying only shows a notice), so content behind
     * the pay cover never counts as paid.
     */
    public boolean isPayFinish() {
        return false;
    }

    /**
     * While the pay cover shows, the trial is over: the controls are locked.
     */
    public void setPayCoverShowing(boolean showing) {
        setControlsLocked(showing);
    }

    /**
     * The pay cover was closed: the right to play is checked again.
     */
    public void onPayCoverClosed() {
        playbackHelper.checkAuthorization();
    }

    public void openVip() {
        openVipSubscribe();
    }

    /**
     * While buying, full screen is locked.
     */
    public void setFullScreen(boolean locked) {
        setFullscreenLocked(locked);
    }

    /**
     * The user may no longer turn the player by rotating the device.
     */
    public void disableOrientationChange() {
        // Posts VisibleEvent(false); exitFullScreen posts the matching true event.
        EventBus.getDefault().post(new VisibleEvent(false));
    }

    /**
     * Back to portrait; rotating the device turns the player again.
     */
    public void exitFullScreen() {
        if (getActivity() != null) {
            // Portrait is requested only while attached; then playback false is posted and
            // rotation is enabled again with VisibleEvent(true).
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        PlaybackEventPoster.postPlayback(false);
        EventBus.getDefault().post(new VisibleEvent(true));
    }
}
