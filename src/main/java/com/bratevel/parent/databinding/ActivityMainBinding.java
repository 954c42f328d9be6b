/*
 * Binds the activity_main layout: the root ConstraintLayout and six required views looked up below
 * it, one of which is wrapped as a nested binding. bind checks the ids in order, reuses the root
 * itself as mainRoot, and passes the nav_container view to HomeBottomLayoutBinding.bind before
 * building the instance. Any child id not found stops binding with a NullPointerException naming
 * that id, so every field of a returned binding is set.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerApp;

  @NonNull
  public final NestedScrollView containerScrollView;

  @NonNull
  public final LinearLayout containerWebview;

  @NonNull
  public final LinearLayout homeBottom;

  /**
   * The same object as rootView and the result of getRoot, kept as a separate public field.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  /**
   * Holds a HomeBottomLayoutBinding rather than a raw View, so callers reach the bottom layout's
   * children through that binding's fields.
   */
  @NonNull
  public final HomeBottomLayoutBinding navContainer;

  @NonNull
  public final LinearLayout progressContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerApp, @NonNull NestedScrollView containerScrollView,
      @NonNull LinearLayout containerWebview, @NonNull LinearLayout homeBottom,
      @NonNull ConstraintLayout mainRoot, @NonNull HomeBottomLayoutBinding navContainer,
      @NonNull LinearLayout progressContainer) {
    this.rootView = rootView;
    this.containerApp = containerApp;
    this.containerScrollView = containerScrollView;
    this.containerWebview = containerWebview;
    this.homeBottom = homeBottom;
    this.mainRoot = mainRoot;
    this.navContainer = navContainer;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no parent LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only LayoutParams creation. Attaching is done by addView, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_app;
      FrameLayout containerApp = ViewBindings.findChildViewById(rootView, id);
      if (containerApp == null) {
        break missingId;
      }

      id = R.id.container_scroll_view;
      NestedScrollView containerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollView == null) {
        break missingId;
      }

      id = R.id.container_webview;
      LinearLayout containerWebview = ViewBindings.findChildViewById(rootView, id);
      if (containerWebview == null) {
        break missingId;
      }

      id = R.id.home_bottom;
      LinearLayout homeBottom = ViewBindings.findChildViewById(rootView, id);
      if (homeBottom == null) {
        break missingId;
      }

      // No lookup is done for mainRoot, because findChildViewById searches only below the root;
      // the root view is taken directly instead. This cast throws ClassCastException if the root
      // is not a ConstraintLayout, after home_bottom is checked but before nav_container and
      // progress_container are.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      id = R.id.nav_container;
      View navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, and the stored field is that
      // binding, not the view.
      HomeBottomLayoutBinding binding_navContainer = HomeBottomLayoutBinding.bind(navContainer);

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // This second cast is of the same object already cast for mainRoot, so both fields refer to
      // it.
      return new ActivityMainBinding((ConstraintLayout) rootView, containerApp, containerScrollView,
          containerWebview, homeBottom, mainRoot, binding_navContainer, progressContainer);
    }
    // Ids are checked as container_app, container_scroll_view, container_webview, home_bottom,
    // nav_container, then progress_container. A missing progress_container is therefore reported
    // only after the nested binding for nav_container has been built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
