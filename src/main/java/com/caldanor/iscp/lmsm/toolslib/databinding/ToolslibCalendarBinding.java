/*
 * Wraps the toolslib_calendar layout, whose binding exposes no child views, only its LinearLayout
 * root. inflate loads the layout and passes the root to bind, which checks it and casts it.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

public final class ToolslibCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ToolslibCalendarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolslibCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolslibCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolslib_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolslibCalendarBinding bind(@NonNull View rootView) {
    // With no findViewById calls, nothing else would stop a null root: casting null succeeds and
    // would build a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolslibCalendarBinding((LinearLayout) rootView);
  }
}
