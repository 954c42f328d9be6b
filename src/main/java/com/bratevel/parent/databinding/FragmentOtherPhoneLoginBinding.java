/*
 * Gives typed access to the seven views of the fragment_other_phone_login layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and end in bind, and callers can also
 * pass an already inflated root straight to bind. bind looks each view up by id in a fixed order
 * and builds the instance only when every one is found; otherwise it throws, naming the first
 * missing id. All fields are final and set once in the private constructor, so an instance stays
 * tied to one view tree.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class FragmentOtherPhoneLoginBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot(). bind casts it to FrameLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final CheckBox checkAgreement1;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final ImageView loginTitle;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final TextView nextStep;

  private FragmentOtherPhoneLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView agreement,
      @NonNull CheckBox checkAgreement1, @NonNull LinearLayout loginContent,
      @NonNull EditText loginPhone, @NonNull ImageView loginTitle, @NonNull TextView loginType,
      @NonNull TextView nextStep) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkAgreement1 = checkAgreement1;
    this.loginContent = loginContent;
    this.loginPhone = loginPhone;
    this.loginTitle = loginTitle;
    this.loginType = loginType;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attaching is done
    // separately below, which keeps the returned view the layout's own root. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_other_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherPhoneLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is overwritten just before each lookup, so after a break it holds exactly the failing id.
    // For example, if login_phone is absent, agreement, check_agreement1 and login_content
    // succeed, the error names login_phone, and login_title onward are never searched.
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

      // Reached only when all seven lookups returned non-null. The cast assumes the root view is a
      // FrameLayout.
      return new FragmentOtherPhoneLoginBinding((FrameLayout) rootView, agreement, checkAgreement1,
          loginContent, loginPhone, loginTitle, loginType, nextStep);
    }
    // getResourceName turns the numeric id into its resource name so the message names the view,
    // e.g. "Missing required view with ID: com.bratevel.parent:id/next_step".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
