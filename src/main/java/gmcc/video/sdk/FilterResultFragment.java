/*
 * Reuses the search result list for filter results, building it with the same arguments the search
 * list uses.
 */
package gmcc.video.sdk;

/**
 * Result list of the movie filter page. It is the search result list: it runs the filter searches
 * that the filter page posts as SearchEvent.
 */
public class FilterResultFragment extends SearchResultFragment2 {

    public static FilterResultFragment newInstance(int type, int spanCount, String configJson, String subjectId) {
        FilterResultFragment fragment = new FilterResultFragment();
        // Same arguments as the search result list, so onCreate reads them the same way.
        fragment.setArguments(SearchResultFragment2.newInstance(type, spanCount, configJson, subjectId).getArguments());
        return fragment;
    }
}
