/*
 * Wraps the root LinearLayout of the mine_header_layout resource together with seven typed child
 * views, so callers reach them as fields instead of repeating findViewById calls. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each child by ID in a fixed
 * order. It either returns a fully populated instance or throws, naming the first ID it could not
 * find. Instances are immutable, and the private constructor is reached only through bind.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class MineHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final LinearLayout babySwitch;

  @NonNull
  public final LinearLayout bindBaby;

  @NonNull
  public final TextView bindBabyButton;

  @NonNull
  public final TextView childAge;

  @NonNull
  public final RadiusImageView childHeaderPic;

  @NonNull
  public final TextView childName;

  private MineHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton,
      @NonNull LinearLayout babySwitch, @NonNull LinearLayout bindBaby,
      @NonNull TextView bindBabyButton, @NonNull TextView childAge,
      @NonNull RadiusImageView childHeaderPic, @NonNull TextView childName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.babySwitch = babySwitch;
    this.bindBaby = bindBaby;
    this.bindBabyButton = bindBabyButton;
    this.childAge = childAge;
    this.childHeaderPic = childHeaderPic;
    this.childName = childName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters for the root.
    // Attaching is done separately below, which keeps the value handed to bind the inflated view
    // rather than parent.
    View root = inflater.inflate(R.layout.mine_header_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that failed. For example, if action_button is found but baby_switch is not, the message
    // names baby_switch and the remaining five are never searched.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.baby_switch;
      LinearLayout babySwitch = ViewBindings.findChildViewById(rootView, id);
      if (babySwitch == null) {
        break missingId;
      }

      id = R.id.bind_baby;
      LinearLayout bindBaby = ViewBindings.findChildViewById(rootView, id);
      if (bindBaby == null) {
        break missingId;
      }

      id = R.id.bind_baby_button;
      TextView bindBabyButton = ViewBindings.findChildViewById(rootView, id);
      if (bindBabyButton == null) {
        break missingId;
      }

      id = R.id.child_age;
      TextView childAge = ViewBindings.findChildViewById(rootView, id);
      if (childAge == null) {
        break missingId;
      }

      id = R.id.child_header_pic;
      RadiusImageView childHeaderPic = ViewBindings.findChildViewById(rootView, id);
      if (childHeaderPic == null) {
        break missingId;
      }

      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new MineHeaderLayoutBinding((LinearLayout) rootView, actionButton, babySwitch,
          bindBaby, bindBabyButton, childAge, childHeaderPic, childName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
