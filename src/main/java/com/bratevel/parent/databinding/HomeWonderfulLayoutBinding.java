/*
 * Binds home_wonderful_layout, a LinearLayout root with one required LinearLayout child,
 * yue5g_container. With a single view there is no labeled block: bind looks the child up directly.
 * It throws NullPointerException naming the id when the child is absent, and otherwise returns the
 * binding built around the cast root.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class HomeWonderfulLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout yue5gContainer;

  private HomeWonderfulLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout yue5gContainer) {
    this.rootView = rootView;
    this.yue5gContainer = yue5gContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWonderfulLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWonderfulLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. addView runs separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_wonderful_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWonderfulLayoutBinding bind(@NonNull View rootView) {
    LinearLayout yue5gContainer = ViewBindings.findChildViewById(rootView, R.id.yue5g_container);
    if (yue5gContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.yue5g_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout assumes the layout's root type and throws ClassCastException
    // otherwise.
    return new HomeWonderfulLayoutBinding((LinearLayout) rootView, yue5gContainer);
  }
}
