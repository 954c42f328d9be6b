/*
 * Playback response with public fields: a status pair, an authorization bean and the play URL.
 * Each of its three classes overrides toString behind the PatchProxy hook. The outer text expands
 * both nested beans through their own overrides.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FiveGPlayVodEntity {
	public static ChangeQuickRedirect changeQuickRedirect;

	public ResultBean result;
	public AuthorizeResultBean authorizeResult;
	/**
	 * Left null when never assigned; toString then shows playURL='null'.
	 */
	public String playURL;

	@Override
	public String toString() {
		// Each override here passes a different number to the hook; when the patch reports
		// isSupported, its string is returned unchanged.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3376,
				new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		return "FiveGPlayVodEntity{" +
				"result=" + result +
				", authorizeResult=" + authorizeResult +
				", playURL='" + playURL + '\'' +
				'}';
	}

	public static class ResultBean {
		public static ChangeQuickRedirect changeQuickRedirect;

		public String retMsg;
		public String retCode;

		@Override
		public String toString() {
			// Hook check first; otherwise retMsg and retCode print in single quotes, null ones as
			// 'null'.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3378,
					new Class[0], String.class);
			if (proxyResult.isSupported) {
				return (String) proxyResult.result;
			}
			return "ResultBean{" +
					"retMsg='" + retMsg + '\'' +
					", retCode='" + retCode + '\'' +
					'}';
		}
	}

	public static class AuthorizeResultBean {
		public static ChangeQuickRedirect changeQuickRedirect;

		/**
		 * All three authorization values are strings; isLocked and isParentControl are not turned
		 * into booleans here.
		 */
		public String productID;
		public String isLocked;
		public String isParentControl;

		@Override
		public String toString() {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3377,
					new Class[0], String.class);
			if (proxyResult.isSupported) {
				return (String) proxyResult.result;
			}
			return "AuthorizeResultBean{" +
					"productID='" + productID + '\'' +
					", isLocked='" + isLocked + '\'' +
					", isParentControl='" + isParentControl + '\'' +
					'}';
		}
	}
}
