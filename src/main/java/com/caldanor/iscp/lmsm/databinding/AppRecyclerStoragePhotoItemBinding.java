/*
 * Binds the app_recycler_storage_photo_item cell, a ConstraintLayout holding two
 * ShapeableImageView children, ivPhoto and ivPhotoItemSelect. inflate builds the cell and hands it
 * to bind, which checks both images before the holder is constructed; getRoot returns the
 * ConstraintLayout itself.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerStoragePhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final ShapeableImageView ivPhotoItemSelect;

  private AppRecyclerStoragePhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPhoto, @NonNull ShapeableImageView ivPhotoItemSelect) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPhotoItemSelect = ivPhotoItemSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerStoragePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerStoragePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the cell root, which it must be able to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.app_recycler_storage_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerStoragePhotoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // ivPhoto is looked up first, so when both images are absent the reported id is iv_photo.
      id = R.id.iv_photo;
      ShapeableImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_item_select;
      ShapeableImageView ivPhotoItemSelect = rootView.findViewById(id);
      if (ivPhotoItemSelect == null) {
        break missingId;
      }

      // Unlike the row bindings, the root is cast to ConstraintLayout, so the layout's root
      // element must be that type or this line throws ClassCastException.
      return new AppRecyclerStoragePhotoItemBinding((ConstraintLayout) rootView, ivPhoto,
          ivPhotoItemSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a cell that contains iv_photo but not iv_photo_item_select throws with the name of
    // that second entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
