/*
 * Inflates or wraps the activity_about_app layout and exposes its root ConstraintLayout plus five
 * required child views as final fields. Both inflate overloads end in bind, so every instance
 * comes from the same lookup. Each id is searched below the root in a fixed order, and the first
 * one not found stops construction with an exception naming that id. Callers get either a fully
 * populated binding or none, so no field of a returned instance is null.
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

public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView custServer;

  @NonNull
  public final TextView newVersionFound;

  @NonNull
  public final TextView newVesionNotFound;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView versionName;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded.
   */
  private ActivityAboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView custServer,
      @NonNull TextView newVersionFound, @NonNull TextView newVesionNotFound,
      @NonNull LinearLayout top, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.custServer = custServer;
    this.newVersionFound = newVersionFound;
    this.newVesionNotFound = newVesionNotFound;
    this.top = top;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent LayoutParams to resolve the root's layout
    // attributes against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is
    // always left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cust_server;
      TextView custServer = ViewBindings.findChildViewById(rootView, id);
      if (custServer == null) {
        break missingId;
      }

      id = R.id.new_version_found;
      TextView newVersionFound = ViewBindings.findChildViewById(rootView, id);
      if (newVersionFound == null) {
        break missingId;
      }

      id = R.id.new_vesion_not_found;
      TextView newVesionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (newVesionNotFound == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root of another type passes
      // every lookup and then fails with ClassCastException.
      return new ActivityAboutAppBinding((ConstraintLayout) rootView, custServer, newVersionFound,
          newVesionNotFound, top, versionName);
    }
    // Worked case: if cust_server and new_version_found exist but new_vesion_not_found does not,
    // id still holds R.id.new_vesion_not_found at the break. The message then ends with its
    // resource name in package:id/new_vesion_not_found form, and the later lookups are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
