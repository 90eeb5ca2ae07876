/*
 * Binds dialog_multichoose_layout, a RelativeLayout root holding a title, a ListView of choices
 * and a LinearLayout row containing cancel and confirm Buttons. inflate always ends in bind, which
 * resolves five ids in a fixed order and throws on the first absent one. Since bind checks each
 * lookup, no field of a returned instance is ever null.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

/**
 * The root must be a RelativeLayout; bind casts it only after all five children are found.
 */
public final class DialogMultichooseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llBtns;

  /**
   * Typed ListView, so the choices are supplied through a ListAdapter set on it.
   */
  @NonNull
  public final ListView rcyMultichoose;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogMultichooseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull LinearLayout llBtns,
      @NonNull ListView rcyMultichoose, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llBtns = llBtns;
    this.rcyMultichoose = rcyMultichoose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultichooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultichooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, while attaching by hand makes the
    // return value the root itself.
    View root = inflater.inflate(R.layout.dialog_multichoose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultichooseLayoutBinding bind(@NonNull View rootView) {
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

      // llBtns is looked up on its own even though the buttons are found through the root, since
      // findViewById searches every depth.
      id = R.id.ll_btns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.rcy_multichoose;
      // A view with this id of a type other than ListView throws ClassCastException instead of the
      // missing-view error.
      ListView rcyMultichoose = rootView.findViewById(id);
      if (rcyMultichoose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogMultichooseLayoutBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          llBtns, rcyMultichoose, tvDialogTitle);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
