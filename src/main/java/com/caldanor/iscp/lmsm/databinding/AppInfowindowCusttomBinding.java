/*
 * Binds the app_infowindow_custtom layout. It resolves navigation and phone buttons, a close icon,
 * and snippet and title TextViews into final fields. Both inflate overloads end in bind, which
 * checks the ids in a fixed order and throws naming the first one missing, so every field of a
 * built instance is set. The LinearLayout from getRoot is the view to hand to whatever displays
 * it.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppInfowindowCusttomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNavigation;

  @NonNull
  public final MaterialButton btnTel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSnippet;

  @NonNull
  public final TextView tvTitle;

  private AppInfowindowCusttomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNavigation, @NonNull MaterialButton btnTel,
      @NonNull ImageView ivClose, @NonNull TextView tvSnippet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
    this.btnTel = btnTel;
    this.ivClose = ivClose;
    this.tvSnippet = tvSnippet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInfowindowCusttomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfowindowCusttomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, which keeps the returned view the layout root;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_infowindow_custtom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInfowindowCusttomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if ivClose is absent, btnNavigation and btnTel were found, id holds R.id.ivClose
    // for the message, and the two TextViews are never searched.
    missingId: {
      id = R.id.btnNavigation;
      MaterialButton btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btnTel;
      MaterialButton btnTel = rootView.findViewById(id);
      if (btnTel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSnippet;
      TextView tvSnippet = rootView.findViewById(id);
      if (tvSnippet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AppInfowindowCusttomBinding((LinearLayout) rootView, btnNavigation, btnTel,
          ivClose, tvSnippet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
