/*
 * Holds typed references to the views of the app_recycler_task_item layout, so callers can reach
 * its two buttons and many text views without repeated id lookups. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated root to bind. Both
 * paths end in bind, which looks up every required child by id, throws on the first one it cannot
 * find, and only then calls the private constructor. Every field is final and set once, so one
 * instance stays tied to one view tree.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

/**
 * Implements ViewBinding so code that handles bindings generically can get the root through
 * getRoot without knowing this concrete type.
 */
@SuppressWarnings("ALL")
public final class AppRecyclerTaskItemBinding implements ViewBinding {
  /**
   * The inflated root; it is private and exposed only through getRoot, whose return type is
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancleTask;

  @NonNull
  public final MaterialButton btnDownloadTask;

  /**
   * A ConstraintLayout Guideline held like any other child; it must exist under the root for bind
   * to succeed.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView tvCarLicense;

  @NonNull
  public final TextView tvCustSum;

  @NonNull
  public final TextView tvDistDate;

  @NonNull
  public final TextView tvDistNum;

  @NonNull
  public final TextView tvDlvmanName;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvLecCustSum;

  @NonNull
  public final TextView tvLecQtyBar;

  @NonNull
  public final TextView tvQtyBar;

  @NonNull
  public final TextView tvRutName;

  @NonNull
  public final View vSplit;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private AppRecyclerTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancleTask, @NonNull MaterialButton btnDownloadTask,
      @NonNull Guideline guideline7, @NonNull TextView tvCarLicense, @NonNull TextView tvCustSum,
      @NonNull TextView tvDistDate, @NonNull TextView tvDistNum, @NonNull TextView tvDlvmanName,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvDriverName,
      @NonNull TextView tvLecCustSum, @NonNull TextView tvLecQtyBar, @NonNull TextView tvQtyBar,
      @NonNull TextView tvRutName, @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnCancleTask = btnCancleTask;
    this.btnDownloadTask = btnDownloadTask;
    this.guideline7 = guideline7;
    this.tvCarLicense = tvCarLicense;
    this.tvCustSum = tvCustSum;
    this.tvDistDate = tvDistDate;
    this.tvDistNum = tvDistNum;
    this.tvDlvmanName = tvDlvmanName;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvDriverName = tvDriverName;
    this.tvLecCustSum = tvLecCustSum;
    this.tvLecQtyBar = tvLecQtyBar;
    this.tvQtyBar = tvQtyBar;
    this.tvRutName = tvRutName;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the item root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.app_recycler_task_item, parent, false);
    // Attaching is done here by hand; with attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerTaskItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and id
    // always holds the id of the lookup that just ran.
    missingId: {
      id = R.id.btn_cancle_task;
      // Lookups run in a fixed order and the first null wins; if both buttons were absent, only
      // btn_cancle_task would be reported.
      MaterialButton btnCancleTask = rootView.findViewById(id);
      if (btnCancleTask == null) {
        break missingId;
      }

      id = R.id.btn_download_task;
      MaterialButton btnDownloadTask = rootView.findViewById(id);
      if (btnDownloadTask == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      TextView tvCarLicense = rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tv_cust_sum;
      TextView tvCustSum = rootView.findViewById(id);
      if (tvCustSum == null) {
        break missingId;
      }

      id = R.id.tv_dist_date;
      TextView tvDistDate = rootView.findViewById(id);
      if (tvDistDate == null) {
        break missingId;
      }

      id = R.id.tv_dist_num;
      TextView tvDistNum = rootView.findViewById(id);
      if (tvDistNum == null) {
        break missingId;
      }

      id = R.id.tv_dlvman_name;
      TextView tvDlvmanName = rootView.findViewById(id);
      if (tvDlvmanName == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = rootView.findViewById(id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_lec_cust_sum;
      TextView tvLecCustSum = rootView.findViewById(id);
      if (tvLecCustSum == null) {
        break missingId;
      }

      id = R.id.tv_lec_qty_bar;
      TextView tvLecQtyBar = rootView.findViewById(id);
      if (tvLecQtyBar == null) {
        break missingId;
      }

      id = R.id.tv_qty_bar;
      TextView tvQtyBar = rootView.findViewById(id);
      if (tvQtyBar == null) {
        break missingId;
      }

      id = R.id.tv_rut_name;
      TextView tvRutName = rootView.findViewById(id);
      if (tvRutName == null) {
        break missingId;
      }

      id = R.id.v_split;
      View vSplit = rootView.findViewById(id);
      if (vSplit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new AppRecyclerTaskItemBinding((LinearLayout) rootView, btnCancleTask,
          btnDownloadTask, guideline7, tvCarLicense, tvCustSum, tvDistDate, tvDistNum, tvDlvmanName,
          tvDownloadStatus, tvDriverName, tvLecCustSum, tvLecQtyBar, tvQtyBar, tvRutName, vSplit);
    }
    // Turns the numeric id into its full resource name, e.g. com.caldanor.iscp.lmsm:id/tv_qty_bar,
    // which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
