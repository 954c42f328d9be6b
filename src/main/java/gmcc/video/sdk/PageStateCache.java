/*
 * Keeps a concurrent map from page id to a PageState record of layout numbers and tags, with a
 * lookup that returns null for ids not in the map. PageStats is a separate holder of name and
 * value lists, URL lists and counters, read through getters.
 */
package gmcc.video.sdk;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PageStateCache {
    public Map<String, PageState> pageStates = new ConcurrentHashMap<>();
    public boolean enabled = true;

    /**
     * A null pageId throws NullPointerException, because ConcurrentHashMap rejects null keys. An
     * id that is not in the map gives null, which is the same result get alone would return.
     */
    public PageState getState(String pageId){
        if (pageStates.containsKey(pageId)){
            return pageStates.get(pageId);
        }
        return null;
    }

    public static class PageState{
        int itemCount;
        int pageIndex;
        int columnCount;
        int spanCount;
        int rowCount;
        ArrayList<String> tags;
    }

    /**
     * Every counter and size starts at zero, and the lists and maps start empty. The getters only
     * read the package-private fields, so those fields are written directly from within this
     * package.
     */
    public static class PageStats{
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        Map<String, ArrayList<String>> groupedNames = new ConcurrentHashMap<>();
        int totalCount = 0;
        int loadedCount = 0;
        int failedCount = 0;
        public ArrayList<String> cleanUrls = new ArrayList<>();
        public Map<String, ArrayList<String>> relatedUrls = new ConcurrentHashMap<>();
        int maxDiskSize = 0;
        int maxMemSize = 0;
        int maxProfileCount = 0;

        public int getMaxDiskSize() {
            return maxDiskSize;
        }

        public int getMaxMemSize() {
            return maxMemSize;
        }

        public int getMaxProfileCount() {
            return maxProfileCount;
        }

        public int getLoadedCount() {
            return loadedCount;
        }

        public int getFailedCount() {
            return failedCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

}
