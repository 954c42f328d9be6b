/*
 * Called on the thread that ran the request, once the response or failure is known.
 */
package com.cmic.tyrz_android_common.http;

/**
 * Result of {@link HttpRequest#sendRequest}.
 */
public interface HttpCallback {

    void onSuccess(HttpResponse response);

    void onError(HttpError error);
}
