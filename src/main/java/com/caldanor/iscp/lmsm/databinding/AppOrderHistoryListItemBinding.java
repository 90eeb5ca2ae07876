/*
 * Gives typed access to the app_order_history_list_item layout: seven text views and a nested
 * LinearLayout under a LinearLayout root. Both inflate methods build the tree and pass its root to
 * bind. bind looks up the eight IDs in order and returns a complete binding, or throws a
 * NullPointerException naming the first ID that could not be found.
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

public final class AppOrderHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvAmtAr;

  /**
   * Typed as LinearLayout although the other tv-prefixed fields are TextViews; the view with ID
   * tv_card must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvCard;

  @NonNull
  public final TextView tvCoNum;

  @NonNull
  public final TextView tvDistDate;

  @NonNull
  public final TextView tvDlvmanName;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvQtyBar;

  private AppOrderHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAbnormal, @NonNull TextView tvAmtAr, @NonNull LinearLayout tvCard,
      @NonNull TextView tvCoNum, @NonNull TextView tvDistDate, @NonNull TextView tvDlvmanName,
      @NonNull TextView tvNormal, @NonNull TextView tvQtyBar) {
    this.rootView = rootView;
    this.tvAbnormal = tvAbnormal;
    this.tvAmtAr = tvAmtAr;
    this.tvCard = tvCard;
    this.tvCoNum = tvCoNum;
    this.tvDistDate = tvDistDate;
    this.tvDlvmanName = tvDlvmanName;
    this.tvNormal = tvNormal;
    this.tvQtyBar = tvQtyBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOrderHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root is returned detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOrderHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root; parent, if present, only shapes the
    // layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.app_order_history_list_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOrderHistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, at a break, it identifies the first view that failed
    // in this order: abnormal, amount, card, number, date, name, normal, quantity.
    missingId: {
      id = R.id.tv_abnormal;
      TextView tvAbnormal = rootView.findViewById(id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_amt_ar;
      TextView tvAmtAr = rootView.findViewById(id);
      if (tvAmtAr == null) {
        break missingId;
      }

      id = R.id.tv_card;
      LinearLayout tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_co_num;
      TextView tvCoNum = rootView.findViewById(id);
      if (tvCoNum == null) {
        break missingId;
      }

      id = R.id.tv_dist_date;
      TextView tvDistDate = rootView.findViewById(id);
      if (tvDistDate == null) {
        break missingId;
      }

      id = R.id.tv_dlvman_name;
      TextView tvDlvmanName = rootView.findViewById(id);
      if (tvDlvmanName == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_qty_bar;
      TextView tvQtyBar = rootView.findViewById(id);
      if (tvQtyBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's root element
      // to be a LinearLayout.
      return new AppOrderHistoryListItemBinding((LinearLayout) rootView, tvAbnormal, tvAmtAr,
          tvCard, tvCoNum, tvDistDate, tvDlvmanName, tvNormal, tvQtyBar);
    }
    // For example, if tv_dist_date is missing, id equals R.id.tv_dist_date and the message names
    // it, while the three views after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
