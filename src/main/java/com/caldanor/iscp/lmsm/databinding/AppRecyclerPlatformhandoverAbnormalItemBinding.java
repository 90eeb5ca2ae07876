/*
 * Binds the app_recycler_platformhandover_abnormal_item row, made of an image view and four labels
 * for amount, name, price and quantity. inflate builds the row and hands it to bind, which
 * resolves the five children in a fixed order and stops at the first missing one before any holder
 * is created.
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

public final class AppRecyclerPlatformhandoverAbnormalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemPhoto;

  @NonNull
  public final TextView tvItemAmt;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemQty;

  /**
   * Stores references only and validates nothing, because bind has already done the null checks.
   */
  private AppRecyclerPlatformhandoverAbnormalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemPhoto, @NonNull TextView tvItemAmt, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice, @NonNull TextView tvItemQty) {
    this.rootView = rootView;
    this.ivItemPhoto = ivItemPhoto;
    this.tvItemAmt = tvItemAmt;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvItemQty = tvItemQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerPlatformhandoverAbnormalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerPlatformhandoverAbnormalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false returns the row root itself rather than the parent,
    // which is what bind requires.
    View root = inflater.inflate(R.layout.app_recycler_platformhandover_abnormal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerPlatformhandoverAbnormalItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order is photo, amount, name, price, quantity; with both name and quantity missing,
      // the error names tv_item_name.
      id = R.id.iv_item_photo;
      ImageView ivItemPhoto = rootView.findViewById(id);
      if (ivItemPhoto == null) {
        break missingId;
      }

      id = R.id.tv_item_amt;
      TextView tvItemAmt = rootView.findViewById(id);
      if (tvItemAmt == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_qty;
      TextView tvItemQty = rootView.findViewById(id);
      if (tvItemQty == null) {
        break missingId;
      }

      // Reaching this line means all five children were found; only the root cast can still fail.
      return new AppRecyclerPlatformhandoverAbnormalItemBinding((LinearLayout) rootView, ivItemPhoto,
          tvItemAmt, tvItemName, tvItemPrice, tvItemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource's full name, so the failing layout
    // entry shows in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
