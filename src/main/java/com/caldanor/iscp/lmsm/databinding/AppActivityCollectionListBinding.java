/*
 * Binds the app_activity_collection_list layout, whose root is a DrawerLayout also exposed as
 * drawerScreen. The layout holds a header, a search row with an input field and button, a
 * pull-to-refresh wrapper around the list RecyclerView, a circular progress indicator and a filter
 * panel. Callers obtain the tree through inflate, which always ends in bind, or pass an existing
 * tree to bind. bind checks sixteen IDs in field-name order and stops at the first absent one,
 * reporting it by resource name. A returned binding therefore has every view set.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppActivityCollectionListBinding implements ViewBinding {
  /**
   * The DrawerLayout root, returned by getRoot; the same object as drawerScreen.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  /**
   * Material button beside tvSearchBar; this class sets up no click handling.
   */
  @NonNull
  public final MaterialButton btnSearchBar;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Material CircularProgressIndicator. Showing and hiding it is done by the caller.
   */
  @NonNull
  public final CircularProgressIndicator cpiProgress;

  /**
   * Shares its object with rootView. bind fills it with a cast of the root, not with a lookup.
   */
  @NonNull
  public final DrawerLayout drawerScreen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llScreen1;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcyCollectionList;

  /**
   * SmartRefreshLayout from the com.scwang library. It wraps the list for pull-to-refresh, and its
   * listeners are set up by the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshCollectionList;

  @NonNull
  public final TextView tvHasScreened;

  @NonNull
  public final TextView tvScreen;

  /**
   * Named like a TextView but typed TextInputEditText, so it accepts text input.
   */
  @NonNull
  public final TextInputEditText tvSearchBar;

  /**
   * Private and called only from bind. Many parameters share types, so swapping two of them would
   * compile and still bind the wrong views.
   */
  private AppActivityCollectionListBinding(@NonNull DrawerLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull MaterialButton btnSearchBar,
      @NonNull ConstraintLayout clHeader, @NonNull CircularProgressIndicator cpiProgress,
      @NonNull DrawerLayout drawerScreen, @NonNull ImageView ivBack, @NonNull ImageView ivScreen,
      @NonNull LinearLayout llScreen1, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rcyCollectionList, @NonNull SmartRefreshLayout refreshCollectionList,
      @NonNull TextView tvHasScreened, @NonNull TextView tvScreen,
      @NonNull TextInputEditText tvSearchBar) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.btnSearchBar = btnSearchBar;
    this.clHeader = clHeader;
    this.cpiProgress = cpiProgress;
    this.drawerScreen = drawerScreen;
    this.ivBack = ivBack;
    this.ivScreen = ivScreen;
    this.llScreen1 = llScreen1;
    this.llSearch = llSearch;
    this.rcyCollectionList = rcyCollectionList;
    this.refreshCollectionList = refreshCollectionList;
    this.tvHasScreened = tvHasScreened;
    this.tvScreen = tvScreen;
    this.tvSearchBar = tvSearchBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from a parent are not applied and the view stays
   * detached.
   */
  @NonNull
  public static AppActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives parent-based layout params, yet inflate
    // returns the layout root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_activity_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCollectionListBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the ID being looked up. A break thus exits with the ID that
    // failed, and the error path below reports it.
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

      id = R.id.cpi_progress;
      CircularProgressIndicator cpiProgress = rootView.findViewById(id);
      if (cpiProgress == null) {
        break missingId;
      }

      // The root is used directly, so id is not updated and no null check applies. A root of
      // another type throws ClassCastException here, before the remaining IDs are checked.
      DrawerLayout drawerScreen = (DrawerLayout) rootView;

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

      id = R.id.ll_screen1;
      LinearLayout llScreen1 = rootView.findViewById(id);
      if (llScreen1 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rcy_collection_list;
      RecyclerView rcyCollectionList = rootView.findViewById(id);
      if (rcyCollectionList == null) {
        break missingId;
      }

      // The refresh wrapper is looked up separately from rcyCollectionList. Both must be present
      // even though one normally contains the other.
      id = R.id.refresh_collection_list;
      SmartRefreshLayout refreshCollectionList = rootView.findViewById(id);
      if (refreshCollectionList == null) {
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

      id = R.id.tv_search_bar;
      TextInputEditText tvSearchBar = rootView.findViewById(id);
      if (tvSearchBar == null) {
        break missingId;
      }

      // The second cast of rootView to DrawerLayout always succeeds once the drawerScreen cast
      // above has passed.
      return new AppActivityCollectionListBinding((DrawerLayout) rootView, appGuideline,
          appGuideline2, appTextview, btnSearchBar, clHeader, cpiProgress, drawerScreen, ivBack,
          ivScreen, llScreen1, llSearch, rcyCollectionList, refreshCollectionList, tvHasScreened,
          tvScreen, tvSearchBar);
    }
    // Only a break reaches this line. getResourceName gives the package:type/name form of the
    // missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
