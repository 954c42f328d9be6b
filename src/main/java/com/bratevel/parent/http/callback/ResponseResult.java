/*
 * Generic response type: code and error come from BaseResult, and message takes the payload type T
 * chosen at parse time.
 */
package com.bratevel.parent.http.callback;

import com.bratevel.parent.vo.BaseResult;

/**
 * The backend envelope with its payload under "message" left generic.
 */
public class ResponseResult<T> extends BaseResult {
    private T message;

    public T getMessage() {
        return message;
    }
}
