/*
 * Gives typed access to the views of the toolslib_date_picker_timeline layout. These are two text
 * views, a TimelineView and two ConstraintLayout Guidelines under a LinearLayout root. inflate
 * loads the layout and hands the root to bind. bind resolves the five children by ID in a fixed
 * order and either returns an immutable binding or throws naming the first missing ID.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.datepicker.TimelineView;

public final class ToolslibDatePickerTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentDay;

  @NonNull
  public final TextView currentYear;

  /**
   * Declared as the library's own TimelineView. If the view carrying R.id.timelineView is some
   * other class, the cast in bind throws ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final TimelineView timelineView;

  @NonNull
  public final Guideline toolslibGuideline;

  @NonNull
  public final Guideline toolslibGuideline2;

  private ToolslibDatePickerTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentDay, @NonNull TextView currentYear, @NonNull TimelineView timelineView,
      @NonNull Guideline toolslibGuideline, @NonNull Guideline toolslibGuideline2) {
    this.rootView = rootView;
    this.currentDay = currentDay;
    this.currentYear = currentYear;
    this.timelineView = timelineView;
    this.toolslibGuideline = toolslibGuideline;
    this.toolslibGuideline2 = toolslibGuideline2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolslibDatePickerTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolslibDatePickerTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand, so the caller's flag decides
    // attachment while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.toolslib_date_picker_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolslibDatePickerTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. For example, if current_day and current_year
    // exist but timelineView does not, the break leaves id equal to R.id.timelineView. The message
    // then names that ID, and the two guidelines are never searched.
    missingId: {
      id = R.id.current_day;
      TextView currentDay = (TextView) rootView.findViewById(id);
      if (currentDay == null) {
        break missingId;
      }

      id = R.id.current_year;
      TextView currentYear = (TextView) rootView.findViewById(id);
      if (currentYear == null) {
        break missingId;
      }

      id = R.id.timelineView;
      TimelineView timelineView = (TimelineView) rootView.findViewById(id);
      if (timelineView == null) {
        break missingId;
      }

      // The guidelines are found anywhere beneath the LinearLayout root, because findViewById
      // searches the whole subtree and not only direct children.
      id = R.id.toolslib_guideline;
      Guideline toolslibGuideline = (Guideline) rootView.findViewById(id);
      if (toolslibGuideline == null) {
        break missingId;
      }

      id = R.id.toolslib_guideline2;
      Guideline toolslibGuideline2 = (Guideline) rootView.findViewById(id);
      if (toolslibGuideline2 == null) {
        break missingId;
      }

      // The root is cast last, after all five children resolve.
      return new ToolslibDatePickerTimelineBinding((LinearLayout) rootView, currentDay, currentYear,
          timelineView, toolslibGuideline, toolslibGuideline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
