/*
 * Caches URL responses per profile; each profile owns a memory store and a disk store kept in
 * profileCaches. curBound names the active profile and the policy key used to fetch a
 * PageStateCache from ServiceRegistry. The PageState for a URL picks the store: spanCount 1 means
 * memory, 2 means disk, and any other value is rejected. cacheResponse validates the payload, runs
 * configured clean-ups, checks capacity and writes; getFromCache reads through the same lookups.
 * memSize and diskSize are running totals across all profiles: clearProfile and clearUrls adjust
 * them by deltas, while the recycle methods and recalcMemSize rebuild them by summing every store.
 */
package gmcc.video.sdk;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import gmcc.video.sdk.PageStateCache.PageState;

public class UrlCacheManager {

    /**
     * Keyed by profile name. An entry is created by cacheResponse on the first write for a profile
     * and removed by clearProfile or the recycle methods.
     */
    public Map<String, ProfileCache> profileCaches = new ConcurrentHashMap();
    /**
     * The active binding. getFromCache and cacheResponse refuse to work while isValid() is false,
     * and recycleProfiles never deletes its profile.
     */
    public CacheBound curBound = new CacheBound();
    /**
     * Maps known profiles to policy keys. It is not assigned in this class, so it must be set
     * before clearProfile runs for a non-current profile or before either recycle method runs.
     */
    public ProfileStore historyBound;
    /**
     * Joined to the profile name with no separator added, so a tableDir of "/c/" and profile "p1"
     * give the disk table path "/c/p1".
     */
    public String tableDir;
    public final String logTag = "u";
    /**
     * The value 1 means running for isRunning and dumpStatus; any other value is reported as
     * initializing.
     */
    public int status = 0;
    /**
     * Total size of all disk stores, compared with the shared config's maximum in
     * checkDiskCapacity.
     */
    public int diskSize = 0;
    /**
     * Total size of all memory stores, compared with the shared config's maximum in
     * checkMemCapacity.
     */
    public int memSize = 0;

    public UrlCacheManager() {

    }

    /**
     * Synchronized with the other mutators so that the map and the totals change together; an
     * unknown profile leaves the cache and the totals untouched.
     */
    public synchronized void clearProfile(String profile) {
        Logger2.debug(this.logTag, "Enter [clearProfile] profile = " + profile);
        // The history entry is removed only for a non-current profile, which keeps the active
        // profile resolvable to its policy key.
        if (!this.curBound.profile.equals(profile)) {
            this.historyBound.removeProfile(profile);
        }

        if (profileCaches.containsKey(profile)) {
            // Both sizes are subtracted before the entry is removed, because afterwards its stores
            // can no longer be reached through the map.
            memSize -= profileCaches.get(profile).memStore.getSize();
            diskSize -= profileCaches.get(profile).diskStore.getSize();
            Logger2.debug(this.logTag, "%Enter [clearProfile] profile = " + profile + "release memSize= " + this.memSize);
            profileCaches.remove(profile);
        }
    }

    /**
     * Removes each listed URL from both stores of one profile; an empty list or a profile without
     * a cache entry does nothing.
     */
    public synchronized void clearUrls(String profile, ArrayList<String> urlArray) {
        Logger2.debug(this.logTag, "Enter [clearUrls] profile = " + profile + ",urlArray.count=%d" + urlArray.size());
        if (urlArray.size() != 0 && profileCaches.containsKey(profile)) {
            Logger2.debug(this.logTag, "%Enter [clearUrl] profile = " + profile + "release origin memSize= " + memSize);

            // These locals shadow the fields of the same names, which is why the totals below are
            // written through this.
            int diskSize, memSize;

            for (int i = 0; i <= urlArray.size() - 1; i++) {
                Logger2.debug(this.logTag, "%Enter [clearUrl] profile = " + profile + ",url=" + urlArray.get(i) + " will be cleaned");
                // Each total changes by a delta, the size after removal minus the size before; if
                // the disk store holds 500 before and 450 after, diskSize drops by 50.
                diskSize = profileCaches.get(profile).diskStore.getSize();
                memSize = profileCaches.get(profile).memStore.getSize();
                profileCaches.get(profile).memStore.remove(urlArray.get(i));
                profileCaches.get(profile).diskStore.remove(urlArray.get(i));
                this.diskSize = this.diskSize - diskSize + profileCaches.get(profile).diskStore.getSize();
                this.memSize = this.memSize - memSize + profileCaches.get(profile).memStore.getSize();
            }

            Logger2.debug(this.logTag, "Enter [clearUrls] profile = " + profile + ", after release, memSize=" + this.memSize);
        }
    }

