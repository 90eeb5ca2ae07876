/*
 * Binds the app_recycler_dist_list row, one MaterialButton and five TextViews, to final fields so
 * an adapter can write into them directly. inflate builds the layout and passes its root to bind.
 * bind fetches each id beneath the root in a fixed order and calls the private constructor only
 * after all six are found, so a returned binding never has an empty field.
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
import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerDistListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from a generic findViewById, so a view of another class under this id fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MaterialButton btnDistListRecord;

  @NonNull
  public final TextView tvDistListCarLicense;

  @NonNull
  public final TextView tvDistListDistDate;

  @NonNull
  public final TextView tvDistListDistNum;

  @NonNull
  public final TextView tvDistListDistRut;

  @NonNull
  public final TextView tvDistListDlvmanname;

  private AppRecyclerDistListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDistListRecord, @NonNull TextView tvDistListCarLicense,
      @NonNull TextView tvDistListDistDate, @NonNull TextView tvDistListDistNum,
      @NonNull TextView tvDistListDistRut, @NonNull TextView tvDistListDlvmanname) {
    this.rootView = rootView;
    this.btnDistListRecord = btnDistListRecord;
    this.tvDistListCarLicense = tvDistListCarLicense;
    this.tvDistListDistDate = tvDistListDistDate;
    this.tvDistListDistNum = tvDistListDistNum;
    this.tvDistListDistRut = tvDistListDistRut;
    this.tvDistListDlvmanname = tvDistListDlvmanname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerDistListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerDistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, inflate would return parent instead of the new layout, and bind
    // would search and cast the wrong view. Keeping it false and adding the view separately
    // guarantees that root is always the layout itself.
    View root = inflater.inflate(R.layout.app_recycler_dist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerDistListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs. Each failed lookup breaks straight to the error path
    // and skips every later lookup and the constructor.
    missingId: {
      id = R.id.btnDistListRecord;
      MaterialButton btnDistListRecord = rootView.findViewById(id);
      if (btnDistListRecord == null) {
        break missingId;
      }

      id = R.id.tvDistListCarLicense;
      TextView tvDistListCarLicense = rootView.findViewById(id);
      if (tvDistListCarLicense == null) {
        break missingId;
      }

      id = R.id.tvDistListDistDate;
      TextView tvDistListDistDate = rootView.findViewById(id);
      if (tvDistListDistDate == null) {
        break missingId;
      }

      id = R.id.tvDistListDistNum;
      TextView tvDistListDistNum = rootView.findViewById(id);
      if (tvDistListDistNum == null) {
        break missingId;
      }

      id = R.id.tvDistListDistRut;
      TextView tvDistListDistRut = rootView.findViewById(id);
      if (tvDistListDistRut == null) {
        break missingId;
      }

      id = R.id.tvDistListDlvmanname;
      TextView tvDistListDlvmanname = rootView.findViewById(id);
      if (tvDistListDlvmanname == null) {
        break missingId;
      }

      return new AppRecyclerDistListBinding((LinearLayout) rootView, btnDistListRecord,
          tvDistListCarLicense, tvDistListDistDate, tvDistListDistNum, tvDistListDistRut,
          tvDistListDlvmanname);
    }
    // The id left by the last lookup picks the message; for example, when only tvDistListDistRut
    // is absent, the message names R.id.tvDistListDistRut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
