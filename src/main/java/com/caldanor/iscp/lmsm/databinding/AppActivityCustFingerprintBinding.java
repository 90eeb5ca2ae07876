/*
 * Binds the views of app_activity_cust_fingerprint, a layout with a RelativeLayout root, to seven
 * typed fields. The inflate methods build the tree and pass it to bind. bind checks each ID in a
 * fixed order and throws an exception naming the first view it cannot find, so a returned object
 * always holds non-null references.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityCustFingerprintBinding implements ViewBinding {
  /**
   * Root view; bind casts the given view to RelativeLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivFingerimage;

  @NonNull
  public final TextView tvTips;

  /**
   * Private: only bind constructs an instance, and only after all seven lookups have succeeded.
   */
  private AppActivityCustFingerprintBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivFingerimage, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivFingerimage = ivFingerimage;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCustFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.app_activity_cust_fingerprint, parent, false);
    // parent must be non-null on this path, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustFingerprintBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If iv_fingerimage is missing, the five lookups before it succeed, id is left at
    // R.id.iv_fingerimage, and that name appears in the message; tv_tips is then never checked.
    missingId: {
      id = R.id.app_guideline;
      Guideline appGuideline = (Guideline) rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = (Guideline) rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.app_textview;
      TextView appTextview = (TextView) rootView.findViewById(id);
      if (appTextview == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fingerimage;
      // The cast requires the view under this ID to be a ShapeableImageView; a plain ImageView
      // here would throw a ClassCastException instead of the missing-view error.
      ShapeableImageView ivFingerimage = (ShapeableImageView) rootView.findViewById(id);
      if (ivFingerimage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast, not looked up, so it can never
      // be the reported missing view.
      return new AppActivityCustFingerprintBinding((RelativeLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, ivBack, ivFingerimage, tvTips);
    }
    // id is always assigned here, because each break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
