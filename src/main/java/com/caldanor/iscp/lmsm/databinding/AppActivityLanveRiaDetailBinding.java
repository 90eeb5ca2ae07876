/*
 * Holds typed references to the views of the app_activity_car_dispatch_detail layout, so callers
 * can reach them without doing their own lookups. An instance comes from inflate, which builds the
 * view tree from that layout and passes it to bind, or from bind called directly on a tree that
 * already exists. bind looks up every child view by id in a fixed order. It builds the object only
 * when all of them are present, and otherwise throws with the name of the first id it could not
 * resolve. Every field is final and points into the tree that getRoot returns.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

/**
 * Once an instance exists, every public field is non-null and refers to a view inside the single
 * tree held in rootView.
 */
public final class AppActivityLanveRiaDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its LinearLayout type depends on the cast in bind,
   * so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvActMil;

  @NonNull
  public final TextView tvCarLicense;

  @NonNull
  public final TextView tvCarWashFee;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvDist;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvEndMil;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFuelAmt;

  @NonNull
  public final TextView tvFuelSum;

  @NonNull
  public final TextView tvFuelTypeSelect;

  @NonNull
  public final TextView tvMiddlePoint;

  @NonNull
  public final TextView tvParkFee;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final TextView tvPreMil;

  @NonNull
  public final TextView tvRoadFee;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeSelect;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * found by id before it is stored.
   */
  private AppActivityLanveRiaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clHeader, @NonNull ImageView ivBack, @NonNull TextView tvActMil,
      @NonNull TextView tvCarLicense, @NonNull TextView tvCarWashFee, @NonNull TextView tvDeptName,
      @NonNull TextView tvDist, @NonNull TextView tvDriver, @NonNull TextView tvEndMil,
      @NonNull TextView tvEndPoint, @NonNull TextView tvEndTime, @NonNull TextView tvFuelAmt,
      @NonNull TextView tvFuelSum, @NonNull TextView tvFuelTypeSelect,
      @NonNull TextView tvMiddlePoint, @NonNull TextView tvParkFee, @NonNull TextView tvPassenger,
      @NonNull TextView tvPreMil, @NonNull TextView tvRoadFee, @NonNull TextView tvStartPoint,
      @NonNull TextView tvStartTime, @NonNull TextView tvTaskDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeSelect) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.tvActMil = tvActMil;
    this.tvCarLicense = tvCarLicense;
    this.tvCarWashFee = tvCarWashFee;
    this.tvDeptName = tvDeptName;
    this.tvDist = tvDist;
    this.tvDriver = tvDriver;
    this.tvEndMil = tvEndMil;
    this.tvEndPoint = tvEndPoint;
    this.tvEndTime = tvEndTime;
    this.tvFuelAmt = tvFuelAmt;
    this.tvFuelSum = tvFuelSum;
    this.tvFuelTypeSelect = tvFuelTypeSelect;
    this.tvMiddlePoint = tvMiddlePoint;
    this.tvParkFee = tvParkFee;
    this.tvPassenger = tvPassenger;
    this.tvPreMil = tvPreMil;
    this.tvRoadFee = tvRoadFee;
    this.tvStartPoint = tvStartPoint;
    this.tvStartTime = tvStartTime;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTitle = tvTitle;
    this.tvTypeSelect = tvTypeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLanveRiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The layout root is inflated without layout parameters from
    // any container and stays detached, so the caller must attach getRoot() itself, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLanveRiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // parameters, and the returned view is the layout's own root rather than the parent; the
    // attaching is done in the next step.
    View root = inflater.inflate(R.layout.app_activity_car_dispatch_detail, parent, false);
    // Assumes parent is non-null whenever attachToParent is true; with a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLanveRiaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup that succeeds falls through to the next one. A null result breaks out with id
    // still holding the id just tried, so the code after the block runs only when a view is
    // absent, and the constructor runs only when all 24 views were found.
    missingId: {
      // The order of these checks only decides which id gets reported: if both cl_header and
      // tv_title are absent, the error names cl_header because it is tried first. findViewById
      // searches rootView and all of its descendants.
      id = R.id.cl_header;
      // findViewById is generic, so this assignment casts its result. A view with this id but of
      // another class fails here with ClassCastException rather than through the missing-id path.
      RelativeLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_act_mil;
      TextView tvActMil = rootView.findViewById(id);
      if (tvActMil == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      TextView tvCarLicense = rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tv_car_wash_fee;
      TextView tvCarWashFee = rootView.findViewById(id);
      if (tvCarWashFee == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_dist;
      TextView tvDist = rootView.findViewById(id);
      if (tvDist == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_end_mil;
      TextView tvEndMil = rootView.findViewById(id);
      if (tvEndMil == null) {
        break missingId;
      }

      id = R.id.tv_end_point;
      TextView tvEndPoint = rootView.findViewById(id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_fuel_amt;
      TextView tvFuelAmt = rootView.findViewById(id);
      if (tvFuelAmt == null) {
        break missingId;
      }

      id = R.id.tv_fuel_sum;
      TextView tvFuelSum = rootView.findViewById(id);
      if (tvFuelSum == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type_select;
      TextView tvFuelTypeSelect = rootView.findViewById(id);
      if (tvFuelTypeSelect == null) {
        break missingId;
      }

      id = R.id.tv_middle_point;
      TextView tvMiddlePoint = rootView.findViewById(id);
      if (tvMiddlePoint == null) {
        break missingId;
      }

      id = R.id.tv_park_fee;
      TextView tvParkFee = rootView.findViewById(id);
      if (tvParkFee == null) {
        break missingId;
      }

      id = R.id.tv_passenger;
      TextView tvPassenger = rootView.findViewById(id);
      if (tvPassenger == null) {
        break missingId;
      }

      id = R.id.tv_pre_mil;
      TextView tvPreMil = rootView.findViewById(id);
      if (tvPreMil == null) {
        break missingId;
      }

      id = R.id.tv_road_fee;
      TextView tvRoadFee = rootView.findViewById(id);
      if (tvRoadFee == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      TextView tvStartPoint = rootView.findViewById(id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = rootView.findViewById(id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_select;
      TextView tvTypeSelect = rootView.findViewById(id);
      if (tvTypeSelect == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a tree with any other root type throws
      // ClassCastException here even though every child was found.
      return new AppActivityLanveRiaDetailBinding((LinearLayout) rootView, clHeader, ivBack,
          tvActMil, tvCarLicense, tvCarWashFee, tvDeptName, tvDist, tvDriver, tvEndMil, tvEndPoint,
          tvEndTime, tvFuelAmt, tvFuelSum, tvFuelTypeSelect, tvMiddlePoint, tvParkFee, tvPassenger,
          tvPreMil, tvRoadFee, tvStartPoint, tvStartTime, tvTaskDesc, tvTitle, tvTypeSelect);
    }
    // Reached only through a break, so id is the first unresolved one. getResourceName turns the
    // int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. When
    // tv_task_desc is absent, for example, the message ends in id/tv_task_desc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
