/*
 * Holds typed references to the views of the app_activity_cust_exchange layout, so callers reach
 * them as fields instead of repeating ID lookups. An instance is made only through bind, which
 * both inflate methods call after building the view tree. bind looks up every required ID below
 * the root and stops with an exception naming the first one it cannot find. Callers therefore
 * either inflate, or pass an existing tree to bind, and then use the returned object's fields.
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
 * Implements ViewBinding so generic code can get the root through getRoot; every public field is
 * final and is assigned once by the private constructor.
 */
public final class AppActivityCustExchangeBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the given root to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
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
  public final RecyclerView rcyExchangeList;

  @NonNull
  public final RecyclerView rcyExchangePhotoList;

  @NonNull
  public final TextView reasonBarSpinner;

  @NonNull
  public final TextInputLayout tlOtherReason;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextInputEditText tvSearchItemBar;

  /**
   * Private so that bind is the only way to create an instance, which means every field was found
   * and is non-null.
   */
  private AppActivityCustExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout clHeader, @NonNull TextInputEditText etOtherReason,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcyExchangeList,
      @NonNull RecyclerView rcyExchangePhotoList, @NonNull TextView reasonBarSpinner,
      @NonNull TextInputLayout tlOtherReason, @NonNull TextView tvQty,
      @NonNull TextInputEditText tvSearchItemBar) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.btnSubmit = btnSubmit;
    this.clHeader = clHeader;
    this.etOtherReason = etOtherReason;
    this.ivBack = ivBack;
    this.rcyExchangeList = rcyExchangeList;
    this.rcyExchangePhotoList = rcyExchangePhotoList;
    this.reasonBarSpinner = reasonBarSpinner;
    this.tlOtherReason = tlOtherReason;
    this.tvQty = tvQty;
    this.tvSearchItemBar = tvSearchItemBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the root gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static AppActivityCustExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without attaching it; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.app_activity_cust_exchange, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already contains this layout's views, not only one built by
   * inflate.
   */
  @NonNull
  public static AppActivityCustExchangeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was missing; the
    // checks run in this fixed order and only the first missing view is reported. Example: if
    // tv_qty is absent, the first eleven lookups succeed, id stays R.id.tv_qty, and the message
    // reports that resource name while tv_search_item_bar is never checked.
    missingId: {
      id = R.id.app_guideline;
      // findViewById searches the root and its descendants; the cast assumes the view under this
      // ID has the declared type, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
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

      id = R.id.btn_submit;
      MaterialButton btnSubmit = (MaterialButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      TextInputEditText etOtherReason = (TextInputEditText) rootView.findViewById(id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_exchange_list;
      RecyclerView rcyExchangeList = (RecyclerView) rootView.findViewById(id);
      if (rcyExchangeList == null) {
        break missingId;
      }

      id = R.id.rcy_exchange_photo_list;
      RecyclerView rcyExchangePhotoList = (RecyclerView) rootView.findViewById(id);
      if (rcyExchangePhotoList == null) {
        break missingId;
      }

      id = R.id.reason_bar_spinner;
      TextView reasonBarSpinner = (TextView) rootView.findViewById(id);
      if (reasonBarSpinner == null) {
        break missingId;
      }

      id = R.id.tl_other_reason;
      TextInputLayout tlOtherReason = (TextInputLayout) rootView.findViewById(id);
      if (tlOtherReason == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = (TextView) rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_search_item_bar;
      TextInputEditText tvSearchItemBar = (TextInputEditText) rootView.findViewById(id);
      if (tvSearchItemBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root itself is cast rather than
      // looked up.
      return new AppActivityCustExchangeBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, btnSubmit, clHeader, etOtherReason, ivBack,
          rcyExchangeList, rcyExchangePhotoList, reasonBarSpinner, tlOtherReason, tvQty,
          tvSearchItemBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; the exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
