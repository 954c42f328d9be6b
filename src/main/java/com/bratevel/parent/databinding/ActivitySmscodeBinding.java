/*
 * Holds typed references to the root ConstraintLayout of activity_smscode and eleven children:
 * three LinearLayouts, four EditTexts and four TextViews. inflate builds the tree and passes it to
 * bind, which resolves each child by id in turn. The first absent id ends the search with a
 * NullPointerException naming it; otherwise every field is set and final.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class ActivitySmscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout goBack;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView reGetCode;

  /**
   * smsCod1 to smsCod4 are four separate required EditTexts, and bind looks up and checks each one
   * on its own.
   */
  @NonNull
  public final EditText smsCod1;

  @NonNull
  public final EditText smsCod2;

  @NonNull
  public final EditText smsCod3;

  @NonNull
  public final EditText smsCod4;

  @NonNull
  public final LinearLayout smsContent;

  @NonNull
  public final LinearLayout smsCountContainer;

  @NonNull
  public final TextView smsExpCount;

  @NonNull
  public final TextView smsPhone;

  /**
   * Private, so only bind creates instances. Several parameters share a type, such as the four
   * EditTexts, so the parameter order must match the order bind passes them.
   */
  private ActivitySmscodeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout goBack,
      @NonNull TextView login, @NonNull TextView reGetCode, @NonNull EditText smsCod1,
      @NonNull EditText smsCod2, @NonNull EditText smsCod3, @NonNull EditText smsCod4,
      @NonNull LinearLayout smsContent, @NonNull LinearLayout smsCountContainer,
      @NonNull TextView smsExpCount, @NonNull TextView smsPhone) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.login = login;
    this.reGetCode = reGetCode;
    this.smsCod1 = smsCod1;
    this.smsCod2 = smsCod2;
    this.smsCod3 = smsCod3;
    this.smsCod4 = smsCod4;
    this.smsContent = smsContent;
    this.smsCountContainer = smsCountContainer;
    this.smsExpCount = smsExpCount;
    this.smsPhone = smsPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root and lets parent only supply layout params.
    // attachToParent is handled by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smscode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmscodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Lookup order is go_back, login, reGetCode, sms_cod1 to sms_cod4, sms_content,
    // sms_count_container, sms_exp_count, sms_phone. For example, if sms_cod3 is absent, six
    // lookups succeed, id stays R.id.sms_cod3, and the last five are skipped.
    missingId: {
      id = R.id.go_back;
      LinearLayout goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // This id is written reGetCode rather than in underscore form, so the layout must declare
      // exactly that id.
      id = R.id.reGetCode;
      TextView reGetCode = ViewBindings.findChildViewById(rootView, id);
      if (reGetCode == null) {
        break missingId;
      }

      id = R.id.sms_cod1;
      EditText smsCod1 = ViewBindings.findChildViewById(rootView, id);
      if (smsCod1 == null) {
        break missingId;
      }

      id = R.id.sms_cod2;
      EditText smsCod2 = ViewBindings.findChildViewById(rootView, id);
      if (smsCod2 == null) {
        break missingId;
      }

      id = R.id.sms_cod3;
      EditText smsCod3 = ViewBindings.findChildViewById(rootView, id);
      if (smsCod3 == null) {
        break missingId;
      }

      id = R.id.sms_cod4;
      EditText smsCod4 = ViewBindings.findChildViewById(rootView, id);
      if (smsCod4 == null) {
        break missingId;
      }

      id = R.id.sms_content;
      LinearLayout smsContent = ViewBindings.findChildViewById(rootView, id);
      if (smsContent == null) {
        break missingId;
      }

      id = R.id.sms_count_container;
      LinearLayout smsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsCountContainer == null) {
        break missingId;
      }

      id = R.id.sms_exp_count;
      TextView smsExpCount = ViewBindings.findChildViewById(rootView, id);
      if (smsExpCount == null) {
        break missingId;
      }

      id = R.id.sms_phone;
      TextView smsPhone = ViewBindings.findChildViewById(rootView, id);
      if (smsPhone == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root element to be a
      // ConstraintLayout.
      return new ActivitySmscodeBinding((ConstraintLayout) rootView, goBack, login, reGetCode,
          smsCod1, smsCod2, smsCod3, smsCod4, smsContent, smsCountContainer, smsExpCount, smsPhone);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
