/*
 * Binds the app_activity_fingerprint_add layout, whose root is a RelativeLayout, to ten typed
 * fields, such as the MaterialButton btnAdd, the TextInputEditText etFingername and the
 * ShapeableImageView ivFingerimage. Both inflate overloads lead to bind, which checks the ids one
 * after another and constructs the binding only when every view exists. A missing id ends binding
 * with a NullPointerException that names it by resource name, so a layout change that drops a view
 * fails as soon as binding runs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;

/**
 * Fields are fixed at construction, so a binding always points at the views of the tree it was
 * made from.
 */
public final class AppActivityFingerprintAddBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here. bind casts to this type, and getRoot returns it with this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextInputEditText etFingername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivFingerimage;

  @NonNull
  public final LinearLayout llFingerName;

  @NonNull
  public final TextView tvTips;

  private AppActivityFingerprintAddBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2, @NonNull TextView appTextview,
      @NonNull MaterialButton btnAdd, @NonNull ConstraintLayout clHeader,
      @NonNull TextInputEditText etFingername, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivFingerimage, @NonNull LinearLayout llFingerName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.btnAdd = btnAdd;
    this.clHeader = clHeader;
    this.etFingername = etFingername;
    this.ivBack = ivBack;
    this.ivFingerimage = ivFingerimage;
    this.llFingerName = llFingerName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityFingerprintAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards, so bind always receives the layout
   * root. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static AppActivityFingerprintAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_fingerprint_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, provided its root is a RelativeLayout and all ten ids are
   * present beneath it.
   */
  @NonNull
  public static AppActivityFingerprintAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each break jumps past the return to the code that reports id, so the constructor runs only
    // if all lookups succeed.
    missingId: {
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

      id = R.id.btn_add;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_fingername;
      // The view under et_fingername must be a TextInputEditText or a subclass. A plain EditText
      // there throws ClassCastException on this assignment.
      TextInputEditText etFingername = rootView.findViewById(id);
      if (etFingername == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fingerimage;
      ShapeableImageView ivFingerimage = rootView.findViewById(id);
      if (ivFingerimage == null) {
        break missingId;
      }

      id = R.id.ll_finger_name;
      LinearLayout llFingerName = rootView.findViewById(id);
      if (llFingerName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException if the layout root has
      // another type.
      return new AppActivityFingerprintAddBinding((RelativeLayout) rootView, appGuideline,
          appGuideline2, appTextview, btnAdd, clHeader, etFingername, ivBack, ivFingerimage,
          llFingerName, tvTips);
    }
    // For example, if iv_fingerimage and tv_tips are both missing, the lookups stop at
    // iv_fingerimage, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
