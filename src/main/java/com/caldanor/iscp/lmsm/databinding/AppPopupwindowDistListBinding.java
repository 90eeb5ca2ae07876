/*
 * Binds a distribution-list popup layout with a single text child under a LinearLayout root. It
 * uses the same path as the other popup bindings: the view is inflated detached, optionally
 * attached, then checked by bind.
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

public final class AppPopupwindowDistListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popFilter;

  private AppPopupwindowDistListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popFilter) {
    this.rootView = rootView;
    this.popFilter = popFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupwindowDistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupwindowDistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters at this point. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.app_popupwindow_dist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupwindowDistListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // pop_filter is an ID name also used by other popup layouts, so the same constant works
      // here, but the lookup is confined to this rootView's tree.
      id = R.id.pop_filter;
      TextView popFilter = rootView.findViewById(id);
      if (popFilter == null) {
        break missingId;
      }

      return new AppPopupwindowDistListBinding((LinearLayout) rootView, popFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
