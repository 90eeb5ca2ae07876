/*
 * Binds the dialog_item_multichoose layout, whose root is itself the CheckedTextView, so rootView
 * and rbSelect always hold the same instance. inflate always ends in bind, which looks up no ids
 * and only checks for null and casts.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

public final class DialogItemMultichooseBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView rbSelect;

  private DialogItemMultichooseBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView rbSelect) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemMultichooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemMultichooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but attaches separately, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item_multichoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemMultichooseBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here.
    CheckedTextView rbSelect = (CheckedTextView) rootView;

    return new DialogItemMultichooseBinding((CheckedTextView) rootView, rbSelect);
  }
}
