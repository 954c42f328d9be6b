/*
 * Callbacks a data request reports into: error text or code, a loaded list (optionally with a
 * has-more flag), toast text, and paired loading and refreshing indicators.
 */
package gmcc.video.sdk;

import java.util.List;

/**
 * <pre>
 *     desc   : 联网出错回调，联网加载进度条回调
 * </pre>
 */

public interface DataCallback<T> {
    void showErrorMessage(String errorMessage);
    void showErrorCode(String errorMessage, int errorCode);

    void showData(List<T> dynamicList);//参数是对应字段的列表List
    void showDataWithMore(List<T> dynamicLis,boolean hasMoret);//参数是对应字段的列表List
    void showToast(String text);

    void showLoading();
    void hideLoading();
    void showRefreshing();
    void hideRefreshing();
}
