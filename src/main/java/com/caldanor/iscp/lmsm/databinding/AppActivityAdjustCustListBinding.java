/*
 * Binds the customer-adjust list layout, R.layout.app_activity_adjust_cust_list, to typed
 * references. It exposes the header, guidelines, a search button and field, a RecyclerView and the
 * SmartRefreshLayout wrapped around the list. inflate creates the tree and passes its root to
 * bind. bind resolves nine children by ID, fails on the first one it cannot find, and otherwise
 * passes them all to the private constructor. The fields are final and public, so callers reach
 * the views directly and cannot replace them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppActivityAdjustCustListBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout acHeader;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnSearchBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyAdjustCustList;

  /**
   * This is held as SmartRefreshLayout, so callers get that library's refresh and load API without
   * a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshAdjustCustList;

  @NonNull
  public final TextInputEditText tvSearchBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances only come from bind once every argument is known to
   * be non-null.
   */
  private AppActivityAdjustCustListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout acHeader, @NonNull Guideline appGuideline,
      @NonNull Guideline appGuideline2, @NonNull MaterialButton btnSearchBar,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcyAdjustCustList,
      @NonNull SmartRefreshLayout refreshAdjustCustList,
      @NonNull TextInputEditText tvSearchBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.acHeader = acHeader;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnSearchBar = btnSearchBar;
    this.ivBack = ivBack;
    this.rcyAdjustCustList = rcyAdjustCustList;
    this.refreshAdjustCustList = refreshAdjustCustList;
    this.tvSearchBar = tvSearchBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityAdjustCustListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false, so the caller gets an
    // unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityAdjustCustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done separately below, so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.app_activity_adjust_cust_list, parent, false);
    // This path requires a non-null parent; with null it throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityAdjustCustListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping construction, with id left at the ID
    // that was just searched for.
    missingId: {
      id = R.id.ac_header;
      ConstraintLayout acHeader = rootView.findViewById(id);
      if (acHeader == null) {
        break missingId;
      }

      id = R.id.app_guideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.btn_search_bar;
      MaterialButton btnSearchBar = rootView.findViewById(id);
      if (btnSearchBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_adjust_cust_list;
      RecyclerView rcyAdjustCustList = rootView.findViewById(id);
      if (rcyAdjustCustList == null) {
        break missingId;
      }

      id = R.id.refresh_adjust_cust_list;
      SmartRefreshLayout refreshAdjustCustList = rootView.findViewById(id);
      if (refreshAdjustCustList == null) {
        break missingId;
      }

      id = R.id.tv_search_bar;
      TextInputEditText tvSearchBar = rootView.findViewById(id);
      if (tvSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new AppActivityAdjustCustListBinding((LinearLayout) rootView, acHeader, appGuideline,
          appGuideline2, btnSearchBar, ivBack, rcyAdjustCustList, refreshAdjustCustList,
          tvSearchBar, tvTitle);
    }
    // For example, with refresh_adjust_cust_list absent but the six views before it present, id is
    // R.id.refresh_adjust_cust_list, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
