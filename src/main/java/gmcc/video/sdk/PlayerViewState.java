/*
 * Holds the UI state of one player view and pushes changes to an EventDispatcher. Most setters
 * store their value and call notifyChanged. setPlaying, setLandscape, the two text setters and
 * setHighlighted call updateState(this) instead, and setTitle, setReady and setPurchaseTipShown
 * notify nothing. Several methods only forward an action to the dispatcher and change no state.
 * Two episode lookups exist side by side: one matches currentSitcomNo and the other
 * currentEpisode, each against an entry's sitcomNO string.
 */
package gmcc.video.sdk;

import android.content.res.Configuration;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.BarrageEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;

import java.util.List;

public class PlayerViewState {
    /**
     * Patch hook; only the methods that call PatchProxy.proxy consult it, and the plain getters
     * and the later setters bypass it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean completed;
    private String coverUrl;
    /**
     * Set by setEpisodeList or setEpisodes and possibly null; each episode lookup checks for null
     * before reading it.
     */
    private List<TVSeriesEntity.EpisodesBean> episodes;
    /**
     * An episode number compared with sitcomNO by getCurrentIndex, not a list position;
     * setEpisodeList and setCurrentEpisode both write it.
     */
    private int currentEpisode;
    private boolean notified;
    /**
     * Assigned once in the constructor and dereferenced by every notifying setter without a null
     * check.
     */
    private EventDispatcher listener;
    private boolean panelShown;
    private boolean muted;
    private boolean locked;
    private boolean ready;
    private boolean playing;
    private boolean interactive;
    private boolean enabled;
    private String title;
    private boolean finished;
    private boolean landscape = false;
    public boolean pendingRefresh;
    public int totalEpisodes = Integer.MAX_VALUE;
    /**
     * Package-private and starts at 0; only hasNextEpisode and getNextEpisodeNo read it.
     */
    int currentSitcomNo = 0;
    private String episodeName;
    private boolean danmakuOn;
    private Spanned titleText;
    private Spanned subtitleText;
    private boolean highlighted;
    private boolean autoPlay;

    public int minProgress = Integer.MAX_VALUE;
    public int maxProgress = Integer.MAX_VALUE;

    public void setPanelShown(boolean panelShown) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(panelShown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 460, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.panelShown = panelShown;
        // Stores the flag and notifies; notifyPanelShown, by contrast, forwards without storing
        // anything.
        listener.notifyChanged();
    }


    public PlayerViewState(EventDispatcher eventDispatcher) {
        this.listener = eventDispatcher;
        // Field initializers run before this body, so the dispatcher receives an object whose
        // defaults are already set but whose episodes are still null.
        this.listener.updateState(this);
    }




    public boolean isPlaying() {
        return this.playing;
    }

    public void setPlaying(boolean playing) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(playing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 462, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.playing = playing;
        // Hands the whole object to the dispatcher rather than only signalling a change.
        listener.updateState(this);
    }

    public void setLandscape(boolean landscape) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(landscape ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 463, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.landscape = landscape;
        listener.updateState(this);
    }

    public boolean isLandscape() {
        return this.landscape;
    }

    public List<TVSeriesEntity.EpisodesBean> getEpisodes() {
        return episodes;
    }


