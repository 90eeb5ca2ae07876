/*
 * Binds the text-entry dialog layout: a RelativeLayout root, cancel and confirm buttons, an
 * EditText and a message view. The inflate overloads create the tree and delegate to bind. bind
 * resolves the four children in declaration order and throws on the first absent one, so a
 * returned instance always has every field set.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

public final class DialogTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as EditText, so the view under tv_dialog_edit must be an EditText or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvDialogEdit;

  @NonNull
  public final TextView tvDialogTextmessage;

  private DialogTextLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText tvDialogEdit,
      @NonNull TextView tvDialogTextmessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDialogEdit = tvDialogEdit;
    this.tvDialogTextmessage = tvDialogTextmessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root has no container layout params and is left detached.
   */
  @NonNull
  public static DialogTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The optional addView below is the only place the root
    // joins the parent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run cancel, confirm, edit and message in that order, and the first null one ends
      // the chain.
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
      EditText tvDialogEdit = rootView.findViewById(id);
      if (tvDialogEdit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_textmessage;
      TextView tvDialogTextmessage = rootView.findViewById(id);
      if (tvDialogTextmessage == null) {
        break missingId;
      }

      // Only the root cast is left after the four lookups. It needs a RelativeLayout as the
      // layout's top element.
      return new DialogTextLayoutBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          tvDialogEdit, tvDialogTextmessage);
    }
    // Reports the name of the id whose lookup returned null, for example the tv_dialog_edit entry
    // when only the input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
