/*
 * Binds the class-picker dialog layout, which holds two RecyclerViews for grades and classes plus
 * cancel and confirm TextViews under a ConstraintLayout root. inflate creates the view tree and
 * passes its root to bind. bind resolves the four views in a fixed order and returns a binding
 * only when every one exists. A missing view ends in a NullPointerException that carries its
 * resource name.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class DialogClassListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView gradeList;

  private DialogClassListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView classList,
      @NonNull TextView confirmButton, @NonNull RecyclerView gradeList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.classList = classList;
    this.confirmButton = confirmButton;
    this.gradeList = gradeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater and handled by the addView call
    // below. This way the binding, not the parent, is what comes back. Passing true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassListBinding bind(@NonNull View rootView) {
    int id;
    // The checks run as cancel_button, class_list, confirm_button, grade_list. If class_list and
    // grade_list were both absent, the error would name class_list, because the block exits at the
    // first failure.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.class_list;
      RecyclerView classList = ViewBindings.findChildViewById(rootView, id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.grade_list;
      RecyclerView gradeList = ViewBindings.findChildViewById(rootView, id);
      if (gradeList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogClassListBinding((ConstraintLayout) rootView, cancelButton, classList,
          confirmButton, gradeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