    public boolean hasNextEpisode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 465, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Each entry's sitcomNO must be non-null, since equals is called on it.
        if (episodes == null || episodes.size() == 0) return false;
        // Example: with sitcomNO values 1, 2, 3, a currentSitcomNo of 2 gives true, 3 gives false,
        // and an absent 5 gives false; with duplicates, any match that is not the last entry gives
        // true.
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).sitcomNO.equals(String.valueOf(currentSitcomNo)) && i < episodes.size() - 1) {
                return true;
            }
        }
        return false;
    }

    public int getNextEpisodeNo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 466, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 when the list is null or empty, when currentSitcomNo is absent, or when it
        // matches the last entry.
        if (episodes == null || episodes.size() == 0) return 0;
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).sitcomNO.equals(String.valueOf(currentSitcomNo))) {
                if (i < episodes.size() - 1)
                    return ParseUtils.parseIntOrDefault(episodes.get(i + 1).sitcomNO, 0);
                // Stops at the first match, so a duplicated sitcomNO is judged only by its first
                // position.
                break;
            }
        }
        return 0;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    /**
     * Sets the episode and the list under a single notification; unlike setEpisodes, it leaves
     * episodeListType unchanged.
     */
    public void setEpisodeList(int currentEpisode, List<TVSeriesEntity.EpisodesBean> list) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(currentEpisode), list}, this, changeQuickRedirect, false, 467, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.currentEpisode = currentEpisode;
        this.episodes = list;
        this.listener.notifyChanged();
    }

    public int getCurrentEpisode() {
        return this.currentEpisode;
    }

    public void setCompleted(boolean completed) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(completed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 468, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.completed = completed;
        this.listener.notifyChanged();
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public void setCoverUrl(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 469, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.coverUrl = str;
        this.listener.notifyChanged();
    }

    public boolean isNotified() {
        return this.notified;
    }

    public void setNotified(boolean notified) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(notified ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 470, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.notified = notified;
        this.listener.notifyChanged();
    }

    public void setCurrentSitcomNo(int currentSitcomNo) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(currentSitcomNo)}, this, changeQuickRedirect, false, 471, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Setting this does not move currentEpisode, and getCurrentIndex, hasNext and getNextIndex
        // ignore it.
        this.currentSitcomNo = currentSitcomNo;
        this.listener.notifyChanged();
    }

    public int getCurrentSitcomNo() {
        return this.currentSitcomNo;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(locked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 473, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.locked = locked;
        this.listener.notifyChanged();
    }

    public void setMuted(boolean muted) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 474, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.muted = muted;
        this.listener.notifyChanged();
    }

    /**
     * Stored without notifying the dispatcher.
     */
    public void setTitle(String str) {
        this.title = str;
    }

    public void sendBarrage(BarrageEntity barrageEntity) {
        if (PatchProxy.proxy(new Object[]{barrageEntity}, this, changeQuickRedirect, false, 475, new Class[]{BarrageEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only forwards to the dispatcher; no field of this object changes.
        this.listener.sendBarrage(barrageEntity);
    }

    public void notifyPanelShown(boolean shown) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 476, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.listener.notifyPanelShown(shown);
    }

    public void notifyFullscreen(boolean fullscreen) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(fullscreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 477, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.listener.notifyFullscreen(fullscreen);
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.listener.refresh();
    }

    public String getEpisodeName() {
        return this.episodeName;
    }

    public void setEpisodeName(String episodeName) {
        if (PatchProxy.proxy(new Object[]{episodeName}, this, changeQuickRedirect, false, 480, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.episodeName = episodeName;
        this.listener.notifyChanged();
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 481, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Forwards to the dispatcher; this object keeps its fields and its listener reference.
        this.listener.release();
    }


    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(interactive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 482, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.interactive = interactive;
        listener.notifyChanged();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 483, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.enabled = enabled;
        listener.notifyChanged();
    }

    public boolean isFinished() {
        return finished;
    }




    public boolean isDanmakuOn() {
        return danmakuOn;
    }

    public void setDanmakuOn(boolean danmakuOn) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(danmakuOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 485, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.danmakuOn = danmakuOn;
        listener.notifyChanged();
    }

    public void setTitleText(Spanned spanned) {
        if (PatchProxy.proxy(new Object[]{spanned}, this, changeQuickRedirect, false, 486, new Class[]{Spanned.class}, Void.TYPE).isSupported) {
            return;
        }
        titleText = spanned;
        listener.updateState(this);
    }

    public void setSubtitleText(Spanned spanned) {
        if (PatchProxy.proxy(new Object[]{spanned}, this, changeQuickRedirect, false, 487, new Class[]{Spanned.class}, Void.TYPE).isSupported) {
            return;
        }
        subtitleText = spanned;
        listener.updateState(this);
    }

    public Spanned getTitleText() {
        return titleText;
    }

    public Spanned getSubtitleText() {
        return subtitleText;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(highlighted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 488, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.highlighted = highlighted;
        listener.updateState(this);
    }

    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 489, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener.onConfigurationChanged(configuration);
    }


    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(autoPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 493, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.autoPlay = autoPlay;
        listener.notifyChanged();
    }


    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        // No notification is sent, so the dispatcher sees a new value only at the next call that
        // does notify.
        this.ready = ready;
    }

    /**
     * The fields below have no PatchProxy checks. Several of them have a getter but no setter in
     * this class, so they keep their initial values; purchaseTipShown and screenCastEnabled start
     * true.
     */
    private boolean danmuEnabled;
    private String clarity;
    private boolean autoStart;
    private boolean episodic;
    private int episodeListType;
    private boolean live;
    private String purchaseText;
    private String purchaseSubText;
    private boolean purchaseEnabled;
    private boolean purchased;
    private boolean purchaseTipShown = true;
    private boolean screenCastEnabled = true;
    private boolean grassEnabled;
    private boolean activityShown;
    private boolean prizeShown;

    public boolean isDanmuEnabled() {
        return danmuEnabled;
    }

    /**
     * Separate from danmakuOn; each flag has its own setter and getter.
     */
    public void setDanmuEnabled(boolean danmuEnabled) {
        this.danmuEnabled = danmuEnabled;
        listener.notifyChanged();
    }

    public void setClarity(String clarity) {
        this.clarity = clarity;
        listener.notifyChanged();
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        listener.notifyChanged();
    }

    public void setEpisodic(boolean episodic) {
        this.episodic = episodic;
        listener.notifyChanged();
    }

    /**
     * The episode number (sitcomNO) now playing.
     */
    public void setCurrentEpisode(int currentEpisode) {
        // Leaves currentSitcomNo unchanged.
        this.currentEpisode = currentEpisode;
        listener.notifyChanged();
    }

    /**
     * listType 2 is the list of special or free content, 1 the normal one.
     */
    public void setEpisodes(int listType, List<TVSeriesEntity.EpisodesBean> list) {
        this.episodeListType = listType;
        this.episodes = list;
        listener.notifyChanged();
    }

    /**
     * The list type given with the episodes.
     */
    public int getSeriesId() {
        return episodeListType;
    }

    /**
     * Position of the current episode in the list; 0 when it is not in the list.
     */
    public int getCurrentIndex() {
        // Compares currentEpisode as text with each sitcomNO, with current on the left so a null
        // sitcomNO is not dereferenced. Example: with values 5, 6, 7, a currentEpisode of 6 gives
        // 1, while an absent 9 gives 0, the same result as the first entry.
        if (episodes == null) {
            return 0;
        }
        String current = String.valueOf(currentEpisode);
        for (int i = 0; i < episodes.size(); i++) {
            if (current.equals(episodes.get(i).sitcomNO)) {
                return i;
            }
        }
        return 0;
    }

    public boolean hasNext() {
        // An absent episode maps to index 0, so a list of two or more entries reports a next one
        // even then; an empty list gives false because 0 < -1 fails.
        return episodes != null && getCurrentIndex() < episodes.size() - 1;
    }

    /**
     * The episode number (sitcomNO) after the current one; the current number when there is none.
     */
    public int getNextIndex() {
        if (!hasNext()) {
            return currentEpisode;
        }
        // Example: with values 5, 6, 7 and currentEpisode 6, index 1 is found, so entry 2 is
        // parsed with currentEpisode as default, giving 7.
        return ParseUtils.parseIntOrDefault(episodes.get(getCurrentIndex() + 1).sitcomNO, currentEpisode);
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
        listener.notifyChanged();
    }

    public String getPurchaseText() {
        return purchaseText;
    }

    public String getPurchaseSubText() {
        return purchaseSubText;
    }

    public boolean isPurchaseEnabled() {
        return purchaseEnabled;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchaseTipShown(boolean purchaseTipShown) {
        this.purchaseTipShown = purchaseTipShown;
    }

    /**
     * The sub text stays hidden while the tip shows or when there is no sub text.
     */
    public boolean isSubTextHidden() {
        // purchaseTipShown starts true, so this stays true until setPurchaseTipShown(false) is
        // called; after that, only purchaseSubText decides.
        return purchaseTipShown || purchaseSubText == null || purchaseSubText.isEmpty();
    }

    public boolean isScreenCastEnabled() {
        return screenCastEnabled;
    }

    public boolean isGrassEnabled() {
        return grassEnabled;
    }

    public boolean hasActivity() {
        return activityShown;
    }

    public boolean hasPrize() {
        return prizeShown;
    }
}
