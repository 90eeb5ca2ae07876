/*
 * Binds the app_recycler_platformhandover_all_item row, giving typed access to its image view and
 * its amount, name, price and quantity labels. Callers either inflate a fresh row, optionally
 * adding it to a parent, or call bind on an existing view; both paths end in the same five checked
 * lookups and the private constructor.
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

public final class AppRecyclerPlatformhandoverAllItemBinding implements ViewBinding {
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

  private AppRecyclerPlatformhandoverAllItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemPhoto, @NonNull TextView tvItemAmt, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice, @NonNull TextView tvItemQty) {
    // The holder never changes these references after construction, so one binding stays tied to
    // one row view.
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
  public static AppRecyclerPlatformhandoverAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row; the caller must add getRoot to a container itself if the row
    // is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerPlatformhandoverAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_recycler_platformhandover_all_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerPlatformhandoverAllItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so after any break id names the view that was
      // not found.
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

      return new AppRecyclerPlatformhandoverAllItemBinding((LinearLayout) rootView, ivItemPhoto,
          tvItemAmt, tvItemName, tvItemPrice, tvItemQty);
    }
    // Example: a row lacking only tv_item_price passes the first three checks and breaks at the
    // fourth, so getResourceName receives R.id.tv_item_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