    /**
     * The result code shows which step stopped the lookup: 1000018 without a valid binding,
     * 1000008 when the policy or the URL's page state is missing, 1000012 when the active profile
     * has no cache yet, and 1000019 for a spanCount other than 1 or 2; otherwise the store's read
     * result is returned.
     */
    public CacheResult getFromCache(final String url, final String key, ReportCallback reportCallback, final boolean getContent) {
        CacheResult cacheResult = new CacheResult();

        if (this.curBound.isValid()) {
            PageStateCache pageStateCache = ServiceRegistry.getInstance().getEntry(this.curBound.policyKey);
            if (pageStateCache == null) {
                cacheResult.setCode(1000008);
                Logger2.error(this.logTag, "return code is 1000008msasdk find no policy!");
                return cacheResult;
            }

            PageState pageState = pageStateCache.getState(url);
            if (pageState == null) {
                cacheResult.setCode(1000008);
                Logger2.error(this.logTag, "return code is 1000008msasdk find no urlpolicy!");
                return cacheResult;
            }

            // The report is made as soon as the URL's page state is found, before the profile
            // check, so it also happens when the lookup later fails with 1000012 or 1000019.
            reportCallback.report(pageState.columnCount, pageState.rowCount, url);
            ProfileCache profileCache;
            if (this.profileCaches.containsKey(this.curBound.profile)) {
                profileCache = this.profileCaches.get(this.curBound.profile);
            } else {
                cacheResult.setCode(1000012);
                Logger2.error(this.logTag, "return code is 1000012msasdk find no profile!");
                return cacheResult;
            }

            if (pageState.spanCount == 1) {
                cacheResult = profileCache.memStore.read(pageState, url, key, getContent);
            } else if (pageState.spanCount == 2) {
                cacheResult = profileCache.diskStore.read(pageState, url, key, getContent);
            } else {
                Logger2.error(this.logTag, "return code is 1000019, url = " + url + ", urlPolicy->mode=" + pageState.spanCount + ",  not in cache mode");
                cacheResult.setCode(1000019);
            }
        } else {
            Logger2.error(this.logTag, "return code is 1000018msasdk should switch profile first!");
            cacheResult.setCode(1000018);
        }

        return cacheResult;
    }

