/*
 * Wraps the activity_bind_child layout, holding its root ConstraintLayout and four required
 * TextViews. Each inflate overload builds the view tree and hands it to bind. bind looks each id
 * up below the root in declaration order and either returns a complete binding or throws, naming
 * the first missing id.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class ActivityBindChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView scanCode;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private ActivityBindChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView className, @NonNull TextView nextStep, @NonNull TextView orgName,
      @NonNull TextView scanCode) {
    this.rootView = rootView;
    this.className = className;
    this.nextStep = nextStep;
    this.orgName = orgName;
    this.scanCode = scanCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, and attaching happens only through addView.
    // attachToParent true with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.activity_bind_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order class_name, next_step, org_name, scanCode. When several are
    // missing, only the first of these is reported. For example, with next_step and scanCode both
    // absent, the message names next_step.
    missingId: {
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.scanCode;
      TextView scanCode = ViewBindings.findChildViewById(rootView, id);
      if (scanCode == null) {
        break missingId;
      }

      // The root is cast here rather than checked earlier, so a root that is not a
      // ConstraintLayout fails with ClassCastException after all four lookups.
      return new ActivityBindChildBinding((ConstraintLayout) rootView, className, nextStep, orgName,
          scanCode);
    }
    // getResourceName turns the numeric id left by the break into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
