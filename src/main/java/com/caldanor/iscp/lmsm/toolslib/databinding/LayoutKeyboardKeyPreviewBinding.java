/*
 * Binds a layout whose whole tree is one TextView, so the binding holds just that root and bind
 * performs no child lookups. Both inflate overloads end in bind.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

public final class LayoutKeyboardKeyPreviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutKeyboardKeyPreviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardKeyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardKeyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is separate, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_keyboard_key_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardKeyPreviewBinding bind(@NonNull View rootView) {
    // An explicit check for callers that pass null despite the annotation. It fails with the
    // message "rootView" rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must itself be a TextView, since any other type throws ClassCastException
    // here.
    return new LayoutKeyboardKeyPreviewBinding((TextView) rootView);
  }
}
