/*
 * Holds typed references to the fourteen views of the app_activity_car_out_whse layout, together
 * with its LinearLayout root. inflate builds the view tree and hands its root to bind. bind finds
 * each view by id, stops at the first absent one and throws, and otherwise passes all of them to
 * the private constructor. The fields are final and set only there, so a binding always refers to
 * the single tree it was built from.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityDormeRixBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout clHeader;

  @NonNull
  public final TextInputEditText etPreMil;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNfc;

  @NonNull
  public final LinearLayout llNfcSuccess;

  @NonNull
  public final LinearLayout llPreMil;

  @NonNull
  public final TextView tvCarLicense;

  @NonNull
  public final TextView tvCarOutTime;

  @NonNull
  public final TextView tvDlvmanName;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvManaual;

  @NonNull
  public final TextView tvSuccessTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getRoot as a LinearLayout; the cast in bind guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind calls this, after every argument has passed its null check. The argument order must
   * match that call, since the eight TextView parameters would accept each other's views without a
   * compile error.
   */
  private AppActivityDormeRixBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clHeader, @NonNull TextInputEditText etPreMil,
      @NonNull ImageView ivBack, @NonNull ImageView ivNfc, @NonNull LinearLayout llNfcSuccess,
      @NonNull LinearLayout llPreMil, @NonNull TextView tvCarLicense,
      @NonNull TextView tvCarOutTime, @NonNull TextView tvDlvmanName,
      @NonNull TextView tvDriverName, @NonNull TextView tvManaual, @NonNull TextView tvSuccessTip,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.etPreMil = etPreMil;
    this.ivBack = ivBack;
    this.ivNfc = ivNfc;
    this.llNfcSuccess = llNfcSuccess;
    this.llPreMil = llPreMil;
    this.tvCarLicense = tvCarLicense;
    this.tvCarOutTime = tvCarOutTime;
    this.tvDlvmanName = tvDlvmanName;
    this.tvDriverName = tvDriverName;
    this.tvManaual = tvManaual;
    this.tvSuccessTip = tvSuccessTip;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDormeRixBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no LayoutParams from a container until something adds it,
    // such as setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDormeRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching inside inflate would make it return parent
    // instead of the layout root, so the add happens separately below, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_car_out_whse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDormeRixBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before each lookup, so on any break it still names the view that was not
    // found. For example, if cl_header, et_pre_mil and iv_back are found but iv_nfc is not, the
    // break leaves id as R.id.iv_nfc.
    missingId: {
      id = R.id.cl_header;
      RelativeLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_pre_mil;
      // findViewById is generic, so if et_pre_mil exists but is not a TextInputEditText, this
      // assignment throws ClassCastException instead of reaching the missing-view message.
      TextInputEditText etPreMil = rootView.findViewById(id);
      if (etPreMil == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_nfc;
      ImageView ivNfc = rootView.findViewById(id);
      if (ivNfc == null) {
        break missingId;
      }

      id = R.id.ll_nfc_success;
      LinearLayout llNfcSuccess = rootView.findViewById(id);
      if (llNfcSuccess == null) {
        break missingId;
      }

      id = R.id.ll_pre_mil;
      // Views are found even when nested inside other views, since the search covers all
      // descendants of the root and not only its direct children.
      LinearLayout llPreMil = rootView.findViewById(id);
      if (llPreMil == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      TextView tvCarLicense = rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tv_car_out_time;
      TextView tvCarOutTime = rootView.findViewById(id);
      if (tvCarOutTime == null) {
        break missingId;
      }

      id = R.id.tv_dlvman_name;
      TextView tvDlvmanName = rootView.findViewById(id);
      if (tvDlvmanName == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_manaual;
      TextView tvManaual = rootView.findViewById(id);
      if (tvManaual == null) {
        break missingId;
      }

      id = R.id.tv_success_tip;
      TextView tvSuccessTip = rootView.findViewById(id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned a view; the cast fails with
      // ClassCastException if the layout's root is another type.
      return new AppActivityDormeRixBinding((LinearLayout) rootView, clHeader, etPreMil, ivBack,
          ivNfc, llNfcSuccess, llPreMil, tvCarLicense, tvCarOutTime, tvDlvmanName, tvDriverName,
          tvManaual, tvSuccessTip, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
