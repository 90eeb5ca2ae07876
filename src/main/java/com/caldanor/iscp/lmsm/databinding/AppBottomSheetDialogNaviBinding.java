/*
 * Binds the views of R.layout.app_bottom_sheet_dialog_navi to public final fields: a LinearLayout
 * root and nine required children. inflate hands the inflated root to bind, which looks each child
 * up by ID in a fixed order and throws at the first one that is absent. Only when all nine are
 * found does it call the private constructor, so every instance holds non-null references that
 * never change.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.caldanor.iscp.lmsm.R;

public final class AppBottomSheetDialogNaviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most button fields are typed as plain Button, so any Button subclass in the layout satisfies
   * them.
   */
  @NonNull
  public final Button btnAvoidCongestion;

  @NonNull
  public final Button btnAvoidCost;

  @NonNull
  public final Button btnAvoidHighway;

  @NonNull
  public final Button btnCarMode;

  /**
   * Declared as MaterialButton, so the view with this ID must be a MaterialButton or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final Button btnHighwayPriority;

  @NonNull
  public final Button btnWalkMode;

  @NonNull
  public final MaterialCheckBox cbSaveTripMode;

  @NonNull
  public final LinearLayout llStrategy;

  /**
   * Only stores references; bind has already null-checked each one.
   */
  private AppBottomSheetDialogNaviBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAvoidCongestion, @NonNull Button btnAvoidCost,
      @NonNull Button btnAvoidHighway, @NonNull Button btnCarMode,
      @NonNull MaterialButton btnFinish, @NonNull Button btnHighwayPriority,
      @NonNull Button btnWalkMode, @NonNull MaterialCheckBox cbSaveTripMode,
      @NonNull LinearLayout llStrategy) {
    this.rootView = rootView;
    this.btnAvoidCongestion = btnAvoidCongestion;
    this.btnAvoidCost = btnAvoidCost;
    this.btnAvoidHighway = btnAvoidHighway;
    this.btnCarMode = btnCarMode;
    this.btnFinish = btnFinish;
    this.btnHighwayPriority = btnHighwayPriority;
    this.btnWalkMode = btnWalkMode;
    this.cbSaveTripMode = cbSaveTripMode;
    this.llStrategy = llStrategy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBottomSheetDialogNaviBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBottomSheetDialogNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is this layout's root;
    // attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.app_bottom_sheet_dialog_navi, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBottomSheetDialogNaviBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    // On a break, id still names the failed lookup. If btnFinish is absent, the four lookups
    // before it have run, none after it do, and the message names btnFinish.
    missingId: {
      id = R.id.btnAvoidCongestion;
      Button btnAvoidCongestion = rootView.findViewById(id);
      if (btnAvoidCongestion == null) {
        break missingId;
      }

      id = R.id.btnAvoidCost;
      Button btnAvoidCost = rootView.findViewById(id);
      if (btnAvoidCost == null) {
        break missingId;
      }

      id = R.id.btnAvoidHighway;
      Button btnAvoidHighway = rootView.findViewById(id);
      if (btnAvoidHighway == null) {
        break missingId;
      }

      id = R.id.btnCarMode;
      Button btnCarMode = rootView.findViewById(id);
      if (btnCarMode == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      MaterialButton btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnHighwayPriority;
      Button btnHighwayPriority = rootView.findViewById(id);
      if (btnHighwayPriority == null) {
        break missingId;
      }

      id = R.id.btnWalkMode;
      Button btnWalkMode = rootView.findViewById(id);
      if (btnWalkMode == null) {
        break missingId;
      }

      id = R.id.cbSaveTripMode;
      MaterialCheckBox cbSaveTripMode = rootView.findViewById(id);
      if (cbSaveTripMode == null) {
        break missingId;
      }

      id = R.id.llStrategy;
      LinearLayout llStrategy = rootView.findViewById(id);
      if (llStrategy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all nine lookups have passed.
      return new AppBottomSheetDialogNaviBinding((LinearLayout) rootView, btnAvoidCongestion,
          btnAvoidCost, btnAvoidHighway, btnCarMode, btnFinish, btnHighwayPriority, btnWalkMode,
          cbSaveTripMode, llStrategy);
    }
    // Turns the saved integer ID into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
