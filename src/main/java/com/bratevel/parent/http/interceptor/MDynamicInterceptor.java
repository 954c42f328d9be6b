/*
 * An OkHttp interceptor that adds signing and identity headers to outgoing requests and lets
 * subclasses inject extra parameters. intercept sends GET requests down the query-string path,
 * POST requests down a path chosen by body type, and other methods straight to header building.
 * Each path collects the request's parameters into a key-sorted TreeMap and passes it through
 * updateDynamicParams, which is protected so subclasses can override it. It writes any added
 * parameters back into the request, then calls createNewRequest, which hands the same map to
 * updateHeaders. Three flags, set through chained setters before use, decide which of X-Sign,
 * X-Access-Token and X-TIMESTAMP are added.
 */
package com.bratevel.parent.http.interceptor;

import com.google.gson.Gson;
import com.bratevel.parent.manager.TokenManager;
import com.xuexiang.xhttp2.logs.HttpLog;
import com.xuexiang.xhttp2.utils.HttpUtils;
import com.xuexiang.xhttp2.utils.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 动态加密拦截器，用于动态设置或改变加密参数
 */
public class MDynamicInterceptor<R extends MDynamicInterceptor> implements Interceptor {
    /**
     * Appended to the JSON of the parameter map before hashing, so the signature depends on both
     * the parameters and this key.
     */
    private static final String SIGN_SEC = "YOUR_SIGN_SECRET";
    // get 请求方式
    private static final String ACTION_GET = "GET";
    // post 请求方式
    private static final String ACTION_POST = "POST";

    /**
     * SimpleDateFormat is not thread-safe. One interceptor instance is shared across concurrent
     * calls, so X-TIMESTAMP is formatted while holding it.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Set on every GET or POST pass. It is shared by overlapping requests, so the signed URLs and
     * their logs are built from each request's own URL instead.
     */
    private HttpUrl mHttpUrl;

    /**
     * All three flags default to false, so without a setter call no header is added.
     */
    private boolean mIsSign = false;

    private boolean mTimeStamp = false;

    private boolean mAccessToken = false;


    public boolean isSign() {
        return mIsSign;
    }

    /**
     * Each setter returns this cast to R, so a subclass declared as R can chain calls and keep its
     * own type, e.g. sign(true).accessToken(true).timeStamp(true).
     */
    @SuppressWarnings("unchecked")
    public R sign(boolean sign) {
        mIsSign = sign;
        return (R) this;
    }


    public boolean isTimeStamp() {
        return mTimeStamp;
    }

