/*
 * Binds the app_recycler_oblevik_scan_life_item layout, whose root is a RelativeLayout, to four
 * typed fields: a step container, a TimelineView from the vipulasri timelineview library and two
 * text views. inflate creates the view tree and defers to bind. bind resolves each child by id and
 * builds the binding only when all four are present; otherwise it throws with the missing id's
 * resource name.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.vipulasri.timelineview.TimelineView;
import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerTelbeVoLifeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llStep;

  /**
   * TimelineView comes from the com.github.vipulasri.timelineview library. A view at the step id
   * of any other class makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final TimelineView step;

  @NonNull
  public final TextView stepLabel;

  @NonNull
  public final TextView stepTime;

  private AppRecyclerTelbeVoLifeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llStep, @NonNull TimelineView step, @NonNull TextView stepLabel,
      @NonNull TextView stepTime) {
    this.rootView = rootView;
    this.llStep = llStep;
    this.step = step;
    this.stepLabel = stepLabel;
    this.stepTime = stepTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerTelbeVoLifeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerTelbeVoLifeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the RelativeLayout root; when attaching is
    // asked for, it happens with addView after inflation.
    View root = inflater.inflate(R.layout.app_recycler_oblevik_scan_life_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerTelbeVoLifeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_step;
      LinearLayout llStep = rootView.findViewById(id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.step;
      TimelineView step = rootView.findViewById(id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step_label;
      TextView stepLabel = rootView.findViewById(id);
      if (stepLabel == null) {
        break missingId;
      }

      id = R.id.step_time;
      TextView stepTime = rootView.findViewById(id);
      if (stepTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new AppRecyclerTelbeVoLifeItemBinding((RelativeLayout) rootView, llStep, step,
          stepLabel, stepTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
