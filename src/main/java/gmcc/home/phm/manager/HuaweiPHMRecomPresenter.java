/*
 * Serves recommendation lists per content code from one shared instance, converting them into page
 * element beans for the caller. loadRecommend looks in an in-memory map, then the disk cache from
 * CacheUtils, and uses a hit only while it is no older than sixty minutes; otherwise
 * fetchRecommend asks VodApi2, filters the reply, stores it in both caches and answers. A failed
 * or empty fetch falls back to whatever is in the in-memory map, however old. Results go to a
 * RecommendCallback together with the caller's tag, capped at maxCount by toElements.
 */
package gmcc.home.phm.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.CacheUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.HuaweiRecomList;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.video.sdk.ApiCallback;
import gmcc.video.sdk.VodApi2;
import gmcc.video.sdk.VodContentHelper;
import gmcc.video.sdk.VodUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 推荐列表
 */
public class HuaweiPHMRecomPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily under the class lock in getInstance and kept afterwards, so the in-memory
     * caches below are shared by every caller of getInstance.
     */
    private static HuaweiPHMRecomPresenter instance;

    public static HuaweiPHMRecomPresenter getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6009, new Class[0], HuaweiPHMRecomPresenter.class);
        if (proxy.isSupported) {
            return (HuaweiPHMRecomPresenter) proxy.result;
        }
        synchronized (HuaweiPHMRecomPresenter.class) {
            if (instance == null) {
                instance = new HuaweiPHMRecomPresenter();
            }
        }
        return instance;
    }

    private HuaweiPHMRecomPresenter() {
    }

    // 缓存时间
    private int cacheDuration = (int) TimeUnit.MINUTES.toMillis(60);

    // key: 缓存键（huawei_phm_recommend_ + contentCode）
    // 每个 contentCode 对应一个缓存容器
    private HashMap<String, RecommendCache> recommendCaches = new HashMap<>();

    /**
     * Answers through callback, either right away from a fresh cache or from the network fetch's
     * callbacks; a maxCount of zero or less means no limit. The caller's tag is passed back
     * unchanged so replies can be told apart.
     */
    public void loadRecommend(int maxCount, String contentCode, String tag, RecommendCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxCount), contentCode, tag, callback}, this, changeQuickRedirect, false, 6010, new Class[]{Integer.TYPE, String.class, String.class, RecommendCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        String key = cacheKey(contentCode);

        // A disk hit is copied into the map so later calls and the error fallback in
        // fetchRecommend can find it without reading disk again.
        RecommendCache cache = recommendCaches.get(key);
        if (cache == null) {
            cache = CacheUtils.getInstance().getParcelable(key, RecommendCache.CREATOR);
            if (cache != null) {
                recommendCaches.put(key, cache);
            }
        }

        // 存在容器缓存且未超过缓存时间就直接使用容器缓存
        if (cache != null && (System.currentTimeMillis() - cache.timestamp) <= cacheDuration) {
            // Fresh enough: with a timestamp taken 30 minutes ago the age is 1,800,000 ms, within
            // the 3,600,000 ms limit, so no request is made.
            callback.onSuccess(tag, toElements(maxCount, cache.entities));
        } else {
            // Reached when no cache exists or it is older than sixty minutes; the stale entry
            // stays in the map as a fallback.
            fetchRecommend(maxCount, contentCode, tag, callback);
        }
    }

    private void fetchRecommend(final int maxCount, String contentCode, String tag, RecommendCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxCount), contentCode, tag, callback}, this, changeQuickRedirect, false, 6011, new Class[]{Integer.TYPE, String.class, String.class, RecommendCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        VodApi2.fetchRecommendations(null, contentCode, new ApiCallback<List<HuaweiRecomList.RecommendEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(List<HuaweiRecomList.RecommendEntity> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, this.changeQuickRedirect, false, 6014, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                data = VodUtils.filterOutGdContentOfClick(data);
                // 过滤后为空时按失败处理，尝试使用已有缓存
                if (data.size() == 0) {
                    // Nothing is stored in this case, so the previous cache, if any, is kept
                    // intact.
                    onError("", 0);
                    return;
                }
                String key = cacheKey(contentCode);
                // The timestamp is the arrival time, so the sixty-minute window in loadRecommend
                // counts from this fetch.
                RecommendCache cache = new RecommendCache(System.currentTimeMillis(), data);
                // Written to the in-memory map and to CacheUtils under the same key, replacing
                // older entries in both.
                recommendCaches.put(key, cache);
                CacheUtils.getInstance().put(key, cache);

                callback.onSuccess(tag, toElements(maxCount, cache.entities));
            }

            @Override
            public void onError(String msg, int code) {
                if (PatchProxy.proxy(new Object[]{msg, new Integer(code)}, this, this.changeQuickRedirect, false, 6015, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String key = cacheKey(contentCode);

                // Only the map is checked; it holds an entry when an earlier fetch succeeded or
                // loadRecommend found one on disk, and any age is accepted here.
                RecommendCache cache = recommendCaches.get(key);
                if (cache != null) {
                    callback.onSuccess(tag, toElements(maxCount, cache.entities));
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Builds at most max elements from the front of list, in order, each given its index as
     * position; a null or empty list yields an empty list. For a list of 5, max 3 gives 3
     * elements, while max 0, max -1 and max 8 all give 5.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> toElements(int max, List<HuaweiRecomList.RecommendEntity> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(max), list}, this, changeQuickRedirect, false, 6012, new Class[]{Integer.TYPE, List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = new ArrayList<>();

        if (list != null && list.size() != 0) {
            // 修正最大长度
            if (max <= 0) max = Integer.MAX_VALUE;
            if (max > list.size()) max = list.size();

            for (int i = 0; i < max; i++) {
                HuaweiRecomList.RecommendEntity data = list.get(i);
                PHMEntity.NavsBean.PageListBean.ElementsBean element = VodContentHelper.buildRecommendElement(i, data, 0);
                elements.add(element);
            }
        }

        return elements;
    }

    /**
     * For content code "abc" this yields "huawei_phm_recommend_abc"; the same key names the map
     * entry and the disk entry.
     */
    private String cacheKey(String contentCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contentCode}, this, changeQuickRedirect, false, 6013, new Class[]{String.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : String.format("huawei_phm_recommend_%s", contentCode);
    }

    /**
     * onSuccess hands back the tag given to loadRecommend; onFailure is called only when a fetch
     * fails and no cached list exists in the map.
     */
    public interface RecommendCallback {
        void onSuccess(String tag, List<PHMEntity.NavsBean.PageListBean.ElementsBean> dataList);

        void onFailure();
    }


    /**
     * Snapshot of one fetched list and the time it was stored; Parcelable so CacheUtils can write
     * it to disk and read it back through CREATOR.
     */
    public static class RecommendCache implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A raw Creator whose createFromParcel and newArray delegate to typed helpers, which build
         * from the Parcel constructor unless PatchProxy supplies a result.
         */
        public static final Creator<RecommendCache> CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object createFromParcel(Parcel in) {
                return readCache(in);
            }

            @Override
            public Object[] newArray(int size) {
                return newCacheArray(size);
            }

            public RecommendCache readCache(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 6017, new Class[]{Parcel.class}, RecommendCache.class);
                return proxy.isSupported ? (RecommendCache) proxy.result : new RecommendCache(in);
            }

            public RecommendCache[] newCacheArray(int size) {
                return new RecommendCache[size];
            }
        };
        public long timestamp;

        public List<HuaweiRecomList.RecommendEntity> entities;

        public RecommendCache(long time, List<HuaweiRecomList.RecommendEntity> entities) {
            this.timestamp = time;
            this.entities = entities;
        }

        /**
         * Must read the long and then the typed list, the same order writeToParcel writes them.
         */
        public RecommendCache(Parcel in) {
            timestamp = in.readLong();
            entities = in.createTypedArrayList(HuaweiRecomList.RecommendEntity.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6016, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeLong(timestamp);
            dest.writeTypedList(entities);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
