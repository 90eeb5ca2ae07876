/*
 * Wraps the inflated app_second_delivery_details_activity view tree in one object that holds a
 * typed, non-null reference to each identified view plus the LinearLayout root. Both inflate
 * overloads build the tree from the layout resource and pass it to bind. bind is the only way to
 * reach the private constructor: it either returns a fully populated instance or throws, so
 * callers never hold a binding with a missing view. All fields are final, so an instance stays
 * tied to the views it was bound to.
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
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class AppSecondDeliveryDetailsActivityBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guidelines are looked up like any other view with an ID, so removing one from the layout makes
   * bind fail even though it draws nothing.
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
  public final RecyclerView rcyTobaccoList;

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
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private AppSecondDeliveryDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcyTobaccoList,
      @NonNull TextView tvAbnormal, @NonNull TextView tvCoNum, @NonNull TextView tvCustSeg,
      @NonNull TextView tvPayType, @NonNull TextView tvPaystatus, @NonNull TextView tvQtyAmt) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.rcyTobaccoList = rcyTobaccoList;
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
  public static AppSecondDeliveryDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated for any container and the
    // tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSecondDeliveryDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because with attachToRoot true the
    // inflater returns the parent instead of the layout root, and bind would then search the wrong
    // view. Passing parent still lets the root's layout parameters be built for that parent's
    // type.
    View root = inflater.inflate(R.layout.app_second_delivery_details_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // must pass a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSecondDeliveryDetailsActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one.
    int id;
    // Any failed lookup breaks out of this labelled block past the return and into the error code
    // below, so the constructor only ever receives non-null views.
    missingId: {
      id = R.id.app_guideline;
      // findViewById checks rootView and all its descendants, so each view may sit at any depth;
      // the first match for the ID is taken.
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

      id = R.id.rcy_tobacco_list;
      RecyclerView rcyTobaccoList = rootView.findViewById(R.id.rcy_tobacco_list);
      if (rcyTobaccoList == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      TextView tvAbnormal = rootView.findViewById(R.id.tv_abnormal);
      if (tvAbnormal == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // lookup succeeded.
      return new AppSecondDeliveryDetailsActivityBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, ivBack, rcyTobaccoList, tvAbnormal, tvCoNum,
          tvCustSeg, tvPayType, tvPaystatus, tvQtyAmt);
    }
    // Reached only through a break. Lookups run in a fixed order and stop at the first miss: if
    // both tv_co_num and tv_qty_amt were absent, the message would name only tv_co_num.
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
