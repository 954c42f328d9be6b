/*
 * Binds the wechat_share_item_layout tree, a LinearLayout with two TextViews, and exposes those
 * children as final fields. Both inflate overloads feed bind. bind returns a binding only if
 * wx_chat and wx_cycle are both found under the given root, and otherwise throws
 * NullPointerException naming the first missing one.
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

public final class WechatShareItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wxChat;

  @NonNull
  public final TextView wxCycle;

  private WechatShareItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView wxChat,
      @NonNull TextView wxCycle) {
    this.rootView = rootView;
    this.wxChat = wxChat;
    this.wxCycle = wxCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes are not applied, and nothing attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechat_share_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatShareItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.wx_chat;
      TextView wxChat = ViewBindings.findChildViewById(rootView, id);
      if (wxChat == null) {
        break missingId;
      }

      id = R.id.wx_cycle;
      TextView wxCycle = ViewBindings.findChildViewById(rootView, id);
      if (wxCycle == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the view passed to bind is this layout's root.
      return new WechatShareItemLayoutBinding((LinearLayout) rootView, wxChat, wxCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name, for example naming wx_cycle
    // when wx_chat was found but wx_cycle was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
