/*
 * Builds subject VOD page queries. Each query is a JSON body with offset, count, subject ID and
 * the fixed sort type CNTARRANGE, posted through the subject API together with the account ID.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectVodRepository extends DisposableHolder {

    /**
     * Read once when this repository is created, so a later account change won't reach requests
     * from this instance.
     */
    private String accountId = ServiceLocator.getAppPrefs().getAccountId();

    /**
     * 查询主题点播
     *
     * @param subjectId 主题ID
     * @param offset    偏移量，起始位置
     * @param count     数量
     */
    public Observable<FiveGFeaturesEntity> querySubjectVods(String subjectId, int offset, int count) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("offset", offset);
            mJsonObject.put("count", count);
            mJsonObject.put("subjectID", subjectId);
            // Every query uses the same sort type; only offset, count and subject ID vary between
            // calls.
            mJsonObject.put("sortType", "CNTARRANGE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = mJsonObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
        return ServiceLocator2.getSubjectApi().queryVods(accountId, requestBody);
    }

}
