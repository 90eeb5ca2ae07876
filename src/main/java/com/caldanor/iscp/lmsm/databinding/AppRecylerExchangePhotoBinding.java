/*
 * Holds typed references to the views of the app_recyler_exchange_photo layout: a
 * ShapeableImageView and a second image view with the close id, both under a RelativeLayout root.
 * Callers inflate through either overload or pass an existing root to bind. bind checks both ids
 * and builds the instance only when both are found; otherwise it throws an exception naming the
 * first absent id.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.caldanor.iscp.lmsm.R;

@SuppressWarnings("ALL")
public final class AppRecylerExchangePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivExchangephotoItem;

  @NonNull
  public final ImageView ivExchangephotoItemClose;

  private AppRecylerExchangePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivExchangephotoItem,
      @NonNull ImageView ivExchangephotoItemClose) {
    this.rootView = rootView;
    this.ivExchangephotoItem = ivExchangephotoItem;
    this.ivExchangephotoItemClose = ivExchangephotoItemClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecylerExchangePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecylerExchangePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_recyler_exchange_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecylerExchangePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.iv_exchangephoto_item;
      ShapeableImageView ivExchangephotoItem = rootView.findViewById(id);
      if (ivExchangephotoItem == null) {
        break missingId;
      }

      id = R.id.iv_exchangephoto_item_close;
      ImageView ivExchangephotoItemClose = rootView.findViewById(id);
      if (ivExchangephotoItemClose == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new AppRecylerExchangePhotoBinding((RelativeLayout) rootView, ivExchangephotoItem,
          ivExchangephotoItemClose);
    }
    // Converts the numeric id to its resource name for the message; a missing close view yields
    // com.caldanor.iscp.lmsm:id/iv_exchangephoto_item_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
