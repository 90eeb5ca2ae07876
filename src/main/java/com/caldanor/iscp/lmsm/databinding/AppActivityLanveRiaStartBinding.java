/*
 * Keeps direct, typed references to the views of the app_activity_car_dispatch_start layout, so
 * callers avoid repeated lookups. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind alone on a view that already holds the layout. bind finds
 * seventeen views by id under the root, and the private constructor stores them with the root in
 * final fields, so each reference is set once and never null. If any id is absent, or the root is
 * not a LinearLayout, bind throws and no binding is created.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityLanveRiaStartBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RelativeLayout clHeader;

  @NonNull
  public final AppCompatEditText etDriver;

  @NonNull
  public final AppCompatEditText etEndPoint;

  @NonNull
  public final AppCompatEditText etMiddlePoint;

  @NonNull
  public final AppCompatEditText etPassenger;

  @NonNull
  public final AppCompatEditText etPreMil;

  @NonNull
  public final AppCompatEditText etStartPoint;

  @NonNull
  public final AppCompatEditText etTaskDesc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCarSelect;

  @NonNull
  public final TextView tvDeptSelect;

  @NonNull
  public final TextView tvDistSelect;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeSelect;

  /**
   * Stays private and is reached through getRoot, whose return type is LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so every instance comes from bind after all null checks. The argument order must
   * match the call in bind: seven AppCompatEditText and six TextView parameters share types, so a
   * swap would still compile and bind the wrong view.
   */
  private AppActivityLanveRiaStartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull RelativeLayout clHeader,
      @NonNull AppCompatEditText etDriver, @NonNull AppCompatEditText etEndPoint,
      @NonNull AppCompatEditText etMiddlePoint, @NonNull AppCompatEditText etPassenger,
      @NonNull AppCompatEditText etPreMil, @NonNull AppCompatEditText etStartPoint,
      @NonNull AppCompatEditText etTaskDesc, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull TextView tvCarSelect, @NonNull TextView tvDeptSelect,
      @NonNull TextView tvDistSelect, @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeSelect) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clHeader = clHeader;
    this.etDriver = etDriver;
    this.etEndPoint = etEndPoint;
    this.etMiddlePoint = etMiddlePoint;
    this.etPassenger = etPassenger;
    this.etPreMil = etPreMil;
    this.etStartPoint = etStartPoint;
    this.etTaskDesc = etTaskDesc;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tvCarSelect = tvCarSelect;
    this.tvDeptSelect = tvDeptSelect;
    this.tvDistSelect = tvDistSelect;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvTypeSelect = tvTypeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and is not attached;
   * the caller must place it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static AppActivityLanveRiaStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static AppActivityLanveRiaStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams. Attaching is left
    // false because an attaching inflate returns the parent rather than the layout's root, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.app_activity_car_dispatch_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. findViewById searches the root and all its
   * descendants and returns the first match, so a duplicated id binds whichever view is met first.
   */
  @NonNull
  public static AppActivityLanveRiaStartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks to the shared error path below, and id always holds the last id
    // tried. If btn_save and cl_header are found but et_driver is not, the break leaves id as
    // R.id.et_driver and the message names that entry.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_header;
      RelativeLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_driver;
      AppCompatEditText etDriver = rootView.findViewById(id);
      if (etDriver == null) {
        break missingId;
      }

      id = R.id.et_end_point;
      AppCompatEditText etEndPoint = rootView.findViewById(id);
      if (etEndPoint == null) {
        break missingId;
      }

      id = R.id.et_middle_point;
      AppCompatEditText etMiddlePoint = rootView.findViewById(id);
      if (etMiddlePoint == null) {
        break missingId;
      }

      id = R.id.et_passenger;
      AppCompatEditText etPassenger = rootView.findViewById(id);
      if (etPassenger == null) {
        break missingId;
      }

      id = R.id.et_pre_mil;
      AppCompatEditText etPreMil = rootView.findViewById(id);
      if (etPreMil == null) {
        break missingId;
      }

      id = R.id.et_start_point;
      AppCompatEditText etStartPoint = rootView.findViewById(id);
      if (etStartPoint == null) {
        break missingId;
      }

      id = R.id.et_task_desc;
      AppCompatEditText etTaskDesc = rootView.findViewById(id);
      if (etTaskDesc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_car_select;
      TextView tvCarSelect = rootView.findViewById(id);
      if (tvCarSelect == null) {
        break missingId;
      }

      id = R.id.tv_dept_select;
      TextView tvDeptSelect = rootView.findViewById(id);
      if (tvDeptSelect == null) {
        break missingId;
      }

      id = R.id.tv_dist_select;
      TextView tvDistSelect = rootView.findViewById(id);
      if (tvDistSelect == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_select;
      TextView tvTypeSelect = rootView.findViewById(id);
      if (tvTypeSelect == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException when
      // the layout's root is not a LinearLayout.
      return new AppActivityLanveRiaStartBinding((LinearLayout) rootView, btnSave, clHeader,
          etDriver, etEndPoint, etMiddlePoint, etPassenger, etPreMil, etStartPoint, etTaskDesc,
          ivBack, ivDelete, tvCarSelect, tvDeptSelect, tvDistSelect, tvStartTime, tvTitle,
          tvTypeSelect);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
