/*
 * Binds the views of the dispatch result submit layout into final fields, so an activity can read
 * and fill them. The trip fields that the apply layout exposes as AppCompatEditText (start, middle
 * and end point, estimated mileage, task description) appear here as plain TextView. The editable
 * fields are the end mileage and the fuel and fee amounts. The inflate overloads feed the inflated
 * root into bind. bind checks twenty-eight ids in order and either builds the instance or throws
 * naming the first missing one.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.expandablelayout.ExpandableLayout;

/**
 派单结果提交 Binding.*/
public final class AppActivityDispatchSubmitActivityBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   标题布局.*/
  @NonNull
  public final RelativeLayout clHeader;

  /**
   * Typed as the project's ExpandableLayout, so the layout must declare that exact class (or a
   * subclass) under this id for the assignment to hold.
   */
  @NonNull
  public final ExpandableLayout elFuel;

  /**
   * Same type rule as elFuel, under its own id.
   */
  @NonNull
  public final ExpandableLayout elOther;

  /**
   洗车费用.*/
  @NonNull
  public final AppCompatEditText etCarWashFee;

  /**
   结束里程.*/
  @NonNull
  public final AppCompatEditText etEndMil;

  /**
   加油量.*/
  @NonNull
  public final AppCompatEditText etFuelAmt;

  /**
   加油费用.*/
  @NonNull
  public final AppCompatEditText etFuelSum;

  /**
   停车费用.*/
  @NonNull
  public final AppCompatEditText etParkFee;

  /**
   路桥费用.*/
  @NonNull
  public final AppCompatEditText etRoadFee;

  /**
   * A GridLayout looked up by id only; bind adds no children to it and sets nothing on it.
   */
  @NonNull
  public final GridLayout glFuel;

  /**
   * Like glFuel, only the reference is stored.
   */
  @NonNull
  public final GridLayout glOther;

  /**
   * Stored as ImageButton; bind attaches no click listener, so any handling is set up by whoever
   * holds the binding.
   */
  @NonNull
  public final ImageButton ibAddOil;

  /**
   * As with ibAddOil, only the reference is stored.
   */
  @NonNull
  public final ImageButton ibAddOtherInfo;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout field separate from rootView. getRoot never returns it, even though the types
   * match.
   */
  @NonNull
  public final LinearLayout llFuel;

  /**
   车牌号.*/
  @NonNull
  public final TextView tvCarLicense;

  /**
   部门.*/
  @NonNull
  public final TextView tvDept;

  /**
   任务距离.*/
  @NonNull
  public final TextView tvDist;

  /**
   司机.*/
  @NonNull
  public final TextView tvDriver;

  /**
   结束地点.*/
  @NonNull
  public final TextView tvEndPoint;

  /**
   燃料类型选择.*/
  @NonNull
  public final TextView tvFuelTypeSelect;

  /**
   途经地点.*/
  @NonNull
  public final TextView tvMiddlePoint;

  /**
   乘车人数/人员.*/
  @NonNull
  public final TextView tvPassenger;

  /**
   预计里程.*/
  @NonNull
  public final TextView tvPreMil;

  /**
   出发地点.*/
  @NonNull
  public final TextView tvStartPoint;

  /**
   任务描述.*/
  @NonNull
  public final TextView tvTaskDesc;

  /**
   标题文本 TextView.*/
  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor. bind passes the twenty-eight found children plus the root, in the same
   * order as the fields. A parameter added here must also be looked up and null-checked in bind.
   */
  private AppActivityDispatchSubmitActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull RelativeLayout clHeader,
      @NonNull ExpandableLayout elFuel, @NonNull ExpandableLayout elOther,
      @NonNull AppCompatEditText etCarWashFee, @NonNull AppCompatEditText etEndMil,
      @NonNull AppCompatEditText etFuelAmt, @NonNull AppCompatEditText etFuelSum,
      @NonNull AppCompatEditText etParkFee, @NonNull AppCompatEditText etRoadFee,
      @NonNull GridLayout glFuel, @NonNull GridLayout glOther, @NonNull ImageButton ibAddOil,
      @NonNull ImageButton ibAddOtherInfo, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFuel, @NonNull TextView tvCarLicense, @NonNull TextView tvDept,
      @NonNull TextView tvDist, @NonNull TextView tvDriver, @NonNull TextView tvEndPoint,
      @NonNull TextView tvFuelTypeSelect, @NonNull TextView tvMiddlePoint,
      @NonNull TextView tvPassenger, @NonNull TextView tvPreMil, @NonNull TextView tvStartPoint,
      @NonNull TextView tvTaskDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clHeader = clHeader;
    this.elFuel = elFuel;
    this.elOther = elOther;
    this.etCarWashFee = etCarWashFee;
    this.etEndMil = etEndMil;
    this.etFuelAmt = etFuelAmt;
    this.etFuelSum = etFuelSum;
    this.etParkFee = etParkFee;
    this.etRoadFee = etRoadFee;
    this.glFuel = glFuel;
    this.glOther = glOther;
    this.ibAddOil = ibAddOil;
    this.ibAddOtherInfo = ibAddOtherInfo;
    this.ivBack = ivBack;
    this.llFuel = llFuel;
    this.tvCarLicense = tvCarLicense;
    this.tvDept = tvDept;
    this.tvDist = tvDist;
    this.tvDriver = tvDriver;
    this.tvEndPoint = tvEndPoint;
    this.tvFuelTypeSelect = tvFuelTypeSelect;
    this.tvMiddlePoint = tvMiddlePoint;
    this.tvPassenger = tvPassenger;
    this.tvPreMil = tvPreMil;
    this.tvStartPoint = tvStartPoint;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root; repeated calls yield the same instance.
    return rootView;
  }

  @NonNull
  public static AppActivityDispatchSubmitActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root carries no parent layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDispatchSubmitActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself rather than the
    // parent. The parent argument still shapes the root's layout params.
    View root = inflater.inflate(R.layout.app_activity_dispatch_submit_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDispatchSubmitActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the error path. id holds whichever
    // lookup failed last.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clHeader;
      RelativeLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      // Found by id like any plain view; nothing about its expanded or collapsed state is read
      // here.
      id = R.id.elFuel;
      ExpandableLayout elFuel = rootView.findViewById(id);
      if (elFuel == null) {
        break missingId;
      }

      id = R.id.elOther;
      ExpandableLayout elOther = rootView.findViewById(id);
      if (elOther == null) {
        break missingId;
      }

      id = R.id.etCarWashFee;
      AppCompatEditText etCarWashFee = rootView.findViewById(id);
      if (etCarWashFee == null) {
        break missingId;
      }

      id = R.id.etEndMil;
      AppCompatEditText etEndMil = rootView.findViewById(id);
      if (etEndMil == null) {
        break missingId;
      }

      id = R.id.etFuelAmt;
      AppCompatEditText etFuelAmt = rootView.findViewById(id);
      if (etFuelAmt == null) {
        break missingId;
      }

      id = R.id.etFuelSum;
      AppCompatEditText etFuelSum = rootView.findViewById(id);
      if (etFuelSum == null) {
        break missingId;
      }

      id = R.id.etParkFee;
      AppCompatEditText etParkFee = rootView.findViewById(id);
      if (etParkFee == null) {
        break missingId;
      }

      id = R.id.etRoadFee;
      AppCompatEditText etRoadFee = rootView.findViewById(id);
      if (etRoadFee == null) {
        break missingId;
      }

      id = R.id.glFuel;
      GridLayout glFuel = rootView.findViewById(id);
      if (glFuel == null) {
        break missingId;
      }

      id = R.id.glOther;
      GridLayout glOther = rootView.findViewById(id);
      if (glOther == null) {
        break missingId;
      }

      id = R.id.ibAddOil;
      ImageButton ibAddOil = rootView.findViewById(id);
      if (ibAddOil == null) {
        break missingId;
      }

      id = R.id.ibAddOtherInfo;
      ImageButton ibAddOtherInfo = rootView.findViewById(id);
      if (ibAddOtherInfo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llFuel;
      LinearLayout llFuel = rootView.findViewById(id);
      if (llFuel == null) {
        break missingId;
      }

      id = R.id.tvCarLicense;
      TextView tvCarLicense = rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tvDept;
      TextView tvDept = rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tvDist;
      TextView tvDist = rootView.findViewById(id);
      if (tvDist == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvEndPoint;
      TextView tvEndPoint = rootView.findViewById(id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tvFuelTypeSelect;
      TextView tvFuelTypeSelect = rootView.findViewById(id);
      if (tvFuelTypeSelect == null) {
        break missingId;
      }

      id = R.id.tvMiddlePoint;
      TextView tvMiddlePoint = rootView.findViewById(id);
      if (tvMiddlePoint == null) {
        break missingId;
      }

      id = R.id.tvPassenger;
      TextView tvPassenger = rootView.findViewById(id);
      if (tvPassenger == null) {
        break missingId;
      }

      id = R.id.tvPreMil;
      TextView tvPreMil = rootView.findViewById(id);
      if (tvPreMil == null) {
        break missingId;
      }

      id = R.id.tvStartPoint;
      TextView tvStartPoint = rootView.findViewById(id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = rootView.findViewById(id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new AppActivityDispatchSubmitActivityBinding((LinearLayout) rootView, btnSave,
          clHeader, elFuel, elOther, etCarWashFee, etEndMil, etFuelAmt, etFuelSum, etParkFee,
          etRoadFee, glFuel, glOther, ibAddOil, ibAddOtherInfo, ivBack, llFuel, tvCarLicense, tvDept,
          tvDist, tvDriver, tvEndPoint, tvFuelTypeSelect, tvMiddlePoint, tvPassenger, tvPreMil,
          tvStartPoint, tvTaskDesc, tvTitle);
    }
    // Turns the failing int id into its resource name for the message. For example, a missing
    // etFuelSum is reported by a name ending in id/etFuelSum.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception with no partial result. Any layout edit that drops or renames one of
    // these ids makes every bind call for this screen fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
