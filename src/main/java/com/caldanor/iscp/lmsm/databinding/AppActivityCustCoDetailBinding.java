/*
 * Collects typed references to the views of the app_activity_cust_co_detail layout, whose root is
 * a LinearLayout. inflate builds the tree from that layout and hands its root to bind, which is
 * also the entry point for a tree inflated elsewhere. bind looks up fifteen required ids in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Otherwise it passes every view with the root to the private constructor, so an
 * instance only ever exists with all its fields non-null.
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

import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityCustCoDetailBinding implements ViewBinding {
  /**
   * It has no public field of its own; llHandover is a separate child LinearLayout found by id.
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
  public final LinearLayout llHandover;

  @NonNull
  public final RecyclerView rcyHandoverRecord;

  @NonNull
  public final RecyclerView rcyTobaccoList;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvCoNum;

  @NonNull
  public final TextView tvCustSeg;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaystatus;

  @NonNull
  public final TextView tvQtyAmt;

  /**
   * Private, so bind is the only way to make an instance, and every argument has passed its null
   * check first.
   */
  private AppActivityCustCoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull LinearLayout llHandover, @NonNull RecyclerView rcyHandoverRecord,
      @NonNull RecyclerView rcyTobaccoList, @NonNull TabLayout tlTab, @NonNull TextView tvAbnormal,
      @NonNull TextView tvCoNum, @NonNull TextView tvCustSeg, @NonNull TextView tvPayType,
      @NonNull TextView tvPaystatus, @NonNull TextView tvQtyAmt) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.llHandover = llHandover;
    this.rcyHandoverRecord = rcyHandoverRecord;
    this.rcyTobaccoList = rcyTobaccoList;
    this.tlTab = tlTab;
    this.tvAbnormal = tvAbnormal;
    this.tvCoNum = tvCoNum;
    this.tvCustSeg = tvCustSeg;
    this.tvPayType = tvPayType;
    this.tvPaystatus = tvPaystatus;
    this.tvQtyAmt = tvQtyAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCustCoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustCoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root itself, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.app_activity_cust_co_detail, parent, false);
    // A true attachToParent needs a non-null parent, and the root is then added as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustCoDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // A labeled block used as a forward jump: each break skips the remaining lookups and the
    // return, landing on the throw after the block.
    missingId: {
      id = R.id.app_guideline;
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
      // The result is cast to TextView on assignment; if a view of another type carries this id, a
      // ClassCastException is thrown here and no missing-id message is produced.
      TextView appTextview = rootView.findViewById(R.id.app_textview);
      if (appTextview == null) {
        break missingId;
      }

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

      id = R.id.ll_handover;
      LinearLayout llHandover = rootView.findViewById(R.id.ll_handover);
      if (llHandover == null) {
        break missingId;
      }

      id = R.id.rcy_handover_record;
      RecyclerView rcyHandoverRecord = rootView.findViewById(R.id.rcy_handover_record);
      if (rcyHandoverRecord == null) {
        break missingId;
      }

      id = R.id.rcy_tobacco_list;
      RecyclerView rcyTobaccoList = rootView.findViewById(R.id.rcy_tobacco_list);
      if (rcyTobaccoList == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = rootView.findViewById(R.id.tl_tab);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      TextView tvAbnormal = rootView.findViewById(R.id.tv_abnormal);
      if (tvAbnormal == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first gap; if both tv_co_num and tv_qty_amt
      // were absent, the message would name only tv_co_num.
      id = R.id.tv_co_num;
      TextView tvCoNum = rootView.findViewById(R.id.tv_co_num);
      if (tvCoNum == null) {
        break missingId;
      }

      id = R.id.tv_cust_seg;
      TextView tvCustSeg = rootView.findViewById(R.id.tv_cust_seg);
      if (tvCustSeg == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(R.id.tv_pay_type);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_paystatus;
      TextView tvPaystatus = rootView.findViewById(R.id.tv_paystatus);
      if (tvPaystatus == null) {
        break missingId;
      }

      id = R.id.tv_qty_amt;
      TextView tvQtyAmt = rootView.findViewById(R.id.tv_qty_amt);
      if (tvQtyAmt == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found a view; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new AppActivityCustCoDetailBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, ivBack, llHandover, rcyHandoverRecord,
          rcyTobaccoList, tlTab, tvAbnormal, tvCoNum, tvCustSeg, tvPayType, tvPaystatus,
          tvQtyAmt);
    }
    // getResourceName maps the stored int id back to its name, so the exception reports which id
    // was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
