/*
 * Runs an inline video player for one list item and decides when that player may play. Binding
 * restores cached video details, the play URL, the resume position and the mute state. Any missing
 * piece starts a chain of asynchronous requests: main video details, then trailer details if
 * needed, then the play URL, and the chain ends in autoPlay. canPlay combines many visibility and
 * pause flags kept in fields, and lifecycle callbacks, list scroll and selection callbacks and
 * EventBus tab events update those flags before choosing between autoPlay and pause. A static
 * currentPlayingHolder slot makes every other holder refuse to play while one holder owns it. Most
 * methods first ask PatchProxy.proxy and, when it reports isSupported, return its result instead
 * of running their own body.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.FiveGPlayVodEntity;
import gmcc.g5.retrofit.entity.FiveGVodDetailsEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.fragment.G5Fragment;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频播放的基类。
 */
public abstract class BaseVideoItemHolder extends BaseItemHolder {

    /**
     * Hook that the PatchProxy.proxy calls in this class's methods receive; each anonymous
     * listener below declares its own field of the same name for its own calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 当前播放器 */
    private static BaseVideoItemHolder currentPlayingHolder;
    /**
     * Field initializers run in declaration order, so the key prefixes below are built from this
     * initial value once per instance. When initData later reassigns tag, only log lines change,
     * not the cache keys.
     */
    private String tag = "BaseVideoItemHolder";
    /**
     * Cache key prefixes. The main-video, play-URL, position and mute entries are read back with
     * the element's content id, and the sub-video entry with the trailer id, for example
     * "BaseVideoItemHolder_pos_" followed by the id.
     */
    protected final String mainVideoKeyPrefix = tag + "_main_video_";
    protected final String subVideoKeyPrefix = tag + "_sub_video_";
    protected final String playUrlKeyPrefix = tag + "_play_";
    protected final String positionKeyPrefix = tag + "_pos_";
    protected final String muteKeyPrefix = tag + "_mute_";
    /**
     * Set on every bind; onIndexChanged and onSelected compare its layout position with the index
     * they receive.
     */
    protected BaseViewHolder viewHolder;
    /**
     * First element of the bound group; its first elementData gives the content id and its
     * extraData gives the trailer id.
     */
    protected PHMEntity.NavsBean.PageListBean.ElementsBean element;
    protected ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    /**
     * Details for the element's content id; canPlay requires this to be non-null, and the position
     * and mute cache writes dereference it.
     */
    protected FiveGFeaturesEntity.VODsBean mainVideoInfo;
    /**
     * Details fetched by trailer id, used instead of mainVideoInfo whenever isMainVideoMatched is
     * false.
     */
    protected FiveGFeaturesEntity.VODsBean subVideoInfo;
    /** 播放链接 */
    protected String playUrl;
    /** 断点续播的位置 */
    protected int startPosition;
    /**
     * Shared guard for the three request methods, cleared at the start of every callback. A
     * request made while another is in flight is dropped, not queued.
     */
    protected boolean requesting;
    protected Fragment fragment;

    /** 判断条件 */
    /** 列表项是否可见 */
    private boolean itemVisible;
    /** 如果有二级tab页，此标志表明子列中的某列对应的页面是否显示 */
    private boolean secondMenuVisible;
    /**
     * Both covers are created in setVideoCovers during initPlayer, and onPlayerPause and
     * onPlayerResume use them whenever a player exists.
     */
    private ControlCover controllerCover;
    private LoadingCover loadingCover;
    /** 视频文件是否播放完成 */
    private boolean playComplete;
    /** 是否恢复播放 */
    private boolean resumed;
    /**
     * Copied from the group's extraData Autoplay value; only the exact string "1" enables
     * autoplay.
     */
    private String autoPlayFlag;
    /**
     * Taken lazily from the item view's parent in onSelected; while it is null,
     * isItemVisibleOnScreen returns false, so nothing can play before the first selection.
     */
    private RecyclerView recyclerView;
    /**
     * Obtained lazily in initVolume; volume stores the music stream level read at each player
     * initialisation.
     */
    private AudioManager audioManager;
    private int volume;
    /** 视频播放器是否静音 */
    private boolean muted;
    /**
     * Null until initPlayer passes its playability check, and null again after releasePlayer; most
     * player operations return early while it is null.
     */
    private VideoPlayer player;
    /** 加载视频信息或播放地址出错 */
    private boolean infoFailed;
    /** 播放器出错 */
    private boolean errorOccurred;
    /** 整个fragment是否显示出来,用于切换主tab */
    private boolean fragmentShown;
    /** HomeFragment2等的hashCode */
    private int fragmentHash;
    /** 被其他列表项抢占播放时暂停 */
    private boolean forcePaused;
    /** 手动点了暂停按钮 */
    private boolean userPaused;
    /** 防止二级tab切换时重复触发自动播放 */
    private boolean autoPlayReady = true;

