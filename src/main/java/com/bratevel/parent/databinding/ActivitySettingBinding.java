/*
 * Holds typed references to the root ConstraintLayout of activity_setting and its thirteen
 * children: twelve TextViews and one LinearLayout, top. Either inflate overload produces the tree
 * and delegates to bind. bind resolves the children in a fixed order and stops at the first absent
 * id with a NullPointerException naming it; otherwise it returns an instance whose final fields
 * are all non-null. getRoot gives back the tree for attaching.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field except top is a TextView, so the compiler cannot catch two of them passed in the
   * wrong constructor slot. The order here, in the constructor and in bind must match.
   */
  @NonNull
  public final TextView aboutApp;

  /**
   * agreement1 to agreement6 are six separate required views. Removing any one of their ids from
   * the layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final TextView agreement2;

  @NonNull
  public final TextView agreement3;

  @NonNull
  public final TextView agreement4;

  @NonNull
  public final TextView agreement5;

  @NonNull
  public final TextView agreement6;

  @NonNull
  public final TextView cancelUser;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final TextView messagePush;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutApp,
      @NonNull TextView agreement1, @NonNull TextView agreement2, @NonNull TextView agreement3,
      @NonNull TextView agreement4, @NonNull TextView agreement5, @NonNull TextView agreement6,
      @NonNull TextView cancelUser, @NonNull TextView clearCache, @NonNull TextView exitLogin,
      @NonNull TextView messagePush, @NonNull LinearLayout top, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.agreement1 = agreement1;
    this.agreement2 = agreement2;
    this.agreement3 = agreement3;
    this.agreement4 = agreement4;
    this.agreement5 = agreement5;
    this.agreement6 = agreement6;
    this.cancelUser = cancelUser;
    this.clearCache = clearCache;
    this.exitLogin = exitLogin;
    this.messagePush = messagePush;
    this.top = top;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root view even when a parent is given, which
    // bind relies on for its cast.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but this branch needs it to be non-null;
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it holds the one that failed. For
    // example, if message_push is absent, ten checks pass, the error names message_push, and top
    // and version_name are never searched.
    missingId: {
      id = R.id.about_app;
      TextView aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.agreement1;
      TextView agreement1 = ViewBindings.findChildViewById(rootView, id);
      if (agreement1 == null) {
        break missingId;
      }

      id = R.id.agreement2;
      TextView agreement2 = ViewBindings.findChildViewById(rootView, id);
      if (agreement2 == null) {
        break missingId;
      }

      id = R.id.agreement3;
      TextView agreement3 = ViewBindings.findChildViewById(rootView, id);
      if (agreement3 == null) {
        break missingId;
      }

      id = R.id.agreement4;
      TextView agreement4 = ViewBindings.findChildViewById(rootView, id);
      if (agreement4 == null) {
        break missingId;
      }

      id = R.id.agreement5;
      TextView agreement5 = ViewBindings.findChildViewById(rootView, id);
      if (agreement5 == null) {
        break missingId;
      }

      id = R.id.agreement6;
      TextView agreement6 = ViewBindings.findChildViewById(rootView, id);
      if (agreement6 == null) {
        break missingId;
      }

      id = R.id.cancel_user;
      TextView cancelUser = ViewBindings.findChildViewById(rootView, id);
      if (cancelUser == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      TextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.exit_login;
      TextView exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.message_push;
      TextView messagePush = ViewBindings.findChildViewById(rootView, id);
      if (messagePush == null) {
        break missingId;
      }

      // top is the only LinearLayout here; a view with this id of another type fails on the
      // assignment with ClassCastException.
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

      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutApp, agreement1,
          agreement2, agreement3, agreement4, agreement5, agreement6, cancelUser, clearCache,
          exitLogin, messagePush, top, versionName);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
