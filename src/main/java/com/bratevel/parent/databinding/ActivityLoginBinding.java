/*
 * Binds the activity_login layout: a root ConstraintLayout holding eight required views. Among
 * them are two CheckBoxes, two ImageViews and four TextViews. Creation always passes through bind,
 * either directly with an existing view or via inflate, and bind resolves every id before calling
 * the private constructor. A missing id stops binding with a NullPointerException whose message
 * names that id, so a partly filled binding never exists.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  /**
   * Both agreement CheckBoxes are required, and bind fails if either id is missing from the
   * layout.
   */
  @NonNull
  public final CheckBox checkAgreement1;

  @NonNull
  public final CheckBox checkAgreement2;

  @NonNull
  public final TextView loginByPhone;

  @NonNull
  public final ImageView loginImg;

  /**
   * Here login_phone is bound as a TextView, while ActivityLoginRegisterActivyBinding binds a
   * field of the same name as an EditText. Code shared between the two screens cannot assume one
   * type.
   */
  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final ImageView loginTitle;

  @NonNull
  public final TextView loginType;

  /**
   * Private, so instances come only from bind after each argument has been checked for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull CheckBox checkAgreement1, @NonNull CheckBox checkAgreement2,
      @NonNull TextView loginByPhone, @NonNull ImageView loginImg, @NonNull TextView loginPhone,
      @NonNull ImageView loginTitle, @NonNull TextView loginType) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkAgreement1 = checkAgreement1;
    this.checkAgreement2 = checkAgreement2;
    this.loginByPhone = loginByPhone;
    this.loginImg = loginImg;
    this.loginPhone = loginPhone;
    this.loginTitle = loginTitle;
    this.loginType = loginType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout attributes without parent LayoutParams, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams. Attaching is done by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried in field order. If login_img and login_type are both missing, the message
    // names login_img, the fifth lookup, because the block is left before login_type, the eighth.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.check_agreement1;
      CheckBox checkAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement1 == null) {
        break missingId;
      }

      id = R.id.check_agreement2;
      CheckBox checkAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement2 == null) {
        break missingId;
      }

      id = R.id.login_by_phone;
      TextView loginByPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.login_img;
      ImageView loginImg = ViewBindings.findChildViewById(rootView, id);
      if (loginImg == null) {
        break missingId;
      }

      id = R.id.login_phone;
      TextView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_title;
      ImageView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_type;
      TextView loginType = ViewBindings.findChildViewById(rootView, id);
      if (loginType == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups, so a non-ConstraintLayout root passes
      // them and then throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreement, checkAgreement1,
          checkAgreement2, loginByPhone, loginImg, loginPhone, loginTitle, loginType);
    }
    // The id that caused the break is converted to its package:type/entry resource name so the
    // exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
