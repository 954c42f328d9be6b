/*
 * Holds an HTTP reply: status, HTTP code, body and header bytes and a few source fields. The body
 * is kept as bytes; getBody decodes them as UTF-8 on demand and caches the text in bodyString, and
 * setBody encodes a string back into bytes.
 */
package gmcc.video.sdk;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * 接口HTTP请求回复
 *
 */
public class MsaHttpResponse {

    /**
     * Log tag used when getBody's decoding fails.
     */
    private static final String TAG = "m";
    /**
     * 返回状态
     */
    private int    status;
    /**
     * 返回字节数组内容
     */
    private byte[] bodyBytes;
    /**
     * 返回字切符串内容
     */
    private String bodyString;

    /**
     * 返回Header内容
     */
    private byte[] header;

    /**
     * service返回的https的http code
     */
    private int    httpCode;

    /**
     * dataSource and effectiveUrl have setters only, so they are seen only through toString.
     */
    private int    dataSource;
    private int    originCode;
    private String effectiveUrl;

    /**
     * @return the body
     */
    public String getBody() {
        try {
            // Decoding happens only while bodyString is null or empty, so after the first
            // non-empty decode, later calls return the cached string without reading bodyBytes.
            if (bodyString == null || bodyString.isEmpty()) {
                if (bodyBytes == null) {
                    bodyString = null;
                } else {
                    bodyString = new String(bodyBytes, "UTF-8");
                }
            }
            return bodyString;
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "getBody() exception.");
            return "";
        }
    }

    /**
     * @param httpCode the httpCode to set
     */
    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    /**
     * @return the httpCode
     */
    public int getHttpCode() {
        return httpCode;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @param body the body to set
     */
    public void setBody(String body) {
        // Three cases: null clears the bytes so getBody returns null; "" stores an empty array so
        // getBody decodes to ""; any other text is stored as its UTF-8 bytes, e.g. "é" becomes two
        // bytes.
        if (body == null) {
            bodyBytes = null;
        } else if ("".equals(body)) {
            bodyBytes = new byte[0];
        } else {
            bodyBytes = body.getBytes(Charset.forName("UTF-8"));
        }
    }

    public void setBodyBytes(byte[] body) {
        // A null array is ignored and the previous bytes are kept; otherwise a copy is stored, so
        // later changes to the caller's array do not reach this object.
        if (body != null) {
            bodyBytes = body.clone();
        }
    }

    public void setHeader(byte[] header) {
        // Same rule as setBodyBytes: null leaves the old header in place, and anything else is
        // copied.
        if (header != null) {
            this.header = header.clone();
        }
    }

    /**
     * 设置返回数据标签
     */
    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * @return the originCode
     */
    public int getOriginCode() {
        return originCode;
    }

    /**
     * @param originCode the originCode to set
     */
    public void setOriginCode(int originCode) {
        this.originCode = originCode;
    }

    /**
     * @param effectiveUrl the effectiveUrl to set
     */
    public void setEffectiveUrl(String effectiveUrl) {
        this.effectiveUrl = effectiveUrl;
    }

    @Override
    public String toString() {
        // Body and header appear as lists of byte numbers; bodyString shows text only if getBody
        // has already filled it, and null otherwise.
        return "MsaHttpResponse [status=" + status + ", body=" + Arrays.toString(bodyBytes) + ", bodyString=" + bodyString + ", header=" + Arrays.toString(header) + ", dataSource=" + dataSource
            + ", originCode=" + originCode + ", effectiveUrl=" + effectiveUrl + "]";
    }

}
