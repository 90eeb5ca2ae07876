/*
 * Binds the capture screen's layout, R.layout.app_activity_capture, to typed view references.
 * These include a CameraX PreviewView, a flash button, header and background containers and a
 * RelativeLayout. inflate produces the tree, and bind finds the nine required children under the
 * root and gives them to the private constructor. The binding only looks up views; starting the
 * camera, feeding the PreviewView and handling the flash button are left to the caller.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppActivityCaptureBinding implements ViewBinding {
  /**
   * This is the root as a LinearLayout; getRoot hands it back for use as the content view.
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
  public final AppCompatButton btnOpenflash;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is held as a PreviewView so callers can hand its surface provider to a camera preview use
   * case without a cast.
   */
  @NonNull
  public final PreviewView pvCamera;

  @NonNull
  public final RelativeLayout rlparent;

  /**
   * The constructor is private, so only bind creates instances, after checking every view.
   */
  private AppActivityCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull AppCompatButton btnOpenflash,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull PreviewView pvCamera, @NonNull RelativeLayout rlparent) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.btnOpenflash = btnOpenflash;
    this.clBackground = clBackground;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.pvCamera = pvCamera;
    this.rlparent = rlparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which is always given false; the explicit
    // addView below is the only place the root is attached.
    View root = inflater.inflate(R.layout.app_activity_capture, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCaptureBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips construction and keeps in id the ID whose lookup
    // returned null.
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

      id = R.id.btnOpenflash;
      AppCompatButton btnOpenflash = rootView.findViewById(id);
      if (btnOpenflash == null) {
        break missingId;
      }

      id = R.id.cl_background;
      ConstraintLayout clBackground = rootView.findViewById(id);
      if (clBackground == null) {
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

      id = R.id.pv_camera;
      PreviewView pvCamera = rootView.findViewById(id);
      if (pvCamera == null) {
        break missingId;
      }

      id = R.id.rlparent;
      RelativeLayout rlparent = rootView.findViewById(id);
      if (rlparent == null) {
        break missingId;
      }

      // If the root passed in is not a LinearLayout, this cast throws ClassCastException.
      return new AppActivityCaptureBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          appTextview, btnOpenflash, clBackground, clHeader, ivBack, pvCamera, rlparent);
    }
    // For example, if pv_camera is missing from the layout, id equals R.id.pv_camera here, and the
    // thrown message carries its resource name ending in id/pv_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
