/*
 * Binds R.layout.app_activity_video, whose root must be a FrameLayout, to three views: a TextView
 * named chronometer, a CameraX PreviewView and an ImageButton. inflate creates the tree, attaches
 * it when asked, and calls bind. bind finds the three ids in order and throws, naming the first
 * one missing.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppActivityVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chronometer;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ImageButton startOrEnd;

  private AppActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView chronometer,
      @NonNull PreviewView preview, @NonNull ImageButton startOrEnd) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.preview = preview;
    this.startOrEnd = startOrEnd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view with addView only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static AppActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * chronometer is held as a plain TextView, so only TextView methods are reachable through this
   * field without a cast.
   */
  @NonNull
  public static AppActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chronometer;
      TextView chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.startOrEnd;
      ImageButton startOrEnd = rootView.findViewById(id);
      if (startOrEnd == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed.
      return new AppActivityVideoBinding((FrameLayout) rootView, chronometer, preview, startOrEnd);
    }
    // Reached only via break missingId, with id still holding the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
