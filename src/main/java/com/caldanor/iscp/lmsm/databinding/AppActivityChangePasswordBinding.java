/*
 * Binds the thirteen views of the app_activity_change_password layout, whose root is a
 * RelativeLayout, to final fields. inflate produces the tree and delegates to bind. bind looks up
 * each id under the root and either constructs the binding with every view present or throws,
 * naming the first id it could not find.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnModify;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextInputEditText etNew;

  @NonNull
  public final TextInputEditText etNew2;

  @NonNull
  public final TextInputEditText etOld;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout layoutNew;

  @NonNull
  public final TextInputLayout layoutNew2;

  @NonNull
  public final TextInputLayout layoutOld;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reachable only from bind. The two Guideline parameters, the three TextInputEditText parameters
   * and the three TextInputLayout parameters are told apart only by position, so the order here
   * and in that call must stay aligned.
   */
  private AppActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull MaterialButton btnModify, @NonNull ConstraintLayout clHeader,
      @NonNull TextInputEditText etNew, @NonNull TextInputEditText etNew2,
      @NonNull TextInputEditText etOld, @NonNull ImageView ivBack,
      @NonNull TextInputLayout layoutNew, @NonNull TextInputLayout layoutNew2,
      @NonNull TextInputLayout layoutOld, @NonNull LinearLayout llResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnModify = btnModify;
    this.clHeader = clHeader;
    this.etNew = etNew;
    this.etNew2 = etNew2;
    this.etOld = etOld;
    this.ivBack = ivBack;
    this.layoutNew = layoutNew;
    this.layoutNew2 = layoutNew2;
    this.layoutOld = layoutOld;
    this.llResult = llResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the root gets no container LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that inflate returns the layout root that bind needs. parent
    // still supplies its LayoutParams, and when attachToParent is true it must be non-null for the
    // add below.
    View root = inflater.inflate(R.layout.app_activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup overwrites id first, so a break leaves it naming the missing view. For example,
    // if et_new and every view before it are found but et_new_2 is absent, the message names
    // et_new_2.
    missingId: {
      id = R.id.app_guideline;
      // Guideline is a View, so it is found and required like any other child; a layout without
      // app_guideline fails here before any other lookup.
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      MaterialButton btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_new;
      TextInputEditText etNew = rootView.findViewById(id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.et_new_2;
      // Field names drop the underscores of the ids, so et_new_2 is held in etNew2 and
      // layout_new_2 in layoutNew2.
      TextInputEditText etNew2 = rootView.findViewById(id);
      if (etNew2 == null) {
        break missingId;
      }

      id = R.id.et_old;
      TextInputEditText etOld = rootView.findViewById(id);
      if (etOld == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_new;
      // The TextInputLayout views are looked up under their own ids, separately from the edit
      // texts, so both sets of ids must exist in the layout.
      TextInputLayout layoutNew = rootView.findViewById(id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layout_new_2;
      TextInputLayout layoutNew2 = rootView.findViewById(id);
      if (layoutNew2 == null) {
        break missingId;
      }

      id = R.id.layout_old;
      TextInputLayout layoutOld = rootView.findViewById(id);
      if (layoutOld == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only once all thirteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new AppActivityChangePasswordBinding((RelativeLayout) rootView, appGuideline,
          appGuideline2, btnModify, clHeader, etNew, etNew2, etOld, ivBack, layoutNew, layoutNew2,
          layoutOld, llResult, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
