/*
 * Response envelope for XHttp2 whose payload uses result, message, success and timestamp fields.
 * The overrides route the library's getData, getMsg and isSuccess to those fields, while the
 * status code stays in ApiResult.
 */
package com.bratevel.parent.http.request;

import com.xuexiang.xhttp2.model.ApiResult;

public class MApiResult<T> extends ApiResult<T> {

    private T result;

    private long timestamp;

    private String message;

    private boolean success;

    @Override
    public boolean isSuccess() {
        // Reports the stored success flag directly; the status code is not consulted here.
        return success;
    }

    @Override
    public MApiResult<T> setData(T data) {
        // setData and setResult write the same field, so getData and getResult always return the
        // same value.
        this.result = data;
        return this;
    }

    public MApiResult<T> setTimeStamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public MApiResult<T> setErrorInfo(String errMsg) {
        this.message = errMsg;
        return this;
    }

    @Override
    public int getCode() {
        return super.getCode();
    }

    @Override
    public String getMsg() {
        return this.message;
    }

    @Override
    public T getData() {
        return result;
    }

    public T getResult() {
        return result;
    }

    public MApiResult<T> setResult(T result) {
        this.result = result;
        return this;
    }

    @Override
    public String toString() {
        return "MApiResult{" +
                "result=" + result +
                ", code=" + super.getCode() +
                ", timestamp=" + timestamp +
                ", message='" + message + '\'' +
                ", success=" + success +
                '}';
    }
}
