/*
 * Exposes the home_body_layout views: nine menu TextViews, two LinearLayout menu lists and a
 * moreApp TextView, all below a LinearLayout root. inflate builds the root from the layout and
 * delegates to bind. bind finds the twelve views by id in the order the fields are declared and
 * constructs the binding only if none is missing. On a missing view it throws NullPointerException
 * carrying the resource name of that id, and no later ids are searched.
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

public final class HomeBodyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding has fields only for the ids bind looks up. There is none for home_menu5,
   * home_menu9 or home_menu10.
   */
  @NonNull
  public final TextView homeMenu1;

  @NonNull
  public final TextView homeMenu11;

  @NonNull
  public final TextView homeMenu12;

  @NonNull
  public final TextView homeMenu2;

  @NonNull
  public final TextView homeMenu3;

  @NonNull
  public final TextView homeMenu4;

  @NonNull
  public final TextView homeMenu6;

  @NonNull
  public final TextView homeMenu7;

  @NonNull
  public final TextView homeMenu8;

  @NonNull
  public final LinearLayout menuList1;

  @NonNull
  public final LinearLayout menuList2;

  @NonNull
  public final TextView moreApp;

  private HomeBodyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView homeMenu1,
      @NonNull TextView homeMenu11, @NonNull TextView homeMenu12, @NonNull TextView homeMenu2,
      @NonNull TextView homeMenu3, @NonNull TextView homeMenu4, @NonNull TextView homeMenu6,
      @NonNull TextView homeMenu7, @NonNull TextView homeMenu8, @NonNull LinearLayout menuList1,
      @NonNull LinearLayout menuList2, @NonNull TextView moreApp) {
    this.rootView = rootView;
    this.homeMenu1 = homeMenu1;
    this.homeMenu11 = homeMenu11;
    this.homeMenu12 = homeMenu12;
    this.homeMenu2 = homeMenu2;
    this.homeMenu3 = homeMenu3;
    this.homeMenu4 = homeMenu4;
    this.homeMenu6 = homeMenu6;
    this.homeMenu7 = homeMenu7;
    this.homeMenu8 = homeMenu8;
    this.menuList1 = menuList1;
    this.menuList2 = menuList2;
    this.moreApp = moreApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBodyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBodyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is attached separately,
    // so the returned root is the layout's root even when a parent is given. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_body_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBodyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for the error. With home_menu3 and more_app both absent, id is
    // home_menu3 when the break happens, so that is the one reported.
    missingId: {
      id = R.id.home_menu1;
      TextView homeMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu1 == null) {
        break missingId;
      }

      id = R.id.home_menu11;
      TextView homeMenu11 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu11 == null) {
        break missingId;
      }

      id = R.id.home_menu12;
      TextView homeMenu12 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu12 == null) {
        break missingId;
      }

      id = R.id.home_menu2;
      TextView homeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu2 == null) {
        break missingId;
      }

      id = R.id.home_menu3;
      TextView homeMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu3 == null) {
        break missingId;
      }

      id = R.id.home_menu4;
      TextView homeMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu4 == null) {
        break missingId;
      }

      id = R.id.home_menu6;
      TextView homeMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu6 == null) {
        break missingId;
      }

      id = R.id.home_menu7;
      TextView homeMenu7 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu7 == null) {
        break missingId;
      }

      id = R.id.home_menu8;
      TextView homeMenu8 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu8 == null) {
        break missingId;
      }

      id = R.id.menu_list_1;
      LinearLayout menuList1 = ViewBindings.findChildViewById(rootView, id);
      if (menuList1 == null) {
        break missingId;
      }

      id = R.id.menu_list_2;
      LinearLayout menuList2 = ViewBindings.findChildViewById(rootView, id);
      if (menuList2 == null) {
        break missingId;
      }

      id = R.id.more_app;
      TextView moreApp = ViewBindings.findChildViewById(rootView, id);
      if (moreApp == null) {
        break missingId;
      }

      // All twelve children were found. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout root is another type.
      return new HomeBodyLayoutBinding((LinearLayout) rootView, homeMenu1, homeMenu11, homeMenu12,
          homeMenu2, homeMenu3, homeMenu4, homeMenu6, homeMenu7, homeMenu8, menuList1, menuList2,
          moreApp);
    }
    // getResourceName converts the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
