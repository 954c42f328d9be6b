/*
 * Wraps the video-play layout with typed references to its loading indicator, the container around
 * it and the VideoView. Both inflate overloads build the layout and pass its root to bind, which
 * can also be called on a tree inflated elsewhere. bind either returns an instance whose fields
 * are all filled or throws, so a returned binding never holds a null field.
 */
package com.bratevel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevel.parent.R;
import com.xuexiang.xui.widget.progress.loading.ARCLoadingView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ARCLoadingView arcLoading;

  @NonNull
  public final LinearLayout videoLoading;

  @NonNull
  public final VideoView videoPlay;

  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ARCLoadingView arcLoading, @NonNull LinearLayout videoLoading,
      @NonNull VideoView videoPlay) {
    this.rootView = rootView;
    this.arcLoading = arcLoading;
    this.videoLoading = videoLoading;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it; attaching
    // is done by hand below so the method can still return the binding. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that was not found,
    // and the error below reports that name.
    missingId: {
      id = R.id.arc_loading;
      ARCLoadingView arcLoading = ViewBindings.findChildViewById(rootView, id);
      if (arcLoading == null) {
        break missingId;
      }

      id = R.id.video_loading;
      LinearLayout videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_play;
      VideoView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, arcLoading, videoLoading,
          videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
