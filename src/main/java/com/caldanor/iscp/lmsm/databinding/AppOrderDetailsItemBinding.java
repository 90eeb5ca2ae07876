/*
 * Gives typed access to the app_order_details_item layout: an image view plus four text views
 * under a LinearLayout root. The inflate overloads create the tree and delegate to bind. bind
 * resolves the five IDs in order and either returns a complete binding or throws a
 * NullPointerException naming the first absent ID.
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

public final class AppOrderDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain ImageView; bind assigns the found view to this type, so the layout element
   * must be an ImageView or a subclass of it.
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

  private AppOrderDetailsItemBinding(@NonNull LinearLayout rootView,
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
  public static AppOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's own root and not the
    // container; attaching, if requested, follows.
    View root = inflater.inflate(R.layout.app_order_details_item, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOrderDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at a break it identifies the first view in this
    // order (image, amount, name, price, quantity) that could not be found.
    missingId: {
      id = R.id.iv_tobacco_pic;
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

      // The root is cast to LinearLayout here; a layout whose root element has another type throws
      // a ClassCastException even though all child lookups succeeded.
      return new AppOrderDetailsItemBinding((LinearLayout) rootView, ivTobaccoPic, tvAmtSum,
          tvItemName, tvPrice, tvQtyBar);
    }
    // For example, a missing tv_price leaves id at R.id.tv_price, and the message names it;
    // tv_qty_bar is not looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
