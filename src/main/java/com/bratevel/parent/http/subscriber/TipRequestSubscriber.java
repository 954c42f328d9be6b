/*
 * Base subscriber for XHttp2 requests that shows each failure as a toast with the exception's
 * display message. It then logs the failure, prefixed with the request URL when a request or URL
 * was given, so it can be traced to its endpoint.
 */
package com.bratevel.parent.http.subscriber;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.XHttpRequest;
import com.xuexiang.xhttp2.subsciber.BaseSubscriber;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.tip.ToastUtils;

/**
 * @description: 错误处理，会弹出错误提示
 */
public abstract class TipRequestSubscriber<T> extends BaseSubscriber<T> {

    private String mUrl;

    public TipRequestSubscriber() {
        super();
    }

    public TipRequestSubscriber(XHttpRequest request) {
        this(request.getUrl());
    }

    public TipRequestSubscriber(String url) {
        this.mUrl = url;
    }

    @Override
    public void onError(ApiException e) {
        //默认的错误提示，可根据业务需求自定义
        ToastUtils.toast(e.getDisplayMessage());
        if (!StringUtils.isEmpty(mUrl)) {
            Logger.e("网络请求的url:" + mUrl, e);
        } else {
            Logger.e(e);
        }
    }
}
