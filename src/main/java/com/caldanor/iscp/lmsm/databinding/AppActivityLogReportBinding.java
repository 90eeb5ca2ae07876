/*
 * Binds the seven required child views of the app_activity_log_report layout to typed final fields
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind looks each id up
 * in field order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityLogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnLogReport;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyLogSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller and passes only views it has already checked for null.
   */
  private AppActivityLogReportBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull MaterialButton btnLogReport, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcyLogSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnLogReport = btnLogReport;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.rcyLogSetting = rcyLogSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned; attaching to parent, which
    // must then be non-null, happens in the next step.
    View root = inflater.inflate(R.layout.app_activity_log_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLogReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If only rcyLogSetting is missing, the five lookups before it succeed and the break leaves id
    // at R.id.rcyLogSetting for the message below.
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

      id = R.id.btnLogReport;
      MaterialButton btnLogReport = rootView.findViewById(id);
      if (btnLogReport == null) {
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

      id = R.id.rcyLogSetting;
      RecyclerView rcyLogSetting = rootView.findViewById(id);
      if (rcyLogSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is the one step not checked above and throws
      // ClassCastException if the layout root has another type.
      return new AppActivityLogReportBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          btnLogReport, clHeader, ivBack, rcyLogSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
