/*
 * Binds the app_recycler_cust_takephoto_item layout (a ShapeableImageView and two ImageView
 * controls under a RelativeLayout) to final fields. inflate builds the layout and delegates to
 * bind, which looks up the three child views by id and takes the root itself as llFunction. Only
 * the children can be reported as missing, because the root is never searched for.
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

public final class AppRecyclerCustTakephotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivPhotoItem;

  @NonNull
  public final ImageView ivPhotoItemClose;

  @NonNull
  public final ImageView ivPhotoItemSubmit;

  /**
   * Refers to the same RelativeLayout object as rootView, so changes made through either field act
   * on one view.
   */
  @NonNull
  public final RelativeLayout llFunction;

  private AppRecyclerCustTakephotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivPhotoItem, @NonNull ImageView ivPhotoItemClose,
      @NonNull ImageView ivPhotoItemSubmit, @NonNull RelativeLayout llFunction) {
    this.rootView = rootView;
    this.ivPhotoItem = ivPhotoItem;
    this.ivPhotoItemClose = ivPhotoItemClose;
    this.ivPhotoItemSubmit = ivPhotoItemSubmit;
    this.llFunction = llFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerCustTakephotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCustTakephotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added to
    // parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.app_recycler_cust_takephoto_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCustTakephotoItemBinding bind(@NonNull View rootView) {
    int id;
    // If ivPhotoItemClose is absent, id is R.id.ivPhotoItemClose when the break runs, and the
    // message below names that resource.
    missingId: {
      id = R.id.ivPhotoItem;
      ShapeableImageView ivPhotoItem = rootView.findViewById(id);
      if (ivPhotoItem == null) {
        break missingId;
      }

      id = R.id.ivPhotoItemClose;
      ImageView ivPhotoItemClose = rootView.findViewById(id);
      if (ivPhotoItemClose == null) {
        break missingId;
      }

      id = R.id.ivPhotoItemSubmit;
      ImageView ivPhotoItemSubmit = rootView.findViewById(id);
      if (ivPhotoItemSubmit == null) {
        break missingId;
      }

      // The root layout itself is the llFunction view.
      RelativeLayout llFunction = (RelativeLayout) rootView;

      // The root and llFunction passed here are the same RelativeLayout, so this second cast
      // cannot fail once the cast above has succeeded.
      return new AppRecyclerCustTakephotoItemBinding((RelativeLayout) rootView, ivPhotoItem,
          ivPhotoItemClose, ivPhotoItemSubmit, llFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
