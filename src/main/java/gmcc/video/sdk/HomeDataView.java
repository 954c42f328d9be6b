/*
 * Declares a view contract that adds two hooks to StatusCallback: one receives freshly loaded top
 * data as a PHMDataManager, the other receives cached top data.
 */
package gmcc.video.sdk;

import gmcc.home.phm.manager.PHMDataManager;

public interface HomeDataView extends StatusCallback {

    /**
     * @param phmDataManager 数据
     */
    void showTopData(PHMDataManager phmDataManager);

    /**
     * @param phmDataManager 数据
     */
    void showCachedTopData(PHMDataManager phmDataManager);
}