    /**
     * Returns the store's write result, or a code from the first failing check, taken in this
     * order: binding, policy, page state, success tags, clean-up config, capacity.
     */
    public int cacheResponse(String url, String key, String data) {
        if (!this.curBound.isValid()) {
            return 1000018;
        }

        PageStateCache pageStateCache = ServiceRegistry.getInstance().getEntry(this.curBound.policyKey);
        if (pageStateCache == null) {
            return 1000008;
        }

        PageState pageState = pageStateCache.getState(url);
        if (pageState == null) {
            return 1000008;
        }

        // The payload is kept only if it contains at least one of the page state's tags; no tags
        // configured returns 1000024, and tags without a match return 1000025. For example, tags
        // ["ok"] accept any data containing "ok".
        ArrayList<String> successTags = pageState.tags;
        if (successTags != null && successTags.size() != 0) {
            boolean keyFound = false;
            for (int i = 0; i < successTags.size(); i++) {
                if (data.contains(successTags.get(i))) {
                    Logger2.debug(this.logTag, "successKey =" + successTags.get(i) + " find in receive message success, url=" + url);
                    keyFound = true;
                    break;
                }
            }

            if (!keyFound) {
                return 1000025;
            } else {
                // Storing also requires the shared config to list at least one clean URL; a null
                // or empty list returns 1000001 without writing.
                ArrayList<String> cleanUrls = ServiceRegistry.getInstance().getSharedConfig().cleanUrls;
                if (cleanUrls != null && cleanUrls.size() != 0) {
                    int i;
                    for (i = 0; i <= cleanUrls.size() - 1; i++) {
                        // If this URL is itself a clean URL, the whole active profile is cleared
                        // first, so the write below goes into a newly created profile cache.
                        if (url.equals(cleanUrls.get(i))) {
                            Logger2.debug(this.logTag, "global clean url = " + url + ", current profile=" + this.curBound.profile + " will be cleand");
                            clearProfile(this.curBound.profile);
                            break;
                        }
                    }

                    Map<String, ArrayList<String>> relevantCleanUrls = ServiceRegistry.getInstance().getSharedConfig().relatedUrls;
                    // URLs that relatedUrls maps from this one are removed from the active profile
                    // before the new entry is written.
                    if (relevantCleanUrls.containsKey(url)) {
                        Logger2.debug(this.logTag, "relevant clean url = " + url + "current profile=" + this.curBound.profile + ", relevant urls will be cleaned");
                        clearUrls(this.curBound.profile, relevantCleanUrls.get(url));
                    }

                    // The loop index is reused for the capacity result; any non-zero code is
                    // returned before a profile cache is created or anything is written.
                    i = this.checkCapacityForMode(pageStateCache, pageState, data.length());
                    if (i != 0) {
                        return i;
                    } else {
                        if (!this.profileCaches.containsKey(this.curBound.profile)) {
                            String tablePathName = this.tableDir + this.curBound.profile;
                            ProfileCache pc = new ProfileCache(tablePathName);
                            this.profileCaches.put(this.curBound.profile, pc);
                        }

                        // The timestamp is in whole seconds since the epoch, and the recorded size
                        // is the string length in chars, the same value used for the capacity
                        // check.
                        long nowTime = System.currentTimeMillis() / 1000L;
                        DataCache.CacheRecord cacheRecord = new DataCache.CacheRecord(key, nowTime, data.length(), data);
                        if (pageState.spanCount == 1) {
                            i = this.profileCaches.get(this.curBound.profile).memStore.write(pageState, url, cacheRecord);
                        } else {
                            if (pageState.spanCount != 2) {
                                return 1000008;
                            }

                            i = this.profileCaches.get(this.curBound.profile).diskStore.write(pageState, url, cacheRecord);
                        }

                        // recalcMemSize re-sums both the memory and disk stores, so after any
                        // write both totals reflect the stores.
                        this.recalcMemSize();
                        return i;
                    }
                } else {
                    return 1000001;
                }
            }
        } else {
            return 1000024;
        }
    }

    public int checkCapacityForMode(PageStateCache pageStateCache, PageState pageState, int capacity) {
        if (pageState.spanCount == 1) {
            return this.checkMemCapacity(capacity);
        } else {
            return pageState.spanCount == 2 ? this.checkDiskCapacity(capacity) : 1000019;
        }
    }

