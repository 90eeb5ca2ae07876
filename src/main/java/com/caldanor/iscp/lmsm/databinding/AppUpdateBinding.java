/*
 * Binds the app_update layout: a RelativeLayout root holding the button, progress indicator and
 * three text views, each resolved by ID. inflate builds the tree detached, adds it to a parent on
 * request, then calls bind. bind returns an instance only when all five views are found and throws
 * otherwise, so callers can use the fields without null checks.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.caldanor.iscp.lmsm.R;

/**
 * Only bind creates instances, so none of the public fields is ever null.
 */
public final class AppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * A Material LinearProgressIndicator; bind requires the view with this ID to be of that class.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private; called only after every view has been found.
   */
  private AppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearProgressIndicator progress, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvProgress, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.progress = progress;
    this.tvDialogTitle = tvDialogTitle;
    this.tvProgress = tvProgress;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the RelativeLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.app_update, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one.
    int id;
    // A break from this block skips the return and reaches the throw below.
    missingId: {
      id = R.id.btn_cancel;
      // Each id assignment precedes its lookup, so after a break id names the view that was not
      // found.
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(R.id.tv_speed);
      if (tvSpeed == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AppUpdateBinding((RelativeLayout) rootView, btnCancel, progress, tvDialogTitle,
          tvProgress, tvSpeed);
    }
    // Reports only the first missing view in lookup order: if tv_progress and tv_speed were both
    // absent, the message names tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
