/*
 * Binds the app_recycler_collection_list_item layout to typed fields. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up eleven child views by id
 * and hands them, with the root, to the private constructor. bind is the only caller of that
 * constructor and stops at the first failed lookup, so an instance either holds all eleven views
 * or is never created. getRoot returns the LinearLayout root for the caller to place, and the
 * public final fields give direct access to the buttons, images and text views without repeated
 * lookups.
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

public final class AppRecyclerCollectionListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCollectCoord;

  @NonNull
  public final MaterialButton btnNavigation;

  @NonNull
  public final MaterialButton btnTelephone;

  @NonNull
  public final ImageView ivFingerStatus;

  @NonNull
  public final ImageView ivLocStatus;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final TextView tvBusiAddr;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustSeq;

  @NonNull
  public final TextView tvLicenseCode;

  @NonNull
  public final TextView tvManagerTel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself does no checks.
   */
  private AppRecyclerCollectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCollectCoord, @NonNull MaterialButton btnNavigation,
      @NonNull MaterialButton btnTelephone, @NonNull ImageView ivFingerStatus,
      @NonNull ImageView ivLocStatus, @NonNull LinearLayout llCollect, @NonNull TextView tvBusiAddr,
      @NonNull TextView tvCustName, @NonNull TextView tvCustSeq, @NonNull TextView tvLicenseCode,
      @NonNull TextView tvManagerTel) {
    this.rootView = rootView;
    this.btnCollectCoord = btnCollectCoord;
    this.btnNavigation = btnNavigation;
    this.btnTelephone = btnTelephone;
    this.ivFingerStatus = ivFingerStatus;
    this.ivLocStatus = ivLocStatus;
    this.llCollect = llCollect;
    this.tvBusiAddr = tvBusiAddr;
    this.tvCustName = tvCustName;
    this.tvCustSeq = tvCustSeq;
    this.tvLicenseCode = tvLicenseCode;
    this.tvManagerTel = tvManagerTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, layout params declared on the layout's
   * root are not applied, and the view is left unattached.
   */
  @NonNull
  public static AppRecyclerCollectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCollectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, LayoutInflater would
    // return parent rather than the layout root, and bind needs the root; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.app_recycler_collection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCollectionListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break to the throw below with id still holding the
    // id that failed, so the message names the first missing view in lookup order. For example, if
    // btn_collectCoord is found but btn_navigation is not, the error names btn_navigation and the
    // later views are never looked up.
    missingId: {
      id = R.id.btn_collectCoord;
      MaterialButton btnCollectCoord = rootView.findViewById(id);
      if (btnCollectCoord == null) {
        break missingId;
      }

      id = R.id.btn_navigation;
      MaterialButton btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btn_telephone;
      MaterialButton btnTelephone = rootView.findViewById(id);
      if (btnTelephone == null) {
        break missingId;
      }

      id = R.id.iv_fingerStatus;
      ImageView ivFingerStatus = rootView.findViewById(id);
      if (ivFingerStatus == null) {
        break missingId;
      }

      id = R.id.iv_locStatus;
      ImageView ivLocStatus = rootView.findViewById(id);
      if (ivLocStatus == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.tv_busiAddr;
      TextView tvBusiAddr = rootView.findViewById(id);
      if (tvBusiAddr == null) {
        break missingId;
      }

      id = R.id.tv_custName;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_custSeq;
      TextView tvCustSeq = rootView.findViewById(id);
      if (tvCustSeq == null) {
        break missingId;
      }

      id = R.id.tv_licenseCode;
      TextView tvLicenseCode = rootView.findViewById(id);
      if (tvLicenseCode == null) {
        break missingId;
      }

      id = R.id.tv_managerTel;
      TextView tvManagerTel = rootView.findViewById(id);
      if (tvManagerTel == null) {
        break missingId;
      }

      return new AppRecyclerCollectionListItemBinding((LinearLayout) rootView, btnCollectCoord,
          btnNavigation, btnTelephone, ivFingerStatus, ivLocStatus, llCollect, tvBusiAddr,
          tvCustName, tvCustSeq, tvLicenseCode, tvManagerTel);
    }
    // Converts the numeric id into its package:type/entry name so the exception message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
