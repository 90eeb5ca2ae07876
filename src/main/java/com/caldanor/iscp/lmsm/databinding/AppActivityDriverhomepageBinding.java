/*
 * Binds the app_activity_driverhomepage layout, rooted in a LinearLayout, to eight typed fields,
 * among them the RecyclerView driverBusiness. inflate creates the view tree and passes its root to
 * bind. bind finds each id in order and either constructs the binding or throws, naming the first
 * id it could not find.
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

import com.caldanor.iscp.lmsm.R;

/**
 * Every field of an instance refers to a view that bind has already found, since no other code
 * path reaches the constructor.
 */
public final class AppActivityDriverhomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RecyclerView driverBusiness;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDriverTaskDownload;

  @NonNull
  public final TextView tvTaskDownload;

  /**
   * Only copies the references. All checking was done in bind.
   */
  private AppActivityDriverhomepageBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2, @NonNull TextView appTextview,
      @NonNull ConstraintLayout clHeader, @NonNull RecyclerView driverBusiness,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDriverTaskDownload,
      @NonNull TextView tvTaskDownload) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.driverBusiness = driverBusiness;
    this.ivBack = ivBack;
    this.llDriverTaskDownload = llDriverTaskDownload;
    this.tvTaskDownload = tvTaskDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDriverhomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDriverhomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than parent,
    // while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.app_activity_driverhomepage, parent, false);
    // parent.addView is called directly, so a null parent with attachToParent set to true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDriverhomepageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks straight out of this block to the error path and skips the
    // constructor call.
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

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.driver_business;
      // If the view under driver_business is not a RecyclerView, this assignment throws
      // ClassCastException before the null check is reached.
      RecyclerView driverBusiness = rootView.findViewById(id);
      if (driverBusiness == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_driver_task_download;
      LinearLayout llDriverTaskDownload = rootView.findViewById(id);
      if (llDriverTaskDownload == null) {
        break missingId;
      }

      id = R.id.tv_task_download;
      TextView tvTaskDownload = rootView.findViewById(id);
      if (tvTaskDownload == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new AppActivityDriverhomepageBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, driverBusiness, ivBack, llDriverTaskDownload,
          tvTaskDownload);
    }
    // id still holds the value from the lookup that failed. For example, if only driver_business
    // is missing, id is R.id.driver_business and the message ends in id/driver_business.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
