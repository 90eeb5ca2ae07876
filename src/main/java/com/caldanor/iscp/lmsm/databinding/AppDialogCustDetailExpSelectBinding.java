/*
 * Binds a dialog layout holding three buttons for replace, return and temper actions under a
 * LinearLayout root. inflate loads the layout and hands its root to bind. bind finds each button
 * by ID in that order. A binding is built only when all three exist. Otherwise a
 * NullPointerException names the first absent ID.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppDialogCustDetailExpSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers attach listeners directly to this field. It is never null after
   * bind succeeds.
   */
  @NonNull
  public final Button btnReplace;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnTemper;

  private AppDialogCustDetailExpSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReplace, @NonNull Button btnReturn, @NonNull Button btnTemper) {
    this.rootView = rootView;
    this.btnReplace = btnReplace;
    this.btnReturn = btnReturn;
    this.btnTemper = btnTemper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCustDetailExpSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, used when the caller attaches the root itself, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCustDetailExpSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. With true, LayoutInflater
    // would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.app_dialog_cust_detail_exp_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCustDetailExpSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The lookup order fixes which ID is reported: with btn_return and btn_temper both absent, the
    // message names btn_return.
    missingId: {
      id = R.id.btn_replace;
      Button btnReplace = rootView.findViewById(id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_temper;
      Button btnTemper = rootView.findViewById(id);
      if (btnTemper == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppDialogCustDetailExpSelectBinding((LinearLayout) rootView, btnReplace, btnReturn,
          btnTemper);
    }
    // id still holds the ID whose lookup failed, because each break happens right after id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
