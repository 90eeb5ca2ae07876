/*
 * Gives callers typed access to the single-choice dialog layout: its RelativeLayout root plus two
 * buttons, a button row, a ListView and a title view. Both inflate overloads build the view tree
 * and pass it to bind. Callers that already hold the root can call bind directly. bind looks up
 * each child once, in a fixed order, and either returns an instance with every field set or
 * throws, so no instance exists with a missing view.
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

public final class DialogSinglechooseLayoutBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout, and handed out unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final ListView rcySinglechoose;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSinglechooseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull LinearLayout llBtns,
      @NonNull ListView rcySinglechoose, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llBtns = llBtns;
    this.rcySinglechoose = rcySinglechoose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attach, so the root gets no layout params from a container
   * and stays detached.
   */
  @NonNull
  public static DialogSinglechooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglechooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens in the next step. A true attachToParent with a null parent therefore fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_singlechoose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglechooseLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so children nested inside llBtns
      // are still found.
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

      id = R.id.ll_btns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.rcy_singlechoose;
      ListView rcySinglechoose = rootView.findViewById(id);
      if (rcySinglechoose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All five lookups have passed at this point. The cast still needs the layout's top element
      // to be a RelativeLayout, or a ClassCastException is thrown here.
      return new DialogSinglechooseLayoutBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          llBtns, rcySinglechoose, tvDialogTitle);
    }
    // id still holds the value from the lookup that failed. If only btn_confirm is absent, the
    // message carries that entry's resource name, not btn_cancel's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