    @SuppressWarnings("unchecked")
    public R timeStamp(boolean timeStamp) {
        mTimeStamp = timeStamp;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R accessToken(boolean accessToken) {
        mAccessToken = accessToken;
        return (R) this;
    }

    public boolean isAccessToken() {
        return mAccessToken;
    }

    private String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            r.append(String.format("%02X", new Integer(b & 0xFF)));
        }
        return r.toString();
    }

    /**
     * Writes each byte as two uppercase hex digits; masking with 0xFF keeps negative bytes in
     * 0..255, so byte -1 becomes "FF" and 10 becomes "0A".
     */
    private String toHexBinary(byte[] binaryData) {
        StringBuilder buffer = new StringBuilder(binaryData.length * 2);
        for (byte binaryDatum : binaryData) {
            buffer.append(String.format("%02X", new Integer(binaryDatum & 0xFF)));
        }
        return buffer.toString();
    }

    /**
     * 生成签名
     */
    private String signWithMD5(String source) {
        // Returns the 32-character uppercase hex MD5 of the string's bytes in the platform default
        // charset, or null if MD5 is unavailable.
        String str = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            String result = toHexBinary(md.digest(source.getBytes())); // 大写十六进制
            str = result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 更新请求头的token等信息
     */
    protected Request.Builder updateHeaders(Request.Builder builder, TreeMap<String, Object> newParams) {
        // The signature covers Gson's JSON of the sorted map plus the secret: params b=2 and a=1
        // give {"a":"1","b":"2"} followed by the secret. A null map serializes as "null", which is
        // what the non-GET/POST path signs. The hash is computed even when the X-Sign flag is off.
        Gson gson = new Gson();
        String json = gson.toJson(newParams) + SIGN_SEC;
        String xsign = signWithMD5(json);
        if (isSign()) {
            builder.addHeader("X-Sign", xsign);
        }
        if (isAccessToken()) {
            builder.addHeader("X-Access-Token", TokenManager.getInstance().getToken());
        }

        if (isTimeStamp()) {
            synchronized (sdf) {
                builder.addHeader("X-TIMESTAMP", sdf.format(new Date()));
            }
        }

        return builder;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        // mHttpUrl is refreshed for GET and POST only; other methods leave it as it was.
        if (ACTION_GET.equals(method)) {
            mHttpUrl = HttpUrl.parse(HttpUtils.parseUrl(request.url().toString()));
            request = addGetParamsSign(request);
        } else if (ACTION_POST.equals(method)) {
            mHttpUrl = request.url();
            request = addPostParamsSign(request);
        } else {
            // Methods other than GET and POST keep their URL and body and only gain headers,
            // signed over a null map.
            request = createNewRequest(request.newBuilder(), null);
        }
        return chain.proceed(request);
    }

    /**
     * 添加get请求参数的签名
     */
    private Request addGetParamsSign(Request request) throws UnsupportedEncodingException {
        //添加参数
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
        Set<String> paramNames = httpUrl.queryParameterNames();
        //新建一个数组存放原有的参数名
        List<String> keys = new ArrayList<>(paramNames);
        // 重新排序
        TreeMap<String, Object> paramMap = new TreeMap<>();
        // Only the first value of a repeated key is signed, and a key whose value list is empty
        // maps to "".
        for (int i = 0; i < keys.size(); i++) {
            List<String> list = httpUrl.queryParameterValues(keys.get(i));
            String val = list.size() > 0 ? list.get(0) : "";
            paramMap.put(keys.get(i), val);
        }
        // paramsName is the text of a one-element list holding the key list, e.g. "[[a, b]]" for
        // keys a and b.
        String paramsName = Collections.singletonList(keys).toString();
        TreeMap<String, Object> newParams = updateDynamicParams(paramMap);
        Utils.checkNotNull(newParams, "newParams==null");
        //拼接新的参数
        for (Map.Entry<String, Object> urlParam : newParams.entrySet()) {
            String paramValue = URLEncoder.encode(String.valueOf(urlParam.getValue()), HttpUtils.UTF8.name());
            // contains is a substring test on that text, so a returned key is added only when it
            // appears nowhere in it; with an existing key "userId", a new key "id" is not added.
            if (!paramsName.contains(urlParam.getKey())) {
                //新的参数不在原来的列表里，才添加进去
                httpBuilder.addQueryParameter(urlParam.getKey(), paramValue);
            }
        }
        //新的请求
        httpUrl = httpBuilder.build();
        return createNewRequest(request.newBuilder().url(httpUrl), newParams);
    }

    /**
     * 添加Post请求参数的签名
     */
    private Request addPostParamsSign(Request request) throws UnsupportedEncodingException {
        RequestBody requestBody = request.body();
        if (requestBody instanceof FormBody) {
            FormBody.Builder newFormBody = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            TreeMap<String, Object> paramMap = new TreeMap<>();
            // Names and values stay URL-encoded as sent. A repeated name keeps only its last
            // value, and the rebuilt form lists fields in sorted key order.
            for (int i = 0; i < formBody.size(); i++) {
                paramMap.put(formBody.encodedName(i), formBody.encodedValue(i));
            }

            TreeMap<String, Object> newParams = updateDynamicParams(paramMap);
            Utils.checkNotNull(newParams, "newParams == null");
            for (Map.Entry<String, Object> params : newParams.entrySet()) {
                // Values were read in encoded form, so they go back through addEncoded as they are.
                String paramValue = String.valueOf(params.getValue());
                newFormBody.addEncoded(params.getKey(), paramValue);
            }

            // Logs the URL with the signed parameters appended, for tracing only; on this path the
            // request URL itself is not changed.
            String bodyParams = HttpUtils.createUrlFromParams(HttpUtils.parseUrl(request.url().toString()), newParams);
            HttpLog.i(bodyParams);

            formBody = newFormBody.build();

            request = createNewRequest(request.newBuilder().post(formBody), newParams);
        } else if (requestBody instanceof MultipartBody) {
            //文件上传的模型
            MultipartBody multipartBody = (MultipartBody) request.body();
            // The body is rebuilt as multipart/form-data whatever its original subtype, and the
            // original parts are carried over as they are.
            MultipartBody.Builder newMultipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

            List<MultipartBody.Part> oldParts = multipartBody.parts();
            List<MultipartBody.Part> newParts = new ArrayList<>(oldParts);
            // The signed map starts empty, so existing file and field parts are not signed; only
            // dynamic parameters are, appended as extra form fields after the original parts. With
            // the identity updateDynamicParams nothing is added, and X-Sign hashes "{}" plus the
            // secret.
            TreeMap<String, Object> oldParamsMap = new TreeMap<>();
            TreeMap<String, Object> newParams = updateDynamicParams(oldParamsMap);
            for (Map.Entry<String, Object> params : newParams.entrySet()) {
                newParts.add(MultipartBody.Part.createFormData(params.getKey(), String.valueOf(params.getValue())));
            }

            for (MultipartBody.Part part : newParts) {
                newMultipartBody.addPart(part);
            }

            multipartBody = newMultipartBody.build();
            request = createNewRequest(request.newBuilder().post(multipartBody), newParams);
        } else if (requestBody instanceof RequestBody) {
            TreeMap<String, Object> paramMap = new TreeMap<>();

            TreeMap<String, Object> newParams = updateDynamicParams(paramMap);

            // 动态参数拼接到url上
            String bodyParams = HttpUtils.createUrlFromParams(HttpUtils.parseUrl(request.url().toString()), newParams);
            request = createNewRequest(request.newBuilder().url(bodyParams), newParams);
        }

        // A POST body that matches none of the branches, including a null body, leaves the request
        // unchanged and without the extra headers.
        return request;
    }

    /**
     * 创建新的请求
     */
    private Request createNewRequest(Request.Builder newRequest, TreeMap<String, Object> newParams) {
        return updateHeaders(newRequest, newParams).build();

    }

    /**
     * 更新需要加密的参数
     */
    protected TreeMap<String, Object> updateDynamicParams(TreeMap<String, Object> params) {
        // Identity by default. An override's added entries reach the query, form or multipart
        // parts and the signature; GET and form POST stop on a null result through checkNotNull.
        return params;
    }

}
