/*
 * Binds dialog_record_layout, a RelativeLayout root holding a title, a Chronometer, a WaveLineView
 * and cancel and confirm Buttons. Each inflate overload builds the tree and passes its root to
 * bind. bind looks up five ids in a fixed order and throws on the first absent one, naming it. A
 * returned binding therefore always has every field set.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.record.WaveLineView;

/**
 * The root must be a RelativeLayout, because bind casts it after the child lookups succeed.
 */
public final class DialogRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * A platform Chronometer, found under the id named chronometer.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final WaveLineView wvLine;

  private DialogRecordLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull Chronometer chronometer,
      @NonNull TextView tvDialogTitle, @NonNull WaveLineView wvLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.chronometer = chronometer;
    this.tvDialogTitle = tvDialogTitle;
    this.wvLine = wvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params and attaches separately, so a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_cancel and btn_confirm ids also occur in other dialog layouts, but the lookup searches
      // only this root's subtree, so the matches stay within this dialog.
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

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.wv_line;
      // Assigning to WaveLineView casts the result, so a view of another type under this id throws
      // ClassCastException.
      WaveLineView wvLine = rootView.findViewById(id);
      if (wvLine == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views.
      return new DialogRecordLayoutBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          chronometer, tvDialogTitle, wvLine);
    }
    // id still holds the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
