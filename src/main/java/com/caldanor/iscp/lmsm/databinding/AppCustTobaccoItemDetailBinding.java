/*
 * Binds the tobacco item detail layout to typed references for its root LinearLayout, one
 * ImageView and four TextViews. Either inflate overload inflates the layout and passes its root to
 * bind. bind checks each child in a fixed order and throws on the first absent one. Only after
 * every child is found does the private constructor store them in public final fields.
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
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppCustTobaccoItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if this and any text view are both absent, the error names
   * iv_tobacco_pic.
   */
  @NonNull
  public final ImageView ivTobaccoPic;

  @NonNull
  public final TextView tvAmtSum;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQtyBar;

  private AppCustTobaccoItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTobaccoPic, @NonNull TextView tvAmtSum, @NonNull TextView tvItemName,
      @NonNull TextView tvPrice, @NonNull TextView tvQtyBar) {
    this.rootView = rootView;
    this.ivTobaccoPic = ivTobaccoPic;
    this.tvAmtSum = tvAmtSum;
    this.tvItemName = tvItemName;
    this.tvPrice = tvPrice;
    this.tvQtyBar = tvQtyBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCustTobaccoItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflate(inflater, null, false): the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCustTobaccoItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Passing false keeps the
    // return value the inflated root and not the parent.
    View root = inflater.inflate(R.layout.app_cust_tobacco_item_detail, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCustTobaccoItemDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so on a break it always names the view that
    // findViewById could not find.
    missingId: {
      id = R.id.iv_tobacco_pic;
      // findViewById is generic, so a view that has this ID but is not an ImageView fails with
      // ClassCastException here rather than with the missing-view message.
      ImageView ivTobaccoPic = rootView.findViewById(id);
      if (ivTobaccoPic == null) {
        break missingId;
      }

      id = R.id.tv_amt_sum;
      TextView tvAmtSum = rootView.findViewById(id);
      if (tvAmtSum == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty_bar;
      TextView tvQtyBar = rootView.findViewById(id);
      if (tvQtyBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one, or
      // ClassCastException is thrown.
      return new AppCustTobaccoItemDetailBinding((LinearLayout) rootView, ivTobaccoPic, tvAmtSum,
          tvItemName, tvPrice, tvQtyBar);
    }
    // This point is reached only through a break, so id is always one of the five IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
