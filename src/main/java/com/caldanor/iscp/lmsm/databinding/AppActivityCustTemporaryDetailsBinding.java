/*
 * Gives typed access to the views of layout app_activity_cust_temporary_details: a header, a
 * RecyclerView and five TextViews, with no input fields. Both inflate overloads funnel into bind,
 * which can also be called on a root inflated elsewhere. bind walks eleven ids in a fixed order
 * and constructs the binding only after all of them resolve. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id it could not find. getRoot
 * returns the LinearLayout root the other views hang under.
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
 * Instances exist only after a successful bind, so every public field is non-null for the object's
 * whole life.
 */
public final class AppActivityCustTemporaryDetailsBinding implements ViewBinding {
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
  public final RecyclerView rcyTobaccoList;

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

  /**
   * Called only from bind, after each lookup has been checked, so no argument can be null here.
   */
  private AppActivityCustTemporaryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyTobaccoList, @NonNull TextView tvAbnormal, @NonNull TextView tvCoNum,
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
  public static AppActivityCustTemporaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the layout's root layout attributes get no parent
    // LayoutParams and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustTemporaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so LayoutInflater returns the layout root itself; any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.app_activity_cust_temporary_details, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView, so callers
    // pairing true with a parent must pass a real one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustTemporaryDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, while id still holds
    // the id just searched. Example: a layout without tv_co_num passes the first seven lookups,
    // breaks with id equal to R.id.tv_co_num, and reports that name.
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

      id = R.id.rcy_tobacco_list;
      RecyclerView rcyTobaccoList = rootView.findViewById(id);
      if (rcyTobaccoList == null) {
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

      // Runs only when all eleven views were found; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new AppActivityCustTemporaryDetailsBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, ivBack, rcyTobaccoList, tvAbnormal, tvCoNum,
          tvPayType, tvPaystatus, tvQtyAmt);
    }
    // Turns the numeric id kept in id into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
