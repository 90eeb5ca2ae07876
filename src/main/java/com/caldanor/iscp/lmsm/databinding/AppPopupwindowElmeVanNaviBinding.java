/*
 * Binds a task navigation popup layout with a text child and a LinearLayout child under a
 * LinearLayout root. inflate produces the view and bind resolves both children, so any returned
 * binding holds three non-null views that stay fixed for its lifetime.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppPopupwindowElmeVanNaviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popFilter;

  @NonNull
  public final LinearLayout popOverview;

  private AppPopupwindowElmeVanNaviBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popFilter, @NonNull LinearLayout popOverview) {
    this.rootView = rootView;
    this.popFilter = popFilter;
    this.popOverview = popOverview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupwindowElmeVanNaviBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupwindowElmeVanNaviBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the conditional addView does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_popupwindow_dist_task_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupwindowElmeVanNaviBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // pop_filter is checked before pop_overview, so when both are absent the exception names
    // pop_filter.
    missingId: {
      id = R.id.pop_filter;
      TextView popFilter = rootView.findViewById(id);
      if (popFilter == null) {
        break missingId;
      }

      id = R.id.pop_overview;
      // The child under pop_overview must be a LinearLayout; another type throws
      // ClassCastException here.
      LinearLayout popOverview = rootView.findViewById(id);
      if (popOverview == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new AppPopupwindowElmeVanNaviBinding((LinearLayout) rootView, popFilter, popOverview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
