/*
 * Binds the switch_child_top_layout tree, a LinearLayout holding two ImageViews and a TextView, so
 * each child is reachable as a final field. Construction goes through inflate or bind. bind checks
 * go_back, scanQRCode and title in that order and throws for the first one that is absent.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class SwitchChildTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * go_back and title are the same ID constants that TopNavLayoutBinding requires; this binding
   * additionally requires scanQRCode.
   */
  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView scanQRCode;

  @NonNull
  public final TextView title;

  private SwitchChildTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull ImageView scanQRCode, @NonNull TextView title) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.scanQRCode = scanQRCode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchChildTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchChildTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_child_top_layout, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflating with attach set to false, so root here is the new
      // LinearLayout, not parent. parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchChildTopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.scanQRCode;
      ImageView scanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQRCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the bound view to be a
      // LinearLayout.
      return new SwitchChildTopLayoutBinding((LinearLayout) rootView, goBack, scanQRCode, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
