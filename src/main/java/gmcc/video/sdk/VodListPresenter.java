/*
 * Requests up to 50 VOD items for a subject and delivers them to a PageElementsCallback as page
 * elements. loadVodList builds a JSON body and calls the list API on an IO thread. It handles the
 * reply on the main thread: a success code converts each VOD through VodContentHelper, and any
 * other outcome goes to onFailure.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.PHMEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播列表
 */
public class VodListPresenter {

    private PageElementsCallback listener;

    public VodListPresenter(PageElementsCallback listener){
        this.listener = listener;
    }

    /**
     * 查询点播列表
     */
    public void loadVodList(String subjectID){
        // The token is read once, at call time, and sent with this request.
        final String sessionToken = ServiceLocator.getAppPrefs().getSessionToken();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("offset",0);
            jsonObject.put("count",50);
            jsonObject.put("subjectID",subjectID);
            jsonObject.put("sortType","CNTARRANGE");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        ApiProvider.getOb()
                .getVodList(sessionToken,body)
                .subscribeOn(Schedulers.io())           //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())          //请求完成后在主线程更细UI
                .subscribe(new CallbackObserver(){
                    @Override
                    public void onSuccess(Object baseBean) {
                        handleVodList((FiveGFeaturesEntity) baseBean);
                    }

                    public void handleVodList(FiveGFeaturesEntity entity) {
                        // Only the exact code "000000000" counts as success; each VOD maps one to
                        // one, in order, to an element built with 1032.
                        if ("000000000".equals(entity.result.retCode)) {
                            List<FiveGFeaturesEntity.VODsBean> vods = entity.VODs;
                            if (!EmptyUtils.isListEmpty(vods)) {

                                List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementsBeanList = new ArrayList<>();

                                for (FiveGFeaturesEntity.VODsBean v : vods) {
                                    PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean =
                                            VodContentHelper.buildElement(v, 1032);
                                    elementsBeanList.add(elementsBean);
                                }

                                // Called without the null check that onError uses, so a non-null
                                // listener is needed here.
                                listener.onSuccess(elementsBeanList);

                            } else {
                                // A null or empty VOD list is reported as a failure with code 0.
                                onError("[CalendarDetailListPresenter]:数据异常",0);
                            }
                        } else {
                            onError(entity.result.retMsg, 0);
                        }
                    }

                    @Override
                    public void onError(String e,int code) {
                        if (listener != null){
                            listener.onFailure(e);
                        }
                    }
                });
    }
}
