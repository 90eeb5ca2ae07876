/*
 * Binds an error dialog layout holding a confirm button, an icon and a message text under a
 * RelativeLayout root. Both inflate paths end in bind, which looks up the three children in turn.
 * It constructs the holder only when every lookup succeeds.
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

import com.caldanor.iscp.lmsm.toolslib.R;

/**
 * A view binding for layout: dialog_error_layout.xml.
 */
public final class DialogErrorLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final TextView tvDialogMessage;

  private DialogErrorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivDialogIcon, @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDialogIcon = ivDialogIcon;
    this.tvDialogMessage = tvDialogMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_error_layout, parent, false);
    if (attachToParent) {
      // parent.addView runs only when attachToParent is true; passing true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The order is button, icon, message. A layout lacking both icon and message is reported by
      // iv_dialog_icon alone, since the search stops at the first null.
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

      // All three fields are final and set once here, so a holder never changes which views it
      // points at.
      return new DialogErrorLayoutBinding((RelativeLayout) rootView, btnConfirm, ivDialogIcon,
          tvDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
