/*
 * Binds home_header_layout under a FrameLayout root: four TextViews, two RadiusImageViews, a
 * LinearLayout, and babyBind. bind takes babyBind from the root itself without a lookup. It then
 * finds the other seven views by id in order, throwing NullPointerException with the name of the
 * first missing id. inflate builds the view tree and delegates to bind.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class HomeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root to both, so one FrameLayout is
   * reachable under two names.
   */
  @NonNull
  public final FrameLayout babyBind;

  @NonNull
  public final TextView childAge;

  @NonNull
  public final RadiusImageView childHeaderPic;

  @NonNull
  public final RadiusImageView childHeaderPic1;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final LinearLayout switchBabyLayout;

  @NonNull
  public final TextView switchChildBtn;

  private HomeHeaderLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout babyBind,
      @NonNull TextView childAge, @NonNull RadiusImageView childHeaderPic,
      @NonNull RadiusImageView childHeaderPic1, @NonNull TextView childName,
      @NonNull TextView orgName, @NonNull LinearLayout switchBabyLayout,
      @NonNull TextView switchChildBtn) {
    this.rootView = rootView;
    this.babyBind = babyBind;
    this.childAge = childAge;
    this.childHeaderPic = childHeaderPic;
    this.childHeaderPic1 = childHeaderPic1;
    this.childName = childName;
    this.orgName = orgName;
    this.switchBabyLayout = switchBabyLayout;
    this.switchChildBtn = switchChildBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so the returned root is
    // always this layout's root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root itself, not found by id, so it never triggers the missing-view path.
      // The cast throws ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout babyBind = (FrameLayout) rootView;

      // From here each lookup sets id first, so a break leaves id at the failing view. For
      // example, a missing child_name is reported after child_age and both header pictures were
      // found.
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

      id = R.id.child_header_pic1;
      RadiusImageView childHeaderPic1 = ViewBindings.findChildViewById(rootView, id);
      if (childHeaderPic1 == null) {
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

      id = R.id.switch_baby_layout;
      LinearLayout switchBabyLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchBabyLayout == null) {
        break missingId;
      }

      id = R.id.switch_child_btn;
      TextView switchChildBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchChildBtn == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside babyBind, which already holds the same
      // view.
      return new HomeHeaderLayoutBinding((FrameLayout) rootView, babyBind, childAge, childHeaderPic,
          childHeaderPic1, childName, orgName, switchBabyLayout, switchChildBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
