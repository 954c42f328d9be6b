/*
 * Gives typed access to the web screen layout: a WebView for the main content, a progress
 * container and a top navigation bar, under a ConstraintLayout root. inflate builds the layout and
 * hands its root to bind. bind looks up the three views by id and builds the binding only if all
 * of them are found; otherwise it throws.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class ActivityWebMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView mainContainer;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final LinearLayout topNav;

  private ActivityWebMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView mainContainer, @NonNull LinearLayout progressContainer,
      @NonNull LinearLayout topNav) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.progressContainer = progressContainer;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root takes no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order main_container, progress_container, top_nav; if several are absent,
    // only the first in that order is reported.
    missingId: {
      id = R.id.main_container;
      WebView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.top_nav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a tree with another root
      // type fails here with ClassCastException.
      return new ActivityWebMainBinding((ConstraintLayout) rootView, mainContainer,
          progressContainer, topNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
