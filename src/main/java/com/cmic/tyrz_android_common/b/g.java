package com.cmic.tyrz_android_common.b;

/**
 * Body text of a successful {@link d} request.
 */
public class g {

    private final String body;

    public g(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
