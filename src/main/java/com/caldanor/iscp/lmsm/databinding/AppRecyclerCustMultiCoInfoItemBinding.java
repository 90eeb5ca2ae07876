/*
 * Holds direct references to the nine text views of the app_recycler_cust_multi_co_info_item
 * layout, so callers can fill one list row without repeated lookups. A binding comes either from
 * inflate, which builds the layout and hands it to bind, or from bind alone on an existing view.
 * Both paths end in the private constructor, so every field is set once and is never null.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustDetailLinearLayout;

public final class AppRecyclerCustMultiCoInfoItemBinding implements ViewBinding {
  /**
   * Typed as CustDetailLinearLayout so that getRoot hands it back without a cast.
   */
  @NonNull
  private final CustDetailLinearLayout rootView;

  @NonNull
  public final TextView tvAmtSum;

  @NonNull
  public final TextView tvCoNum;

  @NonNull
  public final TextView tvCoType;

  @NonNull
  public final TextView tvMore;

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

  private AppRecyclerCustMultiCoInfoItemBinding(@NonNull CustDetailLinearLayout rootView,
      @NonNull TextView tvAmtSum, @NonNull TextView tvCoNum, @NonNull TextView tvCoType,
      @NonNull TextView tvMore, @NonNull TextView tvPayAmt, @NonNull TextView tvPayStatus,
      @NonNull TextView tvQtyBar, @NonNull TextView tvStatus, @NonNull TextView tvUnpayAmt) {
    this.rootView = rootView;
    this.tvAmtSum = tvAmtSum;
    this.tvCoNum = tvCoNum;
    this.tvCoType = tvCoType;
    this.tvMore = tvMore;
    this.tvPayAmt = tvPayAmt;
    this.tvPayStatus = tvPayStatus;
    this.tvQtyBar = tvQtyBar;
    this.tvStatus = tvStatus;
    this.tvUnpayAmt = tvUnpayAmt;
  }

  @Override
  @NonNull
  public CustDetailLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerCustMultiCoInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCustMultiCoInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the root's layout params and the
    // attach is done separately with addView. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_recycler_cust_multi_co_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCustMultiCoInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each null check, so a break leaves it holding the id that failed. For
    // example, if tvPayAmt is absent, the first four lookups succeed, id is R.id.tvPayAmt at the
    // break, and the error below names that view.
    missingId: {
      id = R.id.tvAmtSum;
      TextView tvAmtSum = rootView.findViewById(id);
      if (tvAmtSum == null) {
        break missingId;
      }

      id = R.id.tvCoNum;
      TextView tvCoNum = rootView.findViewById(id);
      if (tvCoNum == null) {
        break missingId;
      }

      id = R.id.tvCoType;
      TextView tvCoType = rootView.findViewById(id);
      if (tvCoType == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPayAmt;
      TextView tvPayAmt = rootView.findViewById(id);
      if (tvPayAmt == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvQtyBar;
      TextView tvQtyBar = rootView.findViewById(id);
      if (tvQtyBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUnpayAmt;
      TextView tvUnpayAmt = rootView.findViewById(id);
      if (tvUnpayAmt == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a CustDetailLinearLayout.
      return new AppRecyclerCustMultiCoInfoItemBinding((CustDetailLinearLayout) rootView, tvAmtSum,
          tvCoNum, tvCoType, tvMore, tvPayAmt, tvPayStatus, tvQtyBar, tvStatus, tvUnpayAmt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
