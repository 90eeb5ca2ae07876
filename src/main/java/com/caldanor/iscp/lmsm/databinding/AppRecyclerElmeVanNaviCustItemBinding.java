/*
 * Binds the app_recycler_dist_task_navi_cust_item row to eleven final fields: two MaterialButtons,
 * an ImageView, the llDetail LinearLayout and seven TextViews. inflate builds the row and hands
 * its root to bind. bind looks up each id in declaration order, stops at the first absent one and
 * throws with that id's name; when all are present, the private constructor stores them.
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

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerElmeVanNaviCustItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNavigation;

  @NonNull
  public final MaterialButton btnTelephone;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvBusiAddr;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustSeq;

  @NonNull
  public final TextView tvLicenseCode;

  @NonNull
  public final TextView tvManager;

  /**
   * The field name and the resource id differ here: this view is read from R.id.tv_qty.
   */
  @NonNull
  public final TextView tvQty;

  /**
   * Likewise, this view is read from R.id.tv_status rather than from a camel-case id.
   */
  @NonNull
  public final TextView tvStatus;

  private AppRecyclerElmeVanNaviCustItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNavigation, @NonNull MaterialButton btnTelephone,
      @NonNull ImageView ivTag, @NonNull LinearLayout llDetail, @NonNull TextView tvBusiAddr,
      @NonNull TextView tvCustName, @NonNull TextView tvCustSeq, @NonNull TextView tvLicenseCode,
      @NonNull TextView tvManager, @NonNull TextView tvQty, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
    this.btnTelephone = btnTelephone;
    this.ivTag = ivTag;
    this.llDetail = llDetail;
    this.tvBusiAddr = tvBusiAddr;
    this.tvCustName = tvCustName;
    this.tvCustSeq = tvCustSeq;
    this.tvLicenseCode = tvLicenseCode;
    this.tvManager = tvManager;
    this.tvQty = tvQty;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerElmeVanNaviCustItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: the row gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerElmeVanNaviCustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent instead of the row. It therefore stays
    // false and the row is added below, so bind always receives the row root.
    View root = inflater.inflate(R.layout.app_recycler_dist_task_navi_cust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerElmeVanNaviCustItemBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups share one error path, and id keeps the last value set. For example, if only
    // tvManager is absent, nine lookups run, the ninth fails with id at R.id.tvManager, and the
    // exception names it; later views are never searched.
    missingId: {
      id = R.id.btnNavigation;
      MaterialButton btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btnTelephone;
      MaterialButton btnTelephone = rootView.findViewById(id);
      if (btnTelephone == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tvBusiAddr;
      TextView tvBusiAddr = rootView.findViewById(id);
      if (tvBusiAddr == null) {
        break missingId;
      }

      id = R.id.tvCustName;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tvCustSeq;
      TextView tvCustSeq = rootView.findViewById(id);
      if (tvCustSeq == null) {
        break missingId;
      }

      id = R.id.tvLicenseCode;
      TextView tvLicenseCode = rootView.findViewById(id);
      if (tvLicenseCode == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them are same-typed
      // TextViews, so swapping two would still compile but bind the wrong views.
      return new AppRecyclerElmeVanNaviCustItemBinding((LinearLayout) rootView, btnNavigation,
          btnTelephone, ivTag, llDetail, tvBusiAddr, tvCustName, tvCustSeq, tvLicenseCode,
          tvManager, tvQty, tvStatus);
    }
    // Resolves an id such as R.id.tv_qty to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
