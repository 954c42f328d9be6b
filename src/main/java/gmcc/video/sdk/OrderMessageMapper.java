/*
 * Turns an order result code into the message text shown for it. Known codes get fixed text,
 * mostly with the code appended in full-width parentheses, and unlisted codes keep the caller's
 * msg. The only outside state read is the subscription name from UserInfo, which is used for code
 * 318.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OrderMessageMapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderMessageMapper() {
    }


    /**
     * msg is both input and output: it is returned unchanged for unlisted codes (null becomes
     * empty) and overwritten for listed ones, so a listed code ignores whatever text the caller
     * passed.
     */
    public static String getOrderErrorMessage(int code, String msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code, msg}, null, changeQuickRedirect, true, 4865, new Class[]{Integer.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The default label sits in the middle of the switch, but Java still matches every
            // explicit case first. For example, code 500 with a null msg reaches default and
            // returns an empty string, while code 317 skips default and returns its fixed text.
            switch(code) {
                case 1:
                    msg = "您已订购了该产品（1）";
                    break;
                case 204:
                    msg = "验证码错误（204）";
                    break;
                default:
                    if (msg == null) {
                        msg = "";
                    }
                    break;
                case 317:
                    msg = "达到上限，暂时无法订购该产品（317）";
                    break;
                case 318:
                    // The %s is filled with the current subscription name; String.format writes a
                    // null name as the text "null".
                    msg = String.format("退订%s连续包月产品失败，请您稍后再试（318）", UserInfo.getSubscriptionName());
                    break;
                case 319:
                    msg = "您已订购了该产品（319）";
                    break;
                case 218:
                // Grouped codes share one template and append whichever code actually arrived, so
                // 981006 yields text ending in (981006).
                case 981006:
                    msg = "暂时无法订购该产品（" + code + "）";
                    break;
                case 981003:
                    msg = "暂时无法订购该产品（981003）";
                    break;
                case 981004:
                    msg = "订购失败，您的号码目前属于非正常使用状态（981004）";
                    break;
                case 981008:
                case 981056:
                    msg = "您当前的账户余额不足，暂时无法订购（" + code + "）";
                    break;
                case 981020:
                case 981054:
                case 981060:
                case 981238:
                    msg = "您当前的号码暂不支持订购（" + code + "）";
                    break;
                case 981065:
                    msg = "您当前的账户可用余额不足，暂时无法订购（981065）";
                    break;
                case 981066:
                    msg = "您当前的号码暂不支持订购（981066）";
                    break;
                case 981067:
                    msg = "您当前的号码暂不支持订购（981067）";
                    break;
                case 981068:
                case 981069:
                    msg = "您当前的号码暂不支持订购（981069）";
                    break;
                case 981070:
                    msg = "您当前的号码暂不支持订购（981070）";
                    break;
                case 981071:
                    msg = "您当前的号码暂不支持订购（981071）";
                    break;
                // The last case needs no break because control leaves the switch anyway.
                case 981072:
                    msg = "您当前的号码暂不支持订购（981072）";
            }

            return msg;
        }
    }
}
