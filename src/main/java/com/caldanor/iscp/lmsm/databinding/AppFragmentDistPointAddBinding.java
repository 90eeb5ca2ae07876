/*
 * Wraps the app_fragment_dist_point_add layout, whose only bound view is its FrameLayout root.
 * bind looks up no children, so it never fails over an absent child view.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

@SuppressWarnings("WeakerAccess")
public final class AppFragmentDistPointAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AppFragmentDistPointAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentDistPointAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentDistPointAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_dist_point_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentDistPointAddBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, the only check here is for a null root, since there are no child
    // ids to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new AppFragmentDistPointAddBinding((FrameLayout) rootView);
  }
}
