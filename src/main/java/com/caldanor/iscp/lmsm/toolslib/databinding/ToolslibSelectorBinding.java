/*
 * Gives typed access to the views of the toolslib_selector layout: a RecyclerView and a Material
 * TabLayout under a LinearLayout root. inflate loads the layout and passes the root to bind. bind
 * finds both children by ID and returns an immutable binding, or throws naming whichever ID was
 * missing first.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.toolslib.R;

public final class ToolslibSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyDetail;

  @NonNull
  public final TabLayout tabLayout;

  private ToolslibSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyDetail, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.rcyDetail = rcyDetail;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolslibSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolslibSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolslib_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolslibSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rcy_detail is checked before tab_layout. If both are missing, the exception names
      // rcy_detail, because the block exits at the first null.
      id = R.id.rcy_detail;
      RecyclerView rcyDetail = (RecyclerView) rootView.findViewById(id);
      if (rcyDetail == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ToolslibSelectorBinding((LinearLayout) rootView, rcyDetail, tabLayout);
    }
    // Reached only by a break, so id always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
