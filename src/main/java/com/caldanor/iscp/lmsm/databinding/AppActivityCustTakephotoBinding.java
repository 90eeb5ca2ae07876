/*
 * Binds eight required views of layout app_activity_cust_takephoto, under a CoordinatorLayout
 * root, to final fields. The inflate overloads create the tree and feed its root to bind. bind
 * checks each id in a set order and builds the binding through the private constructor only when
 * none is absent. If one is absent, it throws a NullPointerException naming the first one not
 * found.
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
 * Has the same fields as AppActivityCustShopPhotoBinding but inflates app_activity_cust_takephoto,
 * so each class only binds its own layout's tree.
 */
public final class AppActivityCustTakephotoBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, which hands it back typed as CoordinatorLayout.
   */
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

  private AppActivityCustTakephotoBinding(@NonNull CoordinatorLayout rootView,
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
  public static AppActivityCustTakephotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no layout params built
    // for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustTakephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, which bind expects. The
    // parent only guides layout params.
    View root = inflater.inflate(R.layout.app_activity_cust_takephoto, parent, false);
    // When the flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustTakephotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      // The lookup order sets which id gets reported: for example, if btnSubmit and rcyPhotoList
      // are both absent, the message names btnSubmit.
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

      // Runs only after all eight lookups pass. A root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new AppActivityCustTakephotoBinding((CoordinatorLayout) rootView, appGuideline,
          appGuideline2, appTextview, btnSubmit, clHeader, ivBack, rcyPhotoList, tvPhotoalbum);
    }
    // Resolves the id kept from the break into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
