/*
 * Maps the app_activity_collect_cust_detail layout onto typed fields: guidelines, header icons, a
 * tab bar, four RecyclerViews, a bottom-sheet container and a set of TextViews. The layout root is
 * a CoordinatorLayout, and the root itself is also exposed as clCustDetail. Views come from
 * inflate, which always finishes in bind, or from a direct bind call on an existing tree. bind
 * checks twenty-two IDs in turn and stops at the first missing one. The caller gets either a
 * binding with every view present or a NullPointerException naming that ID.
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

public final class AppActivityCollectCustDetailBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot typed as CoordinatorLayout.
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
   * Holds the same object as rootView. bind fills it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout clCustDetail;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as ImageButton, unlike the other header icons, which are ImageView. Code using it
   * must match that type.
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
  public final RecyclerView rcyAllCustItem;

  @NonNull
  public final RecyclerView rcyAllItem;

  @NonNull
  public final RecyclerView rcyButtons;

  /**
   * Material TabLayout; its tabs and listeners are configured by whatever code holds this binding.
   */
  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAmtSum;

  @NonNull
  public final TextView tvCollectCusts;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustSeq;

  @NonNull
  public final TextView tvNewCust;

  @NonNull
  public final TextView tvQtyBar;

  /**
   * Private; only bind calls it, after every lookup has returned non-null. The argument order must
   * match the field list exactly because most parameters share a type.
   */
  private AppActivityCollectCustDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull CoordinatorLayout clCustDetail,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull ImageButton ivExpand, @NonNull ImageView ivMenu, @NonNull ImageView ivNavigation,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llBottomsheet,
      @NonNull RecyclerView rcyAbnormalItem, @NonNull RecyclerView rcyAllCustItem,
      @NonNull RecyclerView rcyAllItem, @NonNull RecyclerView rcyButtons,
      @NonNull TabLayout tlTab, @NonNull TextView tvAddr, @NonNull TextView tvAmtSum,
      @NonNull TextView tvCollectCusts, @NonNull TextView tvCustName, @NonNull TextView tvCustSeq,
      @NonNull TextView tvNewCust, @NonNull TextView tvQtyBar) {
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
    this.rcyAllCustItem = rcyAllCustItem;
    this.rcyAllItem = rcyAllItem;
    this.rcyButtons = rcyButtons;
    this.tlTab = tlTab;
    this.tvAddr = tvAddr;
    this.tvAmtSum = tvAmtSum;
    this.tvCollectCusts = tvCollectCusts;
    this.tvCustName = tvCustName;
    this.tvCustSeq = tvCustSeq;
    this.tvNewCust = tvNewCust;
    this.tvQtyBar = tvQtyBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the result has no parent layout params.
   */
  @NonNull
  public static AppActivityCollectCustDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCollectCustDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than the
    // parent. That root is what bind needs. Attaching afterwards with addView requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_collect_cust_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCollectCustDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. A break from this labelled block lets the
    // code after it report exactly which view was absent. Lookups run in field-name order, so for
    // example a missing iv_back is reported only if every earlier view was found.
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

      // No lookup here: the root is this view, so id is not updated. A root that is not a
      // CoordinatorLayout throws ClassCastException at this point, before the later IDs are
      // checked.
      CoordinatorLayout clCustDetail = (CoordinatorLayout) rootView;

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

      id = R.id.iv_expand;
      ImageButton ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      // The bottom-sheet container is a LinearLayout. Its sheet behaviour, if any, is set up
      // outside this class.
      id = R.id.ll_bottomsheet;
      LinearLayout llBottomsheet = rootView.findViewById(id);
      if (llBottomsheet == null) {
        break missingId;
      }

      // Four RecyclerViews follow. Each is only located here; adapters and layout managers are
      // attached by the caller.
      id = R.id.rcy_abnormal_item;
      RecyclerView rcyAbnormalItem = rootView.findViewById(id);
      if (rcyAbnormalItem == null) {
        break missingId;
      }

      id = R.id.rcy_all_cust_item;
      RecyclerView rcyAllCustItem = rootView.findViewById(id);
      if (rcyAllCustItem == null) {
        break missingId;
      }

      id = R.id.rcy_all_item;
      RecyclerView rcyAllItem = rootView.findViewById(id);
      if (rcyAllItem == null) {
        break missingId;
      }

      id = R.id.rcy_buttons;
      RecyclerView rcyButtons = rootView.findViewById(id);
      if (rcyButtons == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_amt_sum;
      TextView tvAmtSum = rootView.findViewById(id);
      if (tvAmtSum == null) {
        break missingId;
      }

      id = R.id.tv_collect_custs;
      TextView tvCollectCusts = rootView.findViewById(id);
      if (tvCollectCusts == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_cust_seq;
      TextView tvCustSeq = rootView.findViewById(id);
      if (tvCustSeq == null) {
        break missingId;
      }

      id = R.id.tv_new_cust;
      TextView tvNewCust = rootView.findViewById(id);
      if (tvNewCust == null) {
        break missingId;
      }

      id = R.id.tv_qty_bar;
      TextView tvQtyBar = rootView.findViewById(id);
      if (tvQtyBar == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field. The cast cannot fail here because
      // the clCustDetail cast above already succeeded.
      return new AppActivityCollectCustDetailBinding((CoordinatorLayout) rootView, appGuideline,
          appGuideline2, appTextview, clCustDetail, clHeader, ivBack, ivExpand, ivMenu,
          ivNavigation, ivPhone, llBottomsheet, rcyAbnormalItem, rcyAllCustItem, rcyAllItem,
          rcyButtons, tlTab, tvAddr, tvAmtSum, tvCollectCusts, tvCustName, tvCustSeq, tvNewCust,
          tvQtyBar);
    }
    // Reached only through a break. getResourceName converts the stored numeric ID into its
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
