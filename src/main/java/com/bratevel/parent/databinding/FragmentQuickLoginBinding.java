/*
 * Binds the six views of the fragment_quick_login layout, which sit under a FrameLayout root, to
 * final fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * each view by id in order and either returns a filled instance or throws NullPointerException
 * naming the first id it could not find.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class FragmentQuickLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final CheckBox checkAgreement1;

  @NonNull
  public final TextView loginByPhone;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final ImageView loginTitle;

  @NonNull
  public final TextView loginType;

  private FragmentQuickLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView agreement,
      @NonNull CheckBox checkAgreement1, @NonNull TextView loginByPhone,
      @NonNull TextView loginPhone, @NonNull ImageView loginTitle, @NonNull TextView loginType) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkAgreement1 = checkAgreement1;
    this.loginByPhone = loginByPhone;
    this.loginPhone = loginPhone;
    this.loginTitle = loginTitle;
    this.loginType = loginType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view has no parent and no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the returned root is
    // always the layout's own view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block: any null lookup breaks to the throw below with id left at the failing view.
    // For example, a missing login_by_phone is reported after agreement and check_agreement1 were
    // found.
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

      id = R.id.login_by_phone;
      TextView loginByPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhone == null) {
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

      return new FragmentQuickLoginBinding((FrameLayout) rootView, agreement, checkAgreement1,
          loginByPhone, loginPhone, loginTitle, loginType);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    // In that case that exception takes the place of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
