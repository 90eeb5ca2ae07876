/*
 * Binds a layout whose root is a LinearLayout with no child views to resolve. The binding
 * therefore only wraps the root. Both inflate overloads end in bind.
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

public final class LayoutKeycoardBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutKeycoardBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeycoardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeycoardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent lets the root get layout params from it. Adding it to the parent
    // happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_keycoard_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeycoardBottomBinding bind(@NonNull View rootView) {
    // A null root fails immediately with the message "rootView", before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The given view itself must be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutKeycoardBottomBinding((LinearLayout) rootView);
  }
}
