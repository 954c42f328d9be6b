/*
 * Thin adapter that creates a new HttpRequester per call and converts ResponseData and
 * RequestError into HttpResponse and HttpError. HttpRequester.request takes params before headers,
 * the reverse of this method's order.
 */
package com.cmic.tyrz_android_common.http;

import java.util.Map;

/**
 * JSON POST with headers, run on the calling thread (see {@link HttpRequester}).
 */
public class HttpRequest {

    public void sendRequest(String url, Map<String, ?> headers, Map<String, ?> params, final HttpCallback callback) {
        new HttpRequester().request(url, params, headers, new RequestCallback() {
            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(new HttpResponse(data.getBody()));
            }

            @Override
            public void onError(RequestError error) {
                callback.onError(new HttpError(error.getCode(), error.getMessage()));
            }
        });
    }
}
