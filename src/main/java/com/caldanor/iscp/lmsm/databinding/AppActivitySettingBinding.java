/*
 * Binds the app_activity_setting layout, whose root is a ConstraintLayout, to its single
 * RecyclerView. Both inflate overloads end in bind, which throws if the list is absent and
 * otherwise wraps the root and list in an immutable binding.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcySettingList;

  private AppActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcySettingList) {
    this.rootView = rootView;
    this.rcySettingList = rcySettingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view the layout root, and addView attaches
    // it only when asked. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.app_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // rcy_setting_list is the only lookup, so any failure names that ID.
    missingId: {
      id = R.id.rcy_setting_list;
      RecyclerView rcySettingList = rootView.findViewById(id);
      if (rcySettingList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AppActivitySettingBinding((ConstraintLayout) rootView, rcySettingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
