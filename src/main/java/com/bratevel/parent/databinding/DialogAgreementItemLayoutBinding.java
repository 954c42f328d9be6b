/*
 * Binds the agreement dialog layout: a summary text and two TextViews used as no and yes buttons,
 * all under a LinearLayout root. Every instance comes from bind, called directly or through
 * inflate, and each field is checked non-null before the constructor runs.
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

public final class DialogAgreementItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView summaryAgreement;

  @NonNull
  public final TextView yesButton;

  private DialogAgreementItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noButton, @NonNull TextView summaryAgreement, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.summaryAgreement = summaryAgreement;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, container, true) builds the root with container's layout
    // params, adds it to container, then binds it; with false the root stays detached for the
    // caller to add.
    View root = inflater.inflate(R.layout.dialog_agreement_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, a missing summary_agreement skips the yes_button lookup and gets reported by
    // name.
    missingId: {
      id = R.id.no_button;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.summary_agreement;
      TextView summaryAgreement = ViewBindings.findChildViewById(rootView, id);
      if (summaryAgreement == null) {
        break missingId;
      }

      id = R.id.yes_button;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; any other root type throws ClassCastException
      // on this cast.
      return new DialogAgreementItemLayoutBinding((LinearLayout) rootView, noButton,
          summaryAgreement, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
