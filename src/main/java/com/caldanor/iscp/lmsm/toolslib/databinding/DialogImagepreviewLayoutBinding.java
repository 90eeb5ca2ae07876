/*
 * Wraps the dialog_imagepreview_layout view tree in one object with a final field per required
 * child view, so callers reach each view without repeating lookups. Both inflate overloads end in
 * bind, and callers holding an already inflated tree can call bind directly. bind looks the ids up
 * under the root in a fixed order and throws on the first absent view, so a returned instance
 * never holds a null field.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.photoview.PhotoView;

/**
 * The root handed to bind must be a LinearLayout, because it is cast without a check and any other
 * root type throws ClassCastException.
 */
public final class DialogImagepreviewLayoutBinding implements ViewBinding {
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
  public final ImageButton ivShare;

  @NonNull
  public final PhotoView pvView;

  @NonNull
  public final TextView tvDesc;

  private DialogImagepreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull ImageButton ivShare, @NonNull PhotoView pvView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.pvView = pvView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top of the bound tree, not the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static DialogImagepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attaching by
    // hand keeps the result the root itself instead of the parent.
    View root = inflater.inflate(R.layout.dialog_imagepreview_layout, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagepreviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_guideline;
      // findViewById searches the root and all its descendants, and when several views are absent
      // only the first in this sequence is reported.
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

      id = R.id.iv_share;
      ImageButton ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pv_view;
      PhotoView pvView = rootView.findViewById(id);
      if (pvView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogImagepreviewLayoutBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, clHeader, ivBack, ivShare, pvView, tvDesc);
    }
    // Turns the numeric id into its resource name in the package:id/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
