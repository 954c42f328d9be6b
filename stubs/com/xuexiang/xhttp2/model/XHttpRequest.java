// Stand-in for XHttp2's XHttpRequest (not the real library): only the request URL is read.
package com.xuexiang.xhttp2.model;

public class XHttpRequest {
    private final String url;

    public XHttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
