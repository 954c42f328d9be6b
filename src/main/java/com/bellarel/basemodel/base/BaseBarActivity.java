/*
 * Builds activities from a shared bar layout. getLayoutId is fixed to activity_base_bar, and
 * initViews finds the BaseBar, inflates the subclass's getContentLayoutId layout into the
 * activity_base_group container and only then calls initContent. It also replaces the inherited
 * status bar color with a transparent status bar and a light status bar style.
 */
package com.bellarel.basemodel.base;

import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.BaseBar;

import gmcc.video.sdk.R;
import gmcc.video.sdk.StatusBarHelper;

/**
 * 使用此Activity的布局必须由两个部分组成 1、一个BaseBar   2、一个内容体Content
 */

public abstract class BaseBarActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up by id in initViews; null until then.
     */
    protected BaseBar baseBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_bar;
    }

    public abstract int getContentLayoutId();

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        baseBar = findViewById(R.id.activity_base_bar);
        //填充BaseContent
        initContentView();
        //填充Content
        initContent();
    }

    private void initContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FrameLayout baseGroupLayout = findViewById(R.id.activity_base_group);
        int layout = getContentLayoutId();
        // Passing the container as root attaches the inflated content to it as a child.
        View.inflate(this, layout, baseGroupLayout);
    }

    @Override
    public void setStatusBarColor2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarHelper.setTransparentStatusBar(this, createStatusBarView());
        StatusBarHelper.setLightStatusBar(this);
    }

    /**
     * Called after the content layout has been inflated, so its views can already be found by id.
     */
    public abstract void initContent();
}
