/*
 * Holds the outcome of one fetch: the data source, an error code, the raw body and headers, cached
 * text and the final URL. It has a single code field, which setRet, setCode and setRetCode write
 * and getRet, getHttpCode and getOriginCode read back.
 */
package gmcc.video.sdk;

import java.nio.charset.StandardCharsets;

/**
 * 一次 HTTP 请求或缓存读取的结果。
 * ret：缓存读取结果码（0 为命中）或网络请求的 HTTP 状态码 / 传输错误码（7 连接拒绝、28 超时、60 SSL）；
 * 数据来源：0 网络，1 缓存命中，2 请求失败后读缓存。
 */
public class CacheResult {

    /**
     * Stays -1 until a code is set, so a result that was never filled in reads as neither a cache
     * hit nor an HTTP status.
     */
    private int ret = -1;
    private int dataSource;
    private int errorCode;
    private byte[] body;
    private byte[] headers;
    private String content;
    private String effectiveUrl;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setCode(int code) {
        this.ret = code;
    }

    public void setRetCode(int retCode) {
        this.ret = retCode;
    }

    /**
     * HTTP 状态码
     */
    public int getHttpCode() {
        return ret;
    }

    /**
     * 原始结果码，供重试判断
     */
    public int getOriginCode() {
        return ret;
    }

    /**
     * 设置数据来源（0 网络，1 缓存，2 失败后读缓存）
     */
    public void setHttpCode(int dataSource) {
        this.dataSource = dataSource;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setHeaders(byte[] headers) {
        this.headers = headers;
    }

    /**
     * 缓存中读出的内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setEffectiveUrl(String effectiveUrl) {
        this.effectiveUrl = effectiveUrl;
    }

    /**
     * 网络响应体（UTF-8），没有时为缓存内容
     */
    public String getBodyText() {
        // A network body is used before cached text, even when the body is empty. With neither
        // set, the result is null.
        if (body != null) {
            return new String(body, StandardCharsets.UTF_8);
        }
        return content;
    }
}
