/*
 * Binds the app_recycler_memos_co_info_item row, exposing its two labels tvCoNum and tvQty as
 * fields that are checked once at bind time. inflate creates the row and hands it to bind; the
 * holder keeps no other state, so one instance belongs to one inflated view.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerMemosCoInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCoNum;

  @NonNull
  public final TextView tvQty;

  private AppRecyclerMemosCoInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCoNum, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.tvCoNum = tvCoNum;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerMemosCoInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerMemosCoInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_recycler_memos_co_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerMemosCoInfoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so when both labels are absent the reported id is tv_co_num,
      // not tv_qty.
      id = R.id.tv_co_num;
      TextView tvCoNum = rootView.findViewById(id);
      if (tvCoNum == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new AppRecyclerMemosCoInfoItemBinding((LinearLayout) rootView, tvCoNum, tvQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
