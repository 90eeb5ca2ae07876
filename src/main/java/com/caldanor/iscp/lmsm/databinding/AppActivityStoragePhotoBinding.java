/*
 * Binds the app_activity_storage_photo layout to typed fields: two guidelines, a header with back
 * icon, a text view, a send button, a toolbar container, a photo RecyclerView and a
 * selection-count text view. The inflate overloads hand the root to bind, which checks all nine
 * views in order and throws on the first absent one. Only then does bind build the binding through
 * the private constructor. Its final fields are therefore non-null and never reassigned.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppActivityStoragePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared and looked up as ConstraintLayout, so the ll_toolbar element in the layout must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout llToolbar;

  @NonNull
  public final RecyclerView rcyPhotoList;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private AppActivityStoragePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull Button buttonSend, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout llToolbar,
      @NonNull RecyclerView rcyPhotoList, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.buttonSend = buttonSend;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rcyPhotoList = rcyPhotoList;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityStoragePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityStoragePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root and not parent. Attachment
    // happens only through addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.app_activity_storage_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityStoragePhotoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Lookups are ordered, and id holds the current one, so a layout missing both button_send and
    // rcy_photo_list is reported as missing button_send.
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

      id = R.id.app_textview;
      TextView appTextview = rootView.findViewById(id);
      if (appTextview == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = rootView.findViewById(id);
      if (buttonSend == null) {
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

      id = R.id.ll_toolbar;
      ConstraintLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rcy_photo_list;
      RecyclerView rcyPhotoList = rootView.findViewById(id);
      if (rcyPhotoList == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or ClassCastException is thrown here.
      return new AppActivityStoragePhotoBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          appTextview, buttonSend, clHeader, ivBack, llToolbar, rcyPhotoList, tvSelectCount);
    }
    // Converts the failed integer ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
