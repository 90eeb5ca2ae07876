/*
 * Typed handle for the memo-adding layout, a LinearLayout root holding buttons, image views, a
 * RecyclerView, a text input and several text views. inflate builds the view tree without
 * attaching, optionally adds it to the parent, and hands it to bind. bind resolves every required
 * view by id in a fixed order and builds the instance only once all fifteen are found. The first
 * absent view aborts with a NullPointerException carrying that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityMemosAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RelativeLayout clHeader;

  @NonNull
  public final TextInputEditText etMemosDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView rcyPhotoList;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvCoNum;

  @NonNull
  public final TextView tvCustName;

  /**
   * Holds a TextInputLayout, not a TextView; bind looks it up with that type.
   */
  @NonNull
  public final TextInputLayout tvInput;

  @NonNull
  public final TextView tvLicenseCode;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMemosType;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private AppActivityMemosAddBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull RelativeLayout clHeader,
      @NonNull TextInputEditText etMemosDetail, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull RecyclerView rcyPhotoList, @NonNull TextView tvAddr,
      @NonNull TextView tvCoNum, @NonNull TextView tvCustName, @NonNull TextInputLayout tvInput,
      @NonNull TextView tvLicenseCode, @NonNull TextView tvManager, @NonNull TextView tvMemosType,
      @NonNull TextView tvTel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clHeader = clHeader;
    this.etMemosDetail = etMemosDetail;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.rcyPhotoList = rcyPhotoList;
    this.tvAddr = tvAddr;
    this.tvCoNum = tvCoNum;
    this.tvCustName = tvCustName;
    this.tvInput = tvInput;
    this.tvLicenseCode = tvLicenseCode;
    this.tvManager = tvManager;
    this.tvMemosType = tvMemosType;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMemosAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMemosAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout params without
    // attaching it yet.
    View root = inflater.inflate(R.layout.app_activity_memos_add, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMemosAddBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names exactly the missing view.
      // For example, if btn_save is present but cl_header is absent, the error reports cl_header.
      id = R.id.btn_save;
      // findViewById searches the whole subtree of rootView. If a view with this id exists but has
      // another type, the assignment throws ClassCastException rather than reaching the null
      // check.
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_header;
      RelativeLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_memos_detail;
      TextInputEditText etMemosDetail = rootView.findViewById(id);
      if (etMemosDetail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rcy_photo_list;
      RecyclerView rcyPhotoList = rootView.findViewById(id);
      if (rcyPhotoList == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_co_num;
      TextView tvCoNum = rootView.findViewById(id);
      if (tvCoNum == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_input;
      // The tv_input id must resolve to a TextInputLayout here, or the assignment fails with
      // ClassCastException.
      TextInputLayout tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_license_code;
      TextView tvLicenseCode = rootView.findViewById(id);
      if (tvLicenseCode == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_memos_type;
      TextView tvMemosType = rootView.findViewById(id);
      if (tvMemosType == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the root cast additionally requires a
      // LinearLayout.
      return new AppActivityMemosAddBinding((LinearLayout) rootView, btnSave, clHeader,
          etMemosDetail, ivBack, ivEdit, rcyPhotoList, tvAddr, tvCoNum, tvCustName, tvInput,
          tvLicenseCode, tvManager, tvMemosType, tvTel, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
