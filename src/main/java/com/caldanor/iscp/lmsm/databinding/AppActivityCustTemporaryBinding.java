/*
 * Holds typed references to the views of layout app_activity_cust_temporary, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * searches for twelve ids in a fixed order and builds the object only when every one is found. The
 * first absent id stops it with a NullPointerException that names that id. The root must be a
 * LinearLayout, and getRoot hands it back for setContentView or for adding to a parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldanor.iscp.lmsm.R;

/**
 * One final reference per required view, all pointing into the tree under rootView; once built,
 * the object never changes which views it refers to.
 */
public final class AppActivityCustTemporaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextInputEditText etOtherReason;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyTempPhotoList;

  @NonNull
  public final RecyclerView rcyTobaccoList;

  @NonNull
  public final TextView reasonBarSpinner;

  @NonNull
  public final TextInputLayout tlOtherReason;

  @NonNull
  public final TextView tvQty;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private AppActivityCustTemporaryBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout clHeader, @NonNull TextInputEditText etOtherReason,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcyTempPhotoList,
      @NonNull RecyclerView rcyTobaccoList, @NonNull TextView reasonBarSpinner,
      @NonNull TextInputLayout tlOtherReason, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.btnSubmit = btnSubmit;
    this.clHeader = clHeader;
    this.etOtherReason = etOtherReason;
    this.ivBack = ivBack;
    this.rcyTempPhotoList = rcyTempPhotoList;
    this.rcyTobaccoList = rcyTobaccoList;
    this.reasonBarSpinner = reasonBarSpinner;
    this.tlOtherReason = tlOtherReason;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCustTemporaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so the root's layout attributes are resolved with
    // the parent's LayoutParams type. It then attaches by hand, which keeps the returned view the
    // layout root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.app_activity_cust_temporary, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustTemporaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that failed.
    // Example: if btn_submit were absent, app_guideline, app_guideline2 and app_textview succeed,
    // id becomes R.id.btn_submit, and control jumps past the return to the throw.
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

      id = R.id.app_textview;
      TextView appTextview = rootView.findViewById(id);
      if (appTextview == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      TextInputEditText etOtherReason = rootView.findViewById(id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_temp_photo_list;
      RecyclerView rcyTempPhotoList = rootView.findViewById(id);
      if (rcyTempPhotoList == null) {
        break missingId;
      }

      id = R.id.rcy_tobacco_list;
      RecyclerView rcyTobaccoList = rootView.findViewById(id);
      if (rcyTobaccoList == null) {
        break missingId;
      }

      id = R.id.reason_bar_spinner;
      TextView reasonBarSpinner = rootView.findViewById(id);
      if (reasonBarSpinner == null) {
        break missingId;
      }

      id = R.id.tl_other_reason;
      TextInputLayout tlOtherReason = rootView.findViewById(id);
      if (tlOtherReason == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new AppActivityCustTemporaryBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, btnSubmit, clHeader, etOtherReason, ivBack,
          rcyTempPhotoList, rcyTobaccoList, reasonBarSpinner, tlOtherReason, tvQty);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in
    // id/btn_submit, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
