/*
 * Wraps the fragment_web_page layout, whose root view is itself the WebView, so the binding makes
 * no child lookups. bind checks the view for null and casts it, and both rootView and webContainer
 * refer to the same WebView.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevel.parent.R;

public final class FragmentWebPageBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webContainer;

  private FragmentWebPageBinding(@NonNull WebView rootView, @NonNull WebView webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebPageBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the casts unchanged, since casting null does not throw,
    // and the binding would hold null fields. The check gives a NullPointerException with the
    // message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webContainer = (WebView) rootView;

    return new FragmentWebPageBinding((WebView) rootView, webContainer);
  }
}
