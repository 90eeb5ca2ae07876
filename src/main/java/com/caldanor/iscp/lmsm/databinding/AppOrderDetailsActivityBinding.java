/*
 * Gives typed access to the views of the app_order_details_activity layout: two guidelines, a
 * header ConstraintLayout, a back image, a handover container, five RecyclerViews, a Material
 * TabLayout and several text views. The inflate overloads create the tree and delegate to bind.
 * bind resolves each ID in order and builds the instance only when all seventeen lookups succeed.
 * Any single missing view aborts binding with a NullPointerException, so callers never receive a
 * partially populated object.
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

public final class AppOrderDetailsActivityBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the incoming view to LinearLayout, so a different
   * root element type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ConstraintLayout Guideline helpers; they are looked up like any other view and are therefore
   * required to carry these IDs in the layout.
   */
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

  /**
   * Five separate lists; each one needs its own adapter and layout manager supplied by the caller
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView rcyAbnormalItem;

  @NonNull
  public final RecyclerView rcyAllItem;

  @NonNull
  public final RecyclerView rcyHandoverRecord;

  @NonNull
  public final RecyclerView rcyPackPhoto;

  @NonNull
  public final RecyclerView rcyPhotoList;

  /**
   * TabLayout from the Material Components library; its tabs are not created here and must be
   * added by the layout or by the caller.
   */
  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvCoNum;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaystatus;

  @NonNull
  public final TextView tvQtyAmt;

  private AppOrderDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull LinearLayout llHandover,
      @NonNull RecyclerView rcyAbnormalItem, @NonNull RecyclerView rcyAllItem,
      @NonNull RecyclerView rcyHandoverRecord, @NonNull RecyclerView rcyPackPhoto,
      @NonNull RecyclerView rcyPhotoList, @NonNull TabLayout tlTab, @NonNull TextView tvAbnormal,
      @NonNull TextView tvCoNum, @NonNull TextView tvPayType, @NonNull TextView tvPaystatus,
      @NonNull TextView tvQtyAmt) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.llHandover = llHandover;
    this.rcyAbnormalItem = rcyAbnormalItem;
    this.rcyAllItem = rcyAllItem;
    this.rcyHandoverRecord = rcyHandoverRecord;
    this.rcyPackPhoto = rcyPackPhoto;
    this.rcyPhotoList = rcyPhotoList;
    this.tlTab = tlTab;
    this.tvAbnormal = tvAbnormal;
    this.tvCoNum = tvCoNum;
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
  public static AppOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container exists yet; the root is returned detached and has no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs; the
    // parent is still passed so the root gets layout parameters matching the container.
    View root = inflater.inflate(R.layout.app_order_details_activity, parent, false);
    // parent must be non-null whenever this flag is true, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOrderDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block allows an early exit at the first failed lookup; id is assigned before
    // every findViewById so it always names the view that was being looked up when the exit
    // happened.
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_handover;
      LinearLayout llHandover = rootView.findViewById(id);
      if (llHandover == null) {
        break missingId;
      }

      id = R.id.rcy_abnormal_item;
      RecyclerView rcyAbnormalItem = rootView.findViewById(id);
      if (rcyAbnormalItem == null) {
        break missingId;
      }

      id = R.id.rcy_all_item;
      RecyclerView rcyAllItem = rootView.findViewById(id);
      if (rcyAllItem == null) {
        break missingId;
      }

      id = R.id.rcy_handover_record;
      RecyclerView rcyHandoverRecord = rootView.findViewById(id);
      if (rcyHandoverRecord == null) {
        break missingId;
      }

      id = R.id.rcy_pack_photo;
      RecyclerView rcyPackPhoto = rootView.findViewById(id);
      if (rcyPackPhoto == null) {
        break missingId;
      }

      id = R.id.rcy_photo_list;
      RecyclerView rcyPhotoList = rootView.findViewById(id);
      if (rcyPhotoList == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      TextView tvAbnormal = rootView.findViewById(id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_co_num;
      TextView tvCoNum = rootView.findViewById(id);
      if (tvCoNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_paystatus;
      TextView tvPaystatus = rootView.findViewById(id);
      if (tvPaystatus == null) {
        break missingId;
      }

      id = R.id.tv_qty_amt;
      TextView tvQtyAmt = rootView.findViewById(id);
      if (tvQtyAmt == null) {
        break missingId;
      }

      // Reached only if all seventeen lookups returned non-null, so every field handed to the
      // constructor satisfies its NonNull annotation.
      return new AppOrderDetailsActivityBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, ivBack, llHandover, rcyAbnormalItem, rcyAllItem,
          rcyHandoverRecord, rcyPackPhoto, rcyPhotoList, tlTab, tvAbnormal, tvCoNum, tvPayType,
          tvPaystatus, tvQtyAmt);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing rcy_pack_photo gives a message ending in id/rcy_pack_photo; rcy_photo_list after it
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
