/*
 * Binds the app_recycler_platformhandover_co_item row, which has three labels: customer name,
 * quantity and sequence. inflate builds the row and hands it to bind, which checks the three
 * labels in that order and wraps them with the LinearLayout root.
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

public final class AppRecyclerPlatformhandoverCoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSeq;

  /**
   * Reachable only through bind, so its three labels are known to be present.
   */
  private AppRecyclerPlatformhandoverCoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustName, @NonNull TextView tvQty, @NonNull TextView tvSeq) {
    this.rootView = rootView;
    this.tvCustName = tvCustName;
    this.tvQty = tvQty;
    this.tvSeq = tvSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerPlatformhandoverCoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerPlatformhandoverCoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so that the returned view is the row root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.app_recycler_platformhandover_co_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerPlatformhandoverCoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // A row missing both tv_qty and tv_seq reports tv_qty, the earlier of the two.
      id = R.id.tv_cust_name;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a different root type fails with ClassCastException
      // instead of the missing-view error.
      return new AppRecyclerPlatformhandoverCoItemBinding((LinearLayout) rootView, tvCustName,
          tvQty, tvSeq);
    }
    // getResourceName turns the numeric id into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
