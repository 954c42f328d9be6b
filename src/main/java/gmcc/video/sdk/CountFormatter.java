/*
 * Formats a count for display: values of ten thousand or more become a one-decimal number of 万
 * units, and smaller values print as plain digits.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

/**
 * 功能说明：计数转换工具，大于万的按照万的格式显示
 */
public class CountFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取保留一位小数的万
     */
    public static String formatCount(int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 4842,
                new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: 12345 becomes 1.2345f, which the "0.0" pattern renders as "1.2万". 9999 and any
        // negative count go to String.valueOf unchanged.
        return count >= 10000 ? new DecimalFormat("0.0").format(count / 10000.0f) + "万" : String.valueOf(count);
    }
}
