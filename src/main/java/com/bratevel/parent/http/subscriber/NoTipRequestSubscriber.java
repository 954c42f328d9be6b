/*
 * Base subscriber for XHttp2 requests whose failures are only logged and never shown to the user;
 * subclasses supply the success handling.
 */
package com.bratevel.parent.http.subscriber;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.XHttpRequest;
import com.xuexiang.xhttp2.subsciber.BaseSubscriber;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

public abstract class NoTipRequestSubscriber<T> extends BaseSubscriber<T> {

    private String mUrl;

    public NoTipRequestSubscriber() {
        super();
    }

    public NoTipRequestSubscriber(XHttpRequest request) {
        this(request.getUrl());
    }

    public NoTipRequestSubscriber(String url) {
        this.mUrl = url;
    }

    @Override
    public void onError(ApiException e) {
        // An empty or null URL, as left by the no-argument constructor, falls back to logging the
        // exception alone.
        if (!StringUtils.isEmpty(mUrl)) {
            Logger.e("网络请求的url:" + mUrl, e);
        } else {
            Logger.e(e);
        }
    }
}
