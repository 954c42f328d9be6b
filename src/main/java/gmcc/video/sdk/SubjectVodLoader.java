/*
 * Loads the programmes of one subject. A JSON request with offset 0, count 50, the given subject
 * ID and sort type CNTARRANGE is posted to the subject URL from the app preferences, and the reply
 * is turned into page elements for the callback. A reply whose result code is not "000000000", or
 * that carries no VODs, is routed to onError. The callback thus receives either onSuccess with the
 * element list or onFailure with a message.
 */
package gmcc.video.sdk;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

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
 * 专题加载器
 */
public class SubjectVodLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the outcome on the main thread, since the observer is moved there with observeOn.
     */
    private PageElementsCallback view;

    public SubjectVodLoader(PageElementsCallback pageElementsCallback) {
        this.view = pageElementsCallback;
    }

    public void loadSubjectVods(String subjectId) {
        if (PatchProxy.proxy(new Object[]{subjectId}, this, changeQuickRedirect, false, 2724, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String url = ServiceLocator.getAppPrefs().getSubjectVodUrl();
        JSONObject jsonObject = new JSONObject();
        try {
            // offset 0 with count 50 asks for the first 50 items in a single request; no further
            // pages are requested.
            jsonObject.put("offset", 0);
            jsonObject.put("count", 50);
            jsonObject.put("subjectID", subjectId);
            jsonObject.put("sortType", "CNTARRANGE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ServiceLocator2.getContentApi().querySubjectVods(url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<FiveGFeaturesEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FiveGFeaturesEntity subjectVodEntity) {
                        if (PatchProxy.proxy(new Object[]{subjectVodEntity}, this, changeQuickRedirect, false, 2725, new Class[]{FiveGFeaturesEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Logs the whole reply, serialised by Gson, before any checks.
                        Logger3.debug(new Object[]{"____________" + new Gson().toJson(subjectVodEntity)});
                        // The code is compared as a string, so it must equal "000000000" exactly;
                        // a mismatch reports the reply's retMsg with error code 0.
                        if (!"000000000".equals(subjectVodEntity.result.retCode)) {
                            onError(subjectVodEntity.result.retMsg, 0);
                            return;
                        }
                        final List<FiveGFeaturesEntity.VODsBean> subjectVods = subjectVodEntity.VODs;
                        if (EmptyUtils.isListEmpty(subjectVods)) {
                            onError("[CalendarDetailListPresenter]:数据异常", 0);
                            return;
                        }
                        List<PHMEntity.NavsBean.PageListBean.ElementsBean> vods = new ArrayList();
                        // Each VOD becomes one element through VodContentHelper.buildElement with
                        // the fixed value 1032, keeping the reply's order.
                        for (FiveGFeaturesEntity.VODsBean vodsBean : subjectVods) {
                            vods.add(VodContentHelper.buildElement(vodsBean, 1032));
                        }
                        view.onSuccess(vods);
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (PatchProxy.proxy(new Object[]{errorMessage, Integer.valueOf(errorCode)}, this, changeQuickRedirect, false, 2726, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Guards against a null callback, which the constructor does not reject.
                        if (view != null) {
                            view.onFailure(errorMessage);
                        }
                    }
                });
    }
}
