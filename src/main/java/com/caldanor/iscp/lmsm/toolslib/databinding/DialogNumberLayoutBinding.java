/*
 * Binds dialog_number_layout, a LinearLayout root with cancel and confirm Buttons, a
 * NumberEditText entry and a message TextView. inflate builds the tree and passes its root to
 * bind. bind tries four ids in order and builds the binding only once all are found, otherwise
 * throwing with the first missing id's resource name.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.dialog.numberinput.NumberEditText;

/**
 * The root must be a LinearLayout, because bind casts it without checking its type.
 */
public final class DialogNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed NumberEditText, the toolslib entry view, rather than a plain EditText.
   */
  @NonNull
  public final NumberEditText tvDialogEdit;

  @NonNull
  public final TextView tvDialogTextmessage;

  private DialogNumberLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull NumberEditText tvDialogEdit,
      @NonNull TextView tvDialogTextmessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDialogEdit = tvDialogEdit;
    this.tvDialogTextmessage = tvDialogTextmessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the later addView needs parent to be non-null
    // when the flag is true.
    View root = inflater.inflate(R.layout.dialog_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.tv_dialog_edit;
      // Assigning to a NumberEditText variable casts the result, so a plain view carrying this id
      // throws ClassCastException.
      NumberEditText tvDialogEdit = rootView.findViewById(id);
      if (tvDialogEdit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_textmessage;
      TextView tvDialogTextmessage = rootView.findViewById(id);
      if (tvDialogTextmessage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so each constructor argument is non-null.
      return new DialogNumberLayoutBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvDialogEdit, tvDialogTextmessage);
    }
    // The break leaves id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
