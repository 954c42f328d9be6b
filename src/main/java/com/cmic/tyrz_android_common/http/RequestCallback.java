/*
 * Reports a request's outcome either as ResponseData on success or as a RequestError on failure.
 */
package com.cmic.tyrz_android_common.http;

/**
 * Result of {@link HttpRequester#request}.
 */
public interface RequestCallback {

    void onSuccess(ResponseData data);

    void onError(RequestError error);
}
