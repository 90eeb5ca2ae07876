/*
 * Holds typed references to the views of the app_second_delivery_activity layout: header, search
 * and screen areas, tab bar, pager, refresh container and buttons. Callers inflate the layout
 * through either overload or pass an existing root to bind. bind looks up seventeen children by id
 * in a fixed order, stops at the first one not found and throws with its resource name; only when
 * all are present does it call the private constructor. drawerScreen is not looked up but is the
 * root itself, so it and getRoot return the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding; getRoot narrows the return type to LinearLayout.
 */
@SuppressWarnings("ALL")
public final class AppSecondDeliveryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCustSearchBar;

  @NonNull
  public final MaterialButton btnIsSelected;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a child lookup.
   */
  @NonNull
  public final LinearLayout drawerScreen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshTaskList;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextInputEditText tvCustSearchBar;

  @NonNull
  public final TextView tvHasScreened;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpVp2;

  /**
   * Private: instances only come from bind, which has already checked every argument for null.
   */
  private AppSecondDeliveryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnCustSearchBar,
      @NonNull MaterialButton btnIsSelected, @NonNull ConstraintLayout clHeader,
      @NonNull LinearLayout drawerScreen, @NonNull ImageView ivBack, @NonNull ImageView ivScreen,
      @NonNull LinearLayout llScreen, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshTaskList, @NonNull TabLayout tlTab,
      @NonNull TextInputEditText tvCustSearchBar, @NonNull TextView tvHasScreened,
      @NonNull TextView tvScreen, @NonNull TextView tvTitle, @NonNull ViewPager2 vpVp2) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnAdd = btnAdd;
    this.btnCustSearchBar = btnCustSearchBar;
    this.btnIsSelected = btnIsSelected;
    this.clHeader = clHeader;
    this.drawerScreen = drawerScreen;
    this.ivBack = ivBack;
    this.ivScreen = ivScreen;
    this.llScreen = llScreen;
    this.llSearch = llSearch;
    this.refreshTaskList = refreshTaskList;
    this.tlTab = tlTab;
    this.tvCustSearchBar = tvCustSearchBar;
    this.tvHasScreened = tvHasScreened;
    this.tvScreen = tvScreen;
    this.tvTitle = tvTitle;
    this.vpVp2 = vpVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSecondDeliveryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSecondDeliveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root; parent is used only for
    // layout params, and attaching is done by the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_second_delivery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSecondDeliveryActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.app_guideline;
      // findViewById is generic; if the view with this id is not a Guideline, the implicit cast at
      // this assignment throws ClassCastException instead of the missing-id exception.
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.btn_add;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cust_search_bar;
      MaterialButton btnCustSearchBar = rootView.findViewById(id);
      if (btnCustSearchBar == null) {
        break missingId;
      }

      id = R.id.btn_is_selected;
      MaterialButton btnIsSelected = rootView.findViewById(id);
      if (btnIsSelected == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      // drawerScreen is the root itself; id is not set here, so a root that is not a LinearLayout
      // fails with ClassCastException, not with the missing-id exception.
      LinearLayout drawerScreen = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = rootView.findViewById(id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_task_list;
      // Same rule as every lookup: the SmartRefreshLayout must exist under refresh_task_list and
      // be of that type, or bind fails.
      SmartRefreshLayout refreshTaskList = rootView.findViewById(id);
      if (refreshTaskList == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_cust_search_bar;
      TextInputEditText tvCustSearchBar = rootView.findViewById(id);
      if (tvCustSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_has_screened;
      TextView tvHasScreened = rootView.findViewById(id);
      if (tvHasScreened == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_vp2;
      ViewPager2 vpVp2 = rootView.findViewById(id);
      if (vpVp2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; rootView and drawerScreen are
      // passed as the same object.
      return new AppSecondDeliveryActivityBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, btnAdd, btnCustSearchBar, btnIsSelected, clHeader, drawerScreen, ivBack,
          ivScreen, llScreen, llSearch, refreshTaskList, tlTab, tvCustSearchBar, tvHasScreened,
          tvScreen, tvTitle, vpVp2);
    }
    // Resolves the last attempted id into a full name such as com.caldanor.iscp.lmsm:id/vp_vp2,
    // which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
