/*
 * Binds the app_fragment_workplat layout. It resolves a progress indicator, a header row, the
 * modules RecyclerView, a SmartRefreshLayout and a title TextView into final fields. Lookups run
 * in the order of the fields and stop at the first id that is not found, which is then reported by
 * name, so a returned instance never lacks a view. getRoot gives the FrameLayout at the top of the
 * layout, the view callers attach or hand back as the screen.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppFragmentWorkplatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiProgress;

  @NonNull
  public final LinearLayout llWorkplatHeader;

  @NonNull
  public final RecyclerView rcyModules;

  /**
   * This field has the SmartRefreshLayout library type, so the view with id swl_permission must be
   * of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout swlPermission;

  @NonNull
  public final TextView tvTitle;

  private AppFragmentWorkplatBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator cpiProgress, @NonNull LinearLayout llWorkplatHeader,
      @NonNull RecyclerView rcyModules, @NonNull SmartRefreshLayout swlPermission,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cpiProgress = cpiProgress;
    this.llWorkplatHeader = llWorkplatHeader;
    this.rcyModules = rcyModules;
    this.swlPermission = swlPermission;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWorkplatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWorkplatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in the inflate call so the returned view is the layout root;
    // the manual add below handles attaching.
    View root = inflater.inflate(R.layout.app_fragment_workplat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWorkplatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Example with five lookups: if rcy_modules is missing, cpi_progress and ll_workplat_header
    // were already found, id holds R.id.rcy_modules, and swl_permission and tv_title are skipped.
    missingId: {
      id = R.id.cpi_progress;
      CircularProgressIndicator cpiProgress = rootView.findViewById(id);
      if (cpiProgress == null) {
        break missingId;
      }

      id = R.id.ll_workplat_header;
      LinearLayout llWorkplatHeader = rootView.findViewById(id);
      if (llWorkplatHeader == null) {
        break missingId;
      }

      id = R.id.rcy_modules;
      RecyclerView rcyModules = rootView.findViewById(id);
      if (rcyModules == null) {
        break missingId;
      }

      id = R.id.swl_permission;
      SmartRefreshLayout swlPermission = rootView.findViewById(id);
      if (swlPermission == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new AppFragmentWorkplatBinding((FrameLayout) rootView, cpiProgress, llWorkplatHeader,
          rcyModules, swlPermission, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
