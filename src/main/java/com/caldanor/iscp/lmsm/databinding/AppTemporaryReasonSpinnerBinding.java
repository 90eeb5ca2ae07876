/*
 * Binds the app_temporary_reason_spinner layout, whose root is a TextView that the binding also
 * exposes as the field text1. Inflation follows the same detached-then-optionally-add steps as the
 * other bindings, and bind needs no ID lookups.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppTemporaryReasonSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as the root, so a change made through text1 is also visible through
   * getRoot.
   */
  @NonNull
  public final TextView text1;

  private AppTemporaryReasonSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTemporaryReasonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTemporaryReasonSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the TextView rather than the parent that bind would
    // otherwise receive.
    View root = inflater.inflate(R.layout.app_temporary_reason_spinner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTemporaryReasonSpinnerBinding bind(@NonNull View rootView) {
    // The only failure check, since no child views are looked up; a null root throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is taken from the root itself rather than found by ID, so no lookup can fail. A root
    // that is not a TextView throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new AppTemporaryReasonSpinnerBinding((TextView) rootView, text1);
  }
}
