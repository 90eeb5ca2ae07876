/*
 * Holds typed references to the views of the app_recycler_workplat_module layout: a module title
 * and a RecyclerView under a LinearLayout root. Both inflate overloads funnel into bind, which
 * requires rcy_functions and tv_module_name to exist under the root and throws naming the first
 * one missing.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

@SuppressWarnings("ALL")
public final class AppRecyclerWorkplatModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyFunctions;

  @NonNull
  public final TextView tvModuleName;

  private AppRecyclerWorkplatModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyFunctions, @NonNull TextView tvModuleName) {
    this.rootView = rootView;
    this.rcyFunctions = rcyFunctions;
    this.tvModuleName = tvModuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerWorkplatModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerWorkplatModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params derived from parent
    // while keeping the item root as the result; attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_recycler_workplat_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerWorkplatModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcy_functions;
      // Checked before tv_module_name, so if both are absent the error names rcy_functions.
      RecyclerView rcyFunctions = rootView.findViewById(id);
      if (rcyFunctions == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = rootView.findViewById(id);
      if (tvModuleName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // both lookups passed.
      return new AppRecyclerWorkplatModuleBinding((LinearLayout) rootView, rcyFunctions,
          tvModuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
