/*
 * Gives typed access to the two children of search_item_layout, a RadioButton and a TextView,
 * under a LinearLayout root. Callers either inflate a fresh tree or pass an existing one to bind.
 * Both paths end in bind, which throws if either child is absent.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class SearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkButton;

  @NonNull
  public final TextView itemName;

  /**
   * The constructor is private, so only bind can create an instance, which guarantees checkButton
   * and itemName were both found.
   */
  private SearchItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkButton, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up layout parameters from parent
    // while bind still receives the inflated view itself.
    View root = inflater.inflate(R.layout.search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // If check_button is missing, item_name is never searched and the error names check_button.
    missingId: {
      id = R.id.check_button;
      RadioButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new SearchItemLayoutBinding((LinearLayout) rootView, checkButton, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
