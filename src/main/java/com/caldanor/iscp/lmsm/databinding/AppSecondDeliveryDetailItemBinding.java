/*
 * Holds typed references to the views of the app_second_delivery_detail_item layout: an image view
 * and four text views under a LinearLayout root. The inflate overloads create the tree and pass it
 * to bind, which looks up each child by id in a fixed order and throws an exception naming the
 * first one missing. Otherwise it builds an instance whose final fields stay tied to that one view
 * tree.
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

@SuppressWarnings("ALL")
public final class AppSecondDeliveryDetailItemBinding implements ViewBinding {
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

  private AppSecondDeliveryDetailItemBinding(@NonNull LinearLayout rootView,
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
  public static AppSecondDeliveryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSecondDeliveryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params only; attaching is left to the explicit addView so
    // that bind receives the item root rather than parent.
    View root = inflater.inflate(R.layout.app_second_delivery_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSecondDeliveryDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to that lookup; if tv_price is absent, tv_amt_sum and
    // tv_item_name were already found and the error names tv_price.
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
      // The view found under tv_qty_bar must be a TextView, or the implicit cast at this
      // assignment throws ClassCastException.
      TextView tvQtyBar = rootView.findViewById(id);
      if (tvQtyBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AppSecondDeliveryDetailItemBinding((LinearLayout) rootView, ivTobaccoPic,
          tvAmtSum, tvItemName, tvPrice, tvQtyBar);
    }
    // Builds the message from the resource name of the id that failed, so the exception points at
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
