/*
 * Holds direct references to the views of the app_recycler_adjust_cust_detail_item layout, so a
 * list adapter can fill one row without searching the tree again. The layout is a LinearLayout
 * holding a MaterialCheckBox and five TextViews. Both inflate overloads build the tree and pass it
 * to bind. bind looks up each child by id and then calls the private constructor, which only
 * stores what bind found. An instance holds nothing but these final references, all belonging to
 * one inflated root.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerAdjustCustDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox custCheckbox;

  @NonNull
  public final LinearLayout llAdjustCustDetailItem;

  @NonNull
  public final TextView tvCustAddr;

  @NonNull
  public final TextView tvCustNamager;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustReceiveTel;

  @NonNull
  public final TextView tvCustSeq;

  private AppRecyclerAdjustCustDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox custCheckbox, @NonNull LinearLayout llAdjustCustDetailItem,
      @NonNull TextView tvCustAddr, @NonNull TextView tvCustNamager, @NonNull TextView tvCustName,
      @NonNull TextView tvCustReceiveTel, @NonNull TextView tvCustSeq) {
    this.rootView = rootView;
    this.custCheckbox = custCheckbox;
    this.llAdjustCustDetailItem = llAdjustCustDetailItem;
    this.tvCustAddr = tvCustAddr;
    this.tvCustNamager = tvCustNamager;
    this.tvCustName = tvCustName;
    this.tvCustReceiveTel = tvCustReceiveTel;
    this.tvCustSeq = tvCustSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerAdjustCustDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container-based layout params, so the
    // caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerAdjustCustDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root's layout params
    // against parent without adding it. Adding happens below, and only on request. attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.app_recycler_adjust_cust_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerAdjustCustDetailItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first one,
    // for example cust_checkbox before tv_cust_addr.
    missingId: {
      id = R.id.cust_checkbox;
      MaterialCheckBox custCheckbox = rootView.findViewById(id);
      if (custCheckbox == null) {
        break missingId;
      }

      // The root itself fills this field, so the layout's outer element must be a LinearLayout.
      // Otherwise this cast throws ClassCastException after the checkbox lookup succeeds, instead
      // of reporting a missing view.
      LinearLayout llAdjustCustDetailItem = (LinearLayout) rootView;

      id = R.id.tv_cust_addr;
      TextView tvCustAddr = rootView.findViewById(id);
      if (tvCustAddr == null) {
        break missingId;
      }

      id = R.id.tv_cust_namager;
      TextView tvCustNamager = rootView.findViewById(id);
      if (tvCustNamager == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_cust_receive_tel;
      TextView tvCustReceiveTel = rootView.findViewById(id);
      if (tvCustReceiveTel == null) {
        break missingId;
      }

      id = R.id.tv_cust_seq;
      TextView tvCustSeq = rootView.findViewById(id);
      if (tvCustSeq == null) {
        break missingId;
      }

      return new AppRecyclerAdjustCustDetailItemBinding((LinearLayout) rootView, custCheckbox,
          llAdjustCustDetailItem, tvCustAddr, tvCustNamager, tvCustName, tvCustReceiveTel,
          tvCustSeq);
    }
    // Turns the int id into its resource name for the message. The local missingId does not clash
    // with the block label, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
