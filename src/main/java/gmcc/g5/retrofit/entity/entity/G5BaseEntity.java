/*
 * Generic response envelope holding an integer status, a message, a total of unspecified type and
 * a payload of type T, each with a plain getter and setter. toString, unless patched, serializes
 * the whole object as indented JSON through Gson. No field is checked or converted.
 */
package gmcc.g5.retrofit.entity.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class G5BaseEntity<T> {
	public static ChangeQuickRedirect changeQuickRedirect;

	public int retCode;
	public String retMsg;
	/**
	 * Declared Object, so any value type is stored as given and callers must check its type before
	 * use.
	 */
	public Object total;
	public T retObj;

	@Override
	public String toString() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3381,
				new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// A new Gson is built on each call; by Gson's defaults the static changeQuickRedirect is
		// left out, and null fields are omitted because serializeNulls is not enabled.
		Gson gson = new GsonBuilder().setPrettyPrinting().create();

		return gson.toJson(this);
	}

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}

	public Object getTotal() {
		return total;
	}

	public void setTotal(Object total) {
		this.total = total;
	}

	public T getRetObj() {
		return retObj;
	}

	public void setRetObj(T retObj) {
		this.retObj = retObj;
	}
}
