/*
 * Normalises request input and hands it to RequestBuilder2: raw maps become string-keyed copies,
 * and entities pass straight through. build and create are aliases of the map and entity paths.
 */
package gmcc.video.sdk;

import java.util.HashMap;
import java.util.Map;

import gmcc.g5.retrofit.entity.request.BaseRequestEntity;
import okhttp3.RequestBody;

/**
 * 组装带公共参数和签名的 json 请求体，由 RequestBuilder2 完成
 */
public class RequestParams {

    @SuppressWarnings("unchecked")
    public static RequestBody toRequestBody(Map map) {
        // A fresh map, so the caller's map is not modified here; a null map yields an empty params
        // map.
        Map<String, Object> params = new HashMap<>();
        if (map != null) {
            for (Object entry : map.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Keys are stringified, so a null key becomes "null", and keys with the same text
                // collide, with the later one in iteration order winning.
                params.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
        return RequestBuilder2.toRequestBody(params);
    }

    public static RequestBody build(Map map) {
        return toRequestBody(map);
    }

    public static RequestBody create(Map map) {
        return toRequestBody(map);
    }

    public static RequestBody create(BaseRequestEntity entity) {
        return RequestBuilder2.toEntityRequestBody(entity);
    }

    public static RequestBody toEntityRequestBody(BaseRequestEntity entity) {
        return RequestBuilder2.toEntityRequestBody(entity);
    }

    /**
     * 请求体时间戳与 serial 中的时间戳一致
     */
    public static RequestBody buildWithTimestamp(String serial, long timestamp) {
        return RequestBuilder2.toSerialRequestBody(serial, timestamp);
    }
}
