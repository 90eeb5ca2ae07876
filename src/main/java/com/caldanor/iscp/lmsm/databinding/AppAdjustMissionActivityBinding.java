/*
 * Binds the views of R.layout.app_adjust_mission_activity to typed public fields, so callers reach
 * them without doing their own lookups. Callers either inflate the layout through one of the
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every view by ID and throws at the first one that is absent. Otherwise it hands all
 * results to the private constructor, so an instance exists only once every field is non-null. The
 * root must be a DrawerLayout, and that same object also fills the drawerScreen field.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.calendar.LCalendar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppAdjustMissionActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object as drawerScreen.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LCalendar datePicker;

  @NonNull
  public final AppCompatSpinner deliverDropDownBox;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it always refers to the same object
   * as rootView.
   */
  @NonNull
  public final DrawerLayout drawerScreen;

  @NonNull
  public final AppCompatSpinner isDownloadDropDownBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDrawerClose;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final RecyclerView rcyMissionList;

  @NonNull
  public final SmartRefreshLayout refreshTaskList;

  @NonNull
  public final AppCompatSpinner regionDropDownBox;

  @NonNull
  public final TextView tvHasScreened;

  @NonNull
  public final TextInputEditText tvSearchBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already passed its null check; the constructor itself only stores references and checks
   * nothing.
   */
  private AppAdjustMissionActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull MaterialButton btnConfirm, @NonNull ConstraintLayout clHeader,
      @NonNull LCalendar datePicker, @NonNull AppCompatSpinner deliverDropDownBox,
      @NonNull DrawerLayout drawerScreen, @NonNull AppCompatSpinner isDownloadDropDownBox,
      @NonNull ImageView ivBack, @NonNull ImageView ivDrawerClose, @NonNull ImageView ivScreen,
      @NonNull LinearLayout llScreen, @NonNull RecyclerView rcyMissionList,
      @NonNull SmartRefreshLayout refreshTaskList, @NonNull AppCompatSpinner regionDropDownBox,
      @NonNull TextView tvHasScreened, @NonNull TextInputEditText tvSearchBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnConfirm = btnConfirm;
    this.clHeader = clHeader;
    this.datePicker = datePicker;
    this.deliverDropDownBox = deliverDropDownBox;
    this.drawerScreen = drawerScreen;
    this.isDownloadDropDownBox = isDownloadDropDownBox;
    this.ivBack = ivBack;
    this.ivDrawerClose = ivDrawerClose;
    this.ivScreen = ivScreen;
    this.llScreen = llScreen;
    this.rcyMissionList = rcyMissionList;
    this.refreshTaskList = refreshTaskList;
    this.regionDropDownBox = regionDropDownBox;
    this.tvHasScreened = tvHasScreened;
    this.tvSearchBar = tvSearchBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdjustMissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdjustMissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here and done by hand below, so the root is added at most once and
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.app_adjust_mission_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null; the
      // one-argument inflate never reaches this because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdjustMissionActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    // Each break leaves this block with id still set to the lookup that failed, skipping the
    // return. For example, if btnConfirm is absent, the later lookups never run and the error
    // names btnConfirm's ID.
    missingId: {
      id = R.id.appGuideline;
      // findViewById checks the root and all its descendants and returns the first match, so a
      // duplicated ID binds to whichever view comes first in the tree.
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.appGuideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.datePicker;
      LCalendar datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.deliverDropDownBox;
      AppCompatSpinner deliverDropDownBox = rootView.findViewById(id);
      if (deliverDropDownBox == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is taken as this view. A root that is not a
      // DrawerLayout therefore throws ClassCastException here, after the first six lookups have
      // already succeeded.
      DrawerLayout drawerScreen = (DrawerLayout) rootView;

      id = R.id.isDownloadDropDownBox;
      AppCompatSpinner isDownloadDropDownBox = rootView.findViewById(id);
      if (isDownloadDropDownBox == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_drawer_close;
      ImageView ivDrawerClose = rootView.findViewById(id);
      if (ivDrawerClose == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.llScreen;
      LinearLayout llScreen = rootView.findViewById(id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.rcyMissionList;
      RecyclerView rcyMissionList = rootView.findViewById(id);
      if (rcyMissionList == null) {
        break missingId;
      }

      id = R.id.refreshTaskList;
      SmartRefreshLayout refreshTaskList = rootView.findViewById(id);
      if (refreshTaskList == null) {
        break missingId;
      }

      id = R.id.regionDropDownBox;
      AppCompatSpinner regionDropDownBox = rootView.findViewById(id);
      if (regionDropDownBox == null) {
        break missingId;
      }

      id = R.id.tvHasScreened;
      TextView tvHasScreened = rootView.findViewById(id);
      if (tvHasScreened == null) {
        break missingId;
      }

      id = R.id.tvSearchBar;
      TextInputEditText tvSearchBar = rootView.findViewById(id);
      if (tvSearchBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the first argument,
      // which cannot fail once the cast above has passed.
      return new AppAdjustMissionActivityBinding((DrawerLayout) rootView, appGuideline,
          appGuideline2, btnConfirm, clHeader, datePicker, deliverDropDownBox, drawerScreen,
          isDownloadDropDownBox, ivBack, ivDrawerClose, ivScreen, llScreen, rcyMissionList,
          refreshTaskList, regionDropDownBox, tvHasScreened, tvSearchBar, tvTitle);
    }
    // getResourceName turns the failing numeric ID into its full resource name in
    // package:type/entry form, so the message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view ends in this same exception type, and no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
