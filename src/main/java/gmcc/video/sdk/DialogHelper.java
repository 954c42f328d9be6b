/*
 * Builds modal dialogs from app layouts with the dialog library's CustomDialog and WaitDialog,
 * filling in the title, message and button texts and sending button taps to optional listeners.
 * getInstance writes the library-wide DialogSettings (fonts, colours, style, theme, cancel rules),
 * so that styling applies to dialogs shown after it is called. Two-button dialogs get their width
 * from createDialogView, while single-button ones inflate their layout directly. Every button tap
 * calls its listener, if there is one, and then dismisses the dialog. Apart from the five-argument
 * showCurrencyDialog, each method and callback first asks PatchProxy and, when that result is
 * supported, returns it instead of running its own body.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DialogHelper {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; each anonymous listener
     * below declares its own copy for the same use.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 确认取消按钮功能回调
     */
    public interface OkListener {
        /**
         * Called when the confirm button is tapped, before the dialog is dismissed.
         */
        void clickOkButtonListener();
    }

    public interface CancelListener {
        /**
         * Called when the cancel button is tapped, before the dialog is dismissed.
         */
        void clickCancelButtonListener();
    }

    /**
     * Returns a new helper on each call, not a shared one. Every call also rewrites the global
     * DialogSettings, so the latest values apply to all later dialogs from the library, including
     * ones shown without this helper.
     */
    public static DialogHelper getInstance() {
        // When a patch handles this call, its result is returned and the settings below are left
        // untouched.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1251, new Class[0], DialogHelper.class);
        if (result.isSupported) {
            return (DialogHelper) result.result;
        }
        DialogSettings.init();
        DialogSettings.titleTextInfo = new TextInfo().setFontSize(14);
        DialogSettings.contentTextInfo = new TextInfo().setFontSize(14);
        // Plain buttons get dark grey text and the positive button gets blue text, both at the
        // same size 14 as the title and the content.
        DialogSettings.buttonTextInfo = new TextInfo().setFontColor(ColorUtil.parseColor("#333333")).setFontSize(14);
        DialogSettings.buttonPositiveTextInfo = new TextInfo().setFontColor(ColorUtil.parseColor("#1B82EB")).setFontSize(14);
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS; //设置对话框样式
        DialogSettings.theme = DialogSettings.THEME.LIGHT; //设置主题，暗色或亮色
        // Ordinary dialogs are set not cancelable, while tip and wait dialogs stay cancelable. The
        // dialogs below are therefore closed by their button handlers, which call doDismiss.
        DialogSettings.cancelable = false;
        DialogSettings.cancelableTipDialog = true;
        return new DialogHelper();
    }

    /**
     * Shows a two-button dialog sized by createDialogView. title must not be null, because it is
     * compared with the empty string during binding. Returns null and shows nothing when the
     * activity is finishing, so callers must check the result before using it.
     */
    public CustomDialog showCurrencyDialog(final AppCompatActivity activity, final String title, final String message, final String cancelStr, final String okStr, final OkListener okListener, final CancelListener cancelListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, title, message, cancelStr, okStr, okListener, cancelListener}, this, changeQuickRedirect, false, 1252, new Class[]{AppCompatActivity.class, String.class, String.class, String.class, String.class, OkListener.class, CancelListener.class}, CustomDialog.class);
        if (result.isSupported) {
            return (CustomDialog) result.result;
        }
        if (activity.isFinishing()) {
            Logger2.log("[BaseDialog]:activity isFinishing isTrue , not show Dialog");
            return null;
        }
        // The layout is inflated and sized now. Its texts and listeners are set later, in onBind,
        // when the library binds the view.
        return CustomDialog.show(activity, createDialogView(activity, R.layout.dilog_layout_currency_base), new CustomDialog.OnBindView() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onBind(final CustomDialog dialog, View view) {
                if (!PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 1261, new Class[]{CustomDialog.class, View.class}, Void.TYPE).isSupported) {
                    TextView dialog_title = view.findViewById(R.id.dialog_title);
                    TextView dialog_msg = view.findViewById(R.id.dialog_msg);
                    TextView dialog_cancel_btn = view.findViewById(R.id.dialog_cancel_btn);
                    TextView dialog_ok_btn = view.findViewById(R.id.dialog_ok_btn);
                    dialog_title.setText(title);
                    dialog_msg.setText(message);
                    dialog_cancel_btn.setText(cancelStr);
                    dialog_ok_btn.setText(okStr);
                    // An empty title gives the message new layout params with a 40dp top margin
                    // and zero on the other sides. A non-empty title keeps the layout's own
                    // params.
                    if (title.equals("")) {
                        // The new params are built from the current ones and keep their width and
                        // height.
                        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(dialog_msg.getLayoutParams());
                        // At a density of 3.0, 40dp becomes 120 pixels.
                        rl.setMargins(0, ConvertUtils.dp2px(40.0f), 0, 0);
                        dialog_msg.setLayoutParams(rl);
                    }
                    dialog_cancel_btn.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1262, new Class[]{View.class}, Void.TYPE).isSupported) {
                                // The listener runs first and the dismissal second, so the cancel
                                // listener runs while the dialog is still showing. A null listener
                                // just closes the dialog.
                                if (cancelListener != null) {
                                    cancelListener.clickCancelButtonListener();
                                }
                                dialog.doDismiss();
                            }
                        }
                    });
                    dialog_ok_btn.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1263, new Class[]{View.class}, Void.TYPE).isSupported) {
                                // Same order as cancel: the ok listener, when present, runs before
                                // doDismiss.
                                if (okListener != null) {
                                    okListener.clickOkButtonListener();
                                }
                                dialog.doDismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same dialog as the seven-argument showCurrencyDialog, but without the finishing-activity
     * check: the view always goes to CustomDialog.show, and there is no early null return.
     */
    public CustomDialog showCurrencyDialogNoCheck(final AppCompatActivity activity, final String title, final String message, final String cancelStr, final String okStr, final OkListener okListener, final CancelListener cancelListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, title, message, cancelStr, okStr, okListener, cancelListener}, this, changeQuickRedirect, false, 1253, new Class[]{AppCompatActivity.class, String.class, String.class, String.class, String.class, OkListener.class, CancelListener.class}, CustomDialog.class);
        if (result.isSupported) {
            return (CustomDialog) result.result;
        }
        return CustomDialog.show(activity, createDialogView(activity, R.layout.dilog_layout_currency_base), new CustomDialog.OnBindView() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onBind(final CustomDialog dialog, View view) {
                if (!PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 1264, new Class[]{CustomDialog.class, View.class}, Void.TYPE).isSupported) {
                    TextView dialog_title = view.findViewById(R.id.dialog_title);
                    TextView dialog_msg = view.findViewById(R.id.dialog_msg);
                    TextView dialog_cancel_btn = view.findViewById(R.id.dialog_cancel_btn);
                    TextView dialog_ok_btn = view.findViewById(R.id.dialog_ok_btn);
                    dialog_title.setText(title);
                    dialog_msg.setText(message);
                    dialog_cancel_btn.setText(cancelStr);
                    dialog_ok_btn.setText(okStr);
                    // As in showCurrencyDialog, an empty title moves the message 40dp down, and
                    // title must be non-null here too.
                    if (title.equals("")) {
                        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(dialog_msg.getLayoutParams());
                        rl.setMargins(0, ConvertUtils.dp2px(40.0f), 0, 0);
                        dialog_msg.setLayoutParams(rl);
                    }
                    dialog_cancel_btn.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1265, new Class[]{View.class}, Void.TYPE).isSupported) {
                                if (cancelListener != null) {
                                    cancelListener.clickCancelButtonListener();
                                }
                                dialog.doDismiss();
                            }
                        }
                    });
                    dialog_ok_btn.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1266, new Class[]{View.class}, Void.TYPE).isSupported) {
                                // The listener runs before the dialog closes.
                                if (okListener != null) {
                                    okListener.clickOkButtonListener();
                                }
                                dialog.doDismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows a single-button dialog. Its layout is inflated directly rather than through
     * createDialogView, so it does not get the screen-based width. The title is shown as given,
     * with no empty-title margin change.
     */
    public CustomDialog showOkDialog(final AppCompatActivity activity, final String title, final String message, final String okStr, final OkListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, title, message, okStr, okListener}, this, changeQuickRedirect, false, 1254, new Class[]{AppCompatActivity.class, String.class, String.class, String.class, OkListener.class}, CustomDialog.class);
        if (result.isSupported) {
            return (CustomDialog) result.result;
        }
        // Inflating without a parent drops the layout attributes of the XML root.
        final View layoutTvOk = LayoutInflater.from(activity).inflate(R.layout.dilog_layout_currency_base2, null, false);
        return CustomDialog.show(activity, layoutTvOk, new CustomDialog.OnBindView() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onBind(final CustomDialog dialog, View view) {
                if (!PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 1267, new Class[]{CustomDialog.class, View.class}, Void.TYPE).isSupported) {
                    TextView dialog_title = view.findViewById(R.id.dialog_title);
                    TextView dialog_msg = view.findViewById(R.id.dialog_msg);
                    TextView dialog_ok_btn = view.findViewById(R.id.dialog_ok_btn);
                    dialog_title.setText(title);
                    dialog_msg.setText(message);
                    dialog_ok_btn.setText(okStr);
                    dialog_ok_btn.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1268, new Class[]{View.class}, Void.TYPE).isSupported) {
                                // The listener is optional; a tap always dismisses the dialog.
                                if (okListener != null) {
                                    okListener.clickOkButtonListener();
                                }
                                dialog.doDismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * With one button text only, the dialog is the single-button one of showOkDialog.
     */
    public CustomDialog showCurrencyDialog(final AppCompatActivity activity, final String title, final String message, final String okStr, final OkListener okListener) {
        // This overload makes no patch check of its own; showOkDialog still makes its check.
        return showOkDialog(activity, title, message, okStr, okListener);
    }

    /**
     * Same dialog as showOkDialog, but the CustomDialog is not returned. The caller gets no handle
     * to close it, so only the ok button closes it.
     */
    public void showOkDialogOnly(final AppCompatActivity activity, final String title, final String message, final String okStr, final OkListener okListener) {
        if (PatchProxy.proxy(new Object[]{activity, title, message, okStr, okListener}, this, changeQuickRedirect, false, 1255, new Class[]{AppCompatActivity.class, String.class, String.class, String.class, OkListener.class}, Void.TYPE).isSupported) {
            return;
        }
        final View layoutTvOk = LayoutInflater.from(activity).inflate(R.layout.dilog_layout_currency_base2, null, false);
        CustomDialog.show(activity, layoutTvOk, new CustomDialog.OnBindView() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onBind(final CustomDialog dialog, View view) {
                if (!PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 1269, new Class[]{CustomDialog.class, View.class}, Void.TYPE).isSupported) {
                    TextView dialog_title = view.findViewById(R.id.dialog_title);
                    TextView dialog_msg = view.findViewById(R.id.dialog_msg);
                    TextView dialog_ok_btn = view.findViewById(R.id.dialog_ok_btn);
                    dialog_title.setText(title);
                    dialog_msg.setText(message);
                    dialog_ok_btn.setText(okStr);
                    dialog_ok_btn.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1270, new Class[]{View.class}, Void.TYPE).isSupported) {
                                if (okListener != null) {
                                    okListener.clickOkButtonListener();
                                }
                                dialog.doDismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Inflates layoutId and sizes it for a dialog. The layout must contain a view with id
     * dialog_rl_item whose parent is a RelativeLayout, since that view's params are cast to
     * RelativeLayout.LayoutParams. Width becomes the screen width minus 32dp on each side, and
     * height wraps content. For example, a 1080px screen at density 3.0 gives 1080 − 2 × 96 =
     * 888px.
     */
    public static View createDialogView(Context context, int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(layoutId)}, null, changeQuickRedirect, true, 1257, new Class[]{Context.class, Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // With a null parent, the XML root's layout attributes are dropped, so params are set on
        // the root below.
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        RelativeLayout dialog_rl_item = view.findViewById(R.id.dialog_rl_item);
        // This is dialog_rl_item's own params object, so setting width and height on it changes
        // the item's params as well as the root's, which is then given the same object.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) dialog_rl_item.getLayoutParams();
        rl.width = ScreenUtils.getScreenWidth() - (SizeUtils.dp2px(32.0f) * 2);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        rl.height = -2;
        view.setLayoutParams(rl);
        return view;
    }

    /**
     * Shows the library's wait dialog with the given message and returns it as a TipDialog.
     */
    public TipDialog showWaitDialog(final AppCompatActivity activity, final String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, message}, this, changeQuickRedirect, false, 1258, new Class[]{AppCompatActivity.class, String.class}, TipDialog.class);
        if (result.isSupported) {
            return (TipDialog) result.result;
        }
        return WaitDialog.show(activity, message);
    }

    /**
     * Closes the wait dialog through the library's static dismiss rather than through a dialog
     * object, so it does not need the value showWaitDialog returned.
     */
    public void dismissWaitDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1259, new Class[0], Void.TYPE).isSupported) {
            WaitDialog.dismiss();
        }
    }
}
