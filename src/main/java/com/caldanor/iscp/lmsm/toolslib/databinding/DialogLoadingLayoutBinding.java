/*
 * Binds the dialog_loading_layout tree, a RelativeLayout root holding one required TextView.
 * inflate builds the tree and hands its root to bind, which looks up that single id and then
 * either returns a new binding or throws with the missing id's resource name.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

public final class DialogLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogLoading;

  private DialogLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogLoading) {
    this.rootView = rootView;
    this.tvDialogLoading = tvDialogLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching by hand keeps the returned view the layout's root,
    // and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_dialog_loading;
      // The lookup covers the root's whole subtree, so the TextView may sit at any depth.
      TextView tvDialogLoading = rootView.findViewById(id);
      if (tvDialogLoading == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after the child is found, so a root of another type
      // throws ClassCastException here.
      return new DialogLoadingLayoutBinding((RelativeLayout) rootView, tvDialogLoading);
    }
    // Reached only through the break, with id still holding tv_dialog_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
