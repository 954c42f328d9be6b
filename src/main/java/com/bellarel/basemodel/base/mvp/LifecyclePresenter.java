/*
 * Declares an empty subclass that inherits all of LifecycleAdapter's behaviour unchanged.
 */
package com.bellarel.basemodel.base.mvp;

public class LifecyclePresenter extends LifecycleAdapter {
}
