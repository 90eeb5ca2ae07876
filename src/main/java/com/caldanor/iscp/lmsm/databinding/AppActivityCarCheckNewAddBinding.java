/*
 * Binds the layout R.layout.app_activity_car_check_new_add to typed references for its header,
 * guidelines, title text, back icon, TabLayout and ViewPager2. inflate builds the tree and passes
 * the root to bind. bind finds all seven children by ID or throws on the first missing one, then
 * hands them to the private constructor. Linking the tabs to the pager and giving the pager an
 * adapter are not done here, so callers must do both before the pages show.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityCarCheckNewAddBinding implements ViewBinding {
  /**
   * This is the root cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager2 vpVp2;

  /**
   * The constructor is private, so instances only exist after bind has found every view.
   */
  private AppActivityCarCheckNewAddBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull TabLayout tlTab, @NonNull ViewPager2 vpVp2) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.tlTab = tlTab;
    this.vpVp2 = vpVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCarCheckNewAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCarCheckNewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, since it is always given false; the addView below does
    // that when asked, so the root is added once.
    View root = inflater.inflate(R.layout.app_activity_car_check_new_add, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCarCheckNewAddBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // On any null lookup control jumps past the return to the error path, with id still set to
    // that view's ID.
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

      id = R.id.appTextview;
      TextView appTextview = rootView.findViewById(id);
      if (appTextview == null) {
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

      id = R.id.tl_tab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_vp2;
      ViewPager2 vpVp2 = rootView.findViewById(id);
      if (vpVp2 == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the root is not a LinearLayout.
      return new AppActivityCarCheckNewAddBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, ivBack, tlTab, vpVp2);
    }
    // For example, if vp_vp2 is absent while the six earlier views exist, id is R.id.vp_vp2, and
    // the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
