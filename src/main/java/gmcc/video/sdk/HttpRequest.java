package gmcc.video.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于定义网络请求。<br>
 * String url；//请求URL<br>
 * String body；//请求体<br>
 * List<String> header;//请求头<br>
 * int method;//请求方式 0：Get
 * 1：Post<br>
 * int timeout;//超时时间<br>
 * int retryTimes;//重试次数<br>
 * List<String> retryExceptionCodes;//重试异常码<br>
 * boolean keepAlive;//Http是否支持长连接<br>
 * boolean urlRedirection;//是否支持重定向<br>
 */

public class HttpRequest {
    private String url;
    private String body;
    private List<String> headers = new ArrayList<String>();
    /**
     * The default method 1 means POST, so checkAvailable rejects a new request until a body is
     * set.
     */
    private int method = 1;
    /**
     * Kept for toString only; no setter or getter exposes timeout, retryTimes or keepAlive
     * changes.
     */
    private int timeout = 15;
    private int retryTimes = 0;
    private List<String> retryExceptionCodes;
    private boolean keepAlive = true;
    private boolean urlRedirection = true;
    private boolean verifyCert = true;
    private boolean disableUrlCache = false;
    private static final String TAG = "l";


    /**
     * HttpRequest对象
     */
    public HttpRequest() {
        super();
    }

    /**
     * 获得请求URL
     *
     * @return 请求URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * 设置请求URL<br>
     *
     * @param url 请求URL
     * @return HttpRequest对象
     */
    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 获得请求体
     *
     * @return 请求体
     */
    public String getBody() {
        return body;
    }

    /**
     * 设置请求体<br>
     *
     * @param body 请求体
     * @return HttpRequest对象
     */
    public HttpRequest setBody(String body) {
        this.body = body;
        return this;
    }

    /**
     * 获得请求头
     *
     * @return 请求头
     */
    public List<String> getHeader() {
        // Callers get a copy, so changes to the returned list never reach the request's headers.
        return headers == null ? null : new ArrayList<>(headers);
    }

    /**
     * 获得请求方式
     *
     * @return 请求方式
     */
    public int getMethod() {
        return method;
    }

    /**
     * 获得重试次数
     *
     * @return 重试次数
     */
    public int getRetryTimes() {
        return retryTimes;
    }

    /**
     * 获得需要重试的异常码
     *
     * @return 异常码
     */
    public List<String> getRetryExceptionCodes() {
        // Always null here, since no shown code assigns it.
        return this.retryExceptionCodes;
    }

    /**
     * 是否支持KeepAlive特性
     *
     * @return 是否支持KeepAlive特性
     */
    public boolean isKeepAlive() {
        return keepAlive;
    }

    /**
     * 是否支持重定向
     *
     * @return 是否支持重定向
     */
    public boolean isUrlRedirection() {
        return urlRedirection;
    }

    /**
     * 是否校验证书
     *
     * @return 是否校验证书
     */
    public boolean isVerifyCert() {
        return verifyCert;
    }

    /**
     * 设置是否支持校验证书
     *
     * @param bVerify bool
     * @return HttpRequest
     */
    public HttpRequest setVerifyCert(boolean bVerify) {
        verifyCert = bVerify;
        return this;
    }

    /**
     * 是否禁用URL缓存
     *
     * @return 是否禁用URL缓存
     */
    public boolean isDisableUrlCache() {
        return disableUrlCache;
    }

    /**
     * 设置是否禁用URL缓存
     *
     * @param disable 是否禁用
     */
    public void setDisableUrlCache(boolean disable) {
        disableUrlCache = disable;
    }

    /**
     * A request passes when the URL is non-empty and, for method 1 (POST), the body is non-empty;
     * any other method may have an empty body.
     */
    public boolean checkAvailable() {
        Logger2.debug(TAG, "Verify that the request is available:");
        // 检查URL
        if (this.url == null || this.url.isEmpty()) {
            Logger2.debug(TAG, "URL is null or empty !");
            return false;
        }
        // GET请求方式，允许body为空
        if (1 == this.method && (body == null || body.isEmpty()))
        {
            Logger2.debug(TAG, "Method is post,but body is null or empty !");
            return false;
        }
        Logger2.debug(TAG, "The request is available!");
        return true;
    }


    @Override
    public String toString() {
        // The "scatterTimeRange=" label has no value after it, so the output shows it empty.
        return "MsaHttpRequest [url=" + url + ", body=" + body + ", header=" + (headers == null ? "" : headers.toString()) + ", method="
                + method + ", timeout=" + timeout + ", retryTimes=" + retryTimes + ", retryExceptionCode="
                + retryExceptionCodes + ", keepAlive=" + keepAlive + ", urlRedirection=" + urlRedirection
                + ", scatterTimeRange=" + ", verifyCert=" + verifyCert + ", disableUrlCache=" + disableUrlCache + "]";
    }
}
