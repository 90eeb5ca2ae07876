/*
 * Binds the views of the app_activity_dlvhomepage layout, whose root is a LinearLayout, to typed
 * final fields that callers read directly. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up every id
 * in a fixed order and builds an instance only when all of them are found. Otherwise it throws,
 * naming the first id that was missing. The fields are set once in the private constructor and
 * never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.marqueeview.MarqueeView;

/**
 * Only bind calls the private constructor, so every instance holds non-null references for all
 * twenty-four looked-up views plus the root.
 */
public final class AppActivityDlvhomepageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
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
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llCust;

  @NonNull
  public final LinearLayout llSecondDeliver;

  @NonNull
  public final LinearLayout llTaskDownload;

  /**
   * Typed as RelativeLayout, so the view with id ll_unupload in the layout must be a
   * RelativeLayout or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout llUnupload;

  @NonNull
  public final LinearProgressIndicator lpiDlvProgress;

  @NonNull
  public final MarqueeView mvUnupload;

  @NonNull
  public final RecyclerView rcyBusiness;

  @NonNull
  public final TextView tvAbnormalBar;

  @NonNull
  public final TextView tvAmtSum;

  @NonNull
  public final TextView tvCustSum;

  @NonNull
  public final TextView tvDlvProgress;

  @NonNull
  public final TextView tvQtyBar;

  @NonNull
  public final TextView tvQtyPack;

  @NonNull
  public final TextView tvQtyPackTitle;

  @NonNull
  public final TextView tvSecondCust;

  @NonNull
  public final TextView tvTaskDownload;

  @NonNull
  public final TextView tvUnuploadDetail;

  @NonNull
  public final TextView tvUnuploadLabel;

  /**
   * Stores references only and does no null checks, because bind has already checked each view
   * before calling it.
   */
  private AppActivityDlvhomepageBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2, @NonNull TextView appTextview,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack, @NonNull LinearLayout llCash,
      @NonNull LinearLayout llCust, @NonNull LinearLayout llSecondDeliver,
      @NonNull LinearLayout llTaskDownload, @NonNull RelativeLayout llUnupload,
      @NonNull LinearProgressIndicator lpiDlvProgress, @NonNull MarqueeView mvUnupload,
      @NonNull RecyclerView rcyBusiness, @NonNull TextView tvAbnormalBar,
      @NonNull TextView tvAmtSum, @NonNull TextView tvCustSum, @NonNull TextView tvDlvProgress,
      @NonNull TextView tvQtyBar, @NonNull TextView tvQtyPack, @NonNull TextView tvQtyPackTitle,
      @NonNull TextView tvSecondCust, @NonNull TextView tvTaskDownload,
      @NonNull TextView tvUnuploadDetail, @NonNull TextView tvUnuploadLabel) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.llCash = llCash;
    this.llCust = llCust;
    this.llSecondDeliver = llSecondDeliver;
    this.llTaskDownload = llTaskDownload;
    this.llUnupload = llUnupload;
    this.lpiDlvProgress = lpiDlvProgress;
    this.mvUnupload = mvUnupload;
    this.rcyBusiness = rcyBusiness;
    this.tvAbnormalBar = tvAbnormalBar;
    this.tvAmtSum = tvAmtSum;
    this.tvCustSum = tvCustSum;
    this.tvDlvProgress = tvDlvProgress;
    this.tvQtyBar = tvQtyBar;
    this.tvQtyPack = tvQtyPack;
    this.tvQtyPackTitle = tvQtyPackTitle;
    this.tvSecondCust = tvSecondCust;
    this.tvTaskDownload = tvTaskDownload;
    this.tvUnuploadDetail = tvUnuploadDetail;
    this.tvUnuploadLabel = tvUnuploadLabel;
  }

  /**
   * Returns LinearLayout rather than ViewBinding's View, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout_ attributes are not turned into
   * layout params here, and the caller must supply them when it adds the view.
   */
  @NonNull
  public static AppActivityDlvhomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDlvhomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is what bind needs. parent is still passed so that layout params are created from it.
    View root = inflater.inflate(R.layout.app_activity_dlvhomepage, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all the listed ids, whether this
   * class inflated it or not.
   */
  @NonNull
  public static AppActivityDlvhomepageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A break leaves this block with id still holding the failed lookup and goes to the error path
    // below. The return at the end of the block is reached only if every lookup succeeded.
    missingId: {
      id = R.id.app_guideline;
      // findViewById searches rootView and its descendants, and its result is assigned to the
      // declared type with no check. A view of another type under this id therefore throws
      // ClassCastException.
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = rootView.findViewById(id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_cust;
      LinearLayout llCust = rootView.findViewById(id);
      if (llCust == null) {
        break missingId;
      }

      id = R.id.ll_second_deliver;
      LinearLayout llSecondDeliver = rootView.findViewById(id);
      if (llSecondDeliver == null) {
        break missingId;
      }

      id = R.id.ll_task_download;
      LinearLayout llTaskDownload = rootView.findViewById(id);
      if (llTaskDownload == null) {
        break missingId;
      }

      id = R.id.ll_unupload;
      RelativeLayout llUnupload = rootView.findViewById(id);
      if (llUnupload == null) {
        break missingId;
      }

      id = R.id.lpi_dlv_progress;
      LinearProgressIndicator lpiDlvProgress = rootView.findViewById(id);
      if (lpiDlvProgress == null) {
        break missingId;
      }

      id = R.id.mv_unupload;
      MarqueeView mvUnupload = rootView.findViewById(id);
      if (mvUnupload == null) {
        break missingId;
      }

      id = R.id.rcy_business;
      RecyclerView rcyBusiness = rootView.findViewById(id);
      if (rcyBusiness == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_bar;
      TextView tvAbnormalBar = rootView.findViewById(id);
      if (tvAbnormalBar == null) {
        break missingId;
      }

      id = R.id.tv_amt_sum;
      TextView tvAmtSum = rootView.findViewById(id);
      if (tvAmtSum == null) {
        break missingId;
      }

      id = R.id.tv_cust_sum;
      TextView tvCustSum = rootView.findViewById(id);
      if (tvCustSum == null) {
        break missingId;
      }

      id = R.id.tv_dlv_progress;
      TextView tvDlvProgress = rootView.findViewById(id);
      if (tvDlvProgress == null) {
        break missingId;
      }

      id = R.id.tv_qty_bar;
      TextView tvQtyBar = rootView.findViewById(id);
      if (tvQtyBar == null) {
        break missingId;
      }

      id = R.id.tv_qty_pack;
      TextView tvQtyPack = rootView.findViewById(id);
      if (tvQtyPack == null) {
        break missingId;
      }

      id = R.id.tv_qty_pack_title;
      TextView tvQtyPackTitle = rootView.findViewById(id);
      if (tvQtyPackTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_cust;
      TextView tvSecondCust = rootView.findViewById(id);
      if (tvSecondCust == null) {
        break missingId;
      }

      id = R.id.tv_task_download;
      TextView tvTaskDownload = rootView.findViewById(id);
      if (tvTaskDownload == null) {
        break missingId;
      }

      id = R.id.tv_unupload_detail;
      TextView tvUnuploadDetail = rootView.findViewById(id);
      if (tvUnuploadDetail == null) {
        break missingId;
      }

      id = R.id.tv_unupload_label;
      TextView tvUnuploadLabel = rootView.findViewById(id);
      if (tvUnuploadLabel == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException even when every child view was found.
      return new AppActivityDlvhomepageBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          appTextview, clHeader, ivBack, llCash, llCust, llSecondDeliver, llTaskDownload,
          llUnupload, lpiDlvProgress, mvUnupload, rcyBusiness, tvAbnormalBar, tvAmtSum, tvCustSum,
          tvDlvProgress, tvQtyBar, tvQtyPack, tvQtyPackTitle, tvSecondCust, tvTaskDownload,
          tvUnuploadDetail, tvUnuploadLabel);
    }
    // Turns the numeric id into its full resource name in the form package:type/entry. For
    // example, if only tv_qty_bar is absent, every lookup through tv_dlv_progress succeeds, the
    // break leaves id equal to R.id.tv_qty_bar, and the message ends in id/tv_qty_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. Other missing views stay unnamed
    // until that one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
