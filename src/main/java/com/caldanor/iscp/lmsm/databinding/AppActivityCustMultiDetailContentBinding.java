/*
 * Binds the views of layout app_activity_cust_multi_detail_content to typed final fields, so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required id in a fixed order and calls the
 * private constructor only when every lookup succeeds. The first id that is not found stops the
 * lookups and is reported by resource name in a NullPointerException, so a half-filled binding is
 * never returned. The root must be a LinearLayout, and it is stored both as the root and as
 * clCustDetail.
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
import androidx.viewpager2.widget.ViewPager2;

import com.caldanor.iscp.lmsm.R;

/**
 * Each instance covers one inflated tree. Every field is final and set once by the private
 * constructor, so an instance can only come from bind or inflate and always points at views inside
 * that one tree.
 */
public final class AppActivityCustMultiDetailContentBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. It holds the same object as clCustDetail.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  /**
   * Not a child view: bind fills it with the root itself, so anything done to it acts on the whole
   * layout.
   */
  @NonNull
  public final LinearLayout clCustDetail;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llVp;

  @NonNull
  public final RecyclerView rcyButtons;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustSeq;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNewCust;

  @NonNull
  public final ViewPager2 vpVp2;

  /**
   * Takes views that bind has already checked for null. It does no lookups or checks of its own.
   */
  private AppActivityCustMultiDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull LinearLayout clCustDetail,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack, @NonNull ImageView ivMenu,
      @NonNull ImageView ivNavigation, @NonNull ImageView ivPhone, @NonNull LinearLayout llVp,
      @NonNull RecyclerView rcyButtons, @NonNull TextView tvAddr, @NonNull TextView tvCustName,
      @NonNull TextView tvCustSeq, @NonNull TextView tvManager, @NonNull TextView tvNewCust,
      @NonNull ViewPager2 vpVp2) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clCustDetail = clCustDetail;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivNavigation = ivNavigation;
    this.ivPhone = ivPhone;
    this.llVp = llVp;
    this.rcyButtons = rcyButtons;
    this.tvAddr = tvAddr;
    this.tvCustName = tvCustName;
    this.tvCustSeq = tvCustSeq;
    this.tvManager = tvManager;
    this.tvNewCust = tvNewCust;
    this.vpVp2 = vpVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static AppActivityCustMultiDetailContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root stays detached and the inflater has no
    // parent from which to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustMultiDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    // The parent is still passed so the root's layout params are built for that parent type.
    View root = inflater.inflate(R.layout.app_activity_cust_multi_detail_content, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent makes
    // parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustMultiDetailContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names only the
      // first of them in this order.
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

      id = R.id.appTextview;
      TextView appTextview = rootView.findViewById(id);
      if (appTextview == null) {
        break missingId;
      }

      // No lookup is done here; the root is cast directly. A root that is not a LinearLayout
      // throws ClassCastException at this point, but only if the first three lookups have already
      // passed.
      LinearLayout clCustDetail = (LinearLayout) rootView;

      id = R.id.clHeader;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ImageView ivNavigation = rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.llVp;
      LinearLayout llVp = rootView.findViewById(id);
      if (llVp == null) {
        break missingId;
      }

      id = R.id.rcyButtons;
      RecyclerView rcyButtons = rootView.findViewById(id);
      if (rcyButtons == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvCustName;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tvCustSeq;
      TextView tvCustSeq = rootView.findViewById(id);
      if (tvCustSeq == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvNewCust;
      TextView tvNewCust = rootView.findViewById(id);
      if (tvNewCust == null) {
        break missingId;
      }

      id = R.id.vpVp2;
      ViewPager2 vpVp2 = rootView.findViewById(id);
      if (vpVp2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. The root is cast again for the root
      // field, so rootView and clCustDetail end up holding the same object.
      return new AppActivityCustMultiDetailContentBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clCustDetail, clHeader, ivBack, ivMenu, ivNavigation,
          ivPhone, llVp, rcyButtons, tvAddr, tvCustName, tvCustSeq, tvManager, tvNewCust, vpVp2);
    }
    // Reached only by a break. getResourceName turns the saved int id into its full
    // package:type/entry name; for example, if ivPhone is absent, the seven lookups before it pass
    // and ivPhone's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
