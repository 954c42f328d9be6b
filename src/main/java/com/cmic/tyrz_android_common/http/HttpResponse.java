/*
 * Immutable holder of a response body string, set once in the constructor and read through
 * getBody.
 */
package com.cmic.tyrz_android_common.http;

/**
 * The body text of an HTTP 200 response.
 */
public class HttpResponse {

    private final String body;

    public HttpResponse(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
