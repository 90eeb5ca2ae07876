/*
 * Wraps a layout whose root is a single TextView and exposes that view both as the root and as
 * text1. bind does no child lookup. It only checks for null and casts.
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

public final class AppDatarecordFuelTypeSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private AppDatarecordFuelTypeSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDatarecordFuelTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDatarecordFuelTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated TextView itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.app_datarecord_fuel_type_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDatarecordFuelTypeSpinnerBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming the parameter even though it is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView end up as the same object. The cast throws ClassCastException if the root
    // is not a TextView.
    TextView text1 = (TextView) rootView;

    return new AppDatarecordFuelTypeSpinnerBinding((TextView) rootView, text1);
  }
}
