/*
 * Binds a screen layout for picking a driver. It holds a LinearLayout root, a header
 * ConstraintLayout with two Guidelines, a back ImageView, a title TextView, a search
 * TextInputEditText and button, a SmartRefreshLayout and a RecyclerView list. inflate loads the
 * layout and passes its root to bind. bind resolves all nine children in a fixed order before the
 * private constructor stores them. A successfully built binding therefore guarantees every public
 * field is non-null, and a layout missing any of these IDs fails at bind time with the ID named.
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

public final class AppEditDriverActivityBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView that shows the driver rows. Its lookup runs first, so if it is absent the
   * error always names app_driver_list.
   */
  @NonNull
  public final RecyclerView appDriverList;

  /**
   * A ConstraintLayout helper. It must exist in the layout even though it draws nothing, or bind
   * throws.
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
   * A SmartRefreshLayout from the scwang refresh library. Its ID matches the one used by the
   * delivery-person screen's binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshCustSearchList;

  @NonNull
  public final TextInputEditText tvSearchBar;

  private AppEditDriverActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appDriverList, @NonNull Guideline appGuideline,
      @NonNull Guideline appGuideline2, @NonNull TextView appTextview,
      @NonNull MaterialButton btnSearchBar, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshCustSearchList,
      @NonNull TextInputEditText tvSearchBar) {
    this.rootView = rootView;
    this.appDriverList = appDriverList;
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
  public static AppEditDriverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEditDriverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.app_edit_driver_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEditDriverActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves id set to the ID just tried and breaks out of this block. For
    // example, if only tv_search_bar is absent, all eight earlier lookups succeed and the message
    // names tv_search_bar.
    missingId: {
      id = R.id.app_driver_list;
      RecyclerView appDriverList = rootView.findViewById(id);
      if (appDriverList == null) {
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
      // findViewById's generic result is cast to MaterialButton here, so a view with this ID of
      // another class throws ClassCastException instead of the missing-view message.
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

      // Throws ClassCastException unless the layout's top element is a LinearLayout.
      return new AppEditDriverActivityBinding((LinearLayout) rootView, appDriverList, appGuideline,
          appGuideline2, appTextview, btnSearchBar, clHeader, ivBack, refreshCustSearchList,
          tvSearchBar);
    }
    // Reached only by a break, so id always holds the absent view's ID, converted here to a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
