/*
 * A base callback whose error handling shows the error's display message as a toast and then logs
 * it, with the request URL when one was given; subclasses supply the success handling.
 */
package com.bratevel.parent.http.callback;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.XHttpRequest;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.tip.ToastUtils;

/**
 * 请求回调
 * 包含错误提示
 */
public abstract class TipRequestCallBack<T> extends SimpleCallBack<T> {

	/**
	 * 请求的url
	 */
	private String mUrl;

	public TipRequestCallBack() {
	}

	public TipRequestCallBack(XHttpRequest request) {
		this(request.getUrl());
	}

	public TipRequestCallBack(String url) {
		mUrl = url;
	}

	@Override
	public void onError(ApiException e) {
		// The toast comes before logging and does not depend on the URL, so the user sees the
		// error either way.
		ToastUtils.toast(e.getDisplayMessage());

		if (!StringUtils.isEmpty(mUrl)) {
			Logger.e("网络请求的url:" + mUrl, e);
		} else {
			Logger.e(e);
		}
	}

}
