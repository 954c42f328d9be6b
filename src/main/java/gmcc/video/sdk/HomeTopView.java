/*
 * Lists the callbacks the top-area presenter drives on its view.
 */
package gmcc.video.sdk;

import gmcc.home.phm.manager.PHMDataManager;

public interface HomeTopView extends StatusCallback {
    /**
     * @param phmDataManager 数据
     */
    void showData(PHMDataManager phmDataManager);

    /**
     * 展示IP定位信息
     *
     * @param text 地理位置
     */
    void showLocation(String text);

    /**
     * 展示重试按钮
     */
    void showRetry();

    /**
     * check is true only when the presenter finds the queried VOD missing; item is then null and
     * playPollIndex is 0.
     */
    void onVodDetailResult(boolean check, Object item, int playPollIndex);
}
