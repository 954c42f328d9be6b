/*
 * Binds the progress_info_layout tree, whose root is a ConstraintLayout, to five typed child
 * views, one of them a CircleProgressView. inflate creates the tree and delegates to bind. bind
 * resolves the children in field order and constructs the binding only when all five exist;
 * otherwise it throws with the resource name of the first absent ID.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;
import com.xuexiang.xui.widget.progress.CircleProgressView;

public final class ProgressInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSuccessIcon;

  @NonNull
  public final TextView actionSuccessText;

  @NonNull
  public final LinearLayout onDoing;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final CircleProgressView progressValue;

  private ProgressInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSuccessIcon, @NonNull TextView actionSuccessText,
      @NonNull LinearLayout onDoing, @NonNull TextView progressText,
      @NonNull CircleProgressView progressValue) {
    this.rootView = rootView;
    this.actionSuccessIcon = actionSuccessIcon;
    this.actionSuccessText = actionSuccessText;
    this.onDoing = onDoing;
    this.progressText = progressText;
    this.progressValue = progressValue;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View, so callers can use its layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root element are not turned into layout
    // parameters, since LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // When several children are missing, only the first in this sequence is reported, so a tree
    // lacking every child reports action_success_icon.
    missingId: {
      id = R.id.action_success_icon;
      TextView actionSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSuccessIcon == null) {
        break missingId;
      }

      id = R.id.action_success_text;
      TextView actionSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (actionSuccessText == null) {
        break missingId;
      }

      id = R.id.on_doing;
      LinearLayout onDoing = ViewBindings.findChildViewById(rootView, id);
      if (onDoing == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_value;
      CircleProgressView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      // All five locals are non-null here, and the root is cast to ConstraintLayout, so binding a
      // view of another root type throws ClassCastException.
      return new ProgressInfoLayoutBinding((ConstraintLayout) rootView, actionSuccessIcon,
          actionSuccessText, onDoing, progressText, progressValue);
    }
    // getResourceName yields the full package:type/entry form of the ID, which becomes the suffix
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
