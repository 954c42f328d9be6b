/*
 * A base callback for requests whose errors are only logged, never shown to the user; subclasses
 * supply the success handling.
 */
package com.bratevel.parent.http.callback;

import com.elvishew.xlog.XLog;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.XHttpRequest;

/**
 * 请求回调
 */
public abstract class NoTipRequestCallBack<T> extends SimpleCallBack<T> {
	/**
	 * 请求的url
	 */
	private String mUrl;

	public NoTipRequestCallBack() {
	}

	public NoTipRequestCallBack(XHttpRequest request) {
		this(request.getUrl());
	}

	public NoTipRequestCallBack(String url) {
		mUrl = url;
	}

	@Override
	public void onError(ApiException e) {
		// The URL is added to the log only when it has non-blank text; the no-argument constructor
		// leaves it null.
		if (mUrl != null && mUrl.trim().length() > 0) {
			XLog.e("网络请求的url:" + mUrl, e);
		} else {
			XLog.e(e);
		}
	}
}
