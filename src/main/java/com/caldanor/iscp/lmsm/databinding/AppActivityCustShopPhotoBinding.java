/*
 * Binds eight required views of layout app_activity_cust_shop_photo, whose root is a
 * CoordinatorLayout, to final fields. Both inflate overloads build the tree and hand its root to
 * bind, which finds each id in a fixed order. It calls the private constructor only when all eight
 * are present, so callers never get a binding with a null field. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

/**
 * Has the same field set as AppActivityCustTakephotoBinding, but each class is tied to its own
 * layout resource, so one cannot bind the other's tree.
 */
public final class AppActivityCustShopPhotoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyPhotoList;

  @NonNull
  public final TextView tvPhotoalbum;

  private AppActivityCustShopPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyPhotoList, @NonNull TextView tvPhotoalbum) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.btnSubmit = btnSubmit;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.rcyPhotoList = rcyPhotoList;
    this.tvPhotoalbum = tvPhotoalbum;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCustShopPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached, with no layout params built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustShopPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root, which is what bind
    // needs. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.app_activity_cust_shop_photo, parent, false);
    // A true flag with a null parent fails here with NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustShopPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      // Each id is checked in this order, and the first absent one ends the block. For example, if
      // appTextview and tvPhotoalbum are both absent, only appTextview is reported.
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

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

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

      id = R.id.rcyPhotoList;
      RecyclerView rcyPhotoList = rootView.findViewById(id);
      if (rcyPhotoList == null) {
        break missingId;
      }

      id = R.id.tvPhotoalbum;
      TextView tvPhotoalbum = rootView.findViewById(id);
      if (tvPhotoalbum == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new AppActivityCustShopPhotoBinding((CoordinatorLayout) rootView, appGuideline,
          appGuideline2, appTextview, btnSubmit, clHeader, ivBack, rcyPhotoList, tvPhotoalbum);
    }
    // Turns the int id left over from the break into its readable package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
