/*
 * Binds the "mine" fragment layout and holds eighteen child views: sixteen TextViews, a
 * FrameLayout named vip and a LinearLayout named vipContainer, all under a LinearLayout root.
 * inflate creates the tree and passes its root to bind, which checks every id in a fixed order and
 * builds the binding only when all eighteen resolve. The constructor is private, so a fully
 * populated binding can come only from bind. Any missing view aborts the whole bind with a
 * NullPointerException naming it, and no partial binding is returned.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cloudDisk1;

  @NonNull
  public final TextView cloudDiskState;

  @NonNull
  public final TextView commentsNum;

  @NonNull
  public final TextView commentsTag;

  @NonNull
  public final TextView cover;

  @NonNull
  public final TextView goodFriends;

  @NonNull
  public final TextView masterMessage1;

  @NonNull
  public final TextView masterMessage2;

  @NonNull
  public final TextView momentNum;

  @NonNull
  public final TextView pariseTag;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final TextView qinyouquanNum;

  @NonNull
  public final TextView settingAction1;

  @NonNull
  public final TextView settingAction2;

  /**
   * vip is the only FrameLayout and vipContainer the only LinearLayout among the fields. Code that
   * treats every field as a TextView will not compile against these two.
   */
  @NonNull
  public final FrameLayout vip;

  @NonNull
  public final LinearLayout vipContainer;

  @NonNull
  public final TextView vipStauts;

  @NonNull
  public final TextView woundfulTag;

  /**
   * The parameter order must match the argument order in bind's return. Several neighbouring
   * parameters share the TextView type, so a swap there would still compile but wire the wrong
   * views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudDisk1,
      @NonNull TextView cloudDiskState, @NonNull TextView commentsNum,
      @NonNull TextView commentsTag, @NonNull TextView cover, @NonNull TextView goodFriends,
      @NonNull TextView masterMessage1, @NonNull TextView masterMessage2,
      @NonNull TextView momentNum, @NonNull TextView pariseTag, @NonNull TextView praiseNum,
      @NonNull TextView qinyouquanNum, @NonNull TextView settingAction1,
      @NonNull TextView settingAction2, @NonNull FrameLayout vip,
      @NonNull LinearLayout vipContainer, @NonNull TextView vipStauts,
      @NonNull TextView woundfulTag) {
    this.rootView = rootView;
    this.cloudDisk1 = cloudDisk1;
    this.cloudDiskState = cloudDiskState;
    this.commentsNum = commentsNum;
    this.commentsTag = commentsTag;
    this.cover = cover;
    this.goodFriends = goodFriends;
    this.masterMessage1 = masterMessage1;
    this.masterMessage2 = masterMessage2;
    this.momentNum = momentNum;
    this.pariseTag = pariseTag;
    this.praiseNum = praiseNum;
    this.qinyouquanNum = qinyouquanNum;
    this.settingAction1 = settingAction1;
    this.settingAction2 = settingAction2;
    this.vip = vip;
    this.vipContainer = vipContainer;
    this.vipStauts = vipStauts;
    this.woundfulTag = woundfulTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; the root is added to it before binding,
    // and the binding is returned either way.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the listed order, from cloud_disk1 through woundful_tag. For example,
    // if cover and vip_stauts were both missing, the fifth lookup, cover, would fail first. The
    // block would then exit with id set to R.id.cover, and vip_stauts would never be checked.
    missingId: {
      id = R.id.cloud_disk1;
      TextView cloudDisk1 = ViewBindings.findChildViewById(rootView, id);
      if (cloudDisk1 == null) {
        break missingId;
      }

      id = R.id.cloud_disk_state;
      TextView cloudDiskState = ViewBindings.findChildViewById(rootView, id);
      if (cloudDiskState == null) {
        break missingId;
      }

      id = R.id.comments_num;
      TextView commentsNum = ViewBindings.findChildViewById(rootView, id);
      if (commentsNum == null) {
        break missingId;
      }

      id = R.id.comments_tag;
      TextView commentsTag = ViewBindings.findChildViewById(rootView, id);
      if (commentsTag == null) {
        break missingId;
      }

      id = R.id.cover;
      TextView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.good_friends;
      TextView goodFriends = ViewBindings.findChildViewById(rootView, id);
      if (goodFriends == null) {
        break missingId;
      }

      id = R.id.master_message1;
      TextView masterMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (masterMessage1 == null) {
        break missingId;
      }

      id = R.id.master_message2;
      TextView masterMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (masterMessage2 == null) {
        break missingId;
      }

      id = R.id.moment_num;
      TextView momentNum = ViewBindings.findChildViewById(rootView, id);
      if (momentNum == null) {
        break missingId;
      }

      id = R.id.parise_tag;
      TextView pariseTag = ViewBindings.findChildViewById(rootView, id);
      if (pariseTag == null) {
        break missingId;
      }

      id = R.id.praise_num;
      TextView praiseNum = ViewBindings.findChildViewById(rootView, id);
      if (praiseNum == null) {
        break missingId;
      }

      id = R.id.qinyouquan_num;
      TextView qinyouquanNum = ViewBindings.findChildViewById(rootView, id);
      if (qinyouquanNum == null) {
        break missingId;
      }

      id = R.id.setting_action1;
      TextView settingAction1 = ViewBindings.findChildViewById(rootView, id);
      if (settingAction1 == null) {
        break missingId;
      }

      id = R.id.setting_action2;
      TextView settingAction2 = ViewBindings.findChildViewById(rootView, id);
      if (settingAction2 == null) {
        break missingId;
      }

      // The lookup result is typed as FrameLayout here. If the view with this id has another type,
      // the assignment fails with ClassCastException rather than breaking to the missing-id path.
      id = R.id.vip;
      FrameLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vip_container;
      LinearLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vip_stauts;
      TextView vipStauts = ViewBindings.findChildViewById(rootView, id);
      if (vipStauts == null) {
        break missingId;
      }

      id = R.id.woundful_tag;
      TextView woundfulTag = ViewBindings.findChildViewById(rootView, id);
      if (woundfulTag == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast requires a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, cloudDisk1, cloudDiskState,
          commentsNum, commentsTag, cover, goodFriends, masterMessage1, masterMessage2, momentNum,
          pariseTag, praiseNum, qinyouquanNum, settingAction1, settingAction2, vip, vipContainer,
          vipStauts, woundfulTag);
    }
    // The message takes the full resource name of the first id that failed. For example, a missing
    // cover gives a message ending in the package:id/cover name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
