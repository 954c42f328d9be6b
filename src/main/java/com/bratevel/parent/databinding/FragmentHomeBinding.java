/*
 * Binds the home fragment layout. It keeps a LinearLayout shown for the unbound state and the
 * bindBabyNow TextView inside it, or elsewhere in the tree, under a LinearLayout root. inflate
 * builds the tree and passes its root to bind. bind resolves both views in order or throws with
 * the first missing name.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout babyNotBind;

  @NonNull
  public final TextView bindBabyNow;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout babyNotBind,
      @NonNull TextView bindBabyNow) {
    this.rootView = rootView;
    this.babyNotBind = babyNotBind;
    this.bindBabyNow = bindBabyNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is inflated against parent and then added to it, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The baby_not_bind lookup comes first; if it fails, bindBabyNow is never looked up.
      id = R.id.baby_not_bind;
      LinearLayout babyNotBind = ViewBindings.findChildViewById(rootView, id);
      if (babyNotBind == null) {
        break missingId;
      }

      id = R.id.bindBabyNow;
      TextView bindBabyNow = ViewBindings.findChildViewById(rootView, id);
      if (bindBabyNow == null) {
        break missingId;
      }

      // Returned only after both lookups succeed, so neither field can be null.
      return new FragmentHomeBinding((LinearLayout) rootView, babyNotBind, bindBabyNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
