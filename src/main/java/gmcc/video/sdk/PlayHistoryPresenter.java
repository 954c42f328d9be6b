/*
 * Loads, groups, deletes and clears play-history records for the history screen. Records are
 * bucketed by age into today, recent and earlier groups, each led by a header entry. The three
 * header flags persist across pages, so each header appears once in the combined list until
 * resetHeaderFlags is called. Loading is guarded by a flag that every response path clears.
 * Deletions update the screen from the selection state instead of reloading.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.VideoRecordEntity;
import gmcc.g5.ui.PlayHistoryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放历史
 */
public class PlayHistoryPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once a group's header has been emitted; later pages of the same group then add items
     * without a header.
     */
    public boolean earlierHeaderShown = false;
    public boolean recentHeaderShown = false;
    public boolean todayHeaderShown = false;
    private boolean loading;
    private PlayHistoryActivity view;

    public PlayHistoryPresenter(PlayHistoryActivity playHistoryActivity) {
        this.view = playHistoryActivity;
    }

    /**
     * Call before rebuilding the list from its first page, otherwise headers emitted into the old
     * list would be left out of the new one.
     */
    public void resetHeaderFlags() {
        this.earlierHeaderShown = false;
        this.recentHeaderShown = false;
        this.todayHeaderShown = false;
    }

    /**
     * Returns a new list holding only a header record of item type 1 with the given title; group
     * members are appended after it.
     */
    private List<VideoRecordEntity> createGroup(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 2828, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<VideoRecordEntity> list = new ArrayList<>();
        list.add(new VideoRecordEntity(1, title));
        return list;
    }

    /**
     * Buckets each record by the gap between now and its updatetime: under 86,400,000 ms (24
     * hours) is today, under 604,800,000 ms (7 days) is recent, anything else is earlier. A record
     * 3 days old, 259,200,000 ms, lands in recent. Members keep their input order within a group.
     */
    public List<VideoRecordEntity> groupByDate(List<VideoRecordEntity> list, String label) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, label}, this, changeQuickRedirect, false, 2829, new Class[]{List.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList<VideoRecordEntity> merged = new ArrayList<>(list.size());
        long currentTimeMillis = System.currentTimeMillis();
        List<VideoRecordEntity> todayList = createGroup("今天");
        List<VideoRecordEntity> recentList = createGroup("最近");
        List<VideoRecordEntity> earlierList = createGroup("更早");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        for (VideoRecordEntity entity : list) {
            long time = 0;
            try {
                // If updatetime is missing or does not parse, time stays 0 and the age equals the
                // current epoch time, so the record goes to earlier.
                Date date = simpleDateFormat.parse(entity.updatetime);
                time = date.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Item type 0 marks a data row, apart from the type-1 headers.
            entity.setItemType(0);
            long age = currentTimeMillis - time;
            if (age < 86400000) {
                todayList.add(entity);
            } else if (age < 604800000) {
                recentList.add(entity);
            } else {
                earlierList.add(entity);
            }
        }
        return mergeGroups(merged, todayList, recentList, earlierList);
    }

    /**
     * Appends groups in today, recent, earlier order, skipping any that holds only its header. A
     * header is kept the first time and dropped on later pages. Page one with two today records
     * adds the header plus both records and sets todayHeaderShown; page two with one today record
     * adds that record alone.
     */
    private List<VideoRecordEntity> mergeGroups(List<VideoRecordEntity> merged, List<VideoRecordEntity> todayList, List<VideoRecordEntity> recentList, List<VideoRecordEntity> earlierList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{merged, todayList, recentList, earlierList}, this, changeQuickRedirect, false, 2830, new Class[]{List.class, List.class, List.class, List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (todayList.size() > 1) {
            if (this.todayHeaderShown) {
                todayList.remove(0);
            } else {
                this.todayHeaderShown = true;
            }
            merged.addAll(todayList);
        }
        if (recentList.size() > 1) {
            if (this.recentHeaderShown) {
                recentList.remove(0);
            } else {
                this.recentHeaderShown = true;
            }
            merged.addAll(recentList);
        }
        if (earlierList.size() > 1) {
            if (this.earlierHeaderShown) {
                earlierList.remove(0);
            } else {
                this.earlierHeaderShown = true;
            }
            merged.addAll(earlierList);
        }
        return merged;
    }

    /**
     * Ignored while a load is in flight; otherwise posts page and pagesize to queryPlayHistory and
     * reports to the activity on the main thread.
     */
    public void loadHistory(int page, int pageSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize)}, this, changeQuickRedirect, false, 2831, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.loading) {
            return;
        }
        this.loading = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        ServiceLocatorExtra.getPersonalApi().queryPlayHistory(RequestBuilder2.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(g5BaseEntity -> {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(pageSize), g5BaseEntity}, this, changeQuickRedirect, false, 2841, new Class[]{Integer.TYPE, G5BaseEntity.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Cleared first so both the failure return and the success path leave loading
                    // off.
                    this.loading = false;
                    if (g5BaseEntity.getRetCode() != 0) {
                        this.loading = false;
                        this.view.onLoadFailed();
                        return;
                    }
                    this.view.setupStatusBar();
                    // The payload is used as the returned list, and the view's checkEmpty decides
                    // whether anything further happens.
                    List list = (List) g5BaseEntity.getRetObj();
                    if (this.view.checkEmpty(list)) {
                        return;
                    }
                    this.view.showRecords(list);
                    // True marks the last page: with pageSize 20, a reply of 12 records gives true
                    // and a full 20 gives false.
                    this.view.updateLoadMoreState(list.size() < pageSize);
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2840, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // An error also clears the flag, so the next loadHistory call is not blocked.
                    this.loading = false;
                    this.view.onLoadFailed();
                });
    }

    /**
     * Sends the comma-joined play ids of selected records that have one, for example "p1,p3". On
     * success the view is given a new list of the unselected records in place of a reload.
     */
    public void deleteRecords(List<VideoRecordEntity> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2832, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        String stringBuilder = "";
        for (VideoRecordEntity videoRecordEntity : list) {
            if (videoRecordEntity.isSelect && videoRecordEntity.playid != null) {
                if (stringBuilder.length() > 0) {
                    stringBuilder = stringBuilder + ",";
                }
                stringBuilder = stringBuilder + videoRecordEntity.playid;
            }
        }
        Map<String, Object> params = new HashMap();
        params.put("playids", stringBuilder);
        ServiceLocatorExtra.getPersonalApi().deletePlayHistory(RequestBuilder2.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(g5BaseEntity -> {
                    if (PatchProxy.proxy(new Object[]{list, g5BaseEntity}, this, changeQuickRedirect, false, 2839, new Class[]{List.class, G5BaseEntity.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (g5BaseEntity.getRetCode() == 0) {
                        // dismissLoading runs on every outcome: success, failure code or error.
                        this.view.dismissLoading();
                        ToastUtils2.INSTANCE.showToastSafely("删除成功");
                        this.view.replaceRecords(filterUnselected(list));
                    } else {
                        this.view.dismissLoading();
                        ToastUtils2.INSTANCE.showToastSafely("删除失败");
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2838, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    this.view.dismissLoading();
                    ToastUtils2.INSTANCE.showToastSafely("删除失败");
                });
    }

    public void clearHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request body is built from a null map; on success onHistoryCleared tells the view
        // the history is gone.
        ServiceLocatorExtra.getPersonalApi().clearPlayHistory(RequestBuilder2.toRequestBody((Map) null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(g5BaseEntity -> {
                    if (PatchProxy.proxy(new Object[]{g5BaseEntity}, this, changeQuickRedirect, false, 2837, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (g5BaseEntity.getRetCode() == 0) {
                        this.view.dismissLoading();
                        this.view.onHistoryCleared();
                    } else {
                        this.view.dismissLoading();
                        ToastUtils2.INSTANCE.showToastSafely("删除失败");
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2836, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    this.view.dismissLoading();
                    ToastUtils2.INSTANCE.showToastSafely("删除失败");
                });
    }

    /**
     * Builds a new list of the records whose isSelect is false, preserving order; the input list
     * is not modified.
     */
    private List<VideoRecordEntity> filterUnselected(List<VideoRecordEntity> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2834, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<VideoRecordEntity> list2 = new ArrayList<>();
        int i = 0;
        while (i < list.size()) {
            if (!list.get(i).isSelect) {
                list2.add(list.get(i));
            }
            i++;
        }
        return list2;
    }
}