    /**
     * Synchronized on the class like the two methods below; it overwrites the slot without checks,
     * and clickPlay passes null to empty it.
     */
    public static synchronized void setCurrentPlayingHolder(BaseVideoItemHolder itemVideoPicHolder) {
        currentPlayingHolder = itemVideoPicHolder;
    }

    /**
     * Clears only when the slot still holds this exact instance, so a holder that already lost the
     * slot cannot evict the new owner.
     */
    public static synchronized void clearCurrentPlayingHolder(BaseVideoItemHolder itemVideoPicHolder) {
        if (currentPlayingHolder != null && currentPlayingHolder == itemVideoPicHolder) {
            currentPlayingHolder = null;
        }
    }

    /**
     * True when the slot is taken by a different instance; with a null argument it is true
     * whenever any holder is registered.
     */
    public static synchronized boolean isOtherHolderPlaying(BaseVideoItemHolder itemVideoPicHolder) {
        return currentPlayingHolder != null && currentPlayingHolder != itemVideoPicHolder;
    }

    /**
     * 绑定列数据，视频信息完整时初始化播放器
     *
     * @param fragment    容纳此holder的fragment
     * @param viewHolder  可以通过viewHolder获取列中的view
     * @param groupsBean  列中的数据
     * @param phmDataManager 列中的所有小部件数据
     */
    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder viewHolder,
                                    PHMEntity.GroupsBean groupsBean, PHMDataManager phmDataManager) {
        // When the hook reports isSupported, the rest of the method is skipped.
        if (PatchProxy.proxy(new Object[]{fragment, viewHolder, groupsBean, phmDataManager}, this,
            changeQuickRedirect, false, 5949, new Class[]{Fragment.class, BaseViewHolder.class,
                PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // initData must run first because checkVideoInfoComplete reads the cached fields it fills.
        // When info is incomplete, that call has already started a request whose success chain
        // ends in autoPlay, which builds the player through startPlay.
        initData(fragment, viewHolder, groupsBean, phmDataManager);
        if (checkVideoInfoComplete() && player == null) {
            initPlayer();
        }

        // Registers for tab-switch and fragment-show events; registerEventBus skips the call when
        // this holder is already registered, so repeated binds do not fail.
        registerEventBus();
    }

    private void initData(Fragment fragment, BaseViewHolder viewHolder,
                          PHMEntity.GroupsBean groupsBean, PHMDataManager phmDataManager) {
        if (PatchProxy.proxy(new Object[]{fragment, viewHolder, groupsBean, phmDataManager}, this,
            changeQuickRedirect, false, 5950, new Class[]{Fragment.class, BaseViewHolder.class,
                PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the fragment sits inside HomeFragment2, visibility and identity come from that
        // parent; either cast throws ClassCastException if the object is not a G5Fragment. The
        // hash later filters NumberFlagEvent by its number.
        G5Fragment g5Fragment;
        if (fragment.getParentFragment() != null && fragment.getParentFragment()
                instanceof HomeFragment2) {
            g5Fragment = (G5Fragment) (fragment.getParentFragment());
        } else {
            g5Fragment = (G5Fragment) fragment;
        }
        fragmentShown = g5Fragment.isShow();
        fragmentHash = g5Fragment.hashCode();
        // resumed starts true and itemVisible starts false, so a freshly bound item cannot play
        // until onSelected marks it visible.
        resumed = true;
        itemVisible = false;
        // A null groupId, or a groupId equal to the inherited channelTag, means the column belongs
        // to the shown second-level tab.
        if (groupId == null || groupId.equals(channelTag)) {
            secondMenuVisible = true;
        } else {
            //列不属于当前tab，先禁止播放
            secondMenuVisible = false;
        }
        this.viewHolder = viewHolder;
        this.fragment = fragment;

        // Uses the group's first element and that element's first elementData; an empty list at
        // either level throws IndexOutOfBoundsException.
        element = (elements = phmDataManager.getElements(groupsBean.id)).get(0);
        String contentId = ElementManager.getInstance().getContentId(element.elementDatas.get(0));
        // These lookups restore state kept from an earlier bind of the same content, for as long
        // as each entry's lifetime given at put allows; a missing entry leaves the field null or
        // unchanged.
        mainVideoInfo = (FiveGFeaturesEntity.VODsBean) SoftTimedCache.get(mainVideoKeyPrefix + contentId);
        subVideoInfo = (FiveGFeaturesEntity.VODsBean) SoftTimedCache.get(subVideoKeyPrefix + getVideoId());
        playUrl = (String) SoftTimedCache.get(playUrlKeyPrefix + contentId);
        Integer tempPosition = (Integer) SoftTimedCache.get(positionKeyPrefix + contentId);
        if (tempPosition != null) {
            startPosition = tempPosition;
        }
        // Muting is the default: only an explicit cached false unmutes. With no entry, or with
        // true, muted becomes true.
        Boolean tempeMute = (Boolean) SoftTimedCache.get(muteKeyPrefix + contentId);
        if (tempeMute != null && !tempeMute) {
            muted = false;
        } else {
            muted = true;
        }
        if (groupsBean.extraData != null) {
            autoPlayFlag = groupsBean.extraData.Autoplay;
        }
        // Prepends the concrete class name so the log lines tell subclasses apart; it is used only
        // for logging.
        tag = getClass().getSimpleName() + " " + tag;
        Logger3.log(tag + " initData");
    }

    /**
     * Returns true when there is no trailer id or no main info yet, so the main video is used by
     * default. Example: trailer id "A" against a main ID "A" gives true, and against a main ID "B"
     * gives false, which sends requests and play parameters to subVideoInfo.
     */
    public boolean isMainVideoMatched() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5951,
            new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        final String videoID = getVideoId();
        if (TextUtils.isEmpty(videoID)) {
            return true;
        }
        if (mainVideoInfo == null) {
            return true;
        }
        return mainVideoInfo.ID.equals(videoID);
    }

    /**
     * Returns null before the first bind; after that it reads the trailer id from the element's
     * extraData.
     */
    public String getVideoId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5952,
            new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return element != null ? element.extraData.getTrailerID() : null;
    }

    /**
     * 加载主视频信息和播放地址
     */
    public boolean checkVideoInfoComplete() {
        // Returns true only when a play URL is already known. Otherwise it starts exactly one next
        // request, in the order main details, then trailer details, then play URL, and returns
        // false. The callbacks continue the chain from there.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5953,
            new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!TextUtils.isEmpty(playUrl)) {
            Logger3.log(tag + " checkVideoInfoComplete return");
            return true;
        } else if (mainVideoInfo == null) {
            requestMainVideoInfo();
            Logger3.log(tag + " checkVideoInfoComplete getMainVideoInfo");
        } else if (!isMainVideoMatched() && subVideoInfo == null) {
            Logger3.log(tag + " checkVideoInfoComplete getSubVideoInfo");
            requestSubVideoInfo();
        } else {
            Logger3.log(tag + " checkVideoInfoComplete getPlayUrl");
            requestPlayUrl();
        }
        return false;
    }

    /**
     * Fetches details by the element's content id; success caches them under their own ID and
     * moves on to the play URL or the trailer details.
     */
    public void requestMainVideoInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5954,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (requesting) {
            return;
        }
        String contentId = ElementManager.getInstance().getContentId(element.elementDatas.get(0));
        requesting = true;
        infoFailed = false;
        VodApi2.fetchVodDetails(contentId, new ResultCallback2<FiveGVodDetailsEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FiveGVodDetailsEntity result) {
                if (PatchProxy
                    .proxy(new Object[]{result}, this, changeQuickRedirect, false, 6000,
                        new Class[]{FiveGVodDetailsEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cleared before the next step on purpose, because requestPlayUrl and
                // requestSubVideoInfo return at once while requesting is true.
                requesting = false;
                // A null response, or one with a null result field, counts as failure;
                // onVideoInfoFail sets infoFailed so that a later startPlay retries the chain.
                if (result == null || result.result == null) {
                    onVideoInfoFail();
                } else {
                    mainVideoInfo = result.VODDetail;
                    SoftTimedCache.put(mainVideoKeyPrefix + mainVideoInfo.ID, mainVideoInfo, 60);
                    if (isMainVideoMatched()) {
                        onVideoInfoFinish();
                        requestPlayUrl();
                    } else {
                        //主封面视频与小窗视频不匹配
                        requestSubVideoInfo();
                    }
                }
            }

            @Override
            public void onError(String message, int type) {
                if (PatchProxy.proxy(new Object[]{message, new Integer(type)}, this,
                    changeQuickRedirect, false, 6001, new Class[]{String.class, Integer.TYPE},
                    Void.TYPE).isSupported) {
                    return;
                }
                requesting = false;
                onVideoInfoFail();
            }
        });
    }

    /**
     * Same flow as requestMainVideoInfo but keyed by the trailer id; on success it always goes on
     * to requestPlayUrl.
     */
    public void requestSubVideoInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5955,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (requesting) {
            return;
        }
        String videoId = getVideoId();
        requesting = true;
        infoFailed = false;
        VodApi2.fetchVodDetails(videoId, new ResultCallback2<FiveGVodDetailsEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FiveGVodDetailsEntity result) {
                if (PatchProxy
                    .proxy(new Object[]{result}, this, changeQuickRedirect, false, 6002,
                        new Class[]{FiveGVodDetailsEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cleared here for the same reason as in the main request, so the requestPlayUrl
                // call below is not dropped.
                requesting = false;
                if (result == null || result.result == null) {
                    onVideoInfoFail();
                } else {
                    subVideoInfo = result.VODDetail;
                    SoftTimedCache.put(subVideoKeyPrefix + subVideoInfo.ID, subVideoInfo, 60);
                    onVideoInfoFinish();
                    requestPlayUrl();
                }
            }

            @Override
            public void onError(String message, int type) {
                if (PatchProxy.proxy(new Object[]{message, new Integer(type)}, this,
                    changeQuickRedirect, false, 6003, new Class[]{String.class, Integer.TYPE},
                    Void.TYPE).isSupported) {
                    return;
                }
                requesting = false;
                onVideoInfoFail();
            }
        });
    }

    /**
     * Overridable hook called when main or trailer details arrive; by default it only logs.
     */
    public void onVideoInfoFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5956,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(tag + " getVideoInfoFinish");
    }

    /**
     * infoFailed is the flag startPlay checks to restart the request chain through
     * checkVideoInfoComplete.
     */
    public void onVideoInfoFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5957,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        infoFailed = true;
        Logger3.log(tag + " getVideoInfoFail");
    }

    /**
     * End of the request chain; autoPlay plays only if the group enables autoplay and canPlay
     * passes at that moment.
     */
    public void onPlayUrlFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5958,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(tag + " getPlayUrlFinish");
        autoPlay();
    }

    /**
     * Also sets infoFailed, so a later startPlay asks for the play URL again when the details are
     * already present.
     */
    public void onPlayUrlFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5959,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        infoFailed = true;
        Logger3.log(tag + " getPlayUrlFail");
    }

    /**
     * Picks the main or trailer details the same way buildPlayParams does, so the fetched URL and
     * the cache key refer to the same video.
     */
    public void requestPlayUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5960,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (requesting) {
            return;
        }
        Logger3.log(tag + " getPlayUrl");
        requesting = true;
        infoFailed = false;
        FiveGFeaturesEntity.VODsBean requestVideoInfo;
        if (isMainVideoMatched()) {
            requestVideoInfo = mainVideoInfo;
        } else {
            requestVideoInfo = subVideoInfo;
        }
        VodApi2.fetchPlayUrl(requestVideoInfo.ID, 0, requestVideoInfo,
            new ResultCallback2<FiveGPlayVodEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FiveGPlayVodEntity result) {
                    if (PatchProxy
                        .proxy(new Object[]{result}, this, changeQuickRedirect, false, 6004,
                            new Class[]{FiveGPlayVodEntity.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    requesting = false;
                    // A response arriving after the fragment detached is dropped; requesting has
                    // already been cleared, so a later bind can ask again.
                    if (fragment.isDetached()) {
                        return;
                    }
                    // A null playURL leaves playUrl unset and calls neither finish nor fail.
                    if (result.playURL != null) {
                        playUrl = result.playURL;
                        // The URL is cached with a lifetime of 15, shorter than the 60 used for
                        // the details, position and mute entries.
                        SoftTimedCache.put(playUrlKeyPrefix + mainVideoInfo.ID, playUrl, 15);
                        onPlayUrlFinish();
                    }
                }

                @Override
                public void onError(String message, int type) {
                    if (PatchProxy.proxy(new Object[]{message, new Integer(type)}, this,
                        changeQuickRedirect, false, 6005, new Class[]{String.class, Integer.TYPE},
                        Void.TYPE).isSupported) {
                        return;
                    }
                    requesting = false;
                    onPlayUrlFail();
                }
            });
    }

    /**
     * Same check as canPlay but without the state log; every play and pause decision in this class
     * goes through it.
     */
    public boolean isPlayable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5961,
            new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return canPlay(false);
    }

    /**
     * All conditions must hold. There must be main info and a URL; the item must be selected and
     * on the shown second-level tab and top fragment; the container must exist and be at least 70%
     * on screen; the holder must be resumed and not force-paused, user-paused or complete; and no
     * other holder may own the slot. Example: after the pause button, userPaused stays true and
     * this returns false until clickPlay clears it.
     */
    public boolean canPlay(boolean print) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(print ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 5962, new Class[]{Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (print)
            Logger3.log(tag + " enablePlay isItemVisible:" + itemVisible + " isSecondMenuVisible:"
                + secondMenuVisible + " isResume:" + resumed + " isTopFragmentShow:" + fragmentShown
                + " isPlayerVisible:" + isItemVisibleOnScreen() + " isForcePause:" + forcePaused
                + " isPlayComplete: " + playComplete + " isOtherItemPlaying:"
                + isOtherHolderPlaying(this));
        return mainVideoInfo != null && !TextUtils.isEmpty(playUrl) && itemVisible
            && secondMenuVisible && fragmentShown && getItemView() != null && resumed
            && isItemVisibleOnScreen() && !forcePaused && !userPaused && !playComplete
            && !isOtherHolderPlaying(this);
    }

    /**
     * Requires mainVideoInfo to be set, since the cache key uses its ID.
     */
    public void saveStartPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
            5963, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        startPosition = position;
        SoftTimedCache.put(positionKeyPrefix + mainVideoInfo.ID, startPosition, 60);
    }

    /**
     * 初始化播放器
     */
    public void initPlayer() {
        // Returns without creating a player unless canPlay passes. The covers are added before the
        // dispatcher is handed to the player, and the listeners and container are attached before
        // play starts. setMute runs after the player exists because it skips the volume change
        // while the player is null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5964, new Class[0],
            Void.TYPE).isSupported) {
            return;
        }
        if (!isPlayable()) {
            return;
        }
        Logger3.log(tag + " initPlayer");
        initVolume();
        player = new VideoPlayer(fragment.getContext());
        //设置顶部是否展示
        PlayerOptions playerOptions = new PlayerOptions();
        playerOptions
            .putBoolean("controller_top_enable", true);
        EventDispatcher eventDispatcher = new EventDispatcher(playerOptions);
        //添加展示的控件
        setVideoCovers(eventDispatcher);
        player.setEventDispatcher(eventDispatcher);
        player.setControllerEventListener(createControllerListener());
        player.setOnPlayerEventListener(createPlayerListener());
        player.setOnErrorEventListener(new ErrorEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onErrorEvent(int errorCode, Bundle bundle) {
                if (PatchProxy
                    .proxy(new Object[]{new Integer(errorCode), bundle}, this, changeQuickRedirect,
                        false, 6006, new Class[]{Integer.TYPE, Bundle.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                BaseVideoItemHolder.this.onErrorEvent(errorCode, bundle);
            }
        });
        // Built on the same dispatcher and enabled, but not kept in a field.
        PlayerEvent playerEvent = new PlayerEvent(eventDispatcher);
        playerEvent.setEnabled(true);
        player.attachContainer(getItemView());
        PlayParams playParams = buildPlayParams();
        player.setPlayParams(playParams);
        player.play(true);
        setMute(isMute());
        // Takes the single playing slot, so canPlay in every other holder now returns false.
        setCurrentPlayingHolder(this);
        errorOccurred = false;
    }

    /**
     * The start position is applied only when the subclass allows resuming and a non-zero position
     * was saved. The cache key is the ID of whichever video, main or trailer, isMainVideoMatched
     * selects.
     */
    private PlayParams buildPlayParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5965,
            new Class[0], PlayParams.class);
        if (result.isSupported) {
            return (PlayParams) result.result;
        }
        PlayParams playParams = new PlayParams(playUrl);
        //是否需要断点续播
        if (supportsResume() && startPosition != 0) {
            playParams.setStartPos(startPosition);
        }
        FiveGFeaturesEntity.VODsBean requestVideoInfo;
        if (isMainVideoMatched()) {
            requestVideoInfo = mainVideoInfo;
        } else {
            requestVideoInfo = subVideoInfo;
        }
        //视频缓存的key
        playParams.setCacheVideoKey(requestVideoInfo.ID);
        return playParams;
    }

    /**
     * 设置播放器的封面展示
     */
    public void setVideoCovers(EventDispatcher eventDispatcher) {
        // LoadingCover receives the already constructed player. The covers are kept in private
        // fields that only this method assigns, and onPlayerPause and onPlayerResume dereference
        // them, so an override that skips super leaves them null.
        if (PatchProxy.proxy(new Object[]{eventDispatcher}, this, changeQuickRedirect, false, 5966,
            new Class[]{EventDispatcher.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(tag + " setVideoCovers");
        loadingCover = new LoadingCover(fragment.getContext(), player);
        eventDispatcher.addCover("loading_cover", loadingCover);
        controllerCover = new ControlCover(fragment.getContext());
        eventDispatcher.addCover("controller_cover", controllerCover);
    }

    /**
     * 创建播放器的监听
     */
    public PlayerEventListener createPlayerListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5967,
            new Class[0], PlayerEventListener.class);
        if (result.isSupported) {
            return (PlayerEventListener) result.result;
        }
        // Each event goes to the subclass first; a true return from onExtraPlayerEvent skips the
        // handling below.
        return new PlayerEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                if (PatchProxy
                    .proxy(new Object[]{new Integer(eventCode), bundle}, this, changeQuickRedirect,
                        false, 6007, new Class[]{Integer.TYPE, Bundle.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                //提供子类监听方法
                if (onExtraPlayerEvent(eventCode, bundle)) {
                    return;
                }
                switch (eventCode) {
                    // Re-applies the stored mute flag before re-checking whether playback may
                    // continue.
                    case -99015:
                        setMute(muted);
                        //重新检查是否停止播放
                        pauseIfNotPlayable();
                        break;
                    case -99014:
                        //重新检查是否停止播放
                        pauseIfNotPlayable();
                        break;
                    case -99016:
                        //播放结束
                        if (startPosition == 0) {
                            break;
                        }
                        startPosition = 0;
                        //是否允许复播
                        if (allowsPlayback()) {
                            onStart();
                        } else {
                            playComplete = true;
                            onPlayComplete();
                            clearCurrentPlayingHolder(BaseVideoItemHolder.this);
                        }
                        break;
                    case -99019:
                        //保存播放进度
                        saveProgress();
                        break;
                }
            }
        };
    }

    /**
     * Pauses only when canPlay fails; onPlayerPause itself returns early when there is no player.
     */
    private void pauseIfNotPlayable() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5968, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (!isPlayable()) {
            onPlayerPause();
        }
    }

    /**
     * Saves only while playing and only when resuming is supported. A reported position of 0 is
     * skipped so it cannot overwrite a saved position. Requires mainVideoInfo, whose ID forms the
     * cache key.
     */
    public void saveProgress() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5969, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (supportsResume()) {
            if (isPlaying()) {
                final int currentPosition = getCurrentPosition();
                if (currentPosition == 0) {
                    return;
                }
                startPosition = currentPosition;
                SoftTimedCache.put(positionKeyPrefix + mainVideoInfo.ID, startPosition, 60);
            }
        }
    }

    /**
     * 创建控制器的监听
     */
    public ControllerEventListener createControllerListener() {
        // Each event goes to the subclass first; a true return from onExtraControllerEvent skips
        // the handling below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5970,
            new Class[0], ControllerEventListener.class);
        if (result.isSupported) {
            return (ControllerEventListener) result.result;
        }
        return new ControllerEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onControllerEvent(ItemAction itemData, int event, Bundle bundle) {
                if (PatchProxy
                    .proxy(new Object[]{itemData, new Integer(event), bundle}, this,
                        changeQuickRedirect, false, 6008,
                        new Class[]{ItemAction.class, Integer.TYPE, Bundle.class}, Void.TYPE)
                    .isSupported) {
                    return;
                }
                super.onControllerEvent(itemData, event, bundle);
                //先给子类监听
                if (onExtraControllerEvent(itemData, event, bundle)) {
                    return;
                }
                switch (event) {
                    case -2036:
                        //开始播放
                        clickPlay();
                        break;
                    case -2037:
                        //暂停播放
                        onPlayerPause();
                        // Set after pausing, so autoplay from scrolling, tab switches or lifecycle
                        // callbacks stays blocked until clickPlay or onIndexChanged clears it.
                        userPaused = true;
                        break;
                    case -2038:
                        //跳转
                        openEntry();
                        break;
                }
            }
        };
    }

    /**
     * Hands the whole element list to ElementManager before jumping, with item data built for
     * position 0 of the first element.
     */
    public void openEntry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5971,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final String itemExtra = buildItemData(0, element);
        ElementManager.getInstance().setElementList(elements);
        ElementManager.getInstance().jumpByElement(fragment, element,
            itemExtra, ClickSource.ITEM);
    }

    /**
     * Pauses whichever holder owns the slot through pauseByUser, which sets forcePaused on that
     * holder, and then empties the slot. If that holder is this one, the flags reset below undo
     * its forcePaused. The flags are reset so canPlay can pass and the click can start playback.
     */
    public void clickPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5972,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(tag + " clickPlay ");
        if (currentPlayingHolder != null) {
            currentPlayingHolder.pauseByUser();
            setCurrentPlayingHolder(null);
        }
        fragmentShown = true;
        forcePaused = false;
        userPaused = false;
        playComplete = false;
        startPlay();
    }

    /**
     * Used for every automatic start: URL arrival, selection, onStart, tab and fragment events,
     * and scrolling.
     */
    public void autoPlay() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5973, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        final boolean autoPlay = isAutoPlay();
        Logger3.log(tag + " autoPlay isAutoPlay:" + autoPlay);
        if (autoPlay) {
            startPlay();
        }
    }

    /**
     * Null or any value other than "1" means no autoplay.
     */
    public boolean isAutoPlay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5974,
            new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "1".equals(autoPlayFlag);//自动播放
    }

    /**
     * When playable, it either builds the first player or resumes the existing one. When not
     * playable and an earlier request failed, it restarts the request chain; otherwise it waits
     * for the next state change.
     */
    public void startPlay() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5975, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (isPlayable()) {
            Logger3.log(tag + " startPlay mPlayer is null " + (player == null));
            if (player == null) {
                initPlayer();
            } else {
                onPlayerResume();
            }
        } else {
            if (infoFailed) {
                Logger3.log(tag + " startPlay getVideoInfo");
                checkVideoInfoComplete();
            }
            Logger3.log(tag + " startPlay other item play  " + (currentPlayingHolder != null));
        }
    }

    /**
     * Gives up the slot before destroying the player; the field is nulled so the next initPlayer
     * builds a new one.
     */
    public void releasePlayer() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5976, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (player == null) {
            return;
        }
        Logger3.log(tag + " onPlayerDestroy");
        clearCurrentPlayingHolder(this);
        player.destroy();
        player = null;
    }

    /**
     * forcePaused blocks every automatic restart of this holder until clickPlay or onIndexChanged
     * resets it.
     */
    public void pauseByUser() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5977, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        forcePaused = true;
        onPlayerPause();//暂停
    }

    /**
     * Gives up the playing slot, hides the loading cover and shows the controls.
     */
    public void onPlayerPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5978, new Class[0],
            Void.TYPE).isSupported) {
            return;
        }
        if (player == null) {
            return;
        }
        clearCurrentPlayingHolder(this);
        Logger3.log(tag + " onPlayerPause");
        player.pause();
        loadingCover.setVisibility(View.GONE);
        controllerCover.setControlVisible(true);
    }

    /**
     * Returns early unless a player exists and canPlay passes. It seeks when the saved position
     * and the player's position differ by more than 2000. Example: saved 30000 against current
     * 27000 differs by 3000 and seeks to 30000, while 28500 differs by 1500 and does not.
     */
    public void onPlayerResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5979, new Class[0],
            Void.TYPE).isSupported) {
            return;
        }
        if (player == null || !isPlayable()) {
            return;
        }
        Logger3.log(tag + " onPlayerResume ");
        if (Math.abs(startPosition - getCurrentPosition()) > 2000) {
            seekTo(startPosition);
        }
        // After a player error it resets and starts instead of resuming; errorOccurred is set in
        // onErrorEvent and cleared in initPlayer.
        if (errorOccurred) {
            player.reset();
            player.start();
        } else {
            player.resume();
        }
        onPlayStarted();
        onPlayStarted();
        setCurrentPlayingHolder(this);
        controllerCover.setControlVisible(false);
    }

    public FiveGFeaturesEntity.VODsBean getMainVideoInfo() {
        return mainVideoInfo;
    }

    /**
     * Acts only when the index is this holder's layout position. It treats the item as gone: it
     * pauses, stops listening for tab events and clears the pause and completion flags so the next
     * selection can autoplay.
     */
    @Override
    public void onIndexChanged(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
            5980, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onIndexChanged(index);
        final int layoutPosition = viewHolder.getLayoutPosition();
        if (layoutPosition != index) {
            return;
        }
        Logger3.log(tag + " itemGone");
        itemVisible = false;
        onPlayerPause();
        unregisterEventBus();
        forcePaused = false;
        userPaused = false;
        playComplete = false;
    }

    /**
     * Acts only for this holder's own position. It caches the parent RecyclerView, which the cast
     * assumes the item view's parent is, and marks the item visible before trying autoPlay.
     */
    @Override
    public void onSelected(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
            5981, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelected(index);
        final int layoutPosition = viewHolder.getLayoutPosition();
        if (layoutPosition != index) {
            return;
        }
        if (recyclerView == null) {
            recyclerView = (RecyclerView) viewHolder.itemView.getParent();
        }
        Logger3.log(tag + " itemVisibility");
        itemVisible = true;
        autoPlay();
        registerEventBus();
    }

    /**
     * resumed is cleared first, so canPlay fails for this holder until onStart sets it again.
     */
    @Override
    public void onStop() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5982, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(tag + " pause");
        super.onStop();
        resumed = false;
        onPlayerPause();
    }

    /**
     * The player-end handler also calls this to replay a finished video.
     */
    @Override
    public void onStart() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5983, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(tag + " resume");
        super.onStart();
        resumed = true;
        autoPlay();
    }

    /**
     * Reads the music stream volume into volume each time a player is built; the AudioManager is
     * fetched once and reused.
     */
    private void initVolume() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5984, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(tag + " initVolume");
        if (audioManager == null) {
            audioManager = (AudioManager) fragment.getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        }
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * The flag is stored even while there is no player, so initPlayer's later setMute(isMute())
     * applies it. With a player, the volume becomes 0 or 1 on both channels, and the choice is
     * cached under mainVideoInfo's ID, which must be set.
     */
    public void setMute(boolean mute) {
        if (PatchProxy.proxy(new Object[]{new Byte(mute ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 5985, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(tag + " setMute");
        muted = mute;
        if (player == null) {
            return;
        }
        if (mute) {
            player.setVolume(0.0F, 0.0F);
        } else {
            player.setVolume(1.0F, 1.0F);
        }
        SoftTimedCache.put(muteKeyPrefix + mainVideoInfo.ID, mute, 60);
    }

    public boolean isMute() {
        return muted;
    }

    /**
     * Returns 0 when there is no player.
     */
    public int getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5987,
            new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return player == null ? 0 : player.getCurrentPosition();
    }

    /**
     * Returns false when there is no player.
     */
    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5988,
            new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return player == null ? false : player.isPlaying();
    }

    public void seekTo(int msec) {
        if (PatchProxy
            .proxy(new Object[]{new Integer(msec)}, this, changeQuickRedirect, false, 5989,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (player == null) {
            return;
        }
        Logger3.log(tag + " seekTo");
        player.seekTo(msec);
    }

    /**
     * errorOccurred makes the next onPlayerResume reset and start the player. The toast text
     * depends on whether a network connection is present.
     */
    public void onErrorEvent(int eventCode, Bundle bundle) {
        if (PatchProxy
            .proxy(new Object[]{new Integer(eventCode), bundle}, this, changeQuickRedirect, false,
                5990, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(tag + " onErrorEvent");
        errorOccurred = true;
        if (NetworkUtils.isConnected()) {
            ToastUtils2.INSTANCE.showToastSafely("播放出错");
        } else {
            ToastUtils2.INSTANCE.showToastSafely("网络开了小差");
        }
    }

    /**
     * Ignored for holders with no groupId, which belong to no second-level tab. An event for this
     * holder's own channel starts a delayed autoPlay only when autoPlayReady is set, so repeated
     * switch events inside the 150 ms window do not start it twice. An event for any other channel
     * hides and pauses this holder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondTabSwitchEvent(TabSwitchEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5991,
            new Class[]{TabSwitchEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        if (event.channelTag != null && event.channelTag.equals(channelTag)) {
            //自身列
            if (autoPlayReady) {
                secondMenuVisible = true;
                Logger3.log(tag + " onSecondTabSwitchEvent autoPlay");
                autoPlayReady = false;
                scheduleAutoPlay();
            }
        } else {
            //其他列
            Logger3.log(tag + " onSecondTabSwitchEvent onPlayerPause");
            secondMenuVisible = false;
            onPlayerPause();
        }
    }

    /**
     * Waits 150 ms, then re-opens the autoPlayReady gate on the main thread before autoplaying.
     * The subscription is not kept, so it cannot be cancelled.
     */
    private void scheduleAutoPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5992,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Observable.timer(150, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
                if (PatchProxy
                    .proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 5999,
                        new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                autoPlayReady = true;
                //添加自动播放
                autoPlay();
            });
    }

    /**
     * 获得当前item是否适合播放
     *
     * @return true，适合播放，否则，不适合播放
     */
    public boolean isItemVisibleOnScreen() {
        // Returns false until both the item view and the RecyclerView have a non-zero height. It
        // then requires at least 70% of the view's height to be visible on screen. Example: a 400
        // px view showing 260 px gives 0.65 and returns false, while 300 px gives 0.75 and returns
        // true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5993,
            new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        final View view = getItemView();
        if (view != null && view.getHeight() != 0 && recyclerView != null
            && recyclerView.getHeight() != 0) {
            Rect hitRect = new Rect();
            if (!view.getGlobalVisibleRect(hitRect)) {
                return false;
            }

            //可见部分低于播放view高度的70%时，不播放
            float ratio = (hitRect.bottom - hitRect.top) * 1f / view.getHeight();
            if (ratio < 0.7) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 融屏顶部tab切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onG5FragmentShowEvent(NumberFlagEvent event) {
        // Applies only to holders whose host fragment hash equals the event number. It stores the
        // shown flag, then starts autoplay or pauses according to canPlay.
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5994,
            new Class[]{NumberFlagEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragmentHash != event.number) {
            return;
        }
        fragmentShown = event.flag;
        Logger3.log(tag + " onMainTabSwitchEvent event:" + event.flag);
        if (isPlayable()) {
            autoPlay();
        } else {
            onPlayerPause();
        }
    }

    /**
     * Destroys the player and stops listening for events; playComplete is cleared so a rebound
     * item can play again.
     */
    @Override
    public void onReset() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5995, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onReset();
        Logger3.log(tag + " detach");
        playComplete = false;
        releasePlayer();
        unregisterEventBus();
    }

    /**
     * Called as the list range changes. It starts autoplay when nothing is playing and canPlay
     * passes, with canPlay(true) logging the state, and it pauses when playback is running but
     * canPlay now fails.
     */
    @Override
    public void onRangeChanged(int start, int end) {
        if (PatchProxy
            .proxy(new Object[]{new Integer(start), new Integer(end)}, this, changeQuickRedirect,
                false, 5996, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onRangeChanged(start, end);
        isItemVisibleOnScreen();
        if (!isPlaying() && isPlayable() && isAutoPlay()) {
            Logger3.log(tag + " onScrolled autoPlay ");
            canPlay(true);
            autoPlay();
        } else if (isPlaying() && !isPlayable()) {
            Logger3.log(tag + " onScrolled onPlayerPause ");
            onPlayerPause();
        }
    }

    private void unregisterEventBus() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5997, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Guarded because unregistering an instance that is not registered is avoided here, and
        // this method may be called from both onIndexChanged and onReset.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void registerEventBus() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 5998, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // EventBus throws when the same subscriber is registered twice, and binding and selection
        // both call this method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 是否支持恢复当前进度
     *
     * @return true 支持(default)，false 不支持
     */
    public boolean supportsResume() {
        // Default true; when a subclass returns false, positions are neither saved nor applied to
        // the play parameters.
        return true;
    }

    /**
     * 是否允许视频播放完成后能够自动复播
     *
     * @return True
     */
    public boolean allowsPlayback() {
        // Default true; when false, the end of a video marks the holder complete instead of
        // restarting it.
        return true;
    }

    /**
     * Called when replay is disallowed and the video ends, before the playing slot is released.
     */
    public void onPlayComplete() {
    }

    /**
     * Called from onPlayerResume after the player resumes or restarts.
     */
    public void onPlayStarted() {
    }

    /**
     * Return true to consume a player event, which skips the base handling of mute, playability
     * re-checks, end of play and progress saving.
     */
    public abstract boolean onExtraPlayerEvent(int eventCode, Bundle bundle);

    /**
     * Return true to consume a controller event, which skips the base play, pause and jump
     * handling.
     */
    public abstract boolean onExtraControllerEvent(ItemAction itemData, int event, Bundle bundle);

    /**
     * Container the player attaches to and the view measured for on-screen visibility; returning
     * null keeps canPlay false.
     */
    public abstract ViewGroup getItemView();
}
