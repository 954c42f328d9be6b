/*
 * Manages a paged favourites list and its deletion. refresh and loadMore share one request path
 * guarded by a loading flag, and each response goes to the callback together with whether it
 * replaces or extends the list. Deletions remove either every favourite or a comma-joined set of
 * play ids, then notify the callback and show a toast. Setting edit mode also looks up related
 * content, first fetching and caching a subscriber session id when none is held.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.GetRelatedContentEntity;
import gmcc.g5.retrofit.entity.personal.CollectEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收藏
 */
public class CollectPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by setEditMode and read both when choosing the related-content path and when
     * reporting a finished deletion.
     */
    private boolean editMode;
    private boolean isRefresh = true;
    private BookmarkApi2.EmptyHolder request = new BookmarkApi2.EmptyHolder();
    /**
     * 1-based number of the next page to request; advanced only after a response that carried
     * items.
     */
    private int page = 1;
    private String clientId = PlayerUtils.getClientId();
    /**
     * Empty until queryBindedSubscriber succeeds; once set, related-content lookups skip that
     * query.
     */
    private String sessionId;
    private CollectCallback view;
    /**
     * True from the moment a page request starts until its success or error handler runs; while
     * set, refresh and loadMore return without doing anything.
     */
    private boolean loading;

    public CollectPresenter(CollectCallback collectCallback) {
        this.view = collectCallback;
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loading) {
            return;
        }
        // Restarting at page 1 with isRefresh set tells the callback to replace its list rather
        // than append to it.
        page = 1;
        isRefresh = true;
        loading = true;
        requestPage();
    }

    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loading) {
            return;
        }
        // page is left unchanged, so this fetches whichever page the last non-empty response
        // advanced to.
        loading = true;
        isRefresh = false;
        requestPage();
    }

    /**
     * Always asks for 20 items of the current page; the flags that refresh or loadMore set
     * beforehand decide how the callback treats the result.
     */
    public void requestPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2730, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", 20);
        // Runs the request on the io scheduler and handles the reply on the Android main thread,
        // so the callback and field updates happen on the UI thread.
        ServiceLocatorExtra.getPersonalApi().queryCollects(RequestBuilder2.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(g5BaseEntity -> {
                    if (PatchProxy.proxy(new Object[]{g5BaseEntity}, this, changeQuickRedirect, false, 2744, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // retCode 0 with items delivers them and steps page, say from 2 to 3; retCode
                    // 0 with a null or empty list delivers an empty list and keeps page; any other
                    // code only calls onLoadFinished.
                    if (g5BaseEntity.getRetCode() == 0) {
                        if (g5BaseEntity.retObj != null && ((ArrayList) g5BaseEntity.retObj).size() > 0) {
                            view.onCollectLoaded(isRefresh, (List) g5BaseEntity.retObj);
                            page++;
                        } else {
                            view.onCollectLoaded(isRefresh, new ArrayList(0));
                        }
                    } else {
                        view.onLoadFinished();
                    }
                    // Cleared only in the two response handlers, so a second request is refused
                    // until this one completes.
                    loading = false;
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2743, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    view.onLoadFinished();
                    loading = false;
                });
    }

    /**
     * A true flag removes every favourite through removeAllCollects and ignores the list; false
     * removes only the entries in the list.
     */
    public void deleteCollects(List<CollectEntity> list, boolean isEditMode) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(isEditMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2731, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isEditMode) {
            deleteAll();
        } else {
            deleteSelected(list);
        }
    }

    private void deleteSelected(List<CollectEntity> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2732, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Joins play ids with commas: entries a, b, c give "a,b,c", and an empty list sends an
        // empty string.
        String playids = "";
        for (CollectEntity entity : list) {
            if (playids.length() > 0) {
                playids = playids + ",";
            }
            playids = playids + entity.playid;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("playids", playids);
        ServiceLocatorExtra.getPersonalApi().removeCollects(RequestBuilder2.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(g5BaseEntity -> {
                    if (PatchProxy.proxy(new Object[]{g5BaseEntity}, this, changeQuickRedirect, false, 2742, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (g5BaseEntity.retCode == 0) {
                        // The callback receives the edit mode stored by setEditMode, not the flag
                        // passed to deleteCollects.
                        view.onCollectUpdated(editMode);
                        ToastUtils2.INSTANCE.showToastSafely("取消收藏成功");
                    } else {
                        ToastUtils2.INSTANCE.showToastSafely("取消收藏失败");
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 2741, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ToastUtils2.INSTANCE.showToastSafely("取消收藏失败");
                });
    }

    /**
     * Sends removeAllCollects with an empty parameter map; success and failure are handled as in
     * deleteSelected.
     */
    private void deleteAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        ServiceLocatorExtra.getPersonalApi().removeAllCollects(RequestBuilder2.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(g5BaseEntity -> {
                    if (PatchProxy.proxy(new Object[]{g5BaseEntity}, this, changeQuickRedirect, false, 2740, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (g5BaseEntity.retCode == 0) {
                        view.onCollectUpdated(editMode);
                        ToastUtils2.INSTANCE.showToastSafely("取消收藏成功");
                    } else {
                        ToastUtils2.INSTANCE.showToastSafely("取消收藏失败");
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 2739, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ToastUtils2.INSTANCE.showToastSafely("取消收藏失败");
                });
    }

    public void setEditMode(boolean isEditMode, List<CollectEntity> list) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEditMode ? (byte) 1 : (byte) 0), list}, this, changeQuickRedirect, false, 2734, new Class[]{Boolean.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // editMode is stored before fetchRelatedContent runs, because that method and its
        // asynchronous callback branch on it.
        editMode = isEditMode;
        fetchRelatedContent(list);
    }

    /**
     * Keeps, in list order, the play ids of entries whose type flag is 5 or 6; other entries are
     * skipped.
     */
    private ArrayList<String> filterVideoIds(List<CollectEntity> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2735, new Class[]{List.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (CollectEntity entity : list) {
            if (entity.getmTypeFlag() == 5 || entity.getmTypeFlag() == 6) {
                ids.add(entity.playid);
            }
        }
        return ids;
    }

    private void handleRelatedIds(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2736, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
        }
    }

    /**
     * Comma-joins the ids and queries related content with them. It passes the third-party ids
     * tagged with flag "2" on only when there is at least one and a session id is held.
     */
    private void requestRelatedContent(ArrayList<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2737, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String str : list) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(str);
        }
        SubscriberApi2.queryRelatedContentAlt(builder.toString(), "0", new ResultCallback2<GetRelatedContentEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(GetRelatedContentEntity getRelatedContentEntity) {
                if (PatchProxy.proxy(new Object[]{getRelatedContentEntity}, this, changeQuickRedirect, false, 2747, new Class[]{GetRelatedContentEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getRelatedContentEntity != null && !EmptyUtils.isListEmpty(getRelatedContentEntity.getContents())) {
                    List<String> thirdPartyIdsByFlag = VodUtils.getThirdPartyIdsByFlag("2", getRelatedContentEntity.getContents());
                    if (thirdPartyIdsByFlag.size() > 0 && !TextUtils.isEmpty(sessionId)) {
                        handleRelatedIds(thirdPartyIdsByFlag);
                    }
                }
            }

            @Override
            public void onError(String s, int i) {
            }
        });
    }

    /**
     * Called by setEditMode. With a cached session id it branches at once; otherwise it first
     * queries the bound subscriber, stores the returned id and then takes the same branch. In edit
     * mode handleRelatedIds gets null and no lookup is made; otherwise the filtered ids go to
     * requestRelatedContent.
     */
    public void fetchRelatedContent(List<CollectEntity> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2738, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(sessionId)) {
            if (editMode) {
                handleRelatedIds(null);
            } else {
                requestRelatedContent(filterVideoIds(list));
            }
        } else {
            SubscriberApi2.queryBindedSubscriber(new ResultCallback2<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(String s) {
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 2748, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Cached so later calls skip the subscriber query; list is the one passed to
                    // the enclosing call.
                    sessionId = s;
                    if (editMode) {
                        handleRelatedIds(null);
                    } else {
                        requestRelatedContent(filterVideoIds(list));
                    }
                }

                @Override
                public void onError(String s, int i) {
                }
            });
        }
    }
}
