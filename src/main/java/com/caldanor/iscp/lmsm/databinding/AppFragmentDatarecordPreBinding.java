/*
 * Binds the app_fragment_datarecord_pre layout, a LinearLayout root with a submit button, two
 * TextInputEditText inputs, a LinearLayout container and two TextViews, to final fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the six children
 * in order and constructs the binding only when all of them are present.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;

public final class AppFragmentDatarecordPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etPreMil;

  @NonNull
  public final TextInputEditText etPrePower;

  @NonNull
  public final LinearLayout llPrePower;

  @NonNull
  public final TextView tvActMil;

  @NonNull
  public final TextView tvActMilLabel;

  /**
   * Private, so bind is the only path to an instance and every field is non-null once one exists.
   */
  private AppFragmentDatarecordPreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etPreMil,
      @NonNull TextInputEditText etPrePower, @NonNull LinearLayout llPrePower,
      @NonNull TextView tvActMil, @NonNull TextView tvActMilLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPreMil = etPreMil;
    this.etPrePower = etPrePower;
    this.llPrePower = llPrePower;
    this.tvActMil = tvActMil;
    this.tvActMilLabel = tvActMilLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentDatarecordPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentDatarecordPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. When attaching is requested it is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_datarecord_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentDatarecordPreBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the failed id out of this block. Lookups run from btn_submit to
    // tv_act_mil_label, so if both et_pre_mil and ll_pre_power are absent, only et_pre_mil is
    // reported.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_pre_mil;
      TextInputEditText etPreMil = rootView.findViewById(id);
      if (etPreMil == null) {
        break missingId;
      }

      id = R.id.et_pre_power;
      TextInputEditText etPrePower = rootView.findViewById(id);
      if (etPrePower == null) {
        break missingId;
      }

      id = R.id.ll_pre_power;
      LinearLayout llPrePower = rootView.findViewById(id);
      if (llPrePower == null) {
        break missingId;
      }

      id = R.id.tv_act_mil;
      TextView tvActMil = rootView.findViewById(id);
      if (tvActMil == null) {
        break missingId;
      }

      id = R.id.tv_act_mil_label;
      TextView tvActMilLabel = rootView.findViewById(id);
      if (tvActMilLabel == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different top view type fails here with
      // ClassCastException.
      return new AppFragmentDatarecordPreBinding((LinearLayout) rootView, btnSubmit, etPreMil,
          etPrePower, llPrePower, tvActMil, tvActMilLabel);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
