/*
 * Binds a filter popup layout made of a confirm button and four chips under a LinearLayout root.
 * The short inflate delegates with no parent and no attach, and the long one inflates and
 * optionally attaches. Both end in bind, which can also be used on a view inflated elsewhere. bind
 * checks the children in a fixed order and either builds the instance with all five references or
 * throws, so no partly filled binding can exist.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.caldanor.iscp.lmsm.R;

public final class AppPopupwindowCollectListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final Chip chipFinger;

  @NonNull
  public final Chip chipLocation;

  @NonNull
  public final Chip chipNoFinger;

  @NonNull
  public final Chip chipNoLocation;

  private AppPopupwindowCollectListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull Chip chipFinger, @NonNull Chip chipLocation,
      @NonNull Chip chipNoFinger, @NonNull Chip chipNoLocation) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.chipFinger = chipFinger;
    this.chipLocation = chipLocation;
    this.chipNoFinger = chipNoFinger;
    this.chipNoLocation = chipNoLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupwindowCollectListFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupwindowCollectListFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. Attaching happens manually afterwards,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_popupwindow_collect_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupwindowCollectListFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // id always holds the ID last tried, so after a break it names the first absent child. For
    // example, if only chipFinger is missing, btnConfirm passes, id becomes R.id.chipFinger and
    // the message gives that resource's full name.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.chipFinger;
      Chip chipFinger = rootView.findViewById(id);
      if (chipFinger == null) {
        break missingId;
      }

      id = R.id.chipLocation;
      Chip chipLocation = rootView.findViewById(id);
      if (chipLocation == null) {
        break missingId;
      }

      id = R.id.chipNoFinger;
      Chip chipNoFinger = rootView.findViewById(id);
      if (chipNoFinger == null) {
        break missingId;
      }

      id = R.id.chipNoLocation;
      Chip chipNoLocation = rootView.findViewById(id);
      if (chipNoLocation == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AppPopupwindowCollectListFilterBinding((LinearLayout) rootView, btnConfirm,
          chipFinger, chipLocation, chipNoFinger, chipNoLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
