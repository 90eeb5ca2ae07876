/*
 * Gives typed, final access to the views of the point edit form: a header, two guidelines, a
 * submit button, a back button, a title, two text fields each with its TextInputLayout wrapper,
 * and two more text views. inflate builds the tree from R.layout.app_activity_dist_point_modify
 * and hands it to bind, and bind can also be called on a tree already inflated from that layout.
 * bind checks all twelve views before constructing, so each public field is non-null from the
 * moment the instance exists and is never reassigned.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityDistPointModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout acHeader;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etPointName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout layoutAddress;

  @NonNull
  public final TextInputLayout layoutPointName;

  @NonNull
  public final TextView tvLonLat;

  @NonNull
  public final TextView tvRut;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every argument has passed its null check; the root is
   * stored privately and exposed through getRoot.
   */
  private AppActivityDistPointModifyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout acHeader, @NonNull Guideline appGuideline,
      @NonNull Guideline appGuideline2, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etPointName,
      @NonNull ImageView ivBack, @NonNull TextInputLayout layoutAddress,
      @NonNull TextInputLayout layoutPointName, @NonNull TextView tvLonLat, @NonNull TextView tvRut,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.acHeader = acHeader;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etPointName = etPointName;
    this.ivBack = ivBack;
    this.layoutAddress = layoutAddress;
    this.layoutPointName = layoutPointName;
    this.tvLonLat = tvLonLat;
    this.tvRut = tvRut;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDistPointModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDistPointModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // must receive; the parent, if any, only shapes the root's layout params. The manual addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_dist_point_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDistPointModifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ac_header;
      ConstraintLayout acHeader = rootView.findViewById(id);
      if (acHeader == null) {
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

      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Each edit field and its TextInputLayout wrapper are looked up by separate IDs, so a layout
      // that keeps a wrapper but drops its field still fails, at et_address or et_point_name.
      id = R.id.et_address;
      TextInputEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_point_name;
      TextInputEditText etPointName = rootView.findViewById(id);
      if (etPointName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_address;
      TextInputLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_point_name;
      TextInputLayout layoutPointName = rootView.findViewById(id);
      if (layoutPointName == null) {
        break missingId;
      }

      id = R.id.tv_lon_lat;
      TextView tvLonLat = rootView.findViewById(id);
      if (tvLonLat == null) {
        break missingId;
      }

      id = R.id.tv_rut;
      TextView tvRut = rootView.findViewById(id);
      if (tvRut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all twelve lookups, so a
      // mismatched root type raises ClassCastException instead of the missing-view error.
      return new AppActivityDistPointModifyBinding((LinearLayout) rootView, acHeader, appGuideline,
          appGuideline2, btnSubmit, etAddress, etPointName, ivBack, layoutAddress, layoutPointName,
          tvLonLat, tvRut, tvTitle);
    }
    // Reached only through a break, with id left at the lookup that failed; for example, a layout
    // lacking tv_rut gets past tv_lon_lat, breaks at tv_rut, and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
