/*
 * Binds the second image preview dialog layout under a LinearLayout root: a header with back and
 * share controls, a title text, two guidelines and a ViewPager2 for paging images. inflate creates
 * the tree and defers to bind, which resolves the seven children in a fixed order. The resulting
 * holder exposes every child as a final field, so callers reach views without repeated lookups.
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
import androidx.viewpager2.widget.ViewPager2;

import com.caldanor.iscp.lmsm.toolslib.R;

/**
 * A view binding for layout: dialog_imagepreview_layout2.xml.
 */
public final class DialogImagepreviewLayout2Binding {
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
  public final ImageButton ivShare;

  @NonNull
  public final ViewPager2 vpVp2;

  private DialogImagepreviewLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull ImageButton ivShare, @NonNull ViewPager2 vpVp2) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.vpVp2 = vpVp2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagepreviewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagepreviewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root even though attachment is handled
    // separately below.
    View root = inflater.inflate(R.layout.dialog_imagepreview_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagepreviewLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Guidelines are looked up like any other child, so a layout that drops either one fails
      // binding even though guidelines draw nothing.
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

      id = R.id.app_textview;
      TextView appTextview = rootView.findViewById(id);
      if (appTextview == null) {
        break missingId;
      }

      // findViewById searches the whole subtree from the root, so children nested inside cl_header
      // or deeper containers are still found here.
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

      // The pager is the last lookup, so a missing vp_vp2 is reported only when the six earlier
      // children were all found.
      id = R.id.vp_vp2;
      ViewPager2 vpVp2 = rootView.findViewById(id);
      if (vpVp2 == null) {
        break missingId;
      }

      // Arguments follow the constructor order: the two Guidelines first, then text, header, back,
      // share and pager. Swapping the two Guideline arguments would still compile.
      return new DialogImagepreviewLayout2Binding((LinearLayout) rootView, appGuideline,
          appGuideline2, appTextview, clHeader, ivBack, ivShare, vpVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
