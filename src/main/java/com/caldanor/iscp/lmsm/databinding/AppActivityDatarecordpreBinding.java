/*
 * Gives typed access to the views of layout app_activity_datarecordpre: a header, an LCalendar
 * date picker, a RecyclerView and its surrounding SmartRefreshLayout. Both inflate overloads route
 * to bind, and bind also works on a root obtained another way. bind requires eight ids, checked
 * one after another, and builds the binding only if every one is present. A missing id raises a
 * NullPointerException with its resource name. Its ids and field types match
 * AppActivityDataRecordListBinding exactly, though the layout resource differs.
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
 * Once constructed the binding never changes; all fields point into the tree under rootView.
 */
public final class AppActivityDatarecordpreBinding implements ViewBinding {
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
   * Called solely from bind, after null checks on every view.
   */
  private AppActivityDatarecordpreBinding(@NonNull LinearLayout rootView,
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
  public static AppActivityDatarecordpreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDatarecordpreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false resolves layout attributes against the parent while
    // still returning the layout root.
    View root = inflater.inflate(R.layout.app_activity_datarecordpre, parent, false);
    // A null parent with true here throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDatarecordpreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id records each id before its search, so a break reports the right one. Example: if
    // refresh_dist_list were missing, the seven earlier lookups pass and the message names
    // refresh_dist_list.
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

      // Runs only when all eight views resolved; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new AppActivityDatarecordpreBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, datePicker, ivBack, rcyDistList, refreshDistList);
    }
    // Looks up the readable package:type/entry name for the numeric id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
