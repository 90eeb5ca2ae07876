/*
 * Binds the app_recycler_adjust_cust_list_item row, a LinearLayout root with five TextViews, to
 * final fields for an adapter to fill. inflate creates the view tree and delegates to bind. bind
 * either finds every required child or throws, so a returned instance never holds a null view. The
 * fields stay tied to the one root passed in, so each inflated row needs its own instance.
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

public final class AppRecyclerAdjustCustListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdjustCustItem;

  @NonNull
  public final TextView tvDeliverName;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvRutCustNum;

  @NonNull
  public final TextView tvRutName;

  @NonNull
  public final TextView tvRutSeq;

  private AppRecyclerAdjustCustListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdjustCustItem, @NonNull TextView tvDeliverName,
      @NonNull TextView tvRegionName, @NonNull TextView tvRutCustNum, @NonNull TextView tvRutName,
      @NonNull TextView tvRutSeq) {
    this.rootView = rootView;
    this.llAdjustCustItem = llAdjustCustItem;
    this.tvDeliverName = tvDeliverName;
    this.tvRegionName = tvRegionName;
    this.tvRutCustNum = tvRutCustNum;
    this.tvRutName = tvRutName;
    this.tvRutSeq = tvRutSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerAdjustCustListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerAdjustCustListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, and attachment is done by hand below.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_recycler_adjust_cust_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerAdjustCustListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child view exists.
      LinearLayout llAdjustCustItem = (LinearLayout) rootView;

      // Each lookup searches the root and its descendants. If one comes back empty, control jumps
      // past the return with id still holding the id that failed.
      id = R.id.tv_deliver_name;
      TextView tvDeliverName = rootView.findViewById(id);
      if (tvDeliverName == null) {
        break missingId;
      }

      id = R.id.tv_region_name;
      TextView tvRegionName = rootView.findViewById(id);
      if (tvRegionName == null) {
        break missingId;
      }

      id = R.id.tv_rut_cust_num;
      TextView tvRutCustNum = rootView.findViewById(id);
      if (tvRutCustNum == null) {
        break missingId;
      }

      id = R.id.tv_rut_name;
      TextView tvRutName = rootView.findViewById(id);
      if (tvRutName == null) {
        break missingId;
      }

      id = R.id.tv_rut_seq;
      TextView tvRutSeq = rootView.findViewById(id);
      if (tvRutSeq == null) {
        break missingId;
      }

      return new AppRecyclerAdjustCustListItemBinding((LinearLayout) rootView, llAdjustCustItem,
          tvDeliverName, tvRegionName, tvRutCustNum, tvRutName, tvRutSeq);
    }
    // Only the first absent view is reported; later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
