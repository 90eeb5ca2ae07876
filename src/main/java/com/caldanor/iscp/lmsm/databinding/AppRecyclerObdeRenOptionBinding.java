/*
 * Binds the five views of the app_recycler_cust_re_check_option layout (a sequence label, an
 * option name, an XRadioGroup and two LinearLayouts) to final fields. inflate creates the row and
 * calls bind. bind resolves each id under the root in order and either returns a complete binding
 * or throws, naming the first id it could not find.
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

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.radiogroup.XRadioGroup;

public final class AppRecyclerObdeRenOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptionLine;

  @NonNull
  public final XRadioGroup rgOptionLine;

  /**
   * Despite its prefix this field holds a LinearLayout, and bind looks it up with that type.
   */
  @NonNull
  public final LinearLayout tvCard;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvSeq;

  private AppRecyclerObdeRenOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptionLine, @NonNull XRadioGroup rgOptionLine,
      @NonNull LinearLayout tvCard, @NonNull TextView tvOptionName, @NonNull TextView tvSeq) {
    this.rootView = rootView;
    this.llOptionLine = llOptionLine;
    this.rgOptionLine = rgOptionLine;
    this.tvCard = tvCard;
    this.tvOptionName = tvOptionName;
    this.tvSeq = tvSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerObdeRenOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerObdeRenOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later with addView lets the root take layout params from the
    // parent without being added during inflation; a null parent leaves the root without such
    // params.
    View root = inflater.inflate(R.layout.app_recycler_cust_re_check_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerObdeRenOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several views are absent only the earliest one in
    // this order is reported.
    missingId: {
      id = R.id.llOptionLine;
      LinearLayout llOptionLine = rootView.findViewById(id);
      if (llOptionLine == null) {
        break missingId;
      }

      id = R.id.rgOptionLine;
      XRadioGroup rgOptionLine = rootView.findViewById(id);
      if (rgOptionLine == null) {
        break missingId;
      }

      id = R.id.tvCard;
      LinearLayout tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      TextView tvOptionName = rootView.findViewById(id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tvSeq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new AppRecyclerObdeRenOptionBinding((LinearLayout) rootView, llOptionLine,
          rgOptionLine, tvCard, tvOptionName, tvSeq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
