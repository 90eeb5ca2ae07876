/*
 * Binds eight required views of layout app_activity_cust_signature, including a SignaturePad from
 * the app's common.signature package, to final fields under a LinearLayout root. inflate builds
 * the tree and passes it to bind. bind finds each id in order and returns a binding only when all
 * of them are present. The first id not found is reported by name in a NullPointerException.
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
import com.caldanor.iscp.lmsm.common.signature.SignaturePad;

/**
 * The private constructor and final fields mean an instance is only made by bind, and it always
 * refers to views from a single tree.
 */
public final class AppActivityCustSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the app's SignaturePad, so the view with this id must be that class or a subclass.
   * findViewById's generic return is cast on assignment in bind, so a view of another class there
   * throws ClassCastException.
   */
  @NonNull
  public final SignaturePad signaturePad;

  private AppActivityCustSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull MaterialButton btnClear,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCustSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; with a null parent the inflater builds no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of the parent, so bind always
    // receives the signature layout's own root.
    View root = inflater.inflate(R.layout.app_activity_cust_signature, parent, false);
    // Attaching by hand requires a non-null parent when the flag is true; a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustSignatureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      // Lookups follow this order, so with several views absent, the earliest one here is the one
      // named in the exception.
      id = R.id.appGuideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.appGuideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.appTextview;
      TextView appTextview = rootView.findViewById(id);
      if (appTextview == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The last lookup. Passing it means every field for the constructor is non-null.
      id = R.id.signaturePad;
      SignaturePad signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      return new AppActivityCustSignatureBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, btnClear, btnSave, clHeader, ivBack, signaturePad);
    }
    // Converts the id saved before the break into its package:type/entry resource name so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
