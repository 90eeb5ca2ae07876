/*
 * Binds the alert frame layout: a root FrameLayout acting as click shield, the alert background,
 * the button row and a ViewStub reserved for content. Callers inflate or bind once and then reach
 * each part through final fields. bind fails fast with the name of the first absent child.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanor.iscp.lmsm.toolslib.R;

/**
 * A view binding for layout: alerter_alert_view.xml.
 */
public final class AlerterAlertViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClickShield;

  @NonNull
  public final LinearLayout llAlertBackground;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final ViewStub vAlertContentContainer;

  private AlerterAlertViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flClickShield, @NonNull LinearLayout llAlertBackground,
      @NonNull LinearLayout llButtonContainer, @NonNull ViewStub vAlertContentContainer) {
    this.rootView = rootView;
    this.flClickShield = flClickShield;
    this.llAlertBackground = llAlertBackground;
    this.llButtonContainer = llButtonContainer;
    this.vAlertContentContainer = vAlertContentContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerterAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerterAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alerter_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerterAlertViewBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The click shield is the root view itself, so it is taken by cast with no lookup and cannot
      // trigger the missing-ID path. flClickShield and getRoot refer to the same FrameLayout.
      FrameLayout flClickShield = (FrameLayout) rootView;

      id = R.id.llAlertBackground;
      LinearLayout llAlertBackground = rootView.findViewById(id);
      if (llAlertBackground == null) {
        break missingId;
      }

      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = rootView.findViewById(id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.vAlertContentContainer;
      // findViewById finds a ViewStub only while it has not been inflated, because inflating
      // replaces the stub in the hierarchy. Binding a tree after that stub was used ends in the
      // missing-ID exception.
      ViewStub vAlertContentContainer = rootView.findViewById(id);
      if (vAlertContentContainer == null) {
        break missingId;
      }

      return new AlerterAlertViewBinding((FrameLayout) rootView, flClickShield, llAlertBackground,
          llButtonContainer, vAlertContentContainer);
    }
    // id holds whichever of the three looked-up IDs failed, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
