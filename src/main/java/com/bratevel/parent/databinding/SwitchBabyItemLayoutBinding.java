/*
 * Holds the views of one switch_baby_item_layout tree: a RadiusImageView and four TextViews
 * beneath a LinearLayout root. The static inflate overloads create the tree, optionally add it to
 * a parent, and pass it to bind. bind fetches each child by ID and returns a binding only when all
 * five are present.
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

public final class SwitchBabyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * child_header_pic and child_name are also required by MineHeaderLayoutBinding. The IDs are
   * shared resource constants, so each binding searches only within the root it is given.
   */
  @NonNull
  public final RadiusImageView childHeaderPic;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView relationType;

  @NonNull
  public final TextView switchBaby;

  private SwitchBabyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView childHeaderPic, @NonNull TextView childName,
      @NonNull TextView orgName, @NonNull TextView relationType, @NonNull TextView switchBaby) {
    this.rootView = rootView;
    this.childHeaderPic = childHeaderPic;
    this.childName = childName;
    this.orgName = orgName;
    this.relationType = relationType;
    this.switchBaby = switchBaby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBabyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBabyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_baby_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBabyItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The label lets every failed lookup share one error path. id is assigned before each search,
    // so it always names the child being looked for when control leaves the block.
    missingId: {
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

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.relation_type;
      TextView relationType = ViewBindings.findChildViewById(rootView, id);
      if (relationType == null) {
        break missingId;
      }

      id = R.id.switch_baby;
      TextView switchBaby = ViewBindings.findChildViewById(rootView, id);
      if (switchBaby == null) {
        break missingId;
      }

      return new SwitchBabyItemLayoutBinding((LinearLayout) rootView, childHeaderPic, childName,
          orgName, relationType, switchBaby);
    }
    // Reached only by a break from the block above. For instance, a tree lacking relation_type
    // yields an error naming relation_type after the first three children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
