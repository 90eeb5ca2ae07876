/*
 * Binds a distribution-list filter popup holding a confirm button and two chips under a
 * LinearLayout root. The inflate overloads feed bind, which resolves the three children in order
 * and either returns a complete binding or throws. getRoot hands back the root view for the caller
 * to display.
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

public final class AppPopupwindowDistListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final Chip distListChipDeliver;

  @NonNull
  public final Chip distListChipSelf;

  private AppPopupwindowDistListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull Chip distListChipDeliver,
      @NonNull Chip distListChipSelf) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.distListChipDeliver = distListChipDeliver;
    this.distListChipSelf = distListChipSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupwindowDistListFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupwindowDistListFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding manually means a null parent is accepted only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.app_popupwindow_dist_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupwindowDistListFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // If dist_list_chip_self alone is missing, the first two lookups pass, id is left at
    // R.id.dist_list_chip_self, and the thrown message names that resource.
    missingId: {
      id = R.id.btnConfirm;
      // A view under this ID of a type other than MaterialButton fails with ClassCastException at
      // this assignment, not with the missing-view message.
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dist_list_chip_deliver;
      Chip distListChipDeliver = rootView.findViewById(id);
      if (distListChipDeliver == null) {
        break missingId;
      }

      id = R.id.dist_list_chip_self;
      Chip distListChipSelf = rootView.findViewById(id);
      if (distListChipSelf == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new AppPopupwindowDistListFilterBinding((LinearLayout) rootView, btnConfirm,
          distListChipDeliver, distListChipSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
