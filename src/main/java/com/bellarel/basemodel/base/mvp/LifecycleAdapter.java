/*
 * Lets a presenter watch a page's lifecycle and detach itself when the page is destroyed. It also
 * provides a warning log tagged with the runtime subclass's simple name.
 */
package com.bellarel.basemodel.base.mvp;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Base of presenters that follow a page's lifecycle: added with getLifecycle().addObserver(..), it
 * is told when the page is destroyed and then stops observing. Subclasses that override onDestroy
 * call super.
 */
public class LifecycleAdapter implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // Removing itself here means the lifecycle no longer holds this observer after destroy, so
        // no further events reach it.
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * Logs a failure of the presenter's work with its cause.
     */
    public void log(String message, String cause) {
        Log.w(getClass().getSimpleName(), message + " " + cause);
    }
}
