/*
 * Holds typed references to the default alert layout under a LinearLayout root: two icon
 * containers with their icons, a progress bar and two text views. inflate builds the view tree and
 * hands it to bind, which resolves each of the seven children by ID in a fixed order. The result
 * is an immutable holder whose fields are all non-null once construction succeeds.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.caldanor.iscp.lmsm.toolslib.R;

/**
 * A view binding for layout: alerter_alert_default_layout.xml.
 */
public final class AlerterAlertDefaultLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final FrameLayout flRightIconContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AlerterAlertDefaultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flIconContainer, @NonNull FrameLayout flRightIconContainer,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRightIcon,
      @NonNull ProgressBar pbProgress, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flIconContainer = flIconContainer;
    this.flRightIconContainer = flRightIconContainer;
    this.ivIcon = ivIcon;
    this.ivRightIcon = ivRightIcon;
    this.pbProgress = pbProgress;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerterAlertDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerterAlertDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout params. addView runs when
    // attachToParent is true, which therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.alerter_alert_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerterAlertDefaultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id pointing at the first child that was not found, and later children are never
    // searched.
    missingId:
    {
      id = R.id.flIconContainer;
      FrameLayout flIconContainer = rootView.findViewById(id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.flRightIconContainer;
      FrameLayout flRightIconContainer = rootView.findViewById(id);
      if (flRightIconContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      AppCompatImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top-level view is not a LinearLayout
      // fails here with ClassCastException rather than the missing-ID error.
      return new AlerterAlertDefaultLayoutBinding((LinearLayout) rootView, flIconContainer,
          flRightIconContainer, ivIcon, ivRightIcon, pbProgress, tvText, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, when only
    // the text view is absent, the message ends in id/tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
