/*
 * Wraps the activity_login_register_activy layout, exposing a root ConstraintLayout and eight
 * required children. These are an EditText, a LinearLayout, an ImageView, two CheckBoxes and three
 * TextViews. Both inflate overloads funnel into bind, which fetches each child by id in field
 * order and hands the full set to the private constructor. If any id is not found below the root,
 * bind throws a NullPointerException naming the first absent one, and no binding is created.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class ActivityLoginRegisterActivyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final CheckBox checkAgreement1;

  @NonNull
  public final CheckBox checkAgreement2;

  @NonNull
  public final LinearLayout loginContent;

  /**
   * An EditText here, unlike the TextView of the same name in ActivityLoginBinding. The layout
   * must declare an EditText, or a subclass, for this id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final ImageView loginTitle;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final TextView nextStep;

  /**
   * Private and called only from bind, which has already rejected any missing view.
   */
  private ActivityLoginRegisterActivyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreement, @NonNull CheckBox checkAgreement1,
      @NonNull CheckBox checkAgreement2, @NonNull LinearLayout loginContent,
      @NonNull EditText loginPhone, @NonNull ImageView loginTitle, @NonNull TextView loginType,
      @NonNull TextView nextStep) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkAgreement1 = checkAgreement1;
    this.checkAgreement2 = checkAgreement2;
    this.loginContent = loginContent;
    this.loginPhone = loginPhone;
    this.loginTitle = loginTitle;
    this.loginType = loginType;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterActivyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent LayoutParams are applied and the inflated root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterActivyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for LayoutParams. Attachment is left to addView,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_login_register_activy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterActivyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Worked order: if only next_step is missing, all seven earlier lookups succeed and the
    // message names next_step. If login_content is also missing, login_content is reported
    // instead, because it is tried fourth.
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

      id = R.id.login_content;
      LinearLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.login_phone;
      EditText loginPhone = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      // The root is cast after every lookup, so a root of another type fails with
      // ClassCastException rather than a missing-view message.
      return new ActivityLoginRegisterActivyBinding((ConstraintLayout) rootView, agreement,
          checkAgreement1, checkAgreement2, loginContent, loginPhone, loginTitle, loginType,
          nextStep);
    }
    // getResourceName gives the package:type/entry name of the id held at the break, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
