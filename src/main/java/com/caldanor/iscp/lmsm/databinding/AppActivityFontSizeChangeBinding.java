/*
 * Binds the views of the app_activity_font_size_change layout to typed final fields, so callers
 * reach them without their own lookups. Control enters through an inflate overload, which builds
 * the view tree and hands its root to bind, or directly through bind when a tree already exists.
 * bind looks up all twenty-nine required ids in a fixed order. It builds an instance only when
 * every one is found; otherwise it throws a NullPointerException naming the first missing id. The
 * instance then simply holds the root and those children.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.caldanor.iscp.lmsm.R;

/**
 * Implements ViewBinding so the layout root is reachable through getRoot; every public field is
 * final and is assigned exactly once in the private constructor.
 */
public final class AppActivityFontSizeChangeBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline views are required like every other child: a layout without appGuideline,
   * appGuideline2 or guideline8 makes bind throw before any field is set.
   */
  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlSlider;

  /**
   * The view carrying this id must be a Material Slider or subclass, because the lookup result in
   * bind is assigned to this type.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvAbnormalLabel;

  @NonNull
  public final TextView tvAmt1;

  @NonNull
  public final TextView tvAmt2;

  @NonNull
  public final TextView tvCoNum;

  @NonNull
  public final TextView tvCoNumLabel;

  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvItemName1;

  @NonNull
  public final TextView tvItemName2;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeLabel;

  @NonNull
  public final TextView tvPaystatus;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvQty1;

  @NonNull
  public final TextView tvQty2;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which passes a view for every parameter after
   * checking each for null; the constructor itself only stores them.
   */
  private AppActivityFontSizeChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clHeader,
      @NonNull Guideline guideline8, @NonNull ImageView ivBack, @NonNull RelativeLayout rlSlider,
      @NonNull Slider slider, @NonNull TextView tvAbnormal, @NonNull TextView tvAbnormalLabel,
      @NonNull TextView tvAmt1, @NonNull TextView tvAmt2, @NonNull TextView tvCoNum,
      @NonNull TextView tvCoNumLabel, @NonNull TextView tvItemLabel, @NonNull TextView tvItemName1,
      @NonNull TextView tvItemName2, @NonNull TextView tvLarge, @NonNull TextView tvPayType,
      @NonNull TextView tvPayTypeLabel, @NonNull TextView tvPaystatus, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvQty1, @NonNull TextView tvQty2,
      @NonNull TextView tvSmall, @NonNull TextView tvSum, @NonNull TextView tvSumLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnSave = btnSave;
    this.clHeader = clHeader;
    this.guideline8 = guideline8;
    this.ivBack = ivBack;
    this.rlSlider = rlSlider;
    this.slider = slider;
    this.tvAbnormal = tvAbnormal;
    this.tvAbnormalLabel = tvAbnormalLabel;
    this.tvAmt1 = tvAmt1;
    this.tvAmt2 = tvAmt2;
    this.tvCoNum = tvCoNum;
    this.tvCoNumLabel = tvCoNumLabel;
    this.tvItemLabel = tvItemLabel;
    this.tvItemName1 = tvItemName1;
    this.tvItemName2 = tvItemName2;
    this.tvLarge = tvLarge;
    this.tvPayType = tvPayType;
    this.tvPayTypeLabel = tvPayTypeLabel;
    this.tvPaystatus = tvPaystatus;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvQty1 = tvQty1;
    this.tvQty2 = tvQty2;
    this.tvSmall = tvSmall;
    this.tvSum = tvSum;
    this.tvSumLabel = tvSumLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view bind received, already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attachment, giving a root without layout
   * parameters from any container.
   */
  @NonNull
  public static AppActivityFontSizeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; parent may be null only
   * while attachToParent is false, because addView is called on it directly.
   */
  @NonNull
  public static AppActivityFontSizeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.app_activity_font_size_change, parent, false);
    // Attaching happens before binding, but bind searches only downward from the layout root, so
    // other children of parent are never matched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id and returns a binding only when all
   * are present; it never returns null.
   */
  @NonNull
  public static AppActivityFontSizeChangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view. If
    // only tvAmt2 is absent, the eleven lookups before it succeed, the break happens with id equal
    // to R.id.tvAmt2 and the message names that entry. When several are missing, only the earliest
    // in this order is reported.
    missingId: {
      id = R.id.appGuideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.appGuideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlSlider;
      RelativeLayout rlSlider = rootView.findViewById(id);
      if (rlSlider == null) {
        break missingId;
      }

      // The static type of the lookup comes from the declared variable, so a view with this id
      // that is not a Slider throws ClassCastException here instead of reaching the missing-view
      // path.
      id = R.id.slider;
      Slider slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvAbnormal;
      TextView tvAbnormal = rootView.findViewById(id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tvAbnormalLabel;
      TextView tvAbnormalLabel = rootView.findViewById(id);
      if (tvAbnormalLabel == null) {
        break missingId;
      }

      id = R.id.tvAmt1;
      TextView tvAmt1 = rootView.findViewById(id);
      if (tvAmt1 == null) {
        break missingId;
      }

      id = R.id.tvAmt2;
      TextView tvAmt2 = rootView.findViewById(id);
      if (tvAmt2 == null) {
        break missingId;
      }

      id = R.id.tvCoNum;
      TextView tvCoNum = rootView.findViewById(id);
      if (tvCoNum == null) {
        break missingId;
      }

      id = R.id.tvCoNumLabel;
      TextView tvCoNumLabel = rootView.findViewById(id);
      if (tvCoNumLabel == null) {
        break missingId;
      }

      id = R.id.tvItemLabel;
      TextView tvItemLabel = rootView.findViewById(id);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = R.id.tvItemName1;
      TextView tvItemName1 = rootView.findViewById(id);
      if (tvItemName1 == null) {
        break missingId;
      }

      id = R.id.tvItemName2;
      TextView tvItemName2 = rootView.findViewById(id);
      if (tvItemName2 == null) {
        break missingId;
      }

      id = R.id.tvLarge;
      TextView tvLarge = rootView.findViewById(id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPayTypeLabel;
      TextView tvPayTypeLabel = rootView.findViewById(id);
      if (tvPayTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvPaystatus;
      TextView tvPaystatus = rootView.findViewById(id);
      if (tvPaystatus == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvQty1;
      TextView tvQty1 = rootView.findViewById(id);
      if (tvQty1 == null) {
        break missingId;
      }

      id = R.id.tvQty2;
      TextView tvQty2 = rootView.findViewById(id);
      if (tvQty2 == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = rootView.findViewById(id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvSumLabel;
      TextView tvSumLabel = rootView.findViewById(id);
      if (tvSumLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast of rootView is the one
      // unchecked step left.
      return new AppActivityFontSizeChangeBinding((ConstraintLayout) rootView, appGuideline,
          appGuideline2, btnSave, clHeader, guideline8, ivBack, rlSlider, slider, tvAbnormal,
          tvAbnormalLabel, tvAmt1, tvAmt2, tvCoNum, tvCoNumLabel, tvItemLabel, tvItemName1,
          tvItemName2, tvLarge, tvPayType, tvPayTypeLabel, tvPaystatus, tvPrice1, tvPrice2, tvQty1,
          tvQty2, tvSmall, tvSum, tvSumLabel, tvTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null field, so callers never hold a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
