/*
 * Binds the layout R.layout.app_activity_upload_preview to typed fields: its header views, an
 * ExpandableListView, and rlMessage, tvManaual and tvMessage. The inflate overloads create the
 * view tree from the layout, add it to a parent when asked, and always finish in bind. bind
 * resolves nine ids in order and throws on the first one missing. The root must be a LinearLayout;
 * getRoot returns it, and it is not itself one of the looked-up views.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

/**
 * Every field is final and non-null after bind, so views can be used directly without null checks
 * for as long as the binding is kept.
 */
public final class AppActivityUploadPreviewBinding implements ViewBinding {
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
  public final ExpandableListView elHeaderList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final TextView tvManaual;

  @NonNull
  public final TextView tvMessage;

  private AppActivityUploadPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader,
      @NonNull ExpandableListView elHeaderList, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlMessage, @NonNull TextView tvManaual, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.elHeaderList = elHeaderList;
    this.ivBack = ivBack;
    this.rlMessage = rlMessage;
    this.tvManaual = tvManaual;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static AppActivityUploadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false and attached afterwards only when asked. This way
   * the inflated view is always the layout's own root, which bind can cast to LinearLayout.
   * Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static AppActivityUploadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_upload_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before calling findViewById, so whatever id holds when a null result
   * breaks out is the id reported.
   */
  @NonNull
  public static AppActivityUploadPreviewBinding bind(@NonNull View rootView) {
    int id;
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

      // The generic findViewById result is assigned to an ExpandableListView, so a different view
      // class under el_header_list fails with ClassCastException rather than the missing-view
      // exception.
      id = R.id.el_header_list;
      ExpandableListView elHeaderList = rootView.findViewById(id);
      if (elHeaderList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tv_manaual;
      TextView tvManaual = rootView.findViewById(id);
      if (tvManaual == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null.
      return new AppActivityUploadPreviewBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          appTextview, clHeader, elHeaderList, ivBack, rlMessage, tvManaual, tvMessage);
    }
    // Builds the message from the resource name of the failing id; for example, a layout lacking
    // tv_manaual produces a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
