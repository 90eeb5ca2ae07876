/*
 * Binds the app_recycler_permission_item row: one image view and two labels for a permission's
 * name and description. inflate produces the row, and bind verifies all three children before it
 * constructs the holder, whose fields are then fixed for its life.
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
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerPermissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPermissionGranted;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvPermissionName;

  private AppRecyclerPermissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPermissionGranted, @NonNull TextView tvPermissionDesc,
      @NonNull TextView tvPermissionName) {
    this.rootView = rootView;
    this.ivPermissionGranted = ivPermissionGranted;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermissionName = tvPermissionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row stands alone, unattached and without
    // layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the root's layout attributes resolve against
    // the parent's type, while the caller still decides whether to add the row.
    View root = inflater.inflate(R.layout.app_recycler_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerPermissionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checks run image first, then description, then name; the first absent one decides the
      // reported id.
      id = R.id.iv_permission_granted;
      ImageView ivPermissionGranted = rootView.findViewById(id);
      if (ivPermissionGranted == null) {
        break missingId;
      }

      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = rootView.findViewById(id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      TextView tvPermissionName = rootView.findViewById(id);
      if (tvPermissionName == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field passed on is non-null, matching the @NonNull
      // annotations.
      return new AppRecyclerPermissionItemBinding((LinearLayout) rootView, ivPermissionGranted,
          tvPermissionDesc, tvPermissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
