/*
 * Binds the app_recycler_platformhandover_item_only_text row, whose fields are one image view and
 * four labels for amount, name, price and quantity. bind checks these five children in a fixed
 * order before the holder exists, and both inflate overloads end there, so every instance wraps a
 * fully resolved row.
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

public final class AppRecyclerPlatformhandoverItemOnlyTextBinding implements ViewBinding {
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

  private AppRecyclerPlatformhandoverItemOnlyTextBinding(@NonNull LinearLayout rootView,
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
  public static AppRecyclerPlatformhandoverItemOnlyTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerPlatformhandoverItemOnlyTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the call returns the row root; the manual addView below attaches the
    // row when asked.
    View root = inflater.inflate(R.layout.app_recycler_platformhandover_item_only_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerPlatformhandoverItemOnlyTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order is photo, amount, name, price, quantity: with only the quantity label
      // missing, four lookups succeed and id ends as R.id.tv_item_qty.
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

      return new AppRecyclerPlatformhandoverItemOnlyTextBinding((LinearLayout) rootView, ivItemPhoto,
          tvItemAmt, tvItemName, tvItemPrice, tvItemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; the message
    // carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
