/*
 * Binds the activity_camera_xactivity layout: a root ConstraintLayout with eight required
 * children. These include a CameraX PreviewView, an ImageView, a FrameLayout, two linear layouts
 * and three TextViews. Either inflate overload creates the tree and delegates to bind. bind
 * resolves the ids one at a time and stops at the first missing one with a NullPointerException
 * carrying its resource name. The fields are final and set only through the private constructor
 * after every lookup succeeds, so code using the binding can read them without null checks.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class ActivityCameraXactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the AppCompat LinearLayoutCompat, while topNav below is a platform LinearLayout. The
   * declared type must match the class used in the layout, or the assignment from
   * findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final TextView cancelCapture;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageView photoTaked;

  /**
   * The CameraX preview widget is fetched like any other child, and nothing in this binding
   * connects it to a camera.
   */
  @NonNull
  public final PreviewView photoView;

  @NonNull
  public final TextView takePhoto1;

  @NonNull
  public final TextView takePhoto2;

  @NonNull
  public final LinearLayout topNav;

  /**
   * Private and called only from bind, in the same argument order as the lookups.
   */
  private ActivityCameraXactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat actionBar, @NonNull TextView cancelCapture,
      @NonNull FrameLayout fragmentLayout, @NonNull ImageView photoTaked,
      @NonNull PreviewView photoView, @NonNull TextView takePhoto1, @NonNull TextView takePhoto2,
      @NonNull LinearLayout topNav) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cancelCapture = cancelCapture;
    this.fragmentLayout = fragmentLayout;
    this.photoTaked = photoTaked;
    this.photoView = photoView;
    this.takePhoto1 = takePhoto1;
    this.takePhoto2 = takePhoto2;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraXactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no parent LayoutParams to be resolved
    // against, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraXactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here, and attachment is left to addView. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_xactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraXactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eight lookups run in field order from action_bar to top_nav. A failed lookup leaves id
    // unchanged, so id still names the view that was not found when the block is left.
    missingId: {
      id = R.id.action_bar;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cancel_capture;
      TextView cancelCapture = ViewBindings.findChildViewById(rootView, id);
      if (cancelCapture == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.photo_taked;
      ImageView photoTaked = ViewBindings.findChildViewById(rootView, id);
      if (photoTaked == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PreviewView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.take_photo1;
      TextView takePhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto1 == null) {
        break missingId;
      }

      id = R.id.take_photo2;
      TextView takePhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto2 == null) {
        break missingId;
      }

      id = R.id.top_nav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The cast happens after all eight children are found, so a root of the wrong type surfaces
      // as ClassCastException, not as a missing-view message.
      return new ActivityCameraXactivityBinding((ConstraintLayout) rootView, actionBar, cancelCapture,
          fragmentLayout, photoTaked, photoView, takePhoto1, takePhoto2, topNav);
    }
    // Example: a layout missing both photo_view and top_nav reports photo_view. That is the fifth
    // lookup, and the block is left before top_nav, the eighth, is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
