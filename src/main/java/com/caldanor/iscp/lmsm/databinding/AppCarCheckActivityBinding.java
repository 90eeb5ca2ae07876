/*
 * Binds the views of R.layout.app_car_check_activity, whose root is a DrawerLayout, to public
 * final fields. Both inflate overloads end in bind, which resolves each child by ID in a fixed
 * order and throws naming the first absent one. Otherwise bind builds the instance through the
 * private constructor. The root is stored twice, as the private rootView and as the public
 * drawerScreen field, and the two are always the same object.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.calendar.LCalendar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppCarCheckActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LCalendar datePicker;

  /**
   * Filled from the root by a cast rather than an ID lookup, so it always equals the object
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerScreen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyCarCheckList;

  @NonNull
  public final SmartRefreshLayout refreshTaskList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; bind is the sole caller and has already rejected nulls.
   */
  private AppCarCheckActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull ConstraintLayout clHeader, @NonNull LCalendar datePicker,
      @NonNull DrawerLayout drawerScreen, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyCarCheckList, @NonNull SmartRefreshLayout refreshTaskList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.clHeader = clHeader;
    this.datePicker = datePicker;
    this.drawerScreen = drawerScreen;
    this.ivBack = ivBack;
    this.rcyCarCheckList = rcyCarCheckList;
    this.refreshTaskList = refreshTaskList;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type to DrawerLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCarCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCarCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.app_car_check_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCarCheckActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    // On a break, id keeps the failed lookup. If rcyCarCheckList is absent, the lookups of
    // refreshTaskList and tvTitle never run and the message names rcyCarCheckList.
    missingId: {
      id = R.id.appGuideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.appGuideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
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

      // Taken from the root without a null check. A root that is not a DrawerLayout throws
      // ClassCastException here, after the first four lookups have passed.
      DrawerLayout drawerScreen = (DrawerLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcyCarCheckList;
      RecyclerView rcyCarCheckList = rootView.findViewById(id);
      if (rcyCarCheckList == null) {
        break missingId;
      }

      id = R.id.refreshTaskList;
      SmartRefreshLayout refreshTaskList = rootView.findViewById(id);
      if (refreshTaskList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the second cast of the root cannot fail once
      // the one above has passed.
      return new AppCarCheckActivityBinding((DrawerLayout) rootView, appGuideline, appGuideline2,
          clHeader, datePicker, drawerScreen, ivBack, rcyCarCheckList, refreshTaskList, tvTitle);
    }
    // Converts the saved integer ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
