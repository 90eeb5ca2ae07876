/*
 * Binds a small popup layout with a single text child under a LinearLayout root. Inflation goes
 * through bind, which finds the child or throws, so a returned binding always holds both
 * references.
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

public final class AppPopupwindowCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popFilter;

  private AppPopupwindowCollectionListBinding(@NonNull LinearLayout rootView,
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
  public static AppPopupwindowCollectionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupwindowCollectionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_popupwindow_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupwindowCollectionListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // With only one lookup, a break here always means pop_filter is absent. getResourceName turns
    // that integer ID into a readable name of the form package:id/pop_filter for the exception.
    missingId: {
      id = R.id.pop_filter;
      TextView popFilter = rootView.findViewById(id);
      if (popFilter == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new AppPopupwindowCollectionListBinding((LinearLayout) rootView, popFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
