/*
 * Binds the views of the app_activity_handoverplatform layout to typed final fields under a
 * LinearLayout root. Either inflate overload builds the tree and hands it to bind. bind looks up
 * twenty-three required ids in field order and constructs the instance only when all are found;
 * otherwise it names the first missing id in a NullPointerException. The four RecyclerView fields
 * and the four SwipeRefreshLayout fields are each looked up on their own, and nothing here links
 * one to another.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityHandoverplatformBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so bind's final cast fails with ClassCastException if the
   * layout root has another type.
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

  /**
   * Declared as TextView, so the view carrying this id must be a TextView or subclass; otherwise
   * the assignment in bind throws ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final TextView ivManualVerify;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RecyclerView rcyAbnormalList;

  @NonNull
  public final RecyclerView rcyAllList;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final RecyclerView rcyPromoList;

  @NonNull
  public final SwipeRefreshLayout srlAbnormalList;

  @NonNull
  public final SwipeRefreshLayout srlAllList;

  @NonNull
  public final SwipeRefreshLayout srlOrderList;

  @NonNull
  public final SwipeRefreshLayout srlPromoList;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Its id comes from the R class of the Material Components library, not the app's, so the layout
   * must use that library id for this view to be found.
   */
  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvCarLicense;

  @NonNull
  public final TextView tvDlvmanName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyPack;

  @NonNull
  public final TextView tvQtyPackTitle;

  /**
   * Only bind calls this, after every argument has been checked for null; the constructor stores
   * them without further checks.
   */
  private AppActivityHandoverplatformBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull TextView ivManualVerify, @NonNull ImageView ivQrcode,
      @NonNull RecyclerView rcyAbnormalList, @NonNull RecyclerView rcyAllList,
      @NonNull RecyclerView rcyList, @NonNull RecyclerView rcyPromoList,
      @NonNull SwipeRefreshLayout srlAbnormalList, @NonNull SwipeRefreshLayout srlAllList,
      @NonNull SwipeRefreshLayout srlOrderList, @NonNull SwipeRefreshLayout srlPromoList,
      @NonNull TabLayout tablayout, @NonNull LinearLayout topPanel, @NonNull TextView tvAmt,
      @NonNull TextView tvCarLicense, @NonNull TextView tvDlvmanName, @NonNull TextView tvQty,
      @NonNull TextView tvQtyPack, @NonNull TextView tvQtyPackTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivManualVerify = ivManualVerify;
    this.ivQrcode = ivQrcode;
    this.rcyAbnormalList = rcyAbnormalList;
    this.rcyAllList = rcyAllList;
    this.rcyList = rcyList;
    this.rcyPromoList = rcyPromoList;
    this.srlAbnormalList = srlAbnormalList;
    this.srlAllList = srlAllList;
    this.srlOrderList = srlOrderList;
    this.srlPromoList = srlPromoList;
    this.tablayout = tablayout;
    this.topPanel = topPanel;
    this.tvAmt = tvAmt;
    this.tvCarLicense = tvCarLicense;
    this.tvDlvmanName = tvDlvmanName;
    this.tvQty = tvQty;
    this.tvQtyPack = tvQtyPack;
    this.tvQtyPackTitle = tvQtyPackTitle;
  }

  /**
   * Returns the view passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityHandoverplatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters and, when attachToParent is true, receives the root through
   * addView, so it must be non-null in that case.
   */
  @NonNull
  public static AppActivityHandoverplatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.app_activity_handoverplatform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityHandoverplatformBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. If tablayout and tvAmt are both
    // absent, the fifteen lookups before tablayout succeed, id is left as R.id.tablayout and only
    // that name is reported.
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

      id = R.id.appTextview;
      TextView appTextview = rootView.findViewById(id);
      if (appTextview == null) {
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

      id = R.id.ivManualVerify;
      TextView ivManualVerify = rootView.findViewById(id);
      if (ivManualVerify == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.rcyAbnormalList;
      RecyclerView rcyAbnormalList = rootView.findViewById(id);
      if (rcyAbnormalList == null) {
        break missingId;
      }

      id = R.id.rcyAllList;
      RecyclerView rcyAllList = rootView.findViewById(id);
      if (rcyAllList == null) {
        break missingId;
      }

      id = R.id.rcyList;
      RecyclerView rcyList = rootView.findViewById(id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.rcyPromoList;
      RecyclerView rcyPromoList = rootView.findViewById(id);
      if (rcyPromoList == null) {
        break missingId;
      }

      id = R.id.srlAbnormalList;
      SwipeRefreshLayout srlAbnormalList = rootView.findViewById(id);
      if (srlAbnormalList == null) {
        break missingId;
      }

      id = R.id.srlAllList;
      SwipeRefreshLayout srlAllList = rootView.findViewById(id);
      if (srlAllList == null) {
        break missingId;
      }

      id = R.id.srlOrderList;
      SwipeRefreshLayout srlOrderList = rootView.findViewById(id);
      if (srlOrderList == null) {
        break missingId;
      }

      id = R.id.srlPromoList;
      SwipeRefreshLayout srlPromoList = rootView.findViewById(id);
      if (srlPromoList == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // Unlike every other lookup in this method, the id is read from
      // com.google.android.material.R instead of the app's R.
      id = com.google.android.material.R.id.topPanel;
      LinearLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tvAmt;
      TextView tvAmt = rootView.findViewById(id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tvCarLicense;
      TextView tvCarLicense = rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tvDlvmanName;
      TextView tvDlvmanName = rootView.findViewById(id);
      if (tvDlvmanName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQtyPack;
      TextView tvQtyPack = rootView.findViewById(id);
      if (tvQtyPack == null) {
        break missingId;
      }

      id = R.id.tvQtyPackTitle;
      TextView tvQtyPackTitle = rootView.findViewById(id);
      if (tvQtyPackTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null, so every field of the new
      // instance is set.
      return new AppActivityHandoverplatformBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, ivBack, ivManualVerify, ivQrcode, rcyAbnormalList,
          rcyAllList, rcyList, rcyPromoList, srlAbnormalList, srlAllList, srlOrderList,
          srlPromoList, tablayout, topPanel, tvAmt, tvCarLicense, tvDlvmanName, tvQty, tvQtyPack,
          tvQtyPackTitle);
    }
    // Resolves the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives an instance with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
