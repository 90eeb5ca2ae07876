/*
 * Binds the car-check list layout, R.layout.app_activity_car_check_new, to typed references. It
 * covers the header, guidelines, an add button, an LCalendar, a RecyclerView inside a
 * SmartRefreshLayout, and the title and empty-tips text views. inflate creates the tree, and bind
 * resolves ten children by ID before calling the private constructor. Nothing here toggles the
 * empty-tips text or fills the list; the caller drives those through the public fields.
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
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.calendar.LCalendar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppActivityCarCheckNewBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LCalendar datePicker;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyCarCheckList;

  @NonNull
  public final SmartRefreshLayout refreshList;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind with all arguments already
   * checked for null.
   */
  private AppActivityCarCheckNewBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull MaterialButton btnAdd, @NonNull ConstraintLayout clHeader,
      @NonNull LCalendar datePicker, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyCarCheckList, @NonNull SmartRefreshLayout refreshList,
      @NonNull TextView tvEmptyTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnAdd = btnAdd;
    this.clHeader = clHeader;
    this.datePicker = datePicker;
    this.ivBack = ivBack;
    this.rcyCarCheckList = rcyCarCheckList;
    this.refreshList = refreshList;
    this.tvEmptyTips = tvEmptyTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCarCheckNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCarCheckNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the inflater is never told to attach,
    // leaving that to the addView below.
    View root = inflater.inflate(R.layout.app_activity_car_check_new, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCarCheckNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block holds every lookup, and any break leaves id at the ID that was not found,
    // so the error names exactly that view.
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

      id = R.id.btn_add;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      // This ID, like tvEmptyTips below, is written in camelCase rather than with underscores, and
      // findViewById only matches it if the layout uses that exact ID.
      id = R.id.datePicker;
      LCalendar datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_car_check_list;
      RecyclerView rcyCarCheckList = rootView.findViewById(id);
      if (rcyCarCheckList == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      SmartRefreshLayout refreshList = rootView.findViewById(id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new AppActivityCarCheckNewBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          btnAdd, clHeader, datePicker, ivBack, rcyCarCheckList, refreshList, tvEmptyTips, tvTitle);
    }
    // For example, if the layout lacks tvEmptyTips but has the eight views checked before it, id
    // is R.id.tvEmptyTips, and the message ends with id/tvEmptyTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
