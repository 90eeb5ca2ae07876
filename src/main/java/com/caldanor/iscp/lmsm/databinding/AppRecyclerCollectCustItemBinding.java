/*
 * Binds the app_recycler_collect_cust_item row, a LinearLayout root with two nested LinearLayouts
 * and four TextViews, to final fields. inflate builds the tree and passes it to bind. bind finds
 * each child by id, three of them by int literal. On the first null it jumps to a shared path that
 * throws with the view's resource name. Both nested layouts are found by id rather than taken from
 * the root, so this row depends on the layout giving them those ids.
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

public final class AppRecyclerCollectCustItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCust;

  @NonNull
  public final LinearLayout llCustList;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustSeq;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvStatus;

  private AppRecyclerCollectCustItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCust, @NonNull LinearLayout llCustList, @NonNull TextView tvCustName,
      @NonNull TextView tvCustSeq, @NonNull TextView tvQty, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llCust = llCust;
    this.llCustList = llCustList;
    this.tvCustName = tvCustName;
    this.tvCustSeq = tvCustSeq;
    this.tvQty = tvQty;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerCollectCustItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCollectCustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attachment happens below, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_recycler_collect_cust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCollectCustItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookup order is ll_cust, ll_cust_list, tv_cust_name, then the three literal ids, and the
      // exception reports the first one missing in that order.
      id = R.id.ll_cust;
      LinearLayout llCust = rootView.findViewById(id);
      if (llCust == null) {
        break missingId;
      }

      id = R.id.ll_cust_list;
      LinearLayout llCustList = rootView.findViewById(id);
      if (llCustList == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      // tvCustName above uses a named R.id field, while this and the next two lookups use int
      // literals. A miss on any of them still yields a readable name through getResourceName.
      id = 2131297321;
      TextView tvCustSeq = rootView.findViewById(id);
      if (tvCustSeq == null) {
        break missingId;
      }

      id = 2131297272;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = 2131297273;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only once all six lookups have succeeded, so a non-LinearLayout root
      // raises ClassCastException at this point.
      return new AppRecyclerCollectCustItemBinding((LinearLayout) rootView, llCust, llCustList,
          tvCustName, tvCustSeq, tvQty, tvStatus);
    }
    // The label and this local share the name missingId without conflict, because Java keeps
    // labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
