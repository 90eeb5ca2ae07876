/*
 * Binds a screen layout for picking a delivery person. It holds a LinearLayout root, a header
 * ConstraintLayout with two Guidelines, a back ImageView, a title TextView, a search text field
 * with a search button, a SmartRefreshLayout and a RecyclerView list. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up all nine children in a fixed order,
 * and the private constructor receives them only when every one was found. The result is a set of
 * public final, non-null fields that screen code can wire up directly.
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

public final class AppEditDlvmanActivityBinding implements ViewBinding {
  /**
   * Private, and returned unchanged by getRoot. That is the view a host would pass to
   * setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appDlvmanList;

  /**
   * Guidelines are ConstraintLayout helpers. They are still required here, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final MaterialButton btnSearchBar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * A SmartRefreshLayout from the scwang refresh library. Its lookup fails with
   * ClassCastException, not the missing-ID message, if the view with this ID is of another class.
   */
  @NonNull
  public final SmartRefreshLayout refreshCustSearchList;

  /**
   * A TextInputEditText holding the search text. btnSearchBar is its companion button.
   */
  @NonNull
  public final TextInputEditText tvSearchBar;

  private AppEditDlvmanActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appDlvmanList, @NonNull Guideline appGuideline,
      @NonNull Guideline appGuideline2, @NonNull TextView appTextview,
      @NonNull MaterialButton btnSearchBar, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshCustSearchList,
      @NonNull TextInputEditText tvSearchBar) {
    this.rootView = rootView;
    this.appDlvmanList = appDlvmanList;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.btnSearchBar = btnSearchBar;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.refreshCustSearchList = refreshCustSearchList;
    this.tvSearchBar = tvSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEditDlvmanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEditDlvmanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root. LayoutInflater
    // would return the parent if it were true, and bind would then search the parent's tree.
    View root = inflater.inflate(R.layout.app_edit_dlvman_activity, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEditDlvmanActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, and a null result breaks out of this labeled block. For
    // example, if only cl_header is absent, the first five lookups succeed, id becomes cl_header,
    // and the message after the block names it.
    missingId: {
      id = R.id.app_dlvman_list;
      // findViewById searches the root and its descendants. The generic result is cast to
      // RecyclerView at this assignment.
      RecyclerView appDlvmanList = rootView.findViewById(id);
      if (appDlvmanList == null) {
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

      id = R.id.app_textview;
      TextView appTextview = rootView.findViewById(id);
      if (appTextview == null) {
        break missingId;
      }

      id = R.id.btn_search_bar;
      MaterialButton btnSearchBar = rootView.findViewById(id);
      if (btnSearchBar == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The same ID is used by the driver-edit screen's binding, so the two layouts share this
      // name for their refresh container.
      id = R.id.refresh_cust_search_list;
      SmartRefreshLayout refreshCustSearchList = rootView.findViewById(id);
      if (refreshCustSearchList == null) {
        break missingId;
      }

      id = R.id.tv_search_bar;
      TextInputEditText tvSearchBar = rootView.findViewById(id);
      if (tvSearchBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new AppEditDlvmanActivityBinding((LinearLayout) rootView, appDlvmanList, appGuideline,
          appGuideline2, appTextview, btnSearchBar, clHeader, ivBack, refreshCustSearchList,
          tvSearchBar);
    }
    // Reached only through a break, so id is always one of the nine IDs tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
