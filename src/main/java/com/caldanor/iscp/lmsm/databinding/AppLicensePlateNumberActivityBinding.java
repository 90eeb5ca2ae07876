/*
 * Binds the app_license_plate_number_activity layout. It resolves nine views into final fields:
 * two Guidelines, the number list RecyclerView, a TextView, a search button, a header
 * ConstraintLayout, a back icon, a SmartRefreshLayout and a TextInputEditText. Both inflate
 * overloads end in bind, which checks the ids in field order and throws on the first one absent,
 * naming it. A returned instance therefore always holds all nine views and the LinearLayout root.
 * The fields are assigned once in the private constructor and never reassigned.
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

public final class AppLicensePlateNumberActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guidelines are looked up like any other view, so removing either guideline id from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final RecyclerView appLicenseNumberList;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final MaterialButton btnSearchBar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshCustSearchList;

  /**
   * This field is typed as TextInputEditText, so the view with id tv_search_bar must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText tvSearchBar;

  private AppLicensePlateNumberActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull RecyclerView appLicenseNumberList, @NonNull TextView appTextview,
      @NonNull MaterialButton btnSearchBar, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshCustSearchList,
      @NonNull TextInputEditText tvSearchBar) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appLicenseNumberList = appLicenseNumberList;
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
  public static AppLicensePlateNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLicensePlateNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so the layout root, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.app_license_plate_number_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLicensePlateNumberActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if iv_back is missing, the six lookups before it succeeded, id holds R.id.iv_back
    // for the message, and refreshCustSearchList and tv_search_bar are never looked up.
    missingId: {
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

      id = R.id.app_license_number_list;
      RecyclerView appLicenseNumberList = rootView.findViewById(id);
      if (appLicenseNumberList == null) {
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

      id = R.id.refreshCustSearchList;
      SmartRefreshLayout refreshCustSearchList = rootView.findViewById(id);
      if (refreshCustSearchList == null) {
        break missingId;
      }

      id = R.id.tv_search_bar;
      TextInputEditText tvSearchBar = rootView.findViewById(id);
      if (tvSearchBar == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The cast requires the layout root to be a
      // LinearLayout.
      return new AppLicensePlateNumberActivityBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appLicenseNumberList, appTextview, btnSearchBar, clHeader, ivBack,
          refreshCustSearchList, tvSearchBar);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
