/*
 * Receives either the list of page elements on success or an error message.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.PHMEntity;

import java.util.List;

public interface PageElementsCallback {
    void onSuccess(List<PHMEntity.NavsBean.PageListBean.ElementsBean> info);
    void onFailure(String message);
}
