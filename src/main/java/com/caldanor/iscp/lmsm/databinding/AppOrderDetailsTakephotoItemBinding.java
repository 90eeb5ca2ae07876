/*
 * Gives typed access to the app_order_details_takephoto_item layout, whose RelativeLayout root
 * holds a ShapeableImageView. inflate creates the tree and passes it to bind. bind needs only one
 * ID lookup, because the second field reuses the root view itself.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.caldanor.iscp.lmsm.R;

public final class AppOrderDetailsTakephotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ShapeableImageView from the Material Components library; it is the only child that must be
   * present for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivPhotoItem;

  /**
   * Holds the same object as rootView, so changes through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout llFunction;

  private AppOrderDetailsTakephotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivPhotoItem, @NonNull RelativeLayout llFunction) {
    this.rootView = rootView;
    this.ivPhotoItem = ivPhotoItem;
    this.llFunction = llFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOrderDetailsTakephotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOrderDetailsTakephotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is this layout's root; it is added to parent
    // afterwards only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_order_details_takephoto_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOrderDetailsTakephotoItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv_photo_item is missing, id already holds its ID and the break leads straight to the
    // exception.
    missingId: {
      id = R.id.iv_photo_item;
      ShapeableImageView ivPhotoItem = rootView.findViewById(id);
      if (ivPhotoItem == null) {
        break missingId;
      }

      // The layout's root view is the function container itself
      RelativeLayout llFunction = (RelativeLayout) rootView;

      return new AppOrderDetailsTakephotoItemBinding((RelativeLayout) rootView, ivPhotoItem,
          llFunction);
    }
    // Only one ID can reach here, so the message always names iv_photo_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
