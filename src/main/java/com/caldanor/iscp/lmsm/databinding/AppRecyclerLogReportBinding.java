/*
 * Binds the app_recycler_log_report row so callers reach its checkbox and name label through typed
 * fields. Both inflate overloads end in bind, which looks each child up once, checks that it
 * exists and builds an immutable holder whose getRoot returns the view bind was given.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerLogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox logCheckbox;

  @NonNull
  public final LinearLayout logItem;

  @NonNull
  public final TextView tvLogName;

  private AppRecyclerLogReportBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox logCheckbox, @NonNull LinearLayout logItem, @NonNull TextView tvLogName) {
    this.rootView = rootView;
    this.logCheckbox = logCheckbox;
    this.logItem = logItem;
    this.tvLogName = tvLogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerLogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerLogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_recycler_log_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerLogReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.log_checkbox;
      CheckBox logCheckbox = rootView.findViewById(id);
      if (logCheckbox == null) {
        break missingId;
      }

      // logItem is the root itself, not a child, so it and getRoot are one object; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout logItem = (LinearLayout) rootView;

      id = R.id.tv_log_name;
      TextView tvLogName = rootView.findViewById(id);
      if (tvLogName == null) {
        break missingId;
      }

      return new AppRecyclerLogReportBinding((LinearLayout) rootView, logCheckbox, logItem,
          tvLogName);
    }
    // Example: if log_checkbox exists but tv_log_name does not, id still holds R.id.tv_log_name
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
