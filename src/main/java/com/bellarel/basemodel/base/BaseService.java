/*
 * Provides a Service base that returns no binder from onBind and collects RxJava subscriptions.
 * addDisposable gathers them in a CompositeDisposable created on first use, and onDestroy clears
 * it and drops the reference.
 */
package com.bellarel.basemodel.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;

public abstract class BaseService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Evaluated per instance from the runtime class, so it holds the concrete subclass's name.
     */
    protected final String className = getClass().getSimpleName();
    protected CompositeDisposable disposables;

    public BaseService() {
    }

    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
    }

    public abstract void initData() throws JSONException;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Clearing disposes every held item, and setting the field to null afterwards means a
        // later addDisposable starts a new CompositeDisposable.
        this.clearDisposables();
        this.disposables = null;
    }

    public void addDisposable(Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 1239, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Created lazily, so a service that never adds a disposable never allocates one.
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }

        this.disposables.add(disposable);
    }

    public void clearDisposables() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.disposables != null) {
            // Unlike dispose, clear leaves the composite usable for further adds.
            this.disposables.clear();
        }

    }

    /**
     * Returns true here; subclasses may override it.
     */
    public boolean shouldRetain() {
        return true;
    }
}
