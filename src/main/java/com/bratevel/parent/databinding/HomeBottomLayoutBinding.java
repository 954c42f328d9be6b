/*
 * Binds home_bottom_layout: a LinearLayout root holding a Material TabLayout, a FrameLayout and a
 * TextView. bind looks up the three children by id and returns the binding only when each one
 * exists. inflate just inflates the layout and hands its root to bind.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bratevel.parent.R;

public final class HomeBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout bottomNavContainer;

  @NonNull
  public final FrameLayout frameOfNav;

  @NonNull
  public final TextView newDynamicCount;

  private HomeBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout bottomNavContainer, @NonNull FrameLayout frameOfNav,
      @NonNull TextView newDynamicCount) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.frameOfNav = frameOfNav;
    this.newDynamicCount = newDynamicCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned root the layout's own view.
    // An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If bottom_nav_container is missing, the break happens at once and frame_of_nav and
    // new_dynamic_count are never searched. id at the break names only the first missing view.
    missingId: {
      id = R.id.bottom_nav_container;
      TabLayout bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.frame_of_nav;
      FrameLayout frameOfNav = ViewBindings.findChildViewById(rootView, id);
      if (frameOfNav == null) {
        break missingId;
      }

      id = R.id.new_dynamic_count;
      TextView newDynamicCount = ViewBindings.findChildViewById(rootView, id);
      if (newDynamicCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails with ClassCastException for a different root
      // type.
      return new HomeBottomLayoutBinding((LinearLayout) rootView, bottomNavContainer, frameOfNav,
          newDynamicCount);
    }
    // The message carries the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
