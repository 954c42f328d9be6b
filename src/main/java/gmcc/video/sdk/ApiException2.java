/*
 * Turns a Throwable raised around a network call into one ApiException2 with an int code and a
 * message, through handleException. The branches test the type in order and the first match wins.
 * HTTP errors keep their status code, while every other kind gets a code from 1000 up, so the two
 * ranges never overlap. Transport and parse failures get fixed texts, the SDK's own DataException,
 * ServiceException and ResponseException keep their message, and anything unmatched gets a
 * prefixed original message.
 */
package gmcc.video.sdk;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ApiException2 extends Exception {

	/*
	 * 对应接口返回内容状态码
	 */
	public static final int UNKNOWN = 1000;
	public static final int PARSE_ERROR = 1001;
	private static final int NETWORK_ERROR = 1002;

	private static final int SSL_ERROR = 1004;
	private static final int TIMEOUT_ERROR = 1005;
	private static final int CLASSCAST_ERROR = 1007;//类型转换错误
	private static final int UNKNOWHOST_ERROR = 1009;//当连接不到网络时可能会报这个错
	private static final int NULL_POINTER_EXCEPTION = 1010;//空指针异常

	private static final int DATA_EXCEPTION = 1011;

	private static final int SERVICE_EXCEPTION = 1012;

	private static final int RESPONSE_EXCEPTION = 1014;

	private static final String TAG = "ew";

	public static ChangeQuickRedirect changeQuickRedirect;

	 /**
	  * Fixed at construction, whereas message is overwritten by handleException after the
	  * constructor copies the cause's message.
	  */
	 private final int code;
	/**
	 * 错误信息
	 */
	private String message;

	/**
	 * Private, so instances come only from handleException; the cause is kept as this exception's
	 * cause, and a null throwable makes throwable.getMessage() throw NullPointerException.
	 */
	private ApiException2(Throwable throwable, int code) {
		super(throwable);
		this.code = code;
		this.message = throwable.getMessage();
	}

	public int getCode() {
		return code;
	}

	@Override
	public String getMessage() {
		return message;
	}

	/**
	 * 根据Throwable获取错误信息
	 */
	public static ApiException2 handleException(Throwable e) {
		// When the PatchProxy hook reports the call handled, its result replaces the mapping
		// below.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 1292,
				new Class[]{Throwable.class}, ApiException2.class);
		if (result.isSupported) {
			return (ApiException2) result.result;
		}
		ApiException2 ex;

		if (e instanceof HttpException) {
			//HTTP错误
			HttpException httpException = (HttpException) e;
			// The HTTP status, e.g. 404, becomes the code unchanged.
			ex = new ApiException2(httpException, httpException.code());
			ex.message = httpException.getMessage();

		} else if (e instanceof JsonParseException
				|| e instanceof JSONException
				|| e instanceof JsonSerializer
				|| e instanceof NotSerializableException
				|| e instanceof ParseException) {
			//均视为解析错误
			ex = new ApiException2(e, PARSE_ERROR);
			ex.message = "\u6570\u636e\u89e3\u6790\u9519\u8bef";

		} else if (e instanceof ClassCastException) {
			//如果出现类型转换错误
			ex = new ApiException2(e, CLASSCAST_ERROR);
			ex.message = "\u7c7b\u578b\u8f6c\u6362\u9519\u8bef";
		} else if (e instanceof ConnectException) {
			ex = new ApiException2(e, NETWORK_ERROR);
			ex.message = "\u8fde\u63a5\u5931\u8d25";
		} else if (e instanceof SSLHandshakeException) {
			ex = new ApiException2(e, SSL_ERROR);
			ex.message = "\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25";
		} else if (e instanceof ConnectTimeoutException) {
			ex = new ApiException2(e, TIMEOUT_ERROR);
			ex.message = "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6";
		} else if (e instanceof SocketTimeoutException) {
			// Read timeouts share TIMEOUT_ERROR and its text with connect timeouts, so callers
			// cannot tell the two apart by code.
			ex = new ApiException2(e, TIMEOUT_ERROR);
			ex.message = "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6";
		} else if (e instanceof UnknownHostException) {
			ex = new ApiException2(e, UNKNOWHOST_ERROR);
			ex.message = "\u65e0\u6cd5\u89e3\u6790\u8be5\u57df\u540d";
		}else if (e instanceof NullPointerException) {
			ex = new ApiException2(e, NULL_POINTER_EXCEPTION);
			ex.message = "NullPointerException";
		} else if(e instanceof DataException){
			ex = new ApiException2(e, DATA_EXCEPTION);
			ex.message = e.getMessage();
		}else if(e instanceof ServiceException){
			ex = new ApiException2(e, SERVICE_EXCEPTION);
			ex.message = e.getMessage();
		}else if(e instanceof ResponseException){
			ex = new ApiException2(e, RESPONSE_EXCEPTION);
			ex.message = e.getMessage();
		} else {
			// A null e also reaches this branch, where the constructor throws; a cause with no
			// message yields the prefix followed by null.
			ex = new ApiException2(e, UNKNOWN);
			ex.message = "\u672a\u77e5\u9519\u8bef\uff1a" + e.getMessage();
		}
		return ex;
	}



}
