/*
 * Binds the app_second_delivery_list_item layout by resolving each of its identified child views
 * once and keeping them in final fields beside the LinearLayout root. inflate creates the tree
 * detached, optionally adds it to a parent, and always finishes in bind. bind checks the views one
 * at a time and throws on the first missing ID instead of returning a partial binding. Code that
 * binds many rows can therefore reuse the fields without any further lookups.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.caldanor.iscp.lmsm.R;

/**
 * Only bind creates instances, so every field of an existing object is non-null.
 */
public final class AppSecondDeliveryListItemBinding implements ViewBinding {
  /**
   * bind casts whatever root it gets to LinearLayout, so the layout's root must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material button class, so the view with this ID must be a MaterialButton or a
   * subclass of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final MaterialButton btnPhone;

  /**
   * Must be a ShapeableImageView, not a plain ImageView, for the typed lookup in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivSelect;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * A LinearLayout child found by ID, separate from the root, which this class holds privately.
   */
  @NonNull
  public final LinearLayout secondDeliveryDetail;

  @NonNull
  public final TextView tvBornDate;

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

  /**
   * Private constructor: arguments are stored as given, and the non-null guarantee comes from the
   * checks in bind.
   */
  private AppSecondDeliveryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnMore, @NonNull MaterialButton btnPhone,
      @NonNull ShapeableImageView ivSelect, @NonNull ImageView ivTag,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout secondDeliveryDetail,
      @NonNull TextView tvBornDate, @NonNull TextView tvCustName, @NonNull TextView tvCustSeq,
      @NonNull TextView tvLicenseCode, @NonNull TextView tvManager, @NonNull TextView tvQty,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnPhone = btnPhone;
    this.ivSelect = ivSelect;
    this.ivTag = ivTag;
    this.llSelect = llSelect;
    this.secondDeliveryDetail = secondDeliveryDetail;
    this.tvBornDate = tvBornDate;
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
  public static AppSecondDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent-based layout parameters; the three-argument overload
    // lets a container supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSecondDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the row root itself. Passing true would make
    // it return parent, and bind would then look up views on the wrong object.
    View root = inflater.inflate(R.layout.app_second_delivery_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSecondDeliveryListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one.
    int id;
    // Leaving this labelled block early skips the return and lands on the throw, which is how
    // every null check below reports failure.
    missingId: {
      id = R.id.btn_more;
      // The generic findViewById takes its type from the variable, so a view with this ID but a
      // different class throws ClassCastException here rather than returning null.
      MaterialButton btnMore = rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      MaterialButton btnPhone = rootView.findViewById(R.id.btn_phone);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ShapeableImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(R.id.ll_select);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.second_delivery_detail;
      LinearLayout secondDeliveryDetail = rootView.findViewById(R.id.second_delivery_detail);
      if (secondDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.tv_born_date;
      TextView tvBornDate = rootView.findViewById(R.id.tv_born_date);
      if (tvBornDate == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = rootView.findViewById(R.id.tv_cust_name);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_cust_seq;
      TextView tvCustSeq = rootView.findViewById(R.id.tv_cust_seq);
      if (tvCustSeq == null) {
        break missingId;
      }

      id = R.id.tv_license_code;
      TextView tvLicenseCode = rootView.findViewById(R.id.tv_license_code);
      if (tvLicenseCode == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(R.id.tv_manager);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(R.id.tv_qty);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top view is a LinearLayout.
      return new AppSecondDeliveryListItemBinding((LinearLayout) rootView, btnMore, btnPhone,
          ivSelect, ivTag, llSelect, secondDeliveryDetail, tvBornDate, tvCustName, tvCustSeq,
          tvLicenseCode, tvManager, tvQty, tvStatus);
    }
    // Names the first ID in lookup order that was not found. For example, with tv_cust_name and
    // tv_status both missing, the message reports tv_cust_name, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
