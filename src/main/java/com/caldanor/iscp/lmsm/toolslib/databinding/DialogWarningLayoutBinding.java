/*
 * Binds the warning dialog layout: a RelativeLayout root, a confirm button, an icon and a message
 * view. The inflate path and direct bind calls converge in bind. bind checks the three children in
 * order and either returns a complete binding or throws with the first missing id.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

public final class DialogWarningLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The cast in bind requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final TextView tvDialogMessage;

  private DialogWarningLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivDialogIcon, @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDialogIcon = ivDialogIcon;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root therefore carries no container layout params.
   */
  @NonNull
  public static DialogWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. When attachToParent is true, addView adds
    // it afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each findViewById call also matches the root itself and searches every level below it.
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_dialog_icon;
      ImageView ivDialogIcon = rootView.findViewById(id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = rootView.findViewById(id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      // A ClassCastException can still occur here if the top element is not a RelativeLayout, even
      // though all lookups succeeded.
      return new DialogWarningLayoutBinding((RelativeLayout) rootView, btnConfirm, ivDialogIcon,
          tvDialogMessage);
    }
    // The message gives the resource name of the last id tried, which is always the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
