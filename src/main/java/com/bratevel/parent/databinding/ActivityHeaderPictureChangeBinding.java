/*
 * Wraps the activity_header_picture_change layout under a root ConstraintLayout. It exposes a
 * CropImageView from the XUI widget library, a LinearLayout and two TextViews. inflate builds the
 * tree and passes it to bind, which finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one absent. Only a full set of views reaches the private
 * constructor.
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
import com.xuexiang.xui.widget.imageview.crop.CropImageView;

public final class ActivityHeaderPictureChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelImage;

  /**
   * Declared as the XUI CropImageView type, so the layout must use that class, or a subclass, for
   * this id. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayout oprBtn;

  @NonNull
  public final TextView saveImage;

  private ActivityHeaderPictureChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelImage, @NonNull CropImageView cropImageView,
      @NonNull LinearLayout oprBtn, @NonNull TextView saveImage) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.cropImageView = cropImageView;
    this.oprBtn = oprBtn;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderPictureChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderPictureChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams; attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_header_picture_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderPictureChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is cancel_image, crop_image_view, opr_btn, save_image. If opr_btn is absent, id
    // equals R.id.opr_btn when the block is left, and save_image is never searched.
    missingId: {
      id = R.id.cancel_image;
      TextView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.opr_btn;
      LinearLayout oprBtn = ViewBindings.findChildViewById(rootView, id);
      if (oprBtn == null) {
        break missingId;
      }

      id = R.id.save_image;
      TextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another type fails
      // with ClassCastException.
      return new ActivityHeaderPictureChangeBinding((ConstraintLayout) rootView, cancelImage,
          cropImageView, oprBtn, saveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
