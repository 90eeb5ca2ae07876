/*
 * Binds the app_recycler_cust_detail_tobacco_item layout. inflate produces the view tree from the
 * layout resource and passes its root to bind, which looks up one ImageView and four TextViews
 * under the LinearLayout root. The binding is built only when every lookup succeeds. Otherwise
 * bind throws a NullPointerException carrying the resource name of the first id it could not find,
 * and later ids are never checked.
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

public final class AppRecyclerCustDetailTobaccoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private. bind passes the views in the same order as the fields, so adding a view means
   * updating bind, this constructor and the field list together.
   */
  private AppRecyclerCustDetailTobaccoItemBinding(@NonNull LinearLayout rootView,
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
  public static AppRecyclerCustDetailTobaccoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCustDetailTobaccoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the LinearLayout root; when
    // attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.app_recycler_cust_detail_tobacco_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCustDetailTobaccoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ImageView is checked first, so a layout missing both iv_tobacco_pic and tv_price
      // reports iv_tobacco_pic.
      id = R.id.iv_tobacco_pic;
      ImageView ivTobaccoPic = rootView.findViewById(id);
      if (ivTobaccoPic == null) {
        break missingId;
      }

      id = R.id.tv_amtSum;
      TextView tvAmtSum = rootView.findViewById(id);
      if (tvAmtSum == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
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

      return new AppRecyclerCustDetailTobaccoItemBinding((LinearLayout) rootView, ivTobaccoPic,
          tvAmtSum, tvItemName, tvPrice, tvQtyBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
