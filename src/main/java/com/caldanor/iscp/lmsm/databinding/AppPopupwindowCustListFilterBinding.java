/*
 * Binds a customer-list filter popup: a confirm button, nine chips and one TextView under a
 * LinearLayout root. Callers inflate through either overload or bind an existing view. All routes
 * end in bind, which fills every field before the private constructor runs, so code using the
 * fields never sees null. The binding is a plain holder of view references and does not track chip
 * state or listeners.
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

public final class AppPopupwindowCustListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final Chip chipAgent;

  @NonNull
  public final Chip chipCashCust;

  @NonNull
  public final Chip chipNoPay;

  @NonNull
  public final Chip chipReceived;

  @NonNull
  public final Chip chipReplace;

  @NonNull
  public final Chip chipReturn;

  @NonNull
  public final Chip chipSecondDeliver;

  @NonNull
  public final Chip chipTemporary;

  @NonNull
  public final Chip chipUnreceive;

  @NonNull
  public final TextView tvDistFreqSelect;

  private AppPopupwindowCustListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull Chip chipAgent, @NonNull Chip chipCashCust,
      @NonNull Chip chipNoPay, @NonNull Chip chipReceived, @NonNull Chip chipReplace,
      @NonNull Chip chipReturn, @NonNull Chip chipSecondDeliver, @NonNull Chip chipTemporary,
      @NonNull Chip chipUnreceive, @NonNull TextView tvDistFreqSelect) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.chipAgent = chipAgent;
    this.chipCashCust = chipCashCust;
    this.chipNoPay = chipNoPay;
    this.chipReceived = chipReceived;
    this.chipReplace = chipReplace;
    this.chipReturn = chipReturn;
    this.chipSecondDeliver = chipSecondDeliver;
    this.chipTemporary = chipTemporary;
    this.chipUnreceive = chipUnreceive;
    this.tvDistFreqSelect = tvDistFreqSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupwindowCustListFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupwindowCustListFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters here; the explicit addView attaches the
    // view. Calling with attachToParent true and a null parent throws at that call.
    View root = inflater.inflate(R.layout.app_popupwindow_cust_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupwindowCustListFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Eleven lookups run in field order, and bind stops at the first null. With chipReplace and
    // chipReturn both absent, id stays R.id.chipReplace and that name appears in the exception,
    // while chipReturn goes unchecked.
    missingId: {
      // btnConfirm is an ID name shared with other filter layouts, so it resolves to the same
      // integer in each. findViewById still searches only within this rootView.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.chipAgent;
      Chip chipAgent = rootView.findViewById(id);
      if (chipAgent == null) {
        break missingId;
      }

      id = R.id.chipCashCust;
      Chip chipCashCust = rootView.findViewById(id);
      if (chipCashCust == null) {
        break missingId;
      }

      id = R.id.chipNoPay;
      Chip chipNoPay = rootView.findViewById(id);
      if (chipNoPay == null) {
        break missingId;
      }

      id = R.id.chipReceived;
      Chip chipReceived = rootView.findViewById(id);
      if (chipReceived == null) {
        break missingId;
      }

      id = R.id.chipReplace;
      Chip chipReplace = rootView.findViewById(id);
      if (chipReplace == null) {
        break missingId;
      }

      id = R.id.chipReturn;
      Chip chipReturn = rootView.findViewById(id);
      if (chipReturn == null) {
        break missingId;
      }

      id = R.id.chipSecondDeliver;
      Chip chipSecondDeliver = rootView.findViewById(id);
      if (chipSecondDeliver == null) {
        break missingId;
      }

      id = R.id.chipTemporary;
      Chip chipTemporary = rootView.findViewById(id);
      if (chipTemporary == null) {
        break missingId;
      }

      id = R.id.chipUnreceive;
      Chip chipUnreceive = rootView.findViewById(id);
      if (chipUnreceive == null) {
        break missingId;
      }

      // The single TextView comes last, so it is only checked once all nine chips are found.
      id = R.id.tv_dist_freq_select;
      TextView tvDistFreqSelect = rootView.findViewById(id);
      if (tvDistFreqSelect == null) {
        break missingId;
      }

      // All eleven children are known non-null here. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new AppPopupwindowCustListFilterBinding((LinearLayout) rootView, btnConfirm, chipAgent,
          chipCashCust, chipNoPay, chipReceived, chipReplace, chipReturn, chipSecondDeliver,
          chipTemporary, chipUnreceive, tvDistFreqSelect);
    }
    // The exception is raised after the labeled block, so the success path above never reaches
    // this name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
