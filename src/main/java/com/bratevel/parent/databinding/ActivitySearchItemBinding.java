/*
 * Holds typed references to the root ConstraintLayout of activity_search_item and four children:
 * two ImageViews, a RecyclerView and an EditText. inflate builds the tree and passes it to bind,
 * which resolves each child by id and throws on the first absent one. A returned instance
 * therefore always has all fields set.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;

public final class ActivitySearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteKeyword;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final EditText searchView;

  /**
   * Only bind calls this, and only after all four lookups succeed. deleteKeyword and searchIcon
   * share the ImageView type, so swapping their argument order would compile but mix them up.
   */
  private ActivitySearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteKeyword, @NonNull ImageView searchIcon,
      @NonNull RecyclerView searchList, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.deleteKeyword = deleteKeyword;
    this.searchIcon = searchIcon;
    this.searchList = searchList;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Passing false keeps the returned view as the layout's
    // own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Checks run in the order delete_keyword, search_icon, search_list, search_view. If both
    // search_list and search_view are missing, only search_list is named.
    missingId: {
      id = R.id.delete_keyword;
      ImageView deleteKeyword = ViewBindings.findChildViewById(rootView, id);
      if (deleteKeyword == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The unchecked cast makes a root that is not a ConstraintLayout fail with
      // ClassCastException.
      return new ActivitySearchItemBinding((ConstraintLayout) rootView, deleteKeyword, searchIcon,
          searchList, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
