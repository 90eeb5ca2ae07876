/*
 * Binds the about-product screen's layout to typed view references. inflate builds the view tree
 * from R.layout.app_activity_about_product and hands its root to bind, which finds each required
 * child by ID and passes them all to the private constructor. The object holds only final
 * references, so it reflects the views found when bind ran. Callers take getRoot as the content
 * view and use the public fields for the header, the back icon, the guidelines and the text views.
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

import com.caldanor.iscp.lmsm.R;

public final class AppActivityAboutProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so an instance only comes out of bind, after every reference has
   * been checked as non-null.
   */
  private AppActivityAboutProductBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull TextView tvAppName, @NonNull TextView tvAppVersion, @NonNull TextView tvDeviceId,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvDeviceId = tvDeviceId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityAboutProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached, with no layout params taken from
    // any parent, for the caller to attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityAboutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are computed against
    // it; attaching is left to the check below, so the root is added exactly once, through
    // addView.
    View root = inflater.inflate(R.layout.app_activity_about_product, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityAboutProductBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found.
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

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = rootView.findViewById(id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new AppActivityAboutProductBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, clHeader, ivBack, tvAppName, tvAppVersion, tvDeviceId, tvTitle);
    }
    // For example, if no view with R.id.tvDeviceId exists under the root, id still equals
    // R.id.tvDeviceId here, so the message ends with that entry's full resource name in
    // package:id/tvDeviceId form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
