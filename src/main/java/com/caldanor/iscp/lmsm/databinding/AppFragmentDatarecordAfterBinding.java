/*
 * Binds the views of the app_fragment_datarecord_after layout to typed final fields, so callers
 * can reach each input, label, container, button and the photo RecyclerView without their own
 * findViewById calls. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up all 34
 * child views by id in a fixed order and builds the object only when every one is found. Otherwise
 * it throws before any binding exists. The object keeps no other state, and its fields never
 * change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldanor.iscp.lmsm.R;

/**
 * The constructor is private, so instances exist only through bind, and every field of a returned
 * binding is non-null.
 */
public final class AppFragmentDatarecordAfterBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to LinearLayout and getRoot hands back for attaching
   * to a screen or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aadLlFueltype;

  @NonNull
  public final TextView aadTvFuelTypeValue;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView dodcdIvFuelTypeInto;

  @NonNull
  public final TextInputEditText etAfterPower;

  @NonNull
  public final TextInputEditText etCurMil;

  @NonNull
  public final TextInputEditText etFuelAmt;

  @NonNull
  public final TextInputEditText etFuelLit;

  @NonNull
  public final TextInputEditText etFuelPrice;

  @NonNull
  public final TextInputEditText etLastMil;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final TextInputEditText etOtherSum;

  @NonNull
  public final TextInputEditText etParkSum;

  @NonNull
  public final TextInputEditText etPreFuelMil;

  @NonNull
  public final TextInputEditText etPrePower;

  @NonNull
  public final TextInputEditText etRoadSum;

  @NonNull
  public final TextInputEditText etWashSum;

  /**
   * Despite the iv prefix, ivCarLincenseLayout is a LinearLayout and ivEditCarLincense is a
   * TextView; only ivEditCarLicenseIcon here is an ImageView.
   */
  @NonNull
  public final LinearLayout ivCarLincenseLayout;

  @NonNull
  public final ImageView ivEditCarLicenseIcon;

  @NonNull
  public final TextView ivEditCarLincense;

  @NonNull
  public final LinearLayout llAfterPower;

  @NonNull
  public final LinearLayout llFuelAmt;

  @NonNull
  public final LinearLayout llFuelInfo;

  @NonNull
  public final LinearLayout llFuelLit;

  @NonNull
  public final LinearLayout llFuelPrice;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final LinearLayout llPowerInfo;

  @NonNull
  public final LinearLayout llPreFuelMil;

  @NonNull
  public final LinearLayout llPrePower;

  /**
   * This class never sets an adapter or layout manager on the list, so the caller must set them
   * before any items can show.
   */
  @NonNull
  public final RecyclerView rcyPhotoList;

  @NonNull
  public final TextView tvActMil;

  @NonNull
  public final TextView tvActMilLabel;

  /**
   * tvNote is the TextInputLayout wrapper, while etNote is the TextInputEditText that holds the
   * typed text; bind finds them by separate ids.
   */
  @NonNull
  public final TextInputLayout tvNote;

  /**
   * Only stores the references; bind is the sole caller and does all lookup and checking
   * beforehand.
   */
  private AppFragmentDatarecordAfterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aadLlFueltype,
      @NonNull TextView aadTvFuelTypeValue, @NonNull MaterialButton btnSave,
      @NonNull MaterialButton btnSubmit, @NonNull ImageView dodcdIvFuelTypeInto,
      @NonNull TextInputEditText etAfterPower, @NonNull TextInputEditText etCurMil,
      @NonNull TextInputEditText etFuelAmt, @NonNull TextInputEditText etFuelLit,
      @NonNull TextInputEditText etFuelPrice, @NonNull TextInputEditText etLastMil,
      @NonNull TextInputEditText etNote, @NonNull TextInputEditText etOtherSum,
      @NonNull TextInputEditText etParkSum, @NonNull TextInputEditText etPreFuelMil,
      @NonNull TextInputEditText etPrePower, @NonNull TextInputEditText etRoadSum,
      @NonNull TextInputEditText etWashSum, @NonNull LinearLayout ivCarLincenseLayout,
      @NonNull ImageView ivEditCarLicenseIcon, @NonNull TextView ivEditCarLincense,
      @NonNull LinearLayout llAfterPower, @NonNull LinearLayout llFuelAmt,
      @NonNull LinearLayout llFuelInfo, @NonNull LinearLayout llFuelLit,
      @NonNull LinearLayout llFuelPrice, @NonNull LinearLayout llOtherInfo,
      @NonNull LinearLayout llPowerInfo, @NonNull LinearLayout llPreFuelMil,
      @NonNull LinearLayout llPrePower, @NonNull RecyclerView rcyPhotoList,
      @NonNull TextView tvActMil, @NonNull TextView tvActMilLabel,
      @NonNull TextInputLayout tvNote) {
    this.rootView = rootView;
    this.aadLlFueltype = aadLlFueltype;
    this.aadTvFuelTypeValue = aadTvFuelTypeValue;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.dodcdIvFuelTypeInto = dodcdIvFuelTypeInto;
    this.etAfterPower = etAfterPower;
    this.etCurMil = etCurMil;
    this.etFuelAmt = etFuelAmt;
    this.etFuelLit = etFuelLit;
    this.etFuelPrice = etFuelPrice;
    this.etLastMil = etLastMil;
    this.etNote = etNote;
    this.etOtherSum = etOtherSum;
    this.etParkSum = etParkSum;
    this.etPreFuelMil = etPreFuelMil;
    this.etPrePower = etPrePower;
    this.etRoadSum = etRoadSum;
    this.etWashSum = etWashSum;
    this.ivCarLincenseLayout = ivCarLincenseLayout;
    this.ivEditCarLicenseIcon = ivEditCarLicenseIcon;
    this.ivEditCarLincense = ivEditCarLincense;
    this.llAfterPower = llAfterPower;
    this.llFuelAmt = llFuelAmt;
    this.llFuelInfo = llFuelInfo;
    this.llFuelLit = llFuelLit;
    this.llFuelPrice = llFuelPrice;
    this.llOtherInfo = llOtherInfo;
    this.llPowerInfo = llPowerInfo;
    this.llPreFuelMil = llPreFuelMil;
    this.llPrePower = llPrePower;
    this.rcyPhotoList = rcyPhotoList;
    this.tvActMil = tvActMil;
    this.tvActMilLabel = tvActMilLabel;
    this.tvNote = tvNote;
  }

  /**
   * Returns the exact view that was passed to bind, so every bound field is this view or one of
   * its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AppFragmentDatarecordAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static AppFragmentDatarecordAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit the parent's
    // type. Passing false keeps inflate returning the layout root rather than the parent, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.app_fragment_datarecord_after, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, done here rather than by the inflater so that
      // the value handed to bind is still the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. Throws ClassCastException if rootView
   * is not a LinearLayout or a found view has a different type than its field.
   */
  @NonNull
  public static AppFragmentDatarecordAfterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message then reports.
    int id;
    // Each break leaves this block and skips the constructor, so reaching the return means all 34
    // lookups succeeded. Lookups run in the listed order, so only the first absent view is
    // reported: if both et_note and tv_note are absent, the message names et_note.
    missingId: {
      id = R.id.aad_ll_fueltype;
      // findViewById searches rootView and all its descendants. If an id appears more than once,
      // whichever match the search reaches first is bound.
      LinearLayout aadLlFueltype = rootView.findViewById(id);
      if (aadLlFueltype == null) {
        break missingId;
      }

      id = R.id.aad_tv_fuel_type_value;
      TextView aadTvFuelTypeValue = rootView.findViewById(id);
      if (aadTvFuelTypeValue == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dodcd_iv_fuel_type_into;
      ImageView dodcdIvFuelTypeInto = rootView.findViewById(id);
      if (dodcdIvFuelTypeInto == null) {
        break missingId;
      }

      id = R.id.et_after_power;
      TextInputEditText etAfterPower = rootView.findViewById(id);
      if (etAfterPower == null) {
        break missingId;
      }

      id = R.id.et_cur_mil;
      TextInputEditText etCurMil = rootView.findViewById(id);
      if (etCurMil == null) {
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

      id = R.id.et_last_mil;
      TextInputEditText etLastMil = rootView.findViewById(id);
      if (etLastMil == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextInputEditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_other_sum;
      TextInputEditText etOtherSum = rootView.findViewById(id);
      if (etOtherSum == null) {
        break missingId;
      }

      id = R.id.et_park_sum;
      TextInputEditText etParkSum = rootView.findViewById(id);
      if (etParkSum == null) {
        break missingId;
      }

      id = R.id.et_pre_fuel_mil;
      TextInputEditText etPreFuelMil = rootView.findViewById(id);
      if (etPreFuelMil == null) {
        break missingId;
      }

      id = R.id.et_pre_power;
      TextInputEditText etPrePower = rootView.findViewById(id);
      if (etPrePower == null) {
        break missingId;
      }

      id = R.id.et_road_sum;
      TextInputEditText etRoadSum = rootView.findViewById(id);
      if (etRoadSum == null) {
        break missingId;
      }

      id = R.id.et_wash_sum;
      TextInputEditText etWashSum = rootView.findViewById(id);
      if (etWashSum == null) {
        break missingId;
      }

      id = R.id.iv_car_lincense_layout;
      LinearLayout ivCarLincenseLayout = rootView.findViewById(id);
      if (ivCarLincenseLayout == null) {
        break missingId;
      }

      id = R.id.iv_edit_car_license_icon;
      ImageView ivEditCarLicenseIcon = rootView.findViewById(id);
      if (ivEditCarLicenseIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit_car_lincense;
      TextView ivEditCarLincense = rootView.findViewById(id);
      if (ivEditCarLincense == null) {
        break missingId;
      }

      id = R.id.ll_after_power;
      LinearLayout llAfterPower = rootView.findViewById(id);
      if (llAfterPower == null) {
        break missingId;
      }

      id = R.id.ll_fuel_amt;
      LinearLayout llFuelAmt = rootView.findViewById(id);
      if (llFuelAmt == null) {
        break missingId;
      }

      id = R.id.ll_fuel_info;
      LinearLayout llFuelInfo = rootView.findViewById(id);
      if (llFuelInfo == null) {
        break missingId;
      }

      id = R.id.ll_fuel_lit;
      LinearLayout llFuelLit = rootView.findViewById(id);
      if (llFuelLit == null) {
        break missingId;
      }

      id = R.id.ll_fuel_price;
      LinearLayout llFuelPrice = rootView.findViewById(id);
      if (llFuelPrice == null) {
        break missingId;
      }

      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = rootView.findViewById(id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.ll_power_info;
      LinearLayout llPowerInfo = rootView.findViewById(id);
      if (llPowerInfo == null) {
        break missingId;
      }

      id = R.id.ll_pre_fuel_mil;
      LinearLayout llPreFuelMil = rootView.findViewById(id);
      if (llPreFuelMil == null) {
        break missingId;
      }

      id = R.id.ll_pre_power;
      LinearLayout llPrePower = rootView.findViewById(id);
      if (llPrePower == null) {
        break missingId;
      }

      id = R.id.rcy_photo_list;
      RecyclerView rcyPhotoList = rootView.findViewById(id);
      if (rcyPhotoList == null) {
        break missingId;
      }

      id = R.id.tv_act_mil;
      TextView tvActMil = rootView.findViewById(id);
      if (tvActMil == null) {
        break missingId;
      }

      id = R.id.tv_act_mil_label;
      TextView tvActMilLabel = rootView.findViewById(id);
      if (tvActMilLabel == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextInputLayout tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, matching the rootView field
      // type.
      return new AppFragmentDatarecordAfterBinding((LinearLayout) rootView, aadLlFueltype,
          aadTvFuelTypeValue, btnSave, btnSubmit, dodcdIvFuelTypeInto, etAfterPower, etCurMil,
          etFuelAmt, etFuelLit, etFuelPrice, etLastMil, etNote, etOtherSum, etParkSum,
          etPreFuelMil, etPrePower, etRoadSum, etWashSum, ivCarLincenseLayout, ivEditCarLicenseIcon,
          ivEditCarLincense, llAfterPower, llFuelAmt, llFuelInfo, llFuelLit, llFuelPrice,
          llOtherInfo, llPowerInfo, llPreFuelMil, llPrePower, rcyPhotoList, tvActMil, tvActMilLabel,
          tvNote);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message shows readable text such as the et_note entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix plus the resource name forms the message; this throw is the only way out of
    // bind after a failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
