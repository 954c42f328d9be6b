/*
 * Serves as the common base for the app's activities. It records each lifecycle step in
 * lifecycleState and keeps the activity in ActivityStack from onCreate until onDestroy. In
 * onCreate it sets the subclass's layout, colors the status bar and then calls initViews. Each
 * overridden method that contains a PatchProxy.proxy check first asks whether the Robust redirect
 * held in changeQuickRedirect supports the call, and returns its result or returns early when it
 * does. Resources are forced to a default configuration so font scaling is ignored. Screen
 * transitions are replaced unless AppContext reports another package, and the toast and dialog
 * methods hand their work to ToastUtils2 and DialogHelper.
 */
package com.bellarel.basemodel.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.trello.rxlifecycle2.android.ActivityEvent;

import gmcc.video.sdk.ActivityStack;
import gmcc.video.sdk.ActivitySubjectProvider;
import gmcc.video.sdk.AppContext;
import gmcc.video.sdk.DialogHelper;
import gmcc.video.sdk.HuiClickListener;
import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.R;
import gmcc.video.sdk.StatusBarUtils;
import gmcc.video.sdk.ToastUtils2;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseActivity extends AppCompatActivity implements HuiClickListener, ActivitySubjectProvider {
    /**
     * Robust redirect consulted by the PatchProxy.proxy calls in this class; while it holds no
     * redirect, those calls report unsupported and the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 监听者
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Name of the last lifecycle callback entered; null until onCreate runs, and read through
     * getLifecycleState.
     */
    private LifecycleState lifecycleState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the redirect supports this call, the whole body is skipped, including the state
        // update, the ActivityStack push and the layout setup.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1165, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The state is assigned before the super call, so anything run during super.onCreate
        // already sees onCreate.
        lifecycleState = LifecycleState.onCreate;
        super.onCreate(savedInstanceState);
        // Pushed here and removed in onDestroy, so ActivityStack holds this activity for its whole
        // created lifetime.
        ActivityStack.INSTANCE.push(this);

        // A layout id of 0 means the subclass sets its own content, so setContentView is skipped.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Goes through setupStatusBar, so a subclass override of setStatusBarColor2, as in
        // BaseBarActivity, is what takes effect here.
        setupStatusBar();
        // initViews runs after setContentView, so subclasses can already look up views of the
        // getLayoutId layout by id.
        initViews();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lifecycleState = LifecycleState.onStart;
        super.onStart();

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lifecycleState = LifecycleState.onResume;
        super.onResume();

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lifecycleState = LifecycleState.onPause;
        super.onPause();

    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lifecycleState = LifecycleState.onStop;
        super.onStop();

    }

    /**
     * Only forwards to setStatusBarColor2, the hook that subclasses override.
     */
    private void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setStatusBarColor2();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once set, onDestroy is the final state, since no later callback in this class assigns
        // lifecycleState.
        lifecycleState = LifecycleState.onDestroy;
        super.onDestroy();
        // Removal follows super.onDestroy and mirrors the push done in onCreate.
        ActivityStack.INSTANCE.remove(this);

    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Colors the status bar through StatusBarUtil with a fixed value parsed from a hex string;
        // subclasses change this by overriding the method.
        StatusBarUtil.setColor(this, ParseUtils.parseColor("#222840"));
    }

    /**
     * Layout passed to setContentView in onCreate; returning 0 skips that call.
     */
    public abstract int getLayoutId();

    /**
     * Called once from onCreate, after the layout and the status bar have been set.
     */
    public abstract void initViews();

    /**
     * Empty default for HuiClickListener; subclasses override it to react to clicks.
     */
    @Override
    public void onHuiClick(View v) {
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 1174, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        if (newConfig.fontScale != 1) {//非默认值
            // The returned value is discarded: the call is made only for its side effect of
            // resetting the resources to the default configuration before super handles the
            // change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1175, new Class[0], Resources.class);
        if (proxy.isSupported) {
            return (Resources) proxy.result;
        }
        // Each call builds a default Configuration and applies it to the activity's resources, so
        // every field, font scale included, is overwritten; a user font scale of 1.3, for example,
        // goes back to 1.0 and sp-sized text keeps its default size.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void startActivity(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 1176, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // overridePendingTransition has to follow the start call to apply to this transition; when
        // AppContext.isOtherPackage() is true it is skipped and the default animation stays.
        super.startActivity(intent);
        if (!AppContext.isOtherPackage()) {
            this.overridePendingTransition(R.anim.start_activity_in, R.anim.start_activity_out);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (PatchProxy.proxy(new Object[]{intent, new Integer(requestCode)}, this, changeQuickRedirect, false, 1177, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Follows the same transition rule as startActivity.
        super.startActivityForResult(intent, requestCode);
        if (!AppContext.isOtherPackage()) {
            this.overridePendingTransition(R.anim.start_activity_in, R.anim.start_activity_out);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The closing animation uses the finish_activity pair, again only when
        // AppContext.isOtherPackage() is false.
        super.finish();
        if (!AppContext.isOtherPackage()) {
            this.overridePendingTransition(R.anim.finish_activity_in, R.anim.finish_activity_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1179, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 创建一个透明的状态栏占位View
     *
     * @return 高度为状态栏高度的View
     */
    public View createStatusBarView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1180, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Height comes from StatusBarUtils, and background color 0 is fully transparent ARGB, so
        // the view only reserves space the size of the status bar.
        View statusBarView = new View(this);
        int height = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(0);
        return statusBarView;
    }

    /**
     * Adds the spacer as the last child of frameLayout, so it sits at the top edge and is drawn
     * over earlier children.
     */
    public void addStatusBarView(FrameLayout frameLayout) {
        if (PatchProxy.proxy(new Object[]{frameLayout}, this, changeQuickRedirect, false, 1181, new Class[]{FrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        frameLayout.addView(createStatusBarView());
    }

    public void showToast2(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1182, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils2.getInstance().showToast(message);
    }

    /**
     * @param errorMessage 错误信息
     * @param errorCode    错误码
     */
    public void showErrorCode(String errorMessage, int errorCode) {
        if (PatchProxy.proxy(new Object[]{errorMessage, new Integer(errorCode)}, this, changeQuickRedirect, false, 1183, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils2.INSTANCE.showToast(errorMessage);

    }

    /**
     * Callback for the confirm button of showConfirmDialog.
     */
    public interface OkListener {
        void clickOkButtonListener();
    }

    /**
     * Callback for the cancel button of showConfirmDialog.
     */
    public interface CancelListener {
        void clickCancelButtonListener();
    }

    /**
     * 显示默认确认框
     *
     * @param okMessage
     * @param cancelMessage
     * @param okListener
     * @param cancelListener
     */
    public CustomDialog showConfirmDialog(String title, String message, String okMessage, String cancelMessage, final OkListener okListener, final CancelListener cancelListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title, message, okMessage, cancelMessage, okListener, cancelListener}, this, changeQuickRedirect, false, 1185, new Class[]{String.class, String.class, String.class, String.class, OkListener.class, CancelListener.class}, CustomDialog.class);
        if (proxy.isSupported) {
            return (CustomDialog)proxy.result;
        }
        // Adapts this class's listener interfaces to DialogHelper's own; either listener may be
        // null, and then the matching click does nothing in these adapters.
        return DialogHelper.getInstance().showCurrencyDialog(this, title, message, okMessage, cancelMessage, new DialogHelper.OkListener() {
            // Each anonymous adapter has its own redirect field, checked before it forwards the
            // click.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void clickOkButtonListener() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1193, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (okListener != null) {
                    okListener.clickOkButtonListener();
                }
            }
        }, new DialogHelper.CancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void clickCancelButtonListener() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1194, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (cancelListener != null) {
                    cancelListener.clickCancelButtonListener();
                }
            }
        });
    }

    public TipDialog showTipDialog(String message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1188, new Class[]{String.class}, TipDialog.class);
        // Shows DialogHelper's wait dialog with message on this activity; dismissTipDialog or
        // dismissDialog closes it again.
        return proxy.isSupported ? (TipDialog) proxy.result : DialogHelper.getInstance().showWaitDialog(BaseActivity.this, message);
    }

    /**
     * Closes the wait dialog of showTipDialog.
     */
    public void dismissTipDialog() {
        dismissDialog();
    }

    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes DialogHelper's wait dialog; no dialog reference is passed, so the helper decides
        // which one.
        DialogHelper.getInstance().dismissWaitDialog();
    }

    /**
     * Final, so every subclass exposes the same BehaviorSubject, which hands each new subscriber
     * the latest event emitted, if there is one.
     */
    @Override
    public final Subject<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    /**
     * Returns null before onCreate has run.
     */
    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    /**
     * Constants follow the order in which the framework calls these callbacks; there is no
     * onRestart entry, so after a restart the state goes straight from onStop to onStart.
     */
    public enum LifecycleState {
        onCreate,
        onStart,
        onResume,
        onPause,
        onStop,
        onDestroy;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
