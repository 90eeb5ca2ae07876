/*
 * Inflates app_fragment_temporary and exposes its one RecyclerView, rcyTemporaryList, through a
 * final field, with the FrameLayout root returned by getRoot. Either inflate overload ends in
 * bind, which throws if the list view cannot be found under the root.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppFragmentTemporaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcyTemporaryList;

  private AppFragmentTemporaryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcyTemporaryList) {
    this.rootView = rootView;
    this.rcyTemporaryList = rcyTemporaryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTemporaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching, when requested, happens on the next
    // lines, so the inflated root reaches bind rather than the parent.
    View root = inflater.inflate(R.layout.app_fragment_temporary, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTemporaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcy_temporary_list;
      RecyclerView rcyTemporaryList = rootView.findViewById(id);
      if (rcyTemporaryList == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AppFragmentTemporaryBinding((FrameLayout) rootView, rcyTemporaryList);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
