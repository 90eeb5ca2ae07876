/*
 * Binds a second-delivery list filter popup containing a confirm button, four chips and a TextView
 * under a LinearLayout root. Both inflate overloads defer to bind, which checks the six children
 * in a fixed order and builds the binding only when all are present. bind can also wrap a view
 * inflated by other code, provided it contains the same IDs. Instances hold only final view
 * references, so chip state lives in the views themselves.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.caldanor.iscp.lmsm.R;

public final class AppPopupwindowSeconddeliverListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final Chip sdChipCurDist;

  @NonNull
  public final Chip sdChipCurRut;

  @NonNull
  public final Chip sdChipDeliver;

  @NonNull
  public final Chip sdChipSelf;

  @NonNull
  public final TextView tvDistFreqSelect;

  private AppPopupwindowSeconddeliverListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull Chip sdChipCurDist, @NonNull Chip sdChipCurRut,
      @NonNull Chip sdChipDeliver, @NonNull Chip sdChipSelf, @NonNull TextView tvDistFreqSelect) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.sdChipCurDist = sdChipCurDist;
    this.sdChipCurRut = sdChipCurRut;
    this.sdChipDeliver = sdChipDeliver;
    this.sdChipSelf = sdChipSelf;
    this.tvDistFreqSelect = tvDistFreqSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupwindowSeconddeliverListFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupwindowSeconddeliverListFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation detached while still applying parent's layout parameters. The
    // explicit addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_popupwindow_seconddeliver_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupwindowSeconddeliverListFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Order is btnConfirm, then the four sd_chip IDs, then tv_dist_freq_select. If sd_chip_deliver
    // and tv_dist_freq_select are both absent, id stops at R.id.sd_chip_deliver and only that name
    // is reported.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.sd_chip_cur_dist;
      Chip sdChipCurDist = rootView.findViewById(id);
      if (sdChipCurDist == null) {
        break missingId;
      }

      id = R.id.sd_chip_cur_rut;
      Chip sdChipCurRut = rootView.findViewById(id);
      if (sdChipCurRut == null) {
        break missingId;
      }

      id = R.id.sd_chip_deliver;
      Chip sdChipDeliver = rootView.findViewById(id);
      if (sdChipDeliver == null) {
        break missingId;
      }

      id = R.id.sd_chip_self;
      Chip sdChipSelf = rootView.findViewById(id);
      if (sdChipSelf == null) {
        break missingId;
      }

      // tv_dist_freq_select is an ID name shared with the customer-list filter layout, so one
      // constant serves both while each lookup stays within its own rootView.
      id = R.id.tv_dist_freq_select;
      TextView tvDistFreqSelect = rootView.findViewById(id);
      if (tvDistFreqSelect == null) {
        break missingId;
      }

      // Reached only with all six children found. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AppPopupwindowSeconddeliverListFilterBinding((LinearLayout) rootView, btnConfirm,
          sdChipCurDist, sdChipCurRut, sdChipDeliver, sdChipSelf, tvDistFreqSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
