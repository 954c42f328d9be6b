/*
 * Receives three events: load finished, collect added or removed, and loaded CollectEntity lists.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.personal.CollectEntity;

import java.util.List;

public interface CollectCallback {
    void onLoadFinished();

    void onCollectUpdated(boolean add);

    void onCollectLoaded(boolean result, List<CollectEntity> entity);
}
