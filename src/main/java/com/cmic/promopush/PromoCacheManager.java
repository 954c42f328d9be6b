/*
 * Keeps the promo list and its downloaded images on the device. updateCache merges a fetched list
 * with the JSON array stored in SPUtils file "promo_push_content_file_V2" under
 * "key_promo_content", and tags new items with an event reach state. It writes the merge back and
 * passes it to loadAndNotify, which downloads missing window images into an "adImage" folder,
 * deletes unreferenced image files and reports a result code through LoadCallback. The cachedJson
 * field mirrors the stored JSON and is shared through the single instance from getInstance.
 */
package com.cmic.promopush;

import android.content.Context;
import android.text.TextUtils;

import com.cmic.promopush.bean.PromoContentBean;
import com.cmic.promopush.bean.PromoPushResultCode;
import com.cmic.tyrz_android_common.download.DownloadError;
import com.cmic.tyrz_android_common.download.DownloadListener;
import com.cmic.tyrz_android_common.download.DownloadResult;
import com.cmic.tyrz_android_common.download.FileDownloader;
import com.cmic.tyrz_android_common.utils.MD5STo16Byte;
import com.cmic.tyrz_android_common.utils.RzLogUtils;
import com.cmic.tyrz_android_common.utils.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoCacheManager {

    /**
     * Last known merged JSON; loadCachedPromos uses it instead of the stored copy whenever it is
     * non-empty.
     */
    public String cachedJson;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static final PromoCacheManager instance = new PromoCacheManager();
    }

    public boolean hasCache() {
        // Reads the stored copy, not cachedJson, so the answer follows the last write by
        // updateCache or clearCache.
        String json = SPUtils.getInstance("promo_push_content_file_V2").getString("key_promo_content", "[]");
        return !TextUtils.isEmpty(json) && !"[]".equals(json);
    }

    /**
     * Returns the JSON to store. With a contactId, only the first new item is used: it replaces
     * each cached entry whose contactId matches its own, and an empty newPromoList removes the
     * entries for contactId instead. Without a contactId, the new list replaces the cache, and old
     * entries only decide each item's reach state.
     */
    private String mergeWithCache(String contactId, List<PromoContentBean> newPromoList) {
        String oldPromoJson = SPUtils.getInstance("promo_push_content_file_V2").getString("key_promo_content", "[]");
        RzLogUtils.d("PromoPush", "oldPromoJson contactId" + contactId + ",net size " + newPromoList.size() + ",old data:" + oldPromoJson);
        List<PromoContentBean> allList = parsePromoJson(oldPromoJson);
        if (!TextUtils.isEmpty(contactId)) {
            if (newPromoList.size() > 0) {
                PromoContentBean newPromo = newPromoList.get(0);
                for (int i = 0; i < allList.size(); i++) {
                    PromoContentBean item = allList.get(i);
                    if (item.getContactId().equals(newPromo.getContactId())) {
                        // Compares the raw JSON text: identical gives eventKeep, and any
                        // difference gives eventReplace.
                        if (item.getJsonString().equals(newPromo.getJsonString())) {
                            newPromo.setEventReachState("eventKeep");
                        } else {
                            newPromo.setEventReachState("eventReplace");
                        }
                        allList.set(i, newPromo);
                    }
                }

                // Appends and marks eventAdd only when the loop placed nothing equal to newPromo;
                // contains uses PromoContentBean's equality.
                if (!allList.contains(newPromo)) {
                    allList.add(newPromo);
                    newPromo.setEventReachState("eventAdd");
                }
            } else {
                Iterator<PromoContentBean> iterator = allList.iterator();
                while (iterator.hasNext()) {
                    if (contactId.equals(iterator.next().getContactId())) {
                        iterator.remove();
                    }
                }
            }
            return toJsonString(allList);
        } else {
            // Example: cached [A, B] and new [A', C], where A' shares A's contactId but differs in
            // JSON. A' becomes eventReplace, C stays eventAdd, and B is dropped because only the
            // new list is returned.
            for (PromoContentBean newPromo : newPromoList) {
                newPromo.setEventReachState("eventAdd");
                for (PromoContentBean oldPromo : allList) {
                    if (newPromo.getContactId().equals(oldPromo.getContactId())) {
                        if (newPromo.getJsonString().equals(oldPromo.getJsonString())) {
                            newPromo.setEventReachState("eventKeep");
                        } else {
                            newPromo.setEventReachState("eventReplace");
                        }
                    }
                }
            }
            return toJsonString(newPromoList);
        }
    }

    interface LoadCallback {
        void onLoaded(String resultCode, List<PromoContentBean> list, String resultMessage);
    }

    /**
     * Synchronized so two updates cannot interleave the merge and the writes to shared state. The
     * order is: merge, set cachedJson, re-parse, persist, then either clear or download and
     * report. Each path ends in one callback call.
     */
    public synchronized void updateCache(final Context context, List<PromoContentBean> newPromoList, String contactId, final LoadCallback callback) {
        String json = mergeWithCache(contactId, newPromoList);
        cachedJson = json;
        RzLogUtils.d("PromoPush", "updataCache ,new promo data is :" + json);
        List<PromoContentBean> merge;
        try {
            // Since cachedJson was just set, this parses the merge result, not the stored copy.
            merge = loadCachedPromos();
            SPUtils.getInstance("promo_push_content_file_V2").put("key_promo_content", json);
            // An empty merge wipes the stored list and all images, yet still reports Success with
            // an empty list.
            if (merge.size() == 0) {
                clearCache(context);
                callback.onLoaded(PromoPushResultCode.Success, new ArrayList<PromoContentBean>(), context.getString(R.string.promo_load_success));
            } else {
                loadAndNotify(context, contactId, merge, callback);
            }
        } catch (JSONException e) {
            RzLogUtils.e("PromoPush", e);
            callback.onLoaded("102223", new ArrayList<PromoContentBean>(), e.getMessage());
            clearCache(context);
        }
    }

    /**
     * Chooses which images to download. With a contactId, it returns a one-item list holding the
     * first match. With no match or no contactId, it returns the input unchanged, so every
     * uncached image is fetched.
     */
    public List<PromoContentBean> filterFirstByContact(String contactId, List<PromoContentBean> promoContentBeanList) {
        if ((!TextUtils.isEmpty(contactId)) && promoContentBeanList.size() > 0) {
            List<PromoContentBean> list = new ArrayList<>();
            for (PromoContentBean json : promoContentBeanList) {
                if (json.getContactId().equals(contactId)) {
                    list.add(json);
                    return list;
                }
            }
        }

        return promoContentBeanList;

    }

    /**
     * Same match as filterFirstByContact, but a contactId with no match yields an empty list
     * instead of the input; this shapes what the callback receives.
     */
    public List<PromoContentBean> filterByContact(Context context, String contactId, List<PromoContentBean> promoContentBeanList) {
        if ((!TextUtils.isEmpty(contactId)) && promoContentBeanList.size() > 0) {
            List<PromoContentBean> list = new ArrayList<>();
            for (PromoContentBean json : promoContentBeanList) {
                if (json.getContactId().equals(contactId)) {
                    list.add(json);
                    break;
                }
            }
            return list;
        } else {
            return promoContentBeanList;
        }

    }

    /**
     * Blocks the calling thread until each started download reports success or error, then reports
     * once. needToCache is the full merged list, but only the subset picked by
     * filterFirstByContact is downloaded.
     */
    public void loadAndNotify(final Context context, final String contactId, final List<PromoContentBean> needToCache, final LoadCallback callback) {


        List<PromoContentBean> list = collectUncachedAndPrune(context, needToCache);
        final List<PromoContentBean> unCacheImageList = filterFirstByContact(contactId, list);
        RzLogUtils.d("PromoPush", "unCacheImageList size " + list.size());
        if (unCacheImageList.size() > 0) {
            // One count per download; errors count down too, so a failed download cannot stall the
            // wait.
            final CountDownLatch latch = new CountDownLatch(unCacheImageList.size());
            for (final PromoContentBean item : unCacheImageList) {
                new FileDownloader().download(item.getAdUrl(), getImagePath(context, item.getAdUrl()), new DownloadListener() {
                    @Override
                    public void onSuccess(DownloadResult cacheResource) {
                        RzLogUtils.d("PromoPush", item.getAdUrl() + " 下载成功");
                        latch.countDown();
                    }

                    @Override
                    public void onError(DownloadError error) {
                        RzLogUtils.d("PromoPush", item.getAdUrl() + " 下载失败：" + error.getErrorCode() + error.getErrorMsg());
                        latch.countDown();
                    }
                });
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
                RzLogUtils.e("PromoPush", e);
            }
            // Availability is re-read from disk after downloading, so a window promo whose
            // download failed is simply left out.
            List<PromoContentBean> result = filterByContact(context, contactId, filterAvailable(context, needToCache));
            String code = PromoPushResultCode.Success;
            // Without a contactId, shown is compared with requested. Example: 3 promos with one
            // failed image give 2 results, so Success_Part. 0 results give FAIL_ALL, and all 3
            // give Success.
            if (TextUtils.isEmpty(contactId)) {
                if (result.size() < needToCache.size()) {
                    if (result.size() == 0) {
                        code = PromoPushResultCode.FAIL_ALL;
                    } else {
                        code = PromoPushResultCode.Success_Part;
                    }
                } else {
                    code = PromoPushResultCode.Success;
                }
            } else {
                // With a contactId, FAIL_ALL comes only when that contact is in needToCache and
                // its promo was filtered out. A contact absent from the list stays Success with an
                // empty result.
                for (PromoContentBean item : needToCache) {
                    if (item.getContactId().equals(contactId)) {
                        if (result.size() == 0) {
                            code = PromoPushResultCode.FAIL_ALL;
                        } else {
                            code = PromoPushResultCode.Success;
                        }
                    }
                }
            }
            context.getString(R.string.promo_load_success);
            callback.onLoaded(code, result,
                    PromoPushResultCode.Success.equals(code) ? context.getString(R.string.promo_load_success) :
                            (PromoPushResultCode.Success_Part.equals(code) ? context.getString(R.string.promo_load_part_success)
                                    : context.getString(R.string.promo_load_fail)));
        } else {

            // Nothing to download: reports Success with whatever is available, even an empty list.
            List<PromoContentBean> result = filterByContact(context, contactId, filterAvailable(context, needToCache));
            String code = PromoPushResultCode.Success;
            callback.onLoaded(code, result, context.getString(R.string.promo_load_success));
        }
    }

    /**
     * Keeps only window promos whose image exists; unlike filterAvailable, non-window promos are
     * left out.
     */
    public List<PromoContentBean> getCachedPromos(Context context) throws JSONException {
        return keepCachedWindows(context, loadCachedPromos());
    }

    /**
     * Returns window promos whose image file is missing. Files named for non-window promos or for
     * already-cached windows are kept, and every other file in the folder is deleted.
     */
    private List<PromoContentBean> collectUncachedAndPrune(Context context, List<PromoContentBean> needToCache) {
        List<PromoContentBean> unCacheList = new ArrayList<>();
        List<String> hadCacheList = new ArrayList<>();
        String imageDir = getImageDir(context);
        File imageDirFile = new File(imageDir);
        File[] imageFileList = imageDirFile.listFiles();
        Map<String, File> unDeleteCache = new HashMap<>();
        // Indexes the folder by file name, which getImagePath derives from the URL with
        // MD5STo16Byte.getMD5Str32.
        for (File f : imageFileList) {
            unDeleteCache.put(f.getName(), f);
        }
        for (PromoContentBean item : needToCache) {
            String sourceUrl = item.getAdUrl();
            String fileName = MD5STo16Byte.getMD5Str32(sourceUrl);

            if (!item.isWindow() || unDeleteCache.get(fileName) != null) {
                hadCacheList.add(fileName);
                RzLogUtils.d("PromoPush", "getUnCacheImageList:hadLocalFile-> " + item.getAdUrl());
            } else {
                RzLogUtils.d("PromoPush", "getUnCacheImageList:unCacheList-> " + item.getAdUrl());
                unCacheList.add(item);
            }
        }
        for (String item : hadCacheList) {
            unDeleteCache.remove(item);
        }
        Set<Map.Entry<String, File>> set = unDeleteCache.entrySet();
        for (Map.Entry<String, File> item : set) {
            if (item.getValue().exists()) {
                item.getValue().delete();
            }
        }
        return unCacheList;
    }

    private void clearImageDir(Context context) {
        String imagePath = getImageDir(context);
        File dir = new File(imagePath);
        File[] fileList = dir.listFiles();
        for (File item : fileList) {
            item.delete();
        }
    }

    /**
     * Keeps every non-window promo and each window promo whose image file exists.
     */
    private List<PromoContentBean> filterAvailable(Context context, List<PromoContentBean> list) {
        List<PromoContentBean> result = new ArrayList<>();
        for (PromoContentBean item : list) {
            String imagePath = getImagePath(context, item.getAdUrl());
            File file = new File(imagePath);

            if (item.isWindow() && !file.exists()) {
                // skip windows whose image is not cached
            } else {
                RzLogUtils.d("PromoPush", "getHadCacheImageList: " + item.getAdUrl());
                result.add(item);
            }

        }
        return result;
    }

    private List<PromoContentBean> keepCachedWindows(Context context, List<PromoContentBean> list) {
        List<PromoContentBean> result = new ArrayList<>();
        for (PromoContentBean item : list) {
            String imagePath = getImagePath(context, item.getAdUrl());
            File file = new File(imagePath);
            if (item.isWindow() && file.exists()) {
                RzLogUtils.d("PromoPush", "getHadCacheImageList: " + item.getAdUrl());
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The name depends only on the URL, so promos sharing an adUrl share one file.
     */
    public String getImagePath(Context mContext, String sourceUrl) {
        String dirPath = getImageDir(mContext);
        String fileName = MD5STo16Byte.getMD5Str32(sourceUrl);
        return dirPath + File.separator + fileName;
    }

    private String getImageDir(Context cxt) {
        // The folder lives under the app's external files directory and is created on demand, so
        // callers can list or write into it.
        String dirPath = cxt.getExternalFilesDir(null).getPath() + File.separator + "adImage";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    private List<PromoContentBean> loadCachedPromos() throws JSONException {
        // Empty means not yet loaded, so the stored copy is read. After clearCache sets "[]", it
        // is no longer empty and the stored copy is not re-read.
        if (TextUtils.isEmpty(cachedJson)) {
            cachedJson = SPUtils.getInstance("promo_push_content_file_V2").getString("key_promo_content", "[]");
        }
        return parsePromoJson(cachedJson);
    }

    /**
     * Each bean keeps its whole object as JSON text, which mergeWithCache compares and
     * toJsonString writes back. On a parse error, the items read so far are returned instead of an
     * exception.
     */
    public List<PromoContentBean> parsePromoJson(String json) {
        List<PromoContentBean> list = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                String actId = jsonObj.optString("actId");
                String goUrl = jsonObj.optString("goUrl", "");
                String adUrl = jsonObj.optString("adUrl", "");
                String contactId = jsonObj.optString("contactId", "");
                String adPosType = jsonObj.optString("adPosType", "");
                String creaType = jsonObj.optString("creativeType", "");
                String title = jsonObj.optString("notifyText", "");
                String content = jsonObj.optString("notifyTitle", "");
                PromoContentBean bean = new PromoContentBean(actId, contactId, adPosType, creaType, goUrl, adUrl, content, title, jsonObj.toString());
                // Non-window promos are kept even with an empty adUrl.
                if (bean.isWindow() && TextUtils.isEmpty(bean.getAdUrl())) {
                    // a window promo without an image is dropped
                } else {
                    list.add(bean);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Rebuilds the array from each bean's stored JSON text; if one fails to parse, the items
     * before it are returned.
     */
    public String toJsonString(List<PromoContentBean> list) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (PromoContentBean item : list) {
                jsonArray.put(new JSONObject(item.getJsonString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    /**
     * Resets the stored list and cachedJson to "[]" and empties the image folder, so hasCache then
     * returns false.
     */
    public void clearCache(Context context) {
        RzLogUtils.d("PromoPush", "deleteCache");
        SPUtils.getInstance("promo_push_content_file_V2").put("key_promo_content", "[]");
        clearImageDir(context);
        cachedJson = "[]";
    }

    public static PromoCacheManager getInstance() {
        return SingletonHolder.instance;
    }

}
