/*
 * Receives SearchRequest results: fresh or appended items, empty results, end of paging, and
 * errors.
 */
package gmcc.video.sdk;

import java.util.List;

public interface SearchResultView {
    void onSearchError(int error, String msg);

    void onItemsLoaded(List<MediaItemEntity> items);

    void onItemsAppended(List<MediaItemEntity> items);

    void onEmpty();

    void onLoadEnd();
}
