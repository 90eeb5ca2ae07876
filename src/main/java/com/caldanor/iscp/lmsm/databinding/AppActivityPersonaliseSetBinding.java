/*
 * Binds the app_activity_personalise_set layout to typed fields, so callers can reach its header,
 * back icon, two guidelines, three containers, four SwitchMaterial toggles and two text views
 * without repeated lookups. Both inflate methods end in bind, and callers may also call bind
 * directly on a view they inflated themselves. bind resolves all thirteen views once and hands
 * them to the private constructor. A binding therefore exists only when every view was found, and
 * its final fields never hold null afterwards.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityPersonaliseSetBinding implements ViewBinding {
  /**
   * The layout's outermost view, set once and exposed only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAppSetting;

  @NonNull
  public final LinearLayout llMapSet;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final SwitchMaterial switchAutoDarkToggle;

  @NonNull
  public final SwitchMaterial switchAutoJumpCustlistToggle;

  @NonNull
  public final SwitchMaterial switchItemOnlyShowTextToggle;

  @NonNull
  public final SwitchMaterial switchItemUseInnerMap;

  @NonNull
  public final TextView tvDriveStrategy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument has already passed its null check.
   */
  private AppActivityPersonaliseSetBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAppSetting, @NonNull LinearLayout llMapSet,
      @NonNull LinearLayout llResult, @NonNull SwitchMaterial switchAutoDarkToggle,
      @NonNull SwitchMaterial switchAutoJumpCustlistToggle,
      @NonNull SwitchMaterial switchItemOnlyShowTextToggle,
      @NonNull SwitchMaterial switchItemUseInnerMap, @NonNull TextView tvDriveStrategy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.llAppSetting = llAppSetting;
    this.llMapSet = llMapSet;
    this.llResult = llResult;
    this.switchAutoDarkToggle = switchAutoDarkToggle;
    this.switchAutoJumpCustlistToggle = switchAutoJumpCustlistToggle;
    this.switchItemOnlyShowTextToggle = switchItemOnlyShowTextToggle;
    this.switchItemUseInnerMap = switchItemUseInnerMap;
    this.tvDriveStrategy = tvDriveStrategy;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrower than View, so callers get the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root receives no layout params from a container, and the caller must
   * attach it.
   */
  @NonNull
  public static AppActivityPersonaliseSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityPersonaliseSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false here, because attaching inside inflate would return the parent
    // instead of the new root, and bind needs the layout's own root. Passing parent still lets the
    // inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.app_activity_personalise_set, parent, false);
    // A true flag requires a non-null parent; with a null parent this throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityPersonaliseSetBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the ID that failed.
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // For example, a layout lacking both ll_map_set and tv_title reports ll_map_set.
    missingId: {
      id = R.id.app_guideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_app_setting;
      LinearLayout llAppSetting = rootView.findViewById(id);
      if (llAppSetting == null) {
        break missingId;
      }

      id = R.id.ll_map_set;
      LinearLayout llMapSet = rootView.findViewById(id);
      if (llMapSet == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.switch_auto_dark_toggle;
      SwitchMaterial switchAutoDarkToggle = rootView.findViewById(id);
      if (switchAutoDarkToggle == null) {
        break missingId;
      }

      id = R.id.switch_auto_jump_custlist_toggle;
      SwitchMaterial switchAutoJumpCustlistToggle = rootView.findViewById(id);
      if (switchAutoJumpCustlistToggle == null) {
        break missingId;
      }

      id = R.id.switch_item_only_show_text_toggle;
      SwitchMaterial switchItemOnlyShowTextToggle = rootView.findViewById(id);
      if (switchItemOnlyShowTextToggle == null) {
        break missingId;
      }

      id = R.id.switch_item_use_inner_map;
      SwitchMaterial switchItemUseInnerMap = rootView.findViewById(id);
      if (switchItemUseInnerMap == null) {
        break missingId;
      }

      id = R.id.tv_drive_strategy;
      TextView tvDriveStrategy = rootView.findViewById(id);
      if (tvDriveStrategy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all lookups succeed.
      return new AppActivityPersonaliseSetBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, clHeader, ivBack, llAppSetting, llMapSet, llResult, switchAutoDarkToggle,
          switchAutoJumpCustlistToggle, switchItemOnlyShowTextToggle, switchItemUseInnerMap,
          tvDriveStrategy, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing iv_back produces a message
    // ending in ":id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
