/*
 * Binds the customer-adjust detail layout to typed references for its header, guidelines, four
 * action buttons, search field, list and text views. Either inflate overload builds the tree from
 * R.layout.app_activity_adjust_cust_detail and routes it through bind. bind looks up all twelve
 * children by ID under the given root and only then calls the private constructor, so a returned
 * binding never holds a null field. Callers must attach the root through getRoot or the
 * attachToParent flag, and must wire the RecyclerView's adapter and the button listeners
 * themselves, because nothing here sets them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityAdjustCustDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout acHeader;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnCustDown;

  @NonNull
  public final MaterialButton btnCustMove;

  @NonNull
  public final MaterialButton btnCustSearchBar;

  @NonNull
  public final MaterialButton btnCustUp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyAdjustCustList;

  @NonNull
  public final TextView tvCustDistSave;

  @NonNull
  public final TextInputEditText tvCustSearchBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private AppActivityAdjustCustDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout acHeader, @NonNull Guideline appGuideline,
      @NonNull Guideline appGuideline2, @NonNull MaterialButton btnCustDown,
      @NonNull MaterialButton btnCustMove, @NonNull MaterialButton btnCustSearchBar,
      @NonNull MaterialButton btnCustUp, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyAdjustCustList, @NonNull TextView tvCustDistSave,
      @NonNull TextInputEditText tvCustSearchBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.acHeader = acHeader;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnCustDown = btnCustDown;
    this.btnCustMove = btnCustMove;
    this.btnCustSearchBar = btnCustSearchBar;
    this.btnCustUp = btnCustUp;
    this.ivBack = ivBack;
    this.rcyAdjustCustList = rcyAdjustCustList;
    this.tvCustDistSave = tvCustDistSave;
    this.tvCustSearchBar = tvCustSearchBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityAdjustCustDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityAdjustCustDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root itself; that
    // keeps one path, the addView below, in charge of attaching.
    View root = inflater.inflate(R.layout.app_activity_adjust_cust_detail, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityAdjustCustDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and the first null one leaves the block with id unchanged. If
    // both ac_header and tv_title are missing, for instance, only ac_header is reported.
    missingId: {
      id = R.id.ac_header;
      ConstraintLayout acHeader = rootView.findViewById(id);
      if (acHeader == null) {
        break missingId;
      }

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

      id = R.id.btn_cust_down;
      MaterialButton btnCustDown = rootView.findViewById(id);
      if (btnCustDown == null) {
        break missingId;
      }

      id = R.id.btn_cust_move;
      MaterialButton btnCustMove = rootView.findViewById(id);
      if (btnCustMove == null) {
        break missingId;
      }

      id = R.id.btn_cust_search_bar;
      MaterialButton btnCustSearchBar = rootView.findViewById(id);
      if (btnCustSearchBar == null) {
        break missingId;
      }

      id = R.id.btn_cust_up;
      MaterialButton btnCustUp = rootView.findViewById(id);
      if (btnCustUp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_adjust_cust_list;
      RecyclerView rcyAdjustCustList = rootView.findViewById(id);
      if (rcyAdjustCustList == null) {
        break missingId;
      }

      id = R.id.tv_cust_dist_save;
      TextView tvCustDistSave = rootView.findViewById(id);
      if (tvCustDistSave == null) {
        break missingId;
      }

      id = R.id.tv_cust_search_bar;
      TextInputEditText tvCustSearchBar = rootView.findViewById(id);
      if (tvCustSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error below.
      return new AppActivityAdjustCustDetailBinding((LinearLayout) rootView, acHeader, appGuideline,
          appGuideline2, btnCustDown, btnCustMove, btnCustSearchBar, btnCustUp, ivBack,
          rcyAdjustCustList, tvCustDistSave, tvCustSearchBar, tvTitle);
    }
    // For example, if the RecyclerView is absent, id is R.id.rcy_adjust_cust_list, and
    // getResourceName turns it into a name ending in id/rcy_adjust_cust_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
