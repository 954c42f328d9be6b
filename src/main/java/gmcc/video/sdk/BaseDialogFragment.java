/*
 * Base for dialog fragments that subclasses complete with a layout id, a cancel rule and initView.
 * onCreate picks a window style from position, onCreateView configures the dialog and inflates the
 * layout, and each onResume sizes and places the window and reapplies immersive mode, once more
 * after 50 ms. show adds the fragment through its own transaction and onDestroy dismisses the
 * dialog. The dialog field is shared by these steps and is null before onCreateView and after
 * dismissDialog, which is why updateWindowParams and dismissDialog check it.
 */
package gmcc.video.sdk;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener, FragmentSubjectProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cached from getDialog(); refilled in onStart if still null and cleared by dismissDialog.
     */
    protected Dialog dialog;

    private OnDismissListener dismissListener;
    /**
     * Read in onCreate for the style and in every updateWindowParams for gravity, so setPosition
     * must come before creation for the style to follow it.
     */
    private DialogPosition position = DialogPosition.BOTTOM;
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public void setPosition(DialogPosition position) {
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1271,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Only BOTTOM and NoBackgroundCenter get their own styles; CENTER and TOP both use
        // CenterDialog.
        if(position==DialogPosition.BOTTOM){
            setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        }else if(position==DialogPosition.NoBackgroundCenter){
            setStyle(STYLE_NO_TITLE, R.style.NoBackgroundCenterDialog);
        }else {
            setStyle(STYLE_NO_TITLE, R.style.CenterDialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 1272,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Window features can only be requested before the dialog's content is set, and
        // DialogFragment sets it from the view returned here, so this must stay ahead of that.
        dialog = getDialog();
        // Touch-outside cancel and back-button cancel both follow isDialogCancelable;
        // updateKeyListener then swallows the back key when it is false.
        if(dialog != null) {
            //去掉dialog的标题
            if (dialog.getWindow() != null)
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            //点击外部可不可以取消
            dialog.setCanceledOnTouchOutside(isDialogCancelable());
            //设置对话框cancelabled
            dialog.setCancelable(isDialogCancelable());
            //设置该弹窗是否响应Key事件
            updateKeyListener();

        }
        //返回弹窗里面的view
        View view = inflater.inflate(getLayoutId(), container, false);
        // initView gets the freshly inflated view before it is returned, so subclasses can bind it
        // before the dialog shows it.
        initView(view);
        return view;
    }

    public abstract void initView(@NonNull View view);

    /**
     * 更新点击Key事件
     */
    public void updateKeyListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1273, new Class[0],
                void.class).isSupported) {
            return;
        }
        // dialog must be non-null here, so call this only after onCreateView. A non-cancelable
        // dialog routes keys to onKey, which consumes the back key; a cancelable one clears the
        // listener so back behaves as usual.
        if(!isDialogCancelable()) {
            dialog.setOnKeyListener(this);
        }else {
            dialog.setOnKeyListener(null);
        }
    }

    public abstract boolean isDialogCancelable();

    public abstract int getLayoutId();

    public boolean shouldSetStatusBar() {
        return true;
    }

    public double getHeightRatio() {
        // The float literal widens to about 0.80000001, so on a 2000-pixel-high screen the height
        // is (int)1600.00002 = 1600 pixels.
        return 0.8f;
    }

    /**
     * -1 等于 getHeightRatio
     * 0： wrap_content
     * 正数： 具体值
     */
    public int getFixedHeight() {
        // MATCH_PARENT equals -1, so by default the height comes from getHeightRatio, not the full
        // screen.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置了宽度之后 一直是那么宽度 不会根据横竖屏变化而变化
     */
    public int getFixedWidth() {
        // Any value of 0 or below means match-parent width.
        return -1;
    }

    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1274, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onStart();
        // Refills the field when onCreateView saw no dialog.
        if (dialog == null) {
            dialog = getDialog();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1275, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onResume();
        // Runs on every resume, so a height derived from the screen is recomputed, for example
        // after rotation, while a fixed width stays as set.
        updateWindowParams();

        if (shouldSetStatusBar()) {
            // Applied now and again after 50 ms through delaySetStatusBar.
            ImmersiveUtils.setImmersiveMode(getDialog().getWindow());
            delaySetStatusBar(); //设置延迟
        }
    }

    public void updateWindowParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1276, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Nothing to size before the dialog is cached or after dismissDialog.
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window != null) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = getDimAmount();
            if (getFixedWidth() > 0) {
                layoutParams.width = getFixedWidth();
            } else {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            // Positive is taken as pixels, -1 is screen height times getHeightRatio, and 0 or any
            // other negative gives WRAP_CONTENT.
            if (getFixedHeight() > 0) {
                layoutParams.height = getFixedHeight();
            } else if (getFixedHeight() == -1) {
                DisplayMetrics m = getContext().getResources().getDisplayMetrics();
                layoutParams.height = (int)(m.heightPixels * getHeightRatio());
            } else {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // Only BOTTOM docks the window to the bottom; every other position centres it.
            if(position==DialogPosition.BOTTOM) {
                layoutParams.gravity = Gravity.BOTTOM;
            }else {
                layoutParams.gravity = Gravity.CENTER;
            }
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1277, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onDestroy();
        dismissDialog();
    }

    /**
     * 弹出某个dialogfragment 在当前的activity里面 ,配合dismissDialog这个方法使用
     */
    public synchronized void show(FragmentManager manager) {
        if (PatchProxy.proxy(new Object[]{manager}, this, changeQuickRedirect, false, 1278,
                new Class[]{FragmentManager.class}, void.class).isSupported) {
            return;
        }
        // Skips a fragment already added and a null manager. The tag comes from getDialogTag,
        // which is the same for every subclass that does not override it.
        if (isAdded()) {
            return;
        }
        if (manager == null) {
            return;
        }

        showDialog(manager, getDialogTag());
    }

    public void showDialog(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 1279,
                new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
            return;
        }
        // Set DialogFragment's internal show flags by reflection, then commit allowing state loss
        try {
            // These are the flags DialogFragment.show sets itself; if a field is missing or
            // inaccessible the error is only printed and the transaction below still runs.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // commitAllowingStateLoss lets the dialog be added after the host has saved its state
        // without an IllegalStateException, though such an add may not survive a state restore.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 1280,
                new Class[]{DialogInterface.class}, void.class).isSupported) {
            return;
        }
        // The listener is told after the framework's own dismiss handling; only the last one set
        // is kept.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 关闭某个dialogfragment
     */
    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1281, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Returns quietly when there is no cached dialog or it is already hidden, so calling again
        // does nothing.
        if (dialog == null) {
            return;
        }

        if (!dialog.isShowing()) {
            return;
        }

        dialog.dismiss();
        // Clearing the field makes later updateWindowParams and dismissDialog calls return early.
        dialog = null;
    }

    @NonNull
    @Override
    public Subject<FragmentEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public String getDialogTag() {
        return "[BaseDialogFragment]:";
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Installed only for non-cancelable dialogs; returning true consumes both down and up events
      // of the back key, so it neither cancels nor dismisses, while other keys pass on.
      return keyCode == KeyEvent.KEYCODE_BACK ;
    }

    public void delaySetStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1287, new Class[0],
                void.class).isSupported) {
            return;
        }
        // The result is observed on the main thread. The subscription is not disposed, so
        // nothing is done if the dialog is gone by the time it fires.
        Observable.timer(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 1288,
                            new Class[]{Long.class}, void.class).isSupported) {
                        return;
                    }
                    // Reads getDialog() afresh rather than the cached field, which dismissDialog
                    // may have cleared.
                    Dialog current = getDialog();
                    if (current != null) {
                        ImmersiveUtils.setImmersiveMode(current.getWindow());
                    }
                });
    }
}
