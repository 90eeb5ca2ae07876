/*
 * Wraps the app_fragment_base_info layout: a LinearLayout root holding a submit button, a
 * ConstraintLayout, two text input fields and five text views. Views are produced either by
 * inflate, which inflates and may attach the layout, or by bind on a view inflated elsewhere. In
 * both cases bind performs one findViewById per field in a fixed order. It returns a fully
 * populated, immutable holder, or throws a NullPointerException naming the first absent id. No
 * state is shared between instances.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;

public final class AppFragmentBaseInfoBinding implements ViewBinding {
  /**
   * Only getRoot exposes this field, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final TextInputEditText etTelReceipt;

  @NonNull
  public final TextInputEditText etTelSpare;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustid;

  @NonNull
  public final TextView tvLicenseCode;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvSlsmanger;

  /**
   * Takes the views in the same order that bind looks them up. Every argument is already checked
   * for null before the call.
   */
  private AppFragmentBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout clBase,
      @NonNull TextInputEditText etTelReceipt, @NonNull TextInputEditText etTelSpare,
      @NonNull TextView tvAddress, @NonNull TextView tvCustid, @NonNull TextView tvLicenseCode,
      @NonNull TextView tvManager, @NonNull TextView tvSlsmanger) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clBase = clBase;
    this.etTelReceipt = etTelReceipt;
    this.etTelSpare = etTelSpare;
    this.tvAddress = tvAddress;
    this.tvCustid = tvCustid;
    this.tvLicenseCode = tvLicenseCode;
    this.tvManager = tvManager;
    this.tvSlsmanger = tvSlsmanger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the result is the inflated root, not the parent. Attachment, when
    // requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentBaseInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // The id variable is updated before each lookup. At a break it therefore identifies exactly
      // the view that was not found.
      id = R.id.btn_submit;
      MaterialButton btnSubmit = (MaterialButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_base;
      ConstraintLayout clBase = (ConstraintLayout) rootView.findViewById(id);
      if (clBase == null) {
        break missingId;
      }

      id = R.id.et_tel_receipt;
      // The cast expects a TextInputEditText. A view of another type with this id throws
      // ClassCastException, which the missing-id message does not cover.
      TextInputEditText etTelReceipt = (TextInputEditText) rootView.findViewById(id);
      if (etTelReceipt == null) {
        break missingId;
      }

      id = R.id.et_tel_spare;
      TextInputEditText etTelSpare = (TextInputEditText) rootView.findViewById(id);
      if (etTelSpare == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_custid;
      TextView tvCustid = (TextView) rootView.findViewById(id);
      if (tvCustid == null) {
        break missingId;
      }

      id = R.id.tv_license_code;
      TextView tvLicenseCode = (TextView) rootView.findViewById(id);
      if (tvLicenseCode == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = (TextView) rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      // Last of nine lookups. If every earlier view is present but this one is absent, the error
      // reports tv_slsmanger.
      id = R.id.tv_slsmanger;
      TextView tvSlsmanger = (TextView) rootView.findViewById(id);
      if (tvSlsmanger == null) {
        break missingId;
      }

      // Only reachable when every lookup succeeded. The root cast requires bind to receive a
      // LinearLayout.
      return new AppFragmentBaseInfoBinding((LinearLayout) rootView, btnSubmit, clBase,
          etTelReceipt, etTelSpare, tvAddress, tvCustid, tvLicenseCode, tvManager, tvSlsmanger);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view, for example ending in id/et_tel_spare when that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
