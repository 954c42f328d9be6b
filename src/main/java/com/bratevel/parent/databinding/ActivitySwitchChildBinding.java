/*
 * Holds typed references to the root ConstraintLayout of activity_switch_child and three children:
 * the RecyclerView babyList, the TextView bindOther and the LinearLayout top. inflate builds the
 * tree and hands it to bind, which resolves the three in that order. bind throws a
 * NullPointerException naming the first absent id; otherwise every field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class ActivitySwitchChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView babyList;

  @NonNull
  public final TextView bindOther;

  @NonNull
  public final LinearLayout top;

  private ActivitySwitchChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView babyList, @NonNull TextView bindOther, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.babyList = babyList;
    this.bindOther = bindOther;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is true,
    // addView below attaches it, and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_switch_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchChildBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // If both baby_list and top are missing, the message names only baby_list, because the break
    // happens at the first failed check.
    missingId: {
      id = R.id.baby_list;
      RecyclerView babyList = ViewBindings.findChildViewById(rootView, id);
      if (babyList == null) {
        break missingId;
      }

      id = R.id.bind_other;
      TextView bindOther = ViewBindings.findChildViewById(rootView, id);
      if (bindOther == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivitySwitchChildBinding((ConstraintLayout) rootView, babyList, bindOther, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
