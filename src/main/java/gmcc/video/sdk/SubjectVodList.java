/*
 * Pages through a subject's video list. Each instance keeps an offset and page size and sends them
 * with the subject id and session id. On a successful reply it moves the offset to the next page,
 * or back to 0 after the last page. Results and errors reach a ResultCallback2 on the Android main
 * thread.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取专题-视频列表
 */
public class SubjectVodList {
    private int offset; //列表偏移量
    private int count; //每次请求最多返回的记录数量

    public SubjectVodList(int offset, int count){
        this.offset = offset;
        this.count = count;
    }


    /**
     * 获取专题-视频列表
     */
    public void queryVodList(String stcProp, ResultCallback2<FiveGFeaturesEntity> callback) {
        String sessionID = ServiceLocator.getAppPrefs().getSessionId();

        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whichever fields were
        // set.
        try {
            jsonObject.put("offset",offset);
            jsonObject.put("count",count);
            jsonObject.put("subjectID",stcProp);
            jsonObject.put("sortType","CNTARRANGE");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ServiceLocator2.getSubjectApi().queryVodListBySubject(sessionID,body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<FiveGFeaturesEntity>() {
            @Override
            public void onSuccess(FiveGFeaturesEntity response) {
                handleResult(response);
            }

            @Override
            public void onBegin(Disposable d) {
                if(callback != null) {
                    callback.onBegin(d);
                }
            }

            @Override
            public void onError(String message, int code) {
                if(callback != null) {
                    callback.onError(message, code);
                }
                Logger3.log("[VODListStcPropsBySubject] onError msg:"+message);
            }
            public void handleResult(FiveGFeaturesEntity entity){
                if("000000000".equals(entity.result.retCode)){
                    // With total 25 and count 10: offset 0 gives 25 > 10, so offset becomes 10;
                    // then 15 > 10 gives 20; then 5 is not above 10, so offset returns to 0. An
                    // unparseable total reads as 0 and also resets.
                    if(ParseUtils.parseIntOrDefault(entity.total,0) - offset > count){
                        offset += count;
                    }else{
                        offset = 0;//请求结束，恢复初始值
                    }
                    if(callback != null) {
                        callback.onSuccess(entity);
                    }
                }else{
                    // Any retCode other than nine zeros goes through onError with code 0, so it is
                    // logged too and the offset stays unchanged.
                    onError(entity.result.retMsg,0);
                }
            }
        });

    }
}
