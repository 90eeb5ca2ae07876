/*
 * Holds typed references to the app_recycler_collect_cust_detail_cust_item row, a LinearLayout
 * root with an ImageView, a nested LinearLayout and seven TextViews. inflate creates the tree and
 * delegates to bind. bind finds the nine children by id, four of them through int literals rather
 * than named R.id fields. All lookups share one failure path that names the first missing view.
 * The returned instance is fully populated or is never created.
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

public final class AppRecyclerCollectCustDetailCustItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvStatus;

  private AppRecyclerCollectCustDetailCustItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTag, @NonNull LinearLayout llDetail, @NonNull TextView tvBusiAddr,
      @NonNull TextView tvCustName, @NonNull TextView tvCustSeq, @NonNull TextView tvLicenseCode,
      @NonNull TextView tvManager, @NonNull TextView tvQty, @NonNull TextView tvStatus) {
    this.rootView = rootView;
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
  public static AppRecyclerCollectCustDetailCustItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached row with no container-derived layout params; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCollectCustDetailCustItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives correct layout params while deferring
    // attachment. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.app_recycler_collect_cust_detail_cust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCollectCustDetailCustItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Views are checked in field order from iv_tag to the last literal id. The first absent view
      // stops the search, and only that id reaches the message.
      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_busi_addr;
      TextView tvBusiAddr = rootView.findViewById(id);
      if (tvBusiAddr == null) {
        break missingId;
      }

      // From here, four lookups use int literal ids. They behave like the named ones: a null
      // result breaks out, and the error path turns the literal back into its resource name.
      id = 2131297320;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      id = 2131297321;
      TextView tvCustSeq = rootView.findViewById(id);
      if (tvCustSeq == null) {
        break missingId;
      }

      id = R.id.tv_license_code;
      TextView tvLicenseCode = rootView.findViewById(id);
      if (tvLicenseCode == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      // The literal here and the one for tvStatus below also appear in other bindings in this
      // package for tvQty and tvStatus, so those rows share these ids.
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

      // The LinearLayout cast is applied only after all nine lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new AppRecyclerCollectCustDetailCustItemBinding((LinearLayout) rootView, ivTag,
          llDetail, tvBusiAddr, tvCustName, tvCustSeq, tvLicenseCode, tvManager, tvQty, tvStatus);
    }
    // getResourceName resolves literal and named ids alike. For an id with no resource entry it
    // throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
