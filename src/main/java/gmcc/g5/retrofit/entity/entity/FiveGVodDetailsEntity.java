/*
 * Wraps one VOD detail bean and a status pair, and defines string constants for keys and library
 * codes that nothing in the class reads. getCover is the only logic. Once the patch hook declines,
 * it walks VODDetail, its picture and the posters list, returning the first poster or an empty
 * string at the first missing step.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FiveGVodDetailsEntity {
	/**
	 * Public key names, so callers can share one spelling instead of repeating literals.
	 */
	public static final String KEY_ID = "ID";
	public static final String KEY_SERIES_ID = "ContentseriesId";
	public static final String KEY_SERIES_NAME = "SeriesName";
	public static final String KEY_CPID = "cpId";
	public static final String KEY_TIME = "ViewingTime";
	public static final String KEY_CHIP_LIBRARY = "ChipLibrary";
	public static final String LIBRARY_DIAMOND_VIP = "ZSHY";//钻石会员
	public static final String LIBRARY_GOLD_VIP = "HJHY";//黄金会员
	public static final String LIBRARY_SERIES = "XLDB";//系列点播
	public static final String LIBRARY_SINGLE = "DPDB";//单片点播
	public static final String LIBRARY_LIVE = "ZBLZ"; //直播
	public static final String LIBRARY_YOUKU_VIP = "YKLHHY";

	public static final String YOUKU_VIDEO_ID = "YouKuVideoId";
	public static final String SUPER_SCRIPT = "superScript"; //角标

	public static ChangeQuickRedirect changeQuickRedirect;

	public FiveGFeaturesEntity.VODsBean VODDetail;

	public ResultBean result;

	public String getCover() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3379,
				new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Each guard returns an empty string rather than null, so a result of null can come only
		// from the patch or from a null first poster entry.
		if (VODDetail == null) {
			return "";
		}
		if (VODDetail.picture == null) {
			return "";
		}
		// An empty list is treated like a missing one: posters [a, b] gives a, while [] gives an
		// empty string.
		if (VODDetail.picture.posters == null || VODDetail.picture.posters.size() == 0) {
			return "";
		}
		return VODDetail.picture.posters.get(0);
	}

	public static class ResultBean {
		public static ChangeQuickRedirect changeQuickRedirect;

		public String retMsg;
		public String retCode;

		@Override
		public String toString() {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3380,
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
}
