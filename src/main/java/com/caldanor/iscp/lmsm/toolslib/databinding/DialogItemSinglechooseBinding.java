/*
 * Binds the dialog_item_singlechoose layout, whose root view is the CheckedTextView itself. No
 * child lookup happens, because bind casts the root and stores it twice, so the binding has no
 * missing-view case, only null and wrong-type roots.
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

/**
 * rbSelect and rootView always refer to one CheckedTextView, so changing either changes the other.
 */
public final class DialogItemSinglechooseBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView rbSelect;

  private DialogItemSinglechooseBinding(@NonNull CheckedTextView rootView,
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
  public static DialogItemSinglechooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemSinglechooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching happens below, and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_item_singlechoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSinglechooseBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since the annotation gives no run-time guarantee.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is anything other than a CheckedTextView.
    CheckedTextView rbSelect = (CheckedTextView) rootView;

    return new DialogItemSinglechooseBinding((CheckedTextView) rootView, rbSelect);
  }
}
