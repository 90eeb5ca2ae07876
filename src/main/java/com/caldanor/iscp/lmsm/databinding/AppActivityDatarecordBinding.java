/*
 * Holds typed references to the fifteen views of layout app_activity_datarecord. These include a
 * fuel type row with its value text and icon, three TextInputEditText fields for amount, litres
 * and price, and a LinearLayout used as a fragment container. Both inflate overloads end in bind,
 * which may also be called on a root inflated elsewhere. bind looks up the ids in alphabetical
 * order of their names and builds the binding only when all fifteen exist. Otherwise it throws a
 * NullPointerException naming the first missing id in that order. getRoot returns the LinearLayout
 * root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;

/**
 * Every public field is non-null and final, since instances come only from a bind in which each
 * lookup succeeded.
 */
public final class AppActivityDatarecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aadLlFueltype;

  @NonNull
  public final TextView aadTvFuelTypeValue;

  @NonNull
  public final TextView actionBarSpinner;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout dataRecordTypeSel;

  @NonNull
  public final ImageView dodcdIvFuelTypeInto;

  @NonNull
  public final TextInputEditText etFuelAmt;

  @NonNull
  public final TextInputEditText etFuelLit;

  @NonNull
  public final TextInputEditText etFuelPrice;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFuelInfo;

  /**
   * Private, so the only path here is through bind with all fifteen views already resolved.
   */
  private AppActivityDatarecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aadLlFueltype, @NonNull TextView aadTvFuelTypeValue,
      @NonNull TextView actionBarSpinner, @NonNull Guideline appGuideline,
      @NonNull Guideline appGuideline2, @NonNull TextView appTextview,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayout dataRecordTypeSel,
      @NonNull ImageView dodcdIvFuelTypeInto, @NonNull TextInputEditText etFuelAmt,
      @NonNull TextInputEditText etFuelLit, @NonNull TextInputEditText etFuelPrice,
      @NonNull LinearLayout fragmentContainer, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFuelInfo) {
    this.rootView = rootView;
    this.aadLlFueltype = aadLlFueltype;
    this.aadTvFuelTypeValue = aadTvFuelTypeValue;
    this.actionBarSpinner = actionBarSpinner;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.dataRecordTypeSel = dataRecordTypeSel;
    this.dodcdIvFuelTypeInto = dodcdIvFuelTypeInto;
    this.etFuelAmt = etFuelAmt;
    this.etFuelLit = etFuelLit;
    this.etFuelPrice = etFuelPrice;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.llFuelInfo = llFuelInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDatarecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout attributes get no parent
    // LayoutParams and the caller must attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDatarecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root; the next lines attach it when
    // asked.
    View root = inflater.inflate(R.layout.app_activity_datarecord, parent, false);
    // Requires a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDatarecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because the lookups run in name order, a layout lacking both et_fuel_lit and
    // fragment_container reports only et_fuel_lit. The first ten lookups pass, id is left at
    // R.id.et_fuel_lit, and control skips to the throw.
    missingId: {
      id = R.id.aad_ll_fueltype;
      LinearLayout aadLlFueltype = rootView.findViewById(id);
      if (aadLlFueltype == null) {
        break missingId;
      }

      id = R.id.aad_tv_fuel_type_value;
      TextView aadTvFuelTypeValue = rootView.findViewById(id);
      if (aadTvFuelTypeValue == null) {
        break missingId;
      }

      id = R.id.action_bar_spinner;
      TextView actionBarSpinner = rootView.findViewById(id);
      if (actionBarSpinner == null) {
        break missingId;
      }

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

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.data_record_type_sel;
      LinearLayout dataRecordTypeSel = rootView.findViewById(id);
      if (dataRecordTypeSel == null) {
        break missingId;
      }

      id = R.id.dodcd_iv_fuel_type_into;
      ImageView dodcdIvFuelTypeInto = rootView.findViewById(id);
      if (dodcdIvFuelTypeInto == null) {
        break missingId;
      }

      id = R.id.et_fuel_amt;
      TextInputEditText etFuelAmt = rootView.findViewById(id);
      if (etFuelAmt == null) {
        break missingId;
      }

      id = R.id.et_fuel_lit;
      TextInputEditText etFuelLit = rootView.findViewById(id);
      if (etFuelLit == null) {
        break missingId;
      }

      id = R.id.et_fuel_price;
      TextInputEditText etFuelPrice = rootView.findViewById(id);
      if (etFuelPrice == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_fuel_info;
      LinearLayout llFuelInfo = rootView.findViewById(id);
      if (llFuelInfo == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found; a root that is not a LinearLayout fails
      // the cast with ClassCastException here.
      return new AppActivityDatarecordBinding((LinearLayout) rootView, aadLlFueltype,
          aadTvFuelTypeValue, actionBarSpinner, appGuideline, appGuideline2, appTextview, clHeader,
          dataRecordTypeSel, dodcdIvFuelTypeInto, etFuelAmt, etFuelLit, etFuelPrice,
          fragmentContainer, ivBack, llFuelInfo);
    }
    // Gives the package:type/entry name of the id that failed, such as one ending in
    // id/et_fuel_lit, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
