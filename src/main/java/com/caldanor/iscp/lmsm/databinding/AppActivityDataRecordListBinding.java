/*
 * Holds typed references to the views of layout app_activity_data_record_list: a header, an
 * LCalendar date picker, a RecyclerView and the SmartRefreshLayout that wraps it. Both inflate
 * overloads end in bind, and bind also accepts a root inflated by other means. bind resolves eight
 * ids in a fixed order and returns a binding only when all are present. The first missing one
 * raises a NullPointerException naming its resource. The same eight ids and field types appear in
 * AppActivityDatarecordpreBinding.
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

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.calendar.LCalendar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable once built; every field refers to a view under rootView.
 */
public final class AppActivityDataRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LCalendar datePicker;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyDistList;

  @NonNull
  public final SmartRefreshLayout refreshDistList;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private AppActivityDataRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader,
      @NonNull LCalendar datePicker, @NonNull ImageView ivBack, @NonNull RecyclerView rcyDistList,
      @NonNull SmartRefreshLayout refreshDistList) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.datePicker = datePicker;
    this.ivBack = ivBack;
    this.rcyDistList = rcyDistList;
    this.refreshDistList = refreshDistList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDataRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false; the caller must
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDataRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout attributes use the parent's
    // LayoutParams while returning the layout root, not the parent.
    View root = inflater.inflate(R.layout.app_activity_data_record_list, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDataRecordListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each search, so breaking out leaves it on the view not found. Example: if
    // date_picker were missing, the four earlier lookups pass, id holds R.id.date_picker, and that
    // name goes into the message.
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

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.date_picker;
      LCalendar datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_dist_list;
      RecyclerView rcyDistList = rootView.findViewById(id);
      if (rcyDistList == null) {
        break missingId;
      }

      id = R.id.refresh_dist_list;
      SmartRefreshLayout refreshDistList = rootView.findViewById(id);
      if (refreshDistList == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new AppActivityDataRecordListBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, datePicker, ivBack, rcyDistList, refreshDistList);
    }
    // Converts the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
