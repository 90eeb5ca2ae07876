/*
 * Binds the app_fragment_my layout. It resolves the settings RecyclerView and two TextViews,
 * tvDistCtName and tvUserName, into final fields. bind looks them up in a fixed order and stops at
 * the first one that is absent, so a returned instance holds all three views plus the root
 * FrameLayout.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppFragmentMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcySetting;

  @NonNull
  public final TextView tvDistCtName;

  @NonNull
  public final TextView tvUserName;

  private AppFragmentMyBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcySetting,
      @NonNull TextView tvDistCtName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.rcySetting = rcySetting;
    this.tvDistCtName = tvDistCtName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_my, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The view is added only after inflation, so
      // bind still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if rcy_setting is found but tv_dist_ct_name is not, id is left at
    // R.id.tv_dist_ct_name, the exception names that entry, and tv_user_name is never looked up.
    missingId: {
      id = R.id.rcy_setting;
      RecyclerView rcySetting = rootView.findViewById(id);
      if (rcySetting == null) {
        break missingId;
      }

      id = R.id.tv_dist_ct_name;
      TextView tvDistCtName = rootView.findViewById(id);
      if (tvDistCtName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AppFragmentMyBinding((FrameLayout) rootView, rcySetting, tvDistCtName, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
