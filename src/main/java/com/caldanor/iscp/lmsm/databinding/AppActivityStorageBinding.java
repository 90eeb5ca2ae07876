/*
 * Binds the app_activity_storage layout to typed fields: two guidelines, a header with back icon
 * and title, two MaterialButtons, and text views for cache size, data size and picture count.
 * Every route goes through bind, which resolves the ten views in a fixed order. bind throws on the
 * first one missing, so no partly filled binding can exist. The fields are final and set once, so
 * a binding always refers to the same view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityStorageBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. The other fields are its descendants or, if findViewById
   * matched the root itself, the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnCacheClean;

  @NonNull
  public final MaterialButton btnPicDetail;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvDataSize;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   */
  private AppActivityStorageBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull MaterialButton btnCacheClean, @NonNull MaterialButton btnPicDetail,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack, @NonNull TextView tvCacheSize,
      @NonNull TextView tvDataSize, @NonNull TextView tvPicCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnCacheClean = btnCacheClean;
    this.btnPicDetail = btnPicDetail;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.tvCacheSize = tvCacheSize;
    this.tvDataSize = tvDataSize;
    this.tvPicCount = tvPicCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout type itself, sparing callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.app_activity_storage, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityStorageBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that
    // failed. With btn_pic_detail and tv_pic_count both absent, btn_pic_detail is reported,
    // because it is checked first.
    missingId: {
      id = R.id.app_guideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.btn_cache_clean;
      MaterialButton btnCacheClean = rootView.findViewById(id);
      if (btnCacheClean == null) {
        break missingId;
      }

      id = R.id.btn_pic_detail;
      MaterialButton btnPicDetail = rootView.findViewById(id);
      if (btnPicDetail == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_data_size;
      TextView tvDataSize = rootView.findViewById(id);
      if (tvDataSize == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = rootView.findViewById(id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new AppActivityStorageBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          btnCacheClean, btnPicDetail, clHeader, ivBack, tvCacheSize, tvDataSize, tvPicCount,
          tvTitle);
    }
    // The message carries the full resource name, such as one ending in ":id/tv_cache_size", so
    // the missing view is identifiable from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
