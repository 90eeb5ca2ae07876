/*
 * Provides typed references to the views of the app_activity_cust_detail layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree from that layout and passes its root to bind,
 * and bind also serves trees inflated elsewhere. bind walks twenty-seven required ids in a fixed
 * order, takes the root itself as clCustDetail, and constructs the binding only when every lookup
 * succeeds. The first missing id ends the walk with a NullPointerException whose message names it,
 * so no instance exists with a null field.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityCustDetailBinding implements ViewBinding {
  /**
   * The layout root; clCustDetail refers to the same CoordinatorLayout because bind casts rootView
   * for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  /**
   * Not a child view: bind assigns the cast root here, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout clCustDetail;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as ImageButton, so bind requires the view under iv_expand to be an ImageButton or
   * subclass.
   */
  @NonNull
  public final ImageButton ivExpand;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llBottomsheet;

  @NonNull
  public final RecyclerView rcyAbnormalItem;

  @NonNull
  public final RecyclerView rcyAllItem;

  @NonNull
  public final RecyclerView rcyButtons;

  @NonNull
  public final RecyclerView rcyPackPhoto;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAmtSum;

  @NonNull
  public final TextView tvCoType;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustSeq;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNewCust;

  @NonNull
  public final TextView tvPayAmt;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvQtyBar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnpayAmt;

  /**
   * Private and reached only from bind, after every one of its twenty-seven looked-up views has
   * passed a null check. The argument order must match the call in bind, because most parameters
   * share a type and a swap would still compile.
   */
  private AppActivityCustDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull CoordinatorLayout clCustDetail,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull ImageButton ivExpand, @NonNull ImageView ivMenu, @NonNull ImageView ivNavigation,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llBottomsheet,
      @NonNull RecyclerView rcyAbnormalItem, @NonNull RecyclerView rcyAllItem,
      @NonNull RecyclerView rcyButtons, @NonNull RecyclerView rcyPackPhoto,
      @NonNull TabLayout tlTab, @NonNull TextView tvAddr, @NonNull TextView tvAmtSum,
      @NonNull TextView tvCoType, @NonNull TextView tvCustName, @NonNull TextView tvCustSeq,
      @NonNull TextView tvMore, @NonNull TextView tvNewCust, @NonNull TextView tvPayAmt,
      @NonNull TextView tvPayStatus, @NonNull TextView tvQtyBar, @NonNull TextView tvStatus,
      @NonNull TextView tvUnpayAmt) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clCustDetail = clCustDetail;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivExpand = ivExpand;
    this.ivMenu = ivMenu;
    this.ivNavigation = ivNavigation;
    this.ivPhone = ivPhone;
    this.llBottomsheet = llBottomsheet;
    this.rcyAbnormalItem = rcyAbnormalItem;
    this.rcyAllItem = rcyAllItem;
    this.rcyButtons = rcyButtons;
    this.rcyPackPhoto = rcyPackPhoto;
    this.tlTab = tlTab;
    this.tvAddr = tvAddr;
    this.tvAmtSum = tvAmtSum;
    this.tvCoType = tvCoType;
    this.tvCustName = tvCustName;
    this.tvCustSeq = tvCustSeq;
    this.tvMore = tvMore;
    this.tvNewCust = tvNewCust;
    this.tvPayAmt = tvPayAmt;
    this.tvPayStatus = tvPayStatus;
    this.tvQtyBar = tvQtyBar;
    this.tvStatus = tvStatus;
    this.tvUnpayAmt = tvUnpayAmt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout as clCustDetail; the return type is narrowed from View,
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static AppActivityCustDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without a parent's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call, so the returned View is the layout root that bind
    // casts; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.app_activity_cust_detail, parent, false);
    // Attaching needs a non-null parent; the root is appended as its last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Breaking out of this labeled block skips every later lookup and the return, so control
    // reaches the code after it only when a view is missing.
    missingId: {
      id = R.id.app_guideline;
      // findViewById searches rootView and all its descendants and returns the first match if an
      // id repeats; the result is cast to the variable's type on assignment.
      Guideline appGuideline = rootView.findViewById(R.id.app_guideline);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(R.id.app_guideline2);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.app_textview;
      TextView appTextview = rootView.findViewById(R.id.app_textview);
      if (appTextview == null) {
        break missingId;
      }

      // The root is taken directly, so there is no lookup and id is not updated; a root that is
      // not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout clCustDetail = (CoordinatorLayout) rootView;

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(R.id.cl_header);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      // A view under iv_expand that is not an ImageButton throws ClassCastException on this
      // assignment instead of taking the missing-id path.
      ImageButton ivExpand = rootView.findViewById(R.id.iv_expand);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = rootView.findViewById(R.id.iv_navigation);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(R.id.iv_phone);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_bottomsheet;
      LinearLayout llBottomsheet = rootView.findViewById(R.id.ll_bottomsheet);
      if (llBottomsheet == null) {
        break missingId;
      }

      id = R.id.rcy_abnormal_item;
      RecyclerView rcyAbnormalItem = rootView.findViewById(R.id.rcy_abnormal_item);
      if (rcyAbnormalItem == null) {
        break missingId;
      }

      id = R.id.rcy_all_item;
      RecyclerView rcyAllItem = rootView.findViewById(R.id.rcy_all_item);
      if (rcyAllItem == null) {
        break missingId;
      }

      id = R.id.rcy_buttons;
      RecyclerView rcyButtons = rootView.findViewById(R.id.rcy_buttons);
      if (rcyButtons == null) {
        break missingId;
      }

      id = R.id.rcy_pack_photo;
      RecyclerView rcyPackPhoto = rootView.findViewById(R.id.rcy_pack_photo);
      if (rcyPackPhoto == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = rootView.findViewById(R.id.tl_tab);
      if (tlTab == null) {
        break missingId;
      }

      // Order matters for the message: if both tv_addr and tv_status were absent, the walk would
      // stop here and report only tv_addr.
      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(R.id.tv_addr);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_amt_sum;
      TextView tvAmtSum = rootView.findViewById(R.id.tv_amt_sum);
      if (tvAmtSum == null) {
        break missingId;
      }

      id = R.id.tv_co_type;
      TextView tvCoType = rootView.findViewById(R.id.tv_co_type);
      if (tvCoType == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = rootView.findViewById(R.id.tv_cust_name);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_cust_seq;
      TextView tvCustSeq = rootView.findViewById(R.id.tv_cust_seq);
      if (tvCustSeq == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_new_cust;
      TextView tvNewCust = rootView.findViewById(R.id.tv_new_cust);
      if (tvNewCust == null) {
        break missingId;
      }

      id = R.id.tv_pay_amt;
      TextView tvPayAmt = rootView.findViewById(R.id.tv_pay_amt);
      if (tvPayAmt == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = rootView.findViewById(R.id.tv_pay_status);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_qty_bar;
      TextView tvQtyBar = rootView.findViewById(R.id.tv_qty_bar);
      if (tvQtyBar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unpay_amt;
      TextView tvUnpayAmt = rootView.findViewById(R.id.tv_unpay_amt);
      if (tvUnpayAmt == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups found a view; the root is cast again for the
      // rootView argument, the same object passed as clCustDetail.
      return new AppActivityCustDetailBinding((CoordinatorLayout) rootView, appGuideline,
          appGuideline2, appTextview, clCustDetail, clHeader, ivBack, ivExpand, ivMenu, ivNavigation,
          ivPhone, llBottomsheet, rcyAbnormalItem, rcyAllItem, rcyButtons, rcyPackPhoto, tlTab,
          tvAddr, tvAmtSum, tvCoType, tvCustName, tvCustSeq, tvMore, tvNewCust, tvPayAmt,
          tvPayStatus, tvQtyBar, tvStatus, tvUnpayAmt);
    }
    // getResourceName maps the int id recorded just before the failed lookup to its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
