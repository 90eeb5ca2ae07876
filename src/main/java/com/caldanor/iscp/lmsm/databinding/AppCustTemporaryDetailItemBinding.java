/*
 * Binds the temporary-detail row layout to typed references: its root LinearLayout and four
 * TextViews for item name, price, quantity and amount. Both inflate overloads end in bind. bind
 * resolves every child by ID before the private constructor runs, so an instance exists only when
 * all four views were found. Callers read the public fields and hand getRoot to the container that
 * shows the row.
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

public final class AppCustTemporaryDetailItemBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns the same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmtSum;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQtyBar;

  private AppCustTemporaryDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmtSum, @NonNull TextView tvItemName, @NonNull TextView tvPrice,
      @NonNull TextView tvQtyBar) {
    this.rootView = rootView;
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
  public static AppCustTemporaryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCustTemporaryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the inflated root, and bind needs the root. Attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.app_cust_temporary_detail_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCustTemporaryDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried, so
    // the code after the block knows which view was absent.
    missingId: {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new AppCustTemporaryDetailItemBinding((LinearLayout) rootView, tvAmtSum, tvItemName,
          tvPrice, tvQtyBar);
    }
    // getResourceName turns the numeric ID into its full resource name, which is then used in the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