    /**
     * Escalates in steps: accept if the data fits, otherwise recycle surplus profiles and test
     * again, otherwise recycle disk URLs and test a last time. With a maximum of 100, diskSize 90
     * and 20 to insert, 110 exceeds 100, so recycleProfiles runs; if that brings diskSize to 70,
     * the total of 90 fits and 0 is returned.
     */
    public int checkDiskCapacity(int capacityToBeInsert) {
        int maxSizeDisk = ServiceRegistry.getInstance().getSharedConfig().getMaxDiskSize();
        Logger2.debug(this.logTag, "The max size of cache in disk is " + maxSizeDisk);
        if (this.diskSize + capacityToBeInsert <= maxSizeDisk) {
            return 0;
        } else {
            int ret = this.recycleProfiles();
            if (ret != 0) {
                return -1;
            } else if (this.diskSize + capacityToBeInsert <= maxSizeDisk) {
                return 0;
            } else {
                ret = this.recycleUrls(true);
                if (ret != 0) {
                    // A recycle failure is only logged; the final size test alone decides between
                    // 0 and 1000030.
                    Logger2.error("recycleUrls is failed ,retCode=" + ret);
                }

                if (this.diskSize + capacityToBeInsert > maxSizeDisk) {
                    Logger2.debug(this.logTag, "The cache in disk is up to max size , cannot write data!");
                    return 1000030;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * Memory has no profile-recycling step: it recycles memory URLs once, then returns 0 or
     * 1000030 based on the rebuilt total.
     */
    public int checkMemCapacity(int capacityToBeInsert) {
        int maxMem = ServiceRegistry.getInstance().getSharedConfig().getMaxMemSize();
        if (memSize + capacityToBeInsert <= maxMem) {
            return 0;
        } else {
            int ret = this.recycleUrls(false);
            if (ret != 0) {
                Logger2.error(this.logTag, "recycleUrls retCode=" + ret);
            }

            if (capacityToBeInsert + memSize > maxMem) {
                return 1000030;
            } else {
                return 0;
            }
        }
    }

    /**
     * For each cached profile, the chosen store is cleared against that profile's PageStateCache.
     * Profiles whose policy key or policy entry cannot be resolved are collected and removed from
     * the map and the history after the loop, not during it.
     */
    public synchronized int recycleUrls(boolean forDisk) {
        Logger2.debug(this.logTag, "Enter [recycleUrls]");
        ArrayList<String> deleteProfiles = new ArrayList<>();

        for (Map.Entry<String, ProfileCache> entry : profileCaches.entrySet()) {
            String profile = entry.getKey();
            String policyKey = historyBound.getPolicyKey(profile);
            if (policyKey == null) {
                Logger2.error(this.logTag, "[recycleUrls] profile =" + profile + " can't find in historyBound, will be deleted from cache");
                deleteProfiles.add(profile);
                continue;
            }

            PageStateCache pageStateCache = ServiceRegistry.getInstance().getEntry(policyKey);
            if (pageStateCache == null) {
                Logger2.error(this.logTag, "[recycleUrls] policyKey = " + policyKey + " can't find in policys, profile=" + profile + "%s will be deleted from cache");
                deleteProfiles.add(profile);
                continue;
            }

            ProfileCache profileCache = entry.getValue();
            if (forDisk) {
                profileCache.diskStore.clear(pageStateCache);
            } else {
                profileCache.memStore.clear(pageStateCache);
            }
        }

        for (int i = 0; i <= deleteProfiles.size() - 1; i++) {
            Logger2.debug(this.logTag, "[recycleProfiles]profile =" + deleteProfiles.get(i) + " will be delete from cache ");
            profileCaches.remove(deleteProfiles.get(i));
            historyBound.removeProfile(deleteProfiles.get(i));
        }

        // Both totals are rebuilt by summing every remaining store, since the clears and removals
        // above do not update them by deltas.
        diskSize = 0;
        memSize = 0;

        for (Map.Entry<String, ProfileCache> entry : profileCaches.entrySet()) {
            diskSize += entry.getValue().diskStore.getSize();
            memSize += entry.getValue().memStore.getSize();
        }

        this.dumpStatus();
        return 0;
    }

    /**
     * Does nothing while the profile count is within the configured maximum. Otherwise it aims to
     * delete the surplus, want2Delete, skipping the active profile and any profile whose policy is
     * disabled. Which profiles go first depends on the ConcurrentHashMap's iteration order, not on
     * age.
     */
    public synchronized int recycleProfiles() {
        Logger2.debug(this.logTag, "Enter [recycleProfiles]");
        int maxProfileCount = ServiceRegistry.getInstance().getSharedConfig().getMaxProfileCount();

        if (profileCaches.size() <= maxProfileCount) {
            return 0;
        } else {
            ArrayList<String> deleteProfiles = new ArrayList<>();
            int want2Delete = profileCaches.size() - maxProfileCount;
            for (Map.Entry<String, ProfileCache> entry : profileCaches.entrySet()) {
                String profile = entry.getKey();
                if (profile.equals(this.curBound.profile)) {
                    continue;
                }

                boolean enable = true;
                PageStateCache pageStateCache = null;
                String policyKey = historyBound.getPolicyKey(profile);
                if (policyKey != null) {
                    pageStateCache = ServiceRegistry.getInstance().getEntry(policyKey);
                    if (pageStateCache != null) {
                        enable = pageStateCache.enabled;
                    }
                }

                // A profile with no resolvable policy is deleted even past the surplus; one with a
                // policy is deleted only while fewer than want2Delete are queued. With a maximum
                // of 3 and 5 profiles, want2Delete is 2.
                if (enable && (pageStateCache == null || deleteProfiles.size() < want2Delete)) {
                    Logger2.debug(this.logTag, "[recycleProfiles]profile =" + profile + " will be delete from cache ");
                    deleteProfiles.add(profile);
                }
            }

            for (int i = 0; i < deleteProfiles.size(); i++) {
                profileCaches.remove(deleteProfiles.get(i));
                historyBound.removeProfile(deleteProfiles.get(i));
            }

            // The totals are rebuilt from the remaining stores, because the removals above do not
            // subtract the deleted profiles' sizes.
            diskSize = 0;
            memSize = 0;

            for (Map.Entry<String, ProfileCache> entry : profileCaches.entrySet()) {
                diskSize += entry.getValue().diskStore.getSize();
                memSize += entry.getValue().memStore.getSize();
            }

            this.dumpStatus();
            return 0;
        }
    }

    /**
     * Despite the name, this also recomputes diskSize from the disk stores.
     */
    public synchronized void recalcMemSize() {
        // Zeroes both totals and re-sums them from every profile's stores; cacheResponse calls it
        // after each write.
        this.diskSize = 0;
        this.memSize = 0;
        for (Map.Entry<String, ProfileCache> entry : profileCaches.entrySet()) {
            memSize += entry.getValue().memStore.getSize();
            diskSize += entry.getValue().diskStore.getSize();
        }
    }

    public boolean isRunning() {
        return this.status == 1;
    }

    /**
     * Only logs and changes no state; the binding line is skipped when the current profile is null
     * or empty.
     */
    public void dumpStatus() {
        long tableCount = this.profileCaches.size();
        String statusStr = null;
        if (this.status == 1) {
            statusStr = "running";
        } else {
            statusStr = "initializing";
        }

        Logger2.debug(this.logTag, "tableDir=" + this.tableDir + ", diskSize=" + this.diskSize + ", memSize=" + memSize + ", status=" + statusStr + ", tablecount=" + tableCount);
        if (curBound.profile != null && curBound.profile.length() != 0) {
            Logger2.debug(this.logTag, "curBound.profile=" + this.curBound.profile + ", curBound.policyKey=" + this.curBound.policyKey);
        }

        for (String name : profileCaches.keySet()) {
            Logger2.debug(this.logTag, "profile=" + name + "in table");
        }
    }

    public int getDiskSize() {
        return diskSize;
    }

    public int getMemSize() {
        return memSize;
    }

    /**
     * An inner class, so each instance is tied to its UrlCacheManager. The memory store starts
     * empty, and the disk store is constructed with the table path that cacheResponse builds from
     * tableDir and the profile name.
     */
    public class ProfileCache {
        public DataCache memStore = new DataCache();
        public DiskCache diskStore;

        public ProfileCache(String tableFile) {
            diskStore = new DiskCache(tableFile);
        }
    }
}
