// Stand-in for XHttp2's SimpleCallBack (not the real library): the project's callbacks override
// only onError.
package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class SimpleCallBack<T> {
    /**
     * XHttp2's SimpleCallBack also declares an abstract onSuccess; this stub has none.
     */
    public abstract void onError(ApiException e);
}
