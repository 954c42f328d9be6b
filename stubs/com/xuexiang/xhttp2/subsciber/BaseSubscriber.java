// Stand-in for XHttp2's BaseSubscriber (not the real library): the project's subscribers override
// only onError.
package com.xuexiang.xhttp2.subsciber;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class BaseSubscriber<T> {
    public abstract void onError(ApiException e);
}
