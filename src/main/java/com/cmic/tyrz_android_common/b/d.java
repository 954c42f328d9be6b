package com.cmic.tyrz_android_common.b;

import com.cmic.tyrz_android_common.http.HttpRequester;
import com.cmic.tyrz_android_common.http.RequestCallback;
import com.cmic.tyrz_android_common.http.RequestError;
import com.cmic.tyrz_android_common.http.ResponseData;

import java.util.Map;

/**
 * JSON POST used by the log sender; runs on the calling thread through {@link HttpRequester}.
 */
public class d {

    /**
     * @param url     address
     * @param headers extra request headers, may be null
     * @param params  JSON body members
     * @param callback result
     */
    public void b(String url, Map<String, ?> headers, Map<String, ?> params, final h callback) {
        new HttpRequester().request(url, params, headers, new RequestCallback() {
            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(new g(data.getBody()));
            }

            @Override
            public void onError(RequestError error) {
                callback.onError(new e(error.getCode(), error.getMessage()));
            }
        });
    }
}
