/*
 * Binds the views of the point add layout, where a point name and address are entered in text
 * input fields. inflate builds the view tree, and bind resolves twelve ids in order and hands them
 * with the root to the private constructor. If any id is not found, bind throws instead of
 * returning, so every field of a returned instance refers to a real view. getRoot gives back the
 * same root LinearLayout for adding to a window or parent.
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

/**
 地点新增 Binding.*/
public final class AppActivityDistPointAddBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   绑定标题布局.*/
  @NonNull
  public final ConstraintLayout acHeader;

  /**
   * Guidelines are views too, so they are found by id and checked like the rest. Removing one from
   * the layout makes bind throw, even though it draws nothing.
   */
  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  /**
   提交.*/
  @NonNull
  public final MaterialButton btnSubmit;

  /**
   地址.*/
  @NonNull
  public final TextInputEditText etAddress;

  /**
   点名称.*/
  @NonNull
  public final TextInputEditText etPointName;

  /**
   绑定标题返回按钮.*/
  @NonNull
  public final ImageView ivBack;

  /**
   绑定地址输入框.*/
  @NonNull
  public final TextInputLayout layoutAddress;

  /**
   绑定地点名称输入框.*/
  @NonNull
  public final TextInputLayout layoutPointName;

  /**
   绑定经纬度.*/
  @NonNull
  public final TextView tvLonLat;

  /**
   * Looked up and null-checked like every other field; bind sets no text on it.
   */
  @NonNull
  public final TextView tvRut;

  /**
   绑定标题.*/
  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each argument has passed its null check. The argument order must
   * match the order bind passes them.
   */
  private AppActivityDistPointAddBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout acHeader, @NonNull Guideline appGuideline,
      @NonNull Guideline appGuideline2, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etPointName,
      @NonNull ImageView ivBack, @NonNull TextInputLayout layoutAddress,
      @NonNull TextInputLayout layoutPointName, @NonNull TextView tvLonLat,
      @NonNull TextView tvRut, @NonNull TextView tvTitle) {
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
    // Always the root given to bind, never re-inflated.
    return rootView;
  }

  @NonNull
  public static AppActivityDistPointAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDistPointAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the flag, so the inflater returns the layout's root,
    // which bind then receives. parent only shapes the layout params.
    View root = inflater.inflate(R.layout.app_activity_dist_point_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDistPointAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out with id still set to the missing view's id, skipping the return
    // below.
    missingId: {
      id = R.id.acHeader;
      ConstraintLayout acHeader = rootView.findViewById(id);
      if (acHeader == null) {
        break missingId;
      }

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

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etPointName;
      TextInputEditText etPointName = rootView.findViewById(id);
      if (etPointName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      TextInputLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutPointName;
      TextInputLayout layoutPointName = rootView.findViewById(id);
      if (layoutPointName == null) {
        break missingId;
      }

      id = R.id.tvLonLat;
      TextView tvLonLat = rootView.findViewById(id);
      if (tvLonLat == null) {
        break missingId;
      }

      id = R.id.tvRut;
      TextView tvRut = rootView.findViewById(id);
      if (tvRut == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed. The root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new AppActivityDistPointAddBinding((LinearLayout) rootView, acHeader, appGuideline,
          appGuideline2, btnSubmit, etAddress, etPointName, ivBack, layoutAddress, layoutPointName,
          tvLonLat, tvRut, tvTitle);
    }
    // Turns the failing id into its resource name. For example, a missing layoutAddress yields a
    // name ending in id/layoutAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
