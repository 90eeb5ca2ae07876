/*
 * Holds typed references to the views of the dispatch apply layout, so an activity can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up every required id and throws if any is absent. Only then does it call the private
 * constructor, so a built instance always has all fifteen references set. getRoot hands back the
 * same LinearLayout that bind received, and no other method changes the fields afterwards.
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

/**
 派车申请 Binding.*/
public final class AppActivityDispatchApplyActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   标题布局.*/
  @NonNull
  public final RelativeLayout clHeader;

  /**
   结束地点选择 EditText.*/
  @NonNull
  public final AppCompatEditText etEndPoint;

  /**
   途经地点选择.*/
  @NonNull
  public final AppCompatEditText etMiddlePoint;

  /**
   预计里程.*/
  @NonNull
  public final AppCompatEditText etPreMil;

  /**
   出发地点选择 EditText.*/
  @NonNull
  public final AppCompatEditText etStartPoint;

  /**
   任务描述.*/
  @NonNull
  public final AppCompatEditText etTaskDesc;

  @NonNull
  public final ImageView ivBack;

  /**
   指定车型选择车型.*/
  @NonNull
  public final TextView tvCarSelect;

  /**
   部门.*/
  @NonNull
  public final TextView tvDept;

  /**
   任务距离.*/
  @NonNull
  public final TextView tvDist;

  /**
   司机.*/
  @NonNull
  public final TextView tvDriver;

  /**
   乘车人数/人员.*/
  @NonNull
  public final TextView tvPassenger;

  /**
   标题文本 TextView.*/
  @NonNull
  public final TextView tvTitle;

  private AppActivityDispatchApplyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull RelativeLayout clHeader,
      @NonNull AppCompatEditText etEndPoint, @NonNull AppCompatEditText etMiddlePoint,
      @NonNull AppCompatEditText etPreMil, @NonNull AppCompatEditText etStartPoint,
      @NonNull AppCompatEditText etTaskDesc, @NonNull ImageView ivBack,
      @NonNull TextView tvCarSelect, @NonNull TextView tvDept, @NonNull TextView tvDist,
      @NonNull TextView tvDriver, @NonNull TextView tvPassenger, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clHeader = clHeader;
    this.etEndPoint = etEndPoint;
    this.etMiddlePoint = etMiddlePoint;
    this.etPreMil = etPreMil;
    this.etStartPoint = etStartPoint;
    this.etTaskDesc = etTaskDesc;
    this.ivBack = ivBack;
    this.tvCarSelect = tvCarSelect;
    this.tvDept = tvDept;
    this.tvDist = tvDist;
    this.tvDriver = tvDriver;
    this.tvPassenger = tvPassenger;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view given to bind; nothing is inflated or looked up again here.
    return rootView;
  }

  @NonNull
  public static AppActivityDispatchApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are built for the root and nothing is attached. The
    // caller must add getRoot() to the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDispatchApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. In that case
    // LayoutInflater returns the layout's own root rather than the parent, and that root is what
    // bind needs. The parent is still passed so that layout params suited to it are built for the
    // root.
    View root = inflater.inflate(R.layout.app_activity_dispatch_apply_activity, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order and stops at the first one that findViewById cannot find under
   * rootView. Only that id is reported, even if later ones are also missing.
   */
  @NonNull
  public static AppActivityDispatchApplyActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the missing view's
    // id. The return inside the block is reached only when all fourteen lookups succeed.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clHeader;
      RelativeLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.etEndPoint;
      AppCompatEditText etEndPoint = rootView.findViewById(id);
      if (etEndPoint == null) {
        break missingId;
      }

      id = R.id.etMiddlePoint;
      AppCompatEditText etMiddlePoint = rootView.findViewById(id);
      if (etMiddlePoint == null) {
        break missingId;
      }

      id = R.id.etPreMil;
      AppCompatEditText etPreMil = rootView.findViewById(id);
      if (etPreMil == null) {
        break missingId;
      }

      id = R.id.etStartPoint;
      AppCompatEditText etStartPoint = rootView.findViewById(id);
      if (etStartPoint == null) {
        break missingId;
      }

      id = R.id.etTaskDesc;
      AppCompatEditText etTaskDesc = rootView.findViewById(id);
      if (etTaskDesc == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCarSelect;
      TextView tvCarSelect = rootView.findViewById(id);
      if (tvCarSelect == null) {
        break missingId;
      }

      id = R.id.tvDept;
      TextView tvDept = rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tvDist;
      TextView tvDist = rootView.findViewById(id);
      if (tvDist == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvPassenger;
      TextView tvPassenger = rootView.findViewById(id);
      if (tvPassenger == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. That check comes
      // only after every child has been found.
      return new AppActivityDispatchApplyActivityBinding((LinearLayout) rootView, btnSave,
          clHeader, etEndPoint, etMiddlePoint, etPreMil, etStartPoint, etTaskDesc, ivBack,
          tvCarSelect, tvDept, tvDist, tvDriver, tvPassenger, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name:
    // if etEndPoint is absent while btnSave and clHeader were found, the name ends in
    // id/etEndPoint.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this unchecked exception when the layout lacks a required id; no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
