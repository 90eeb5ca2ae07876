/*
 * Gives typed access to a share bottom-sheet layout made of a cancel button and a RecyclerView
 * under a LinearLayout root. Either inflate overload feeds the new tree to bind, which returns the
 * holder only when both children are present.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.toolslib.R;

/**
 * A view binding for layout: app_bottomsheet_share.xml.
 */
public final class AppBottomsheetShareBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView rcyShare;

  private AppBottomsheetShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull RecyclerView rcyShare) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rcyShare = rcyShare;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBottomsheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a parent, so the root's own layout
    // attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBottomsheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bottomsheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBottomsheetShareBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The cancel button is checked first, so when both children are absent the exception names
      // btn_cancel.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rcy_share;
      RecyclerView rcyShare = rootView.findViewById(id);
      if (rcyShare == null) {
        break missingId;
      }

      // getRoot later returns this same LinearLayout. The cast throws ClassCastException if the
      // layout's root is any other type.
      return new AppBottomsheetShareBinding((LinearLayout) rootView, btnCancel, rcyShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
