/*
 * Binds the app_recycler_cust_list_item layout to twenty-nine typed child views plus its
 * LinearLayout root. inflate builds the tree from the layout resource and passes the root to bind.
 * bind looks up each child by id in a fixed order and hands all of them to the private
 * constructor. The children include MaterialButtons, an ExpandableLayout from the app's toolslib
 * package and a nested RecyclerView. A single missing id aborts binding with a
 * NullPointerException naming that id; a view of the wrong class at an id fails with
 * ClassCastException instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.expandablelayout.ExpandableLayout;

public final class AppRecyclerCustListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three MaterialButtons come first in lookup order, so a layout missing btn_navigation fails
   * before any other view is searched.
   */
  @NonNull
  public final MaterialButton btnNavigation;

  @NonNull
  public final MaterialButton btnRecevied;

  @NonNull
  public final MaterialButton btnTelephone;

  /**
   * Comes from the app's own toolslib package rather than from the platform or the Material
   * library.
   */
  @NonNull
  public final ExpandableLayout evExpand;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final ImageView ivManager;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llCollectCust;

  @NonNull
  public final LinearLayout llCustShortName;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * A RecyclerView inside this item. The binding only holds the reference; nothing here sets its
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcyCollectionList;

  /**
   * Declared and looked up as a LinearLayout despite the rl prefix; the type in code, not the
   * name, decides what bind accepts.
   */
  @NonNull
  public final LinearLayout rlCollectCustTitle;

  @NonNull
  public final TextView tvBusiAddr;

  @NonNull
  public final TextView tvCollectSum;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustSeq;

  @NonNull
  public final TextView tvCustShortName;

  @NonNull
  public final TextView tvEcigarette;

  @NonNull
  public final TextView tvIconCashAccount;

  @NonNull
  public final TextView tvIconOrdinary;

  @NonNull
  public final TextView tvIconSpecialInvoice;

  @NonNull
  public final TextView tvIconStagingOrder;

  /**
   * Unlike the other tv fields this is an ImageView, so bind expects an ImageView at
   * tv_icon_telephone and TextView setters are not available on it.
   */
  @NonNull
  public final ImageView tvIconTelephone;

  @NonNull
  public final TextView tvLicenseCode;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the root and all twenty-nine children in the same order that bind resolves them. Several
   * parameters share a type, so swapping two TextView arguments would compile and silently wire
   * the fields to the wrong views.
   */
  private AppRecyclerCustListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNavigation, @NonNull MaterialButton btnRecevied,
      @NonNull MaterialButton btnTelephone, @NonNull ExpandableLayout evExpand,
      @NonNull ImageView ivExpand, @NonNull ImageView ivLicense, @NonNull ImageView ivManager,
      @NonNull ImageView ivShop, @NonNull ImageView ivTag, @NonNull LinearLayout llCollectCust,
      @NonNull LinearLayout llCustShortName, @NonNull LinearLayout llDetail,
      @NonNull RecyclerView rcyCollectionList, @NonNull LinearLayout rlCollectCustTitle,
      @NonNull TextView tvBusiAddr, @NonNull TextView tvCollectSum, @NonNull TextView tvCustName,
      @NonNull TextView tvCustSeq, @NonNull TextView tvCustShortName,
      @NonNull TextView tvEcigarette, @NonNull TextView tvIconCashAccount,
      @NonNull TextView tvIconOrdinary, @NonNull TextView tvIconSpecialInvoice,
      @NonNull TextView tvIconStagingOrder, @NonNull ImageView tvIconTelephone,
      @NonNull TextView tvLicenseCode, @NonNull TextView tvManager, @NonNull TextView tvQty,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
    this.btnRecevied = btnRecevied;
    this.btnTelephone = btnTelephone;
    this.evExpand = evExpand;
    this.ivExpand = ivExpand;
    this.ivLicense = ivLicense;
    this.ivManager = ivManager;
    this.ivShop = ivShop;
    this.ivTag = ivTag;
    this.llCollectCust = llCollectCust;
    this.llCustShortName = llCustShortName;
    this.llDetail = llDetail;
    this.rcyCollectionList = rcyCollectionList;
    this.rlCollectCustTitle = rlCollectCustTitle;
    this.tvBusiAddr = tvBusiAddr;
    this.tvCollectSum = tvCollectSum;
    this.tvCustName = tvCustName;
    this.tvCustSeq = tvCustSeq;
    this.tvCustShortName = tvCustShortName;
    this.tvEcigarette = tvEcigarette;
    this.tvIconCashAccount = tvIconCashAccount;
    this.tvIconOrdinary = tvIconOrdinary;
    this.tvIconSpecialInvoice = tvIconSpecialInvoice;
    this.tvIconStagingOrder = tvIconStagingOrder;
    this.tvIconTelephone = tvIconTelephone;
    this.tvLicenseCode = tvLicenseCode;
    this.tvManager = tvManager;
    this.tvQty = tvQty;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the root that was cast in bind, typed as LinearLayout so callers can use LinearLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent layout params; the caller is responsible for adding the
   * returned root to a container.
   */
  @NonNull
  public static AppRecyclerCustListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCustListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing true would make LayoutInflater return parent
    // instead of the item root that bind expects. When attachToParent is set, addView attaches the
    // root afterwards.
    View root = inflater.inflate(R.layout.app_recycler_cust_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCustListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before calling findViewById, so any break leaves id pointing at the
    // first missing view. With twenty-nine checks, a layout lacking both iv_shop and tv_status
    // reports only iv_shop, and the views after it are never searched.
    missingId: {
      id = R.id.btn_navigation;
      MaterialButton btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btn_recevied;
      MaterialButton btnRecevied = rootView.findViewById(id);
      if (btnRecevied == null) {
        break missingId;
      }

      id = R.id.btn_telephone;
      MaterialButton btnTelephone = rootView.findViewById(id);
      if (btnTelephone == null) {
        break missingId;
      }

      // The lookup result is assigned to an ExpandableLayout local, so a view at ev_expand of
      // another class throws ClassCastException at this assignment instead of taking the break
      // path.
      id = R.id.ev_expand;
      ExpandableLayout evExpand = rootView.findViewById(id);
      if (evExpand == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_license;
      ImageView ivLicense = rootView.findViewById(id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.iv_manager;
      ImageView ivManager = rootView.findViewById(id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_collect_cust;
      LinearLayout llCollectCust = rootView.findViewById(id);
      if (llCollectCust == null) {
        break missingId;
      }

      id = R.id.ll_custShortName;
      LinearLayout llCustShortName = rootView.findViewById(id);
      if (llCustShortName == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      // Only the RecyclerView itself is checked; rows it may later show are not part of this
      // binding and are not bound here.
      id = R.id.rcy_collectionList;
      RecyclerView rcyCollectionList = rootView.findViewById(id);
      if (rcyCollectionList == null) {
        break missingId;
      }

      id = R.id.rl_collect_cust_title;
      LinearLayout rlCollectCustTitle = rootView.findViewById(id);
      if (rlCollectCustTitle == null) {
        break missingId;
      }

      id = R.id.tv_busiAddr;
      TextView tvBusiAddr = rootView.findViewById(id);
      if (tvBusiAddr == null) {
        break missingId;
      }

      id = R.id.tv_collect_sum;
      TextView tvCollectSum = rootView.findViewById(id);
      if (tvCollectSum == null) {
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

      id = R.id.tv_custShortName;
      TextView tvCustShortName = rootView.findViewById(id);
      if (tvCustShortName == null) {
        break missingId;
      }

      id = R.id.tv_ecigarette;
      TextView tvEcigarette = rootView.findViewById(id);
      if (tvEcigarette == null) {
        break missingId;
      }

      id = R.id.tv_icon_cashAccount;
      TextView tvIconCashAccount = rootView.findViewById(id);
      if (tvIconCashAccount == null) {
        break missingId;
      }

      id = R.id.tv_icon_ordinary;
      TextView tvIconOrdinary = rootView.findViewById(id);
      if (tvIconOrdinary == null) {
        break missingId;
      }

      id = R.id.tv_icon_specialInvoice;
      TextView tvIconSpecialInvoice = rootView.findViewById(id);
      if (tvIconSpecialInvoice == null) {
        break missingId;
      }

      id = R.id.tv_icon_stagingOrder;
      TextView tvIconStagingOrder = rootView.findViewById(id);
      if (tvIconStagingOrder == null) {
        break missingId;
      }

      id = R.id.tv_icon_telephone;
      ImageView tvIconTelephone = rootView.findViewById(id);
      if (tvIconTelephone == null) {
        break missingId;
      }

      id = R.id.tv_licenseCode;
      TextView tvLicenseCode = rootView.findViewById(id);
      if (tvLicenseCode == null) {
        break missingId;
      }

      id = R.id.tv_manager;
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

      // Reached only after all twenty-nine lookups have succeeded; the cast requires the layout
      // root to be a LinearLayout.
      return new AppRecyclerCustListItemBinding((LinearLayout) rootView, btnNavigation, btnRecevied,
          btnTelephone, evExpand, ivExpand, ivLicense, ivManager, ivShop, ivTag, llCollectCust,
          llCustShortName, llDetail, rcyCollectionList, rlCollectCustTitle, tvBusiAddr,
          tvCollectSum, tvCustName, tvCustSeq, tvCustShortName, tvEcigarette, tvIconCashAccount,
          tvIconOrdinary, tvIconSpecialInvoice, tvIconStagingOrder, tvIconTelephone, tvLicenseCode,
          tvManager, tvQty, tvStatus);
    }
    // getResourceName turns the stored id into its package:type/entry form, so the exception text
    // shows a name such as one ending in id/iv_shop instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
