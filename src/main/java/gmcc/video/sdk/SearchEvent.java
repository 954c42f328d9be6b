/*
 * Immutable event whose constructor picks the mode: the keyword constructor leaves all filters
 * null, and the three-filter constructor leaves the keyword null. Readers should branch on
 * isFilterSearch first.
 */
package gmcc.video.sdk;

/**
 * EventBus search request: either a keyword search, or a filter search with three filter values.
 * The filter getters come in two spellings; each pair reads the same value.
 */
public class SearchEvent {
    private final String keyword;
    private final String firstFilter;
    private final String secondFilter;
    private final String thirdFilter;
    /**
     * Fixed by whichever constructor ran and never changed afterwards.
     */
    private final boolean filterSearch;

    public SearchEvent(String keyword) {
        this.keyword = keyword;
        this.firstFilter = null;
        this.secondFilter = null;
        this.thirdFilter = null;
        this.filterSearch = false;
    }

    /**
     * Null filter values are stored as given; the event is still a filter search even if all three
     * are null.
     */
    public SearchEvent(String firstFilter, String secondFilter, String thirdFilter) {
        this.keyword = null;
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
        this.thirdFilter = thirdFilter;
        this.filterSearch = true;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isFilterSearch() {
        return filterSearch;
    }

    public String getFirstFilter() {
        return firstFilter;
    }

    public String getSecondFilter() {
        return secondFilter;
    }

    public String getThirdFilter() {
        return thirdFilter;
    }

    /**
     * Alias of getFirstFilter; likewise, the next two mirror getSecondFilter and getThirdFilter.
     */
    public String getPrimaryFilter() {
        return firstFilter;
    }

    public String getSecondaryFilter() {
        return secondFilter;
    }

    public String getTertiaryFilter() {
        return thirdFilter;
    }
}
