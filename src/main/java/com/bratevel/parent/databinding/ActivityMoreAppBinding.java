/*
 * Holds typed references to the root ConstraintLayout and seventeen child views of the
 * activity_more_app layout: thirteen TextViews and four LinearLayouts. Either inflate overload
 * inflates the layout and hands the new tree to bind. bind looks up each child by id, stops at the
 * first one that is absent, and builds an instance only when all are found. Once built, every
 * field is final and non-null, so callers can read them without checks, and getRoot returns the
 * tree so the caller can attach it.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class ActivityMoreAppBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given, so a layout whose top element is
   * not a ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The menu fields follow the string sort of their ids, so homeMenu10 through homeMenu13 sit
   * between homeMenu1 and homeMenu2. The constructor parameters and the checks in bind use the
   * same order.
   */
  @NonNull
  public final TextView homeMenu1;

  @NonNull
  public final TextView homeMenu10;

  @NonNull
  public final TextView homeMenu11;

  @NonNull
  public final TextView homeMenu12;

  @NonNull
  public final TextView homeMenu13;

  @NonNull
  public final TextView homeMenu2;

  @NonNull
  public final TextView homeMenu3;

  @NonNull
  public final TextView homeMenu4;

  @NonNull
  public final TextView homeMenu5;

  @NonNull
  public final TextView homeMenu6;

  @NonNull
  public final TextView homeMenu7;

  @NonNull
  public final TextView homeMenu8;

  @NonNull
  public final TextView homeMenu9;

  /**
   * The four LinearLayouts are looked up after all thirteen TextViews, so a missing TextView is
   * reported even when a list container is also missing.
   */
  @NonNull
  public final LinearLayout menuList1;

  @NonNull
  public final LinearLayout menuList2;

  @NonNull
  public final LinearLayout menuList3;

  @NonNull
  public final LinearLayout menuList4;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments are
   * stored by position, so reordering parameters without changing the call in bind would swap
   * views of the same type, such as homeMenu2 and homeMenu10.
   */
  private ActivityMoreAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView homeMenu1,
      @NonNull TextView homeMenu10, @NonNull TextView homeMenu11, @NonNull TextView homeMenu12,
      @NonNull TextView homeMenu13, @NonNull TextView homeMenu2, @NonNull TextView homeMenu3,
      @NonNull TextView homeMenu4, @NonNull TextView homeMenu5, @NonNull TextView homeMenu6,
      @NonNull TextView homeMenu7, @NonNull TextView homeMenu8, @NonNull TextView homeMenu9,
      @NonNull LinearLayout menuList1, @NonNull LinearLayout menuList2,
      @NonNull LinearLayout menuList3, @NonNull LinearLayout menuList4) {
    this.rootView = rootView;
    this.homeMenu1 = homeMenu1;
    this.homeMenu10 = homeMenu10;
    this.homeMenu11 = homeMenu11;
    this.homeMenu12 = homeMenu12;
    this.homeMenu13 = homeMenu13;
    this.homeMenu2 = homeMenu2;
    this.homeMenu3 = homeMenu3;
    this.homeMenu4 = homeMenu4;
    this.homeMenu5 = homeMenu5;
    this.homeMenu6 = homeMenu6;
    this.homeMenu7 = homeMenu7;
    this.homeMenu8 = homeMenu8;
    this.homeMenu9 = homeMenu9;
    this.menuList1 = menuList1;
    this.menuList2 = menuList2;
    this.menuList3 = menuList3;
    this.menuList4 = menuList4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root rather than the parent,
    // and parent only supplies layout params. When attachment is requested, addView below does it.
    View root = inflater.inflate(R.layout.activity_more_app, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Each step sets id before searching, so on a break id names the view that was absent. For
    // example, if home_menu2 is missing, the first five checks pass, id is R.id.home_menu2, and
    // the later lookups never run.
    missingId: {
      id = R.id.home_menu1;
      TextView homeMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu1 == null) {
        break missingId;
      }

      id = R.id.home_menu10;
      TextView homeMenu10 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu10 == null) {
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

      id = R.id.home_menu13;
      TextView homeMenu13 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu13 == null) {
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

      id = R.id.home_menu5;
      TextView homeMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu5 == null) {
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

      id = R.id.home_menu9;
      TextView homeMenu9 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu9 == null) {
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

      id = R.id.menu_list_3;
      LinearLayout menuList3 = ViewBindings.findChildViewById(rootView, id);
      if (menuList3 == null) {
        break missingId;
      }

      id = R.id.menu_list_4;
      LinearLayout menuList4 = ViewBindings.findChildViewById(rootView, id);
      if (menuList4 == null) {
        break missingId;
      }

      return new ActivityMoreAppBinding((ConstraintLayout) rootView, homeMenu1, homeMenu10,
          homeMenu11, homeMenu12, homeMenu13, homeMenu2, homeMenu3, homeMenu4, homeMenu5, homeMenu6,
          homeMenu7, homeMenu8, homeMenu9, menuList1, menuList2, menuList3, menuList4);
    }
    // getResourceName turns the int id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of a null field, so a layout that is out
    // of step with this class fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
