/*
 * Base fragment that turns visibility hints and resumes into onVisible and onInvisible callbacks,
 * skipping the first hint of each kind and the first resume. It sets loaded once, either on the
 * first visible hint or when the activity is created. It caches the context in onCreate for its
 * dialog, status-bar placeholder and toast helpers. It also exposes a BehaviorSubject of
 * FragmentEvent through FragmentSubjectProvider.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.TipDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import gmcc.g5.sdk.fragment.G5Fragment;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class BaseFragment extends G5Fragment implements FragmentSubjectProvider {

    /**
     * Set from getContext() in onCreate, so it is null before then; showTipDialog and
     * createStatusBarPlaceholder rely on it.
     */
    public Context context;
    // 第一次是否调用过OnResume
    private boolean firstResume = true;
    /**
     * Each flag lets one hint of its kind pass without a callback: the first true hint only marks
     * loaded, and the first false hint is dropped.
     */
    private boolean firstVisibleHint = true;
    private boolean firstHiddenHint = true;
    // 是否初始化
    protected boolean loaded = false;
    // used for RxLifecycle2
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    public TipDialog showTipDialog(String text) {
        // The cast requires the host context to be an AppCompatActivity; otherwise it throws
        // ClassCastException.
        return DialogHelper.getInstance().showWaitDialog((AppCompatActivity) context, text);
    }

    public void dismissTipDialog() {
        DialogHelper.getInstance().dismissWaitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisibleHint) {
                firstVisibleHint = false;
                // 首次设置为可见时不调用onVisible()
                markLoaded();
            } else {
                // Every true hint after the first fires onVisible.
                onVisible();
            }
        } else {
            // 设置为不可见
            if (firstHiddenHint) {
                firstHiddenHint = false;
            } else {
                // 不是首次设置为不可见
                onInvisible();
            }
        }
    }

    /**
     * Fragment可见时调用
     */
    public void onVisible() {
        // do nothing
    }

    /**
     * Fragment不可见时调用
     */
    public void onInvisible() {
        // do nothing
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    public View createStatusBarPlaceholder() {
        View view = new View(context);
        int height = StatusBarUtils.getStatusBarHeight(context);
        // Full-width view whose height is the status bar height, so it reserves that space above
        // other content; the background is fully transparent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height
        );
        view.setLayoutParams(params);
        view.setBackgroundColor(0x00000000);

        return view;
    }

    public void addStatusBarPlaceholder(FrameLayout layout) {
        layout.addView(createStatusBarPlaceholder());
    }
    
    /**
     * Toast提示
     */
    public void showToast(String message, int duration) {
        ToastUtils2.getInstance().showToast(message);
    }

    @Override
    public Subject<FragmentEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 表示view初始化完毕
        markLoaded();
    }

    /**
     * Synchronized so concurrent callers set loaded at most once; nothing here ever resets the
     * flag.
     */
    private synchronized void markLoaded() {
        if (!loaded) {
            loaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because visibility is reported through the hint; later
        // resumes, such as coming back from another activity, call onVisible only while the user
        // visible hint is true.
        if (firstResume) {
            firstResume = false;
        } else {
            boolean visible = getUserVisibleHint();
            if (visible) {
                /*若当前为展示状态，则调用onVisible()*/
                onVisible();
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
