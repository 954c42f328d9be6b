/*
 * Wraps OkHttp request execution in a response cache keyed by two SHA-256 hex strings: one from
 * the URL's resource path, one from the body plus sorted query parameter names. executeHttp drives
 * the flow. When SdkSettings reports caching enabled, it first tries CacheManager, then
 * RateLimiter, then makes one network call through requestOnce. It then records failures with
 * RateLimiter, writes 200 bodies back to the cache, or falls back to a second cache read.
 * requestOnce builds the request from SdkSettings headers, the user agent and the HttpRequest's
 * own fields, and sends it through one of four HttpClientManager clients.
 */
package gmcc.video.sdk;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpCacheClient {
  private long lastRequestTime = 0;

  private float scaleFactor = 1.0f;

  /**
   * Created lazily by the synchronized getInstance, so concurrent first calls share one object.
   */
  private static HttpCacheClient instance;

  private static final String TAG_HTTP = "MsaHttpSDK";

  /**
   * The strings stored here come back from SdkSettings.getHostList in buildRequest, where each is
   * parsed as a "name: value" header line sent with every request.
   */
  void setCertificates(List<String> certificates) {
    SdkSettings.setHostList(certificates);
  }

  HttpCacheClient() {
    MsaLog.debug(TAG_HTTP, "new MsaHttp()");
  }

  public synchronized static HttpCacheClient getInstance() {
    if (instance == null) {
      MsaLog.debug(TAG_HTTP, "MsaHttpSDK instance == null");
      instance = new HttpCacheClient();
    }
    return instance;
  }

  /**
   * Hands the path to SdkSettings.setCachedToken and always returns 0, whatever is stored.
   */
  static int setCertPath(String certPath) {
    MsaLog.debug(TAG_HTTP, "setCertPath: " + certPath);
    SdkSettings.setCachedToken(certPath);
    return 0;
  }

  /**
   * 执行http请求主逻辑
   */
  CacheResult executeHttp(HttpRequest aReq) {
    // Returns null only when caching is enabled and encryptUrl rejects the URL; otherwise it
    // returns a CacheResult from cache or network. The keys computed below are reused by both the
    // write after success and the fallback read, and they stay null when caching is disabled.
    MsaLog.debug(TAG_HTTP, "executeHttp(): start");
    ReportCallback cb = null;
    String encryptUrl = null;
    String encryptBody = null;
    // ret is reused: first as the cache flag, then as rate-limit permission, then as the cache
    // flag again.
    boolean ret = SdkSettings.isEnabled();
    if (ret) {
      encryptUrl = encryptUrl(aReq);
      if (encryptUrl == null) {
        return null;
      }
      encryptBody = encryptBody(aReq);
      /*************缓存策略模块 start***************/
      cb = new ReportCallback();
      // First-pass read with isPerformance true; ret 0 means a hit, which readFromCache has
      // already rewritten to 200 with httpCode 1.
      CacheResult cacheResult = readFromCache(aReq, encryptUrl, encryptBody, cb, true);
      MsaLog.debug(TAG_HTTP, String.format("readFromCache ret = %d, encryptUrl=%s, encryptBody=%s, aReq.mDisableUrlCache=%s", cacheResult.getRet(), encryptUrl, encryptBody, aReq.isDisableUrlCache() ? "disableUrlCache" : "enableUrlCache"));
      if (cacheResult.getRet() == 0) {
        return cacheResult;
      }
      // The rate limiter applies only when cb is available; a refused acquire returns the missed
      // cache result carrying error code 1000000 without touching the network.
      if (cb.isAvailable()) {
        ret = RateLimiter.getInstance().tryAcquire(cb);
        if (!ret) {
          // 达到请求上限，直接返回失败
          cacheResult.setErrorCode(1000000);
          MsaLog.error(TAG_HTTP, "Request frequency over limited! sdk reject this request, try again later");
          return cacheResult;
        }
      }
      /*************缓存策略模块 end***************/
    }

    // Exactly one network attempt is made here, with no retry.
    CacheResult aRes = requestOnce(aReq);

    ret = SdkSettings.isEnabled();
    // A failed network call with an available callback is recorded with RateLimiter and returned
    // as is, skipping both the cache write and the fallback read.
    if (ret && cb.isAvailable() && aRes.getErrorCode() != 0) {
      /*************缓存策略模块 start***************/
      // 请求失败，记录本次请求
      RateLimiter.getInstance().record(cb);
      MsaLog.debug(TAG_HTTP, "executeHttp: finish " + aReq.getUrl());
      return aRes;
    }

    // httpCode is reset to 0 and errorCode is copied from it, so the errorCode seen by the checks
    // below is 0.
    aRes.setHttpCode(0);
    aRes.setErrorCode(aRes.getHttpCode());

    if (aRes.getHttpCode() != 200) {
      MsaLog.error(TAG_HTTP, String.format("url=%s execute return code != 200, return code=%d", aReq.getUrl(), aRes.getHttpCode()));
      // The fallback read happens only when the request doesn't disable URL caching and caching is
      // still enabled; isPerformance false marks it as a read after a failed request.
      if (!aReq.isDisableUrlCache() && SdkSettings.isEnabled() && (aRes.getErrorCode() != 0 || aRes.getHttpCode() >= 400 && aRes.getHttpCode() <= 600)) {
        // 判断是否读取缓存
        CacheResult cacheResult = readFromCache(aReq, encryptUrl, encryptBody, cb, false);
        MsaLog.debug(TAG_HTTP, String.format("readFromCache ret = %d, encryptUrl=%s, encryptBody=%s", cacheResult.getRet(), encryptUrl, encryptBody));
        if (cacheResult.getRet() == 0) {
          // 2 marks a result served from cache after a failed request, distinct from the 1 set for
          // a first-pass hit.
          cacheResult.setHttpCode(2);
          MsaLog.debug(TAG_HTTP, "executeHttp: finish " + aReq.getUrl());
          return cacheResult;
        }
      }
      /*************缓存策略模块 end***************/
    } else {
      /*************缓存策略模块 start***************/
      if (SdkSettings.isEnabled()) {
        // 请求成功，写入缓存
        int writeRet = writeToCache(encryptUrl, encryptBody, aRes.getBodyText());
        MsaLog.debug(TAG_HTTP, "write the url to cache,return code: " + writeRet + ", url is " + aReq.getUrl());
      }
      /*************缓存策略模块 end***************/
    }

    MsaLog.debug(TAG_HTTP, "executeHttp: finish " + aReq.getUrl());
    return aRes;
  }


  /**
   * 执行一次http请求
   */
  private CacheResult requestOnce(HttpRequest aReq) {
    // ret holds the HTTP status on success or a transport code on failure (60 SSL, 7 connect, 28
    // timeout), while errorCode flags build or state failures; IO problems never propagate as
    // exceptions.
    MsaLog.debug(TAG_HTTP, String.format("once: timeout=%d, 302 Redirect=%b, verifyHttpsCert=%b", SdkSettings.getTimeoutSeconds(), aReq.isUrlRedirection(), aReq.isVerifyCert()));
    CacheResult aCacheRes = new CacheResult();
    Request request;
    Request.Builder builder = buildRequest(aReq);
    if (builder == null) {
      // 构造请求失败
      MsaLog.error(TAG_HTTP, "Build request failed!");
      aCacheRes.setErrorCode(1000037);
      return aCacheRes;
    }
    request = builder.build();
    Response response = null;
    // The inner try/finally closes the response even when reading the body throws, and the outer
    // catches then map that failure too.
    try {
      try {
        OkHttpClient aClient = selectClient(aReq);
        // 请求
        response = aClient.newCall(request).execute();

        MsaLog.debug(TAG_HTTP, "once: get response code :" + response.code());
        aCacheRes.setRet(response.code());
        if (!response.isSuccessful()) {
          MsaLog.debug(TAG_HTTP, "The request was not successfully received, understood, and accepted.");
        }

        // 重定向情况下处理
        String effectiveUrl = response.header("Location");
        if (effectiveUrl == null || effectiveUrl.isEmpty()) {
          effectiveUrl = response.request().url().toString();
        }
        aCacheRes.setEffectiveUrl(effectiveUrl);
        MsaLog.debug(TAG_HTTP, "once: response effectiveURL:\n" + effectiveUrl);
        aCacheRes.setHeaders(response.headers().toString().getBytes(StandardCharsets.UTF_8));
        if (response.body() != null) {
          // bytes() reads the whole body into memory and must run before close() in the finally
          // block.
          aCacheRes.setBody(response.body().bytes());
        }
        MsaLog.debug(TAG_HTTP, "once: get response from remote success");
      } finally {
        if (response != null) {
          response.close();
        }
      }
    } catch (IOException e) {
      MsaLog.error(TAG_HTTP, "once: get response from remote failed with: " + e.getMessage());
      // The checks run in order SSL, connect, timeout; an IOException of any other type leaves ret
      // at its default.
      if (e instanceof SSLException) {
        MsaLog.logException(TAG_HTTP, e);
        aCacheRes.setRet(60);
      }
      if (e instanceof ConnectException) {
        aCacheRes.setRet(7);
      }
      if (e instanceof SocketTimeoutException) {
        aCacheRes.setRet(28);
      }
    } catch (IllegalStateException ee) {
      MsaLog.error(TAG_HTTP, "once: get response from remote failed with: " + ee.getMessage());
      aCacheRes.setErrorCode(1000036);
    } catch (Exception e) {
      MsaLog.error(TAG_HTTP, "once: get response from remote failed with: " + e.getMessage());
    }

    return aCacheRes;
  }

  /**
   * Maps the two request flags to one of four clients: verify plus redirect gives the default
   * client, verify only gives the no-redirect client, redirect only gives the cookie client, and
   * neither gives the redirect-free client.
   */
  private OkHttpClient selectClient(HttpRequest aReq) {
    if (aReq.isVerifyCert() && aReq.isUrlRedirection()) {
      return HttpClientManager.getInstance().getDefaultClient();
    }
    if (aReq.isVerifyCert() && !aReq.isUrlRedirection()) {
      return HttpClientManager.getInstance().getNoRedirectClient();
    }
    if (!aReq.isVerifyCert() && aReq.isUrlRedirection()) {
      return HttpClientManager.getInstance().getCookieClient();
    }
    return HttpClientManager.getInstance().getRedirectFreeClient();
  }

  /**
   * 构建请求体
   */
  private Request.Builder buildRequest(HttpRequest aReq) {
    MsaLog.debug(TAG_HTTP, "enter setHttpOption()");
    Request.Builder builder = new Request.Builder();

    // A null URL aborts the build; requestOnce turns this into error code 1000037.
    HttpUrl url = toHttpUrl(aReq.getUrl());
    if (url == null) {
      MsaLog.error(TAG_HTTP, "URL:" + aReq.getUrl() + " not available!");
      return null;
    }
    MsaLog.debug(TAG_HTTP, "URL: " + url.toString());
    builder = builder.url(url);

    // Request-specific headers are appended after the global ones in the list returned by
    // getHostList, and addHeader sends duplicate names twice rather than replacing them.
    List<String> listHeader = SdkSettings.getHostList();
    MsaLog.debug(TAG_HTTP, "setHttpOption: set Headers");
    List<String> reqSingleHeader = aReq.getHeader();
    if (reqSingleHeader != null) {
      listHeader.addAll(reqSingleHeader);
    }

    for (String header : listHeader) {
      // Splits at the first colon, so "X-A: b:c" gives key "X-A" and value "b:c"; lines without a
      // colon are ignored.
      int pos = header.indexOf(':');
      if (-1 == pos) {
        continue;
      }
      String key = header.substring(0, pos).trim();
      String val = header.substring(pos + 1).trim();
      builder = builder.addHeader(key, val);
    }

    if (aReq.isKeepAlive()) {
      MsaLog.debug(TAG_HTTP, "setHttpOption: set Connection Keep-Alive");
      builder = builder.addHeader("Connection", "Keep-Alive");
    } else {
      MsaLog.debug(TAG_HTTP, "setHttpOption: set Connection Close");
      builder = builder.addHeader("Connection", "close");
    }

    MsaLog.debug(TAG_HTTP, "setHttpOption: set UserAgent");
    String userAgent = SdkSettings.getSessionToken();
    // A non-empty session token replaces any User-Agent set by the header lines above.
    if (userAgent != null && !userAgent.isEmpty()) {
      builder = builder
          .removeHeader("User-Agent")
          .addHeader("User-Agent", SdkSettings.getSessionToken());
    }

    MsaLog.debug(TAG_HTTP, "setHttpOption: set Method" + ((1 == aReq.getMethod()) ? "POST" : "GET"));
    // Method code 1 means POST, with the body typed as SdkSettings.MARKDOWN_TYPE; every other
    // value falls through to GET.
    if (1 == aReq.getMethod()) {
      // set method and body
      builder = builder.post(RequestBody.create(SdkSettings.MARKDOWN_TYPE, aReq.getBody()));
    } else {
      // GET method
      builder = builder.get();
    }

    return builder;
  }

  private HttpUrl toHttpUrl(String url) {
    if (url == null || url.isEmpty()) {
      return null;
    }
    try {
      URL url1 = new URL(url);
      URI uri = new URI(url1.getProtocol(), url1.getUserInfo(), url1.getHost(), url1.getPort(), url1.getPath(), url1.getQuery(), url1.getRef());
      return HttpUrl.get(uri.toString());
    } catch (Exception e) {
      MsaLog.error(TAG_HTTP, "format url error with Exception: " + e.getClass().getName() + " : " + e.getMessage());
      return null;
    }
  }

  /**
   * Produces the lowercase hex SHA-256 of the UTF-8 bytes; the hashing itself happens inside
   * toHex.
   */
  public String sha256Hex(String plain) {
    return toHex(plain.getBytes(StandardCharsets.UTF_8));
  }

  public byte[] sha256(byte[] plainBytes) {
    if (plainBytes == null) {
      MsaLog.error(TAG_HTTP, "plainBytes is null");
      // Null input yields an empty array, so toHex then returns an empty string.
      return new byte[]{};
    }
    MessageDigest messageDigest = null;
    try {
      messageDigest = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      MsaLog.error(TAG_HTTP, "No such algorithm exception");
      return new byte[]{};
    }
    byte[] hash = messageDigest.digest(plainBytes);
    return hash;
  }

  /**
   * Hashes its input before encoding, so it is not a plain hex encoder; the 32-byte digest becomes
   * 64 characters, each byte formatted as two unsigned digits.
   */
  public String toHex(byte[] bytes) {
    byte[] hash = sha256(bytes);
    StringBuilder hexString = new StringBuilder();
    for (byte hashByte : hash) {
      String hex = String.format("%02x", hashByte);
      hexString.append(hex);
    }
    return hexString.toString();
  }

  /**
   * 对url进行加密
   */
  public String encryptUrl(HttpRequest aReq) {
    // 对URL进行加密
    String url = aReq.getUrl();
    // Input without "://" returns null, which makes executeHttp return null before any cache or
    // network work.
    String[] protocols = url.split("://");
    if (protocols.length > 1) {
      // 处理url
      String sResourcePath;
      String eResourcePathHandle;
      String handleUrl = aReq.getUrl().split("://")[1];
      int splash = handleUrl.indexOf("/");
      if (splash == -1) {
        MsaLog.error(TAG_HTTP, "The resource path of url for request is not correct, please check! The resource path  is " + handleUrl);
        return null;
      } else {
        if (handleUrl.indexOf("?") != -1) {
          sResourcePath = handleUrl.substring(splash, handleUrl.indexOf("?"));
        } else {
          sResourcePath = handleUrl.substring(splash);
        }
      }
      // 加密资源路径
      eResourcePathHandle = sha256Hex(sResourcePath);
      MsaLog.debug(TAG_HTTP, "Encrypt url is successful! The origin url is " + url + ",the resource path is " + sResourcePath + ", the encrypt url is " + eResourcePathHandle);
      return eResourcePathHandle;
    } else {
      MsaLog.error(TAG_HTTP, "The format of url for request is not correct, please check! The url is " + url);
      return null;
    }

  }

  /**
   * 对body部分进行加密（部分重要参数名加入）
   */
  public String encryptBody(HttpRequest aReq) {
    // Query parameter names, not values, are appended to the body before hashing, so "/p?b=2&a=1"
    // with body "x" hashes "x[a, b]" when neither name is excluded by filterParamNames.
    String url = aReq.getUrl();
    String body = aReq.getBody();
    if (url.indexOf("?") != -1) {
      // 参数名获取
      String params = url.substring(url.indexOf("?") + 1);
      String filterParams = filterParamNames(params);
      if (filterParams != null) {
        body = body + filterParams;
      }
    }
    // A null body with no query hashes the empty string.
    if (body == null) {
      return sha256Hex("");
    }
    return sha256Hex(body);
  }

  /**
   * 读取http缓存操作
   *
   * @param isPerformance 首次读取为true，请求失败后回退读取为false
   */
  public CacheResult readFromCache(HttpRequest aReq, String encryptUrl, String encryptBody, ReportCallback cb, boolean isPerformance) {
    CacheResult result;
    // The same cb object is later checked with isAvailable by executeHttp before RateLimiter is
    // used.
    result = CacheManager.getInstance().read(encryptUrl, encryptBody, cb, isPerformance);
    if (result.getRet() == 0) {
      // 缓存命中，返回缓存的数据
      MsaLog.debug(TAG_HTTP, "[MSASDK] encryptUrl=" + encryptUrl + " find in cache success!");
      // A hit is rewritten to look like a 200 response at the request's own URL, with httpCode 1
      // marking a cache source.
      result.setRet(200);
      result.setEffectiveUrl(aReq.getUrl());
      result.setHttpCode(1);
    } else {
      MsaLog.debug(TAG_HTTP, "[MSASDK] source url=" + aReq.getUrl() + " need load from remote");
    }

    return result;
  }

  /**
   * 写入缓存
   */
  public int writeToCache(String encryptUrl, String encryptBody, String urlBody) {
    MsaLog.debug(TAG_HTTP, "write to cache,encryptUrl = " + encryptUrl + ", encryptBody = " + encryptBody);
    // Returns CacheManager's write code unchanged; executeHttp only logs it.
    return CacheManager.getInstance().write(encryptUrl, encryptBody, urlBody);
  }

  /**
   * 参数名过滤，名单中已有的参数名不再放入，其余参数名排序
   */
  public String filterParamNames(String params) {
    // Null or empty input is returned unchanged, so encryptBody appends "" for a bare "?".
    if (params == null || params.length() == 0) {
      return params;
    }

    ArrayList<String> noChangeParams = CacheManager.getInstance().getCachedUrls();
    String[] requestUrlParamsWithValue = params.split("&");
    // requestUrlParams aliases the split array, so the loop overwrites each "name=value" with its
    // name in place.
    String[] requestUrlParams = requestUrlParamsWithValue;
    int i;
    for (i = 0; i < requestUrlParamsWithValue.length; i++) {
      requestUrlParams[i] = requestUrlParams[i].split("=")[0];
    }
    ArrayList<String> changedParams = new ArrayList<String>();
    // Names listed by CacheManager.getCachedUrls are dropped; the rest are kept, duplicates
    // included.
    if (noChangeParams == null || noChangeParams.size() == 0) {
      changedParams = new ArrayList<String>(Arrays.asList(requestUrlParams));
    } else {
      // 名单中已有的参数名不加入
      if (requestUrlParams != null && requestUrlParams.length != 0) {
        for (i = 0; i < requestUrlParams.length; i++) {
          if (!noChangeParams.contains(requestUrlParams[i])) {
            changedParams.add(requestUrlParams[i]);
          }
        }
      }
    }

    if (changedParams.size() != 0) {
      //字符串排序
      Collections.sort(changedParams, new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
          return compareStrings(o1, o2);
        }

        public int compareStrings(String str1, String str2) {
          return str1.compareTo(str2);
        }
      });
    }
    // Uses ArrayList.toString format, so a list with every name excluded gives "[]".
    params = changedParams.toString();
    return params;
  }

}
