/*
 * Binds dialog_multi_text_layout, a RelativeLayout root with cancel and confirm Buttons, a message
 * TextView, and a text input made of a TextInputLayout and its TextInputEditText. inflate builds
 * the tree and passes the root to bind, which looks up the five ids in a fixed order. The first
 * absent id stops the search and is reported by resource name, so a returned binding always has
 * all five fields set.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldanor.iscp.lmsm.toolslib.R;

/**
 * tvInput is typed TextInputLayout and etInput TextInputEditText, so code reading the entered text
 * goes through etInput.
 */
public final class DialogMultiTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final TextView tvDialogTextmessage;

  @NonNull
  public final TextInputLayout tvInput;

  private DialogMultiTextLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextInputEditText etInput,
      @NonNull TextView tvDialogTextmessage, @NonNull TextInputLayout tvInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.tvDialogTextmessage = tvDialogTextmessage;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only, then attaches by hand; a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_multi_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiTextLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is btn_cancel, btn_confirm, et_input, tv_dialog_textmessage, tv_input, so if both
      // buttons are absent only btn_cancel is named.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      // findViewById with a TextInputEditText target throws ClassCastException, not the
      // missing-view error, if the id names a view of another type.
      TextInputEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_dialog_textmessage;
      TextView tvDialogTextmessage = rootView.findViewById(id);
      if (tvDialogTextmessage == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextInputLayout tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      return new DialogMultiTextLayoutBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          etInput, tvDialogTextmessage, tvInput);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
