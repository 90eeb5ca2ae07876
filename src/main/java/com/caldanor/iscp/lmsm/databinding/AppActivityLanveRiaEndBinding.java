/*
 * Gives typed access to the views of the app_activity_car_dispatch_end layout. Besides read-only
 * text views, that layout holds six AppCompatEditText inputs, two ExpandableLayout sections with
 * GridLayout containers, two ImageButtons and a MaterialButton. An instance comes from inflate,
 * which builds the tree from that layout and passes it to bind, or from bind on a tree that
 * already exists. bind resolves all 30 child views by id and builds the object only when every one
 * is found; otherwise it throws with the name of the first missing id. The fields only reference
 * views: this class attaches no listeners and reads no input, so that work belongs to whoever
 * holds the binding.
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
 * All fields are final and set once by the private constructor, so they keep pointing at the same
 * views for the life of the tree.
 */
public final class AppActivityLanveRiaEndBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. Its LinearLayout type depends on the cast in bind
   * succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RelativeLayout clHeader;

  /**
   * Typed as the project's ExpandableLayout, so the view declared under el_fuel must be that class
   * or a subclass, or the lookup in bind fails.
   */
  @NonNull
  public final ExpandableLayout elFuel;

  @NonNull
  public final ExpandableLayout elOther;

  /**
   * The six edit fields keep no copy of their text, so any value entered by the user has to be
   * read from these views at the time it is needed.
   */
  @NonNull
  public final AppCompatEditText etCarWashFee;

  @NonNull
  public final AppCompatEditText etEndMil;

  @NonNull
  public final AppCompatEditText etFuelAmt;

  @NonNull
  public final AppCompatEditText etFuelSum;

  @NonNull
  public final AppCompatEditText etParkFee;

  @NonNull
  public final AppCompatEditText etRoadFee;

  @NonNull
  public final GridLayout glFuel;

  @NonNull
  public final GridLayout glOther;

  @NonNull
  public final ImageButton ibAddOil;

  @NonNull
  public final ImageButton ibAddOtherInfo;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout inside the tree, separate from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout llFuel;

  @NonNull
  public final TextView tvCarLicense;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvDist;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvFuelTypeSelect;

  @NonNull
  public final TextView tvMiddlePoint;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final TextView tvPreMil;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, after all 30 lookups have returned non-null views.
   */
  private AppActivityLanveRiaEndBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextView tvStartTime, @NonNull TextView tvTaskDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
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
    this.tvStartTime = tvStartTime;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLanveRiaEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached until the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLanveRiaEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root even when a
    // parent is given; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.app_activity_car_dispatch_end, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already in the parent before bind runs its lookups, but those
    // lookups only search the root's own subtree.
    return bind(root);
  }

  @NonNull
  public static AppActivityLanveRiaEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Successful lookups fall through; the first null result breaks out with id holding that
    // view's id. The constructor at the end of the block is therefore reached only when all 30
    // views are present.
    missingId: {
      // The checks run in a fixed order, and only the first failure is reported: if btn_save and
      // tv_type are both absent, the message names btn_save.
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_header;
      RelativeLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.el_fuel;
      // findViewById is generic, so this line casts the found view to ExpandableLayout. A view
      // with id el_fuel of another class throws ClassCastException here instead of taking the
      // missing-id path.
      ExpandableLayout elFuel = rootView.findViewById(id);
      if (elFuel == null) {
        break missingId;
      }

      id = R.id.el_other;
      ExpandableLayout elOther = rootView.findViewById(id);
      if (elOther == null) {
        break missingId;
      }

      id = R.id.et_car_wash_fee;
      AppCompatEditText etCarWashFee = rootView.findViewById(id);
      if (etCarWashFee == null) {
        break missingId;
      }

      id = R.id.et_end_mil;
      AppCompatEditText etEndMil = rootView.findViewById(id);
      if (etEndMil == null) {
        break missingId;
      }

      id = R.id.et_fuel_amt;
      AppCompatEditText etFuelAmt = rootView.findViewById(id);
      if (etFuelAmt == null) {
        break missingId;
      }

      id = R.id.et_fuel_sum;
      AppCompatEditText etFuelSum = rootView.findViewById(id);
      if (etFuelSum == null) {
        break missingId;
      }

      id = R.id.et_park_fee;
      AppCompatEditText etParkFee = rootView.findViewById(id);
      if (etParkFee == null) {
        break missingId;
      }

      id = R.id.et_road_fee;
      AppCompatEditText etRoadFee = rootView.findViewById(id);
      if (etRoadFee == null) {
        break missingId;
      }

      id = R.id.gl_fuel;
      GridLayout glFuel = rootView.findViewById(id);
      if (glFuel == null) {
        break missingId;
      }

      id = R.id.gl_other;
      GridLayout glOther = rootView.findViewById(id);
      if (glOther == null) {
        break missingId;
      }

      id = R.id.ib_add_oil;
      ImageButton ibAddOil = rootView.findViewById(id);
      if (ibAddOil == null) {
        break missingId;
      }

      id = R.id.ib_add_other_info;
      ImageButton ibAddOtherInfo = rootView.findViewById(id);
      if (ibAddOtherInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_fuel;
      // findViewById returns the first match in the subtree of rootView. If ll_fuel occurred more
      // than once in the tree, only that first match would be bound.
      LinearLayout llFuel = rootView.findViewById(id);
      if (llFuel == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      TextView tvCarLicense = rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tv_dept;
      TextView tvDept = rootView.findViewById(id);
      if (tvDept == null) {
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

      id = R.id.tv_end_point;
      TextView tvEndPoint = rootView.findViewById(id);
      if (tvEndPoint == null) {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the tree passed to bind has
      // a root of any other type, even though all children were found.
      return new AppActivityLanveRiaEndBinding((LinearLayout) rootView, btnSave, clHeader,
          elFuel, elOther, etCarWashFee, etEndMil, etFuelAmt, etFuelSum, etParkFee, etRoadFee,
          glFuel, glOther, ibAddOil, ibAddOtherInfo, ivBack, llFuel, tvCarLicense, tvDept, tvDist,
          tvDriver, tvEndPoint, tvFuelTypeSelect, tvMiddlePoint, tvPassenger, tvPreMil,
          tvStartPoint, tvStartTime, tvTaskDesc, tvTitle, tvType);
    }
    // Only reachable via a break, so id is the first unresolved id; getResourceName turns it into
    // the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never get a binding with null fields; the message names the first id
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
