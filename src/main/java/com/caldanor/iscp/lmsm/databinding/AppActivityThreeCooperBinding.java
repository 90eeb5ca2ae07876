/*
 * Binds the layout R.layout.app_activity_three_cooper, whose root must be a LinearLayout, to eight
 * typed view fields. inflate creates the tree unattached, adds it to the given parent when asked,
 * and passes the root to bind. bind looks up each id in order and returns a binding only when all
 * are found; otherwise it throws, naming the first missing id. The three Button fields and the
 * header views are set once and never change.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppActivityThreeCooperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final Button btnThreeCooperDeal;

  @NonNull
  public final Button btnThreeCooperQuery;

  @NonNull
  public final Button btnThreeCooperStart;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after all eight lookups succeeded, so every field is non-null.
   */
  private AppActivityThreeCooperBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull Button btnThreeCooperDeal, @NonNull Button btnThreeCooperQuery,
      @NonNull Button btnThreeCooperStart, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnThreeCooperDeal = btnThreeCooperDeal;
    this.btnThreeCooperQuery = btnThreeCooperQuery;
    this.btnThreeCooperStart = btnThreeCooperStart;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static AppActivityThreeCooperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate keeps attachment under this method's control. With attachToParent
   * true the parent cannot be null, because addView is called on it before bind.
   */
  @NonNull
  public static AppActivityThreeCooperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_three_cooper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the order appGuideline, appGuideline2, the three buttons, cl_header, iv_back,
   * tv_title. For example, if btnThreeCooperQuery is absent, the block breaks with id equal to
   * R.id.btnThreeCooperQuery and the later lookups never run.
   */
  @NonNull
  public static AppActivityThreeCooperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.btnThreeCooperDeal;
      Button btnThreeCooperDeal = rootView.findViewById(id);
      if (btnThreeCooperDeal == null) {
        break missingId;
      }

      id = R.id.btnThreeCooperQuery;
      Button btnThreeCooperQuery = rootView.findViewById(id);
      if (btnThreeCooperQuery == null) {
        break missingId;
      }

      id = R.id.btnThreeCooperStart;
      Button btnThreeCooperStart = rootView.findViewById(id);
      if (btnThreeCooperStart == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all lookups succeed, so a wrong root type shows up
      // here as ClassCastException rather than as the missing-view exception.
      return new AppActivityThreeCooperBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          btnThreeCooperDeal, btnThreeCooperQuery, btnThreeCooperStart, clHeader, ivBack, tvTitle);
    }
    // Reached only through break missingId; the value left in id names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
