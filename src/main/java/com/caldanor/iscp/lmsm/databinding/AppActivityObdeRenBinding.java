/*
 * Binds the six required views of layout app_activity_cust_re_check, under a LinearLayout root, to
 * final fields. The inflate overloads build the tree and pass its root to bind. bind looks up each
 * id in order and either returns a fully filled binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

/**
 * Instances exist only through bind or inflate, because the constructor is private and every field
 * is set once there.
 */
public final class AppActivityObdeRenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyOptionList;

  private AppActivityObdeRenBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcyOptionList) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnSubmit = btnSubmit;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.rcyOptionList = rcyOptionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout rather than View, matching the cast applied in bind.
    return rootView;
  }

  @NonNull
  public static AppActivityObdeRenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no layout params built for a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityObdeRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout root itself. A non-null
    // parent still lets it build layout params suited to that parent.
    View root = inflater.inflate(R.layout.app_activity_cust_re_check, parent, false);
    // true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityObdeRenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      // Order matters only for reporting: if both btnSubmit and rcyOptionList are absent, the
      // exception names btnSubmit.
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

      id = R.id.clHeader;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcyOptionList;
      RecyclerView rcyOptionList = rootView.findViewById(id);
      if (rcyOptionList == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view exception.
      return new AppActivityObdeRenBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          btnSubmit, clHeader, ivBack, rcyOptionList);
    }
    // getResourceName gives the full package:type/entry name of the id that was saved just before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
