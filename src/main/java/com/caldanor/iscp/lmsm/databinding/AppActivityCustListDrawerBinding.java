/*
 * Binds app_activity_cust_list_drawer to typed fields for a header, a progress indicator, a
 * SmartRefreshLayout holding a RecyclerView, and a group of summary and filter text views. The
 * layout's LinearLayout root is exposed twice, as getRoot and as drawerScreen. Inflation builds
 * the tree and passes it to bind, which resolves sixteen child IDs in a fixed order and throws for
 * the first one it cannot find. Because drawerScreen is taken from the root rather than looked up,
 * it can never be named in that error.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppActivityCustListDrawerBinding implements ViewBinding {
  /**
   * Same object as drawerScreen; both come from casting the one view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CircularProgressIndicator cpiProgress;

  /**
   * Not found by ID: bind assigns the root view itself, so this is always identical to getRoot().
   */
  @NonNull
  public final LinearLayout drawerScreen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSum;

  @NonNull
  public final RecyclerView rcyCustList;

  @NonNull
  public final SmartRefreshLayout swlCustList;

  @NonNull
  public final TextView tvAmtSum;

  @NonNull
  public final TextView tvCustSum;

  @NonNull
  public final TextView tvHasScreened;

  @NonNull
  public final TextView tvQtySum;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, after every required child has been found.
   */
  private AppActivityCustListDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull ConstraintLayout clHeader, @NonNull CircularProgressIndicator cpiProgress,
      @NonNull LinearLayout drawerScreen, @NonNull ImageView ivBack, @NonNull ImageView ivScreen,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llSum,
      @NonNull RecyclerView rcyCustList, @NonNull SmartRefreshLayout swlCustList,
      @NonNull TextView tvAmtSum, @NonNull TextView tvCustSum, @NonNull TextView tvHasScreened,
      @NonNull TextView tvQtySum, @NonNull TextView tvScreen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.clHeader = clHeader;
    this.cpiProgress = cpiProgress;
    this.drawerScreen = drawerScreen;
    this.ivBack = ivBack;
    this.ivScreen = ivScreen;
    this.llHeader = llHeader;
    this.llSum = llSum;
    this.rcyCustList = rcyCustList;
    this.swlCustList = swlCustList;
    this.tvAmtSum = tvAmtSum;
    this.tvCustSum = tvCustSum;
    this.tvHasScreened = tvHasScreened;
    this.tvQtySum = tvQtySum;
    this.tvScreen = tvScreen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout parameters.
   */
  @NonNull
  public static AppActivityCustListDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustListDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout parameters from parent while leaving
    // the attach decision to the next check.
    View root = inflater.inflate(R.layout.app_activity_cust_list_drawer, parent, false);
    // parent must be non-null when attaching; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding the sixteen required IDs.
   */
  @NonNull
  public static AppActivityCustListDrawerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id tracks the last ID tried so the error can name it. Example: if swl_cust_list is missing,
    // the nine lookups before it succeed, the root cast for drawerScreen also runs, and the
    // message names swl_cust_list; the text views after it are never checked.
    missingId: {
      id = R.id.app_guideline;
      // The cast assumes the view found under this ID has the declared type; a different type
      // throws a ClassCastException rather than the missing-view error.
      Guideline appGuideline = (Guideline) rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = (Guideline) rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cpi_progress;
      CircularProgressIndicator cpiProgress = (CircularProgressIndicator) rootView.findViewById(id);
      if (cpiProgress == null) {
        break missingId;
      }

      // The root is taken directly, with no ID check; if it is not a LinearLayout, this cast
      // throws a ClassCastException before the remaining lookups run, so a later missing view
      // would not be reported.
      LinearLayout drawerScreen = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = (ImageView) rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_sum;
      LinearLayout llSum = (LinearLayout) rootView.findViewById(id);
      if (llSum == null) {
        break missingId;
      }

      id = R.id.rcy_cust_list;
      RecyclerView rcyCustList = (RecyclerView) rootView.findViewById(id);
      if (rcyCustList == null) {
        break missingId;
      }

      id = R.id.swl_cust_list;
      // The view under this ID must be the SmartRefreshLayout class from that refresh library,
      // otherwise the cast throws.
      SmartRefreshLayout swlCustList = (SmartRefreshLayout) rootView.findViewById(id);
      if (swlCustList == null) {
        break missingId;
      }

      id = R.id.tv_amt_sum;
      TextView tvAmtSum = (TextView) rootView.findViewById(id);
      if (tvAmtSum == null) {
        break missingId;
      }

      id = R.id.tv_cust_sum;
      TextView tvCustSum = (TextView) rootView.findViewById(id);
      if (tvCustSum == null) {
        break missingId;
      }

      id = R.id.tv_has_screened;
      TextView tvHasScreened = (TextView) rootView.findViewById(id);
      if (tvHasScreened == null) {
        break missingId;
      }

      id = R.id.tv_qty_sum;
      TextView tvQtySum = (TextView) rootView.findViewById(id);
      if (tvQtySum == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = (TextView) rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here; it is the same view already held as drawerScreen.
      return new AppActivityCustListDrawerBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, clHeader, cpiProgress, drawerScreen, ivBack, ivScreen, llHeader, llSum,
          rcyCustList, swlCustList, tvAmtSum, tvCustSum, tvHasScreened, tvQtySum, tvScreen,
          tvTitle);
    }
    // Every break follows an assignment to id, so id names the first missing view; getResourceName
    // makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
