/*
 * Pairs the callback with a static helper that builds its argument.
 */
package gmcc.g5.sdk.listener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 粤享5G 登录结果回调，由宿主传给 G5SDK.yuexLogin。
 */
public interface G5LoginListener {

    /**
     * 登录完成回调
     *
     * @param loginResult {"code": 结果码, "msg": 描述}；1000 表示成功
     */
    void OnLoginComplete(JSONObject loginResult);

    /**
     * 组装回调给宿主的登录结果
     */
    static JSONObject getLoginResult(int code, String msg) {
        // A null msg is stored as "", so the host always gets a string; a JSONException is only
        // printed, and the object is returned anyway.
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("msg", msg == null ? "" : msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
