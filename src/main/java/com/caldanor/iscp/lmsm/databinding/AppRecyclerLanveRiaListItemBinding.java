/*
 * Maps the app_recycler_car_dispatch_list_item row, a LinearLayout root with a nested LinearLayout
 * and nine TextViews, onto final fields an adapter can fill directly. inflate builds the view tree
 * and passes it to bind. bind looks up all ten children by id in a fixed order and jumps to the
 * error path at the first null. The private constructor runs only when every view was found, so no
 * field of a returned instance is null. The instance holds no state beyond these references to one
 * inflated row.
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

public final class AppRecyclerLanveRiaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvApplyName;

  @NonNull
  public final TextView tvCarLicense;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTime;

  private AppRecyclerLanveRiaListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull TextView tvApplyName,
      @NonNull TextView tvCarLicense, @NonNull TextView tvDeptName, @NonNull TextView tvDriver,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.tvApplyName = tvApplyName;
    this.tvCarLicense = tvCarLicense;
    this.tvDeptName = tvDeptName;
    this.tvDriver = tvDriver;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerLanveRiaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerLanveRiaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false makes the inflater build layout params from parent
    // without adding the view. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.app_recycler_car_dispatch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerLanveRiaListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Ten lookups run in field order. When several views are absent, the exception names
      // whichever comes first in this sequence.
      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_apply_name;
      TextView tvApplyName = rootView.findViewById(id);
      if (tvApplyName == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      TextView tvCarLicense = rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // This lookup uses an int literal id, not a named R.id field. A miss is still reported by
      // resource name, since the catch-all path resolves whatever id holds. The same literal
      // serves as tvStatus in other bindings in this package, so those layouts share one id for
      // that view.
      id = 2131297273;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = rootView.findViewById(id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups pass. A root of another type
      // therefore raises ClassCastException here rather than the missing-view error.
      return new AppRecyclerLanveRiaListItemBinding((LinearLayout) rootView, llDetail,
          tvApplyName, tvCarLicense, tvDeptName, tvDriver, tvEndTime, tvStartTime, tvStatus,
          tvTaskDesc, tvTime);
    }
    // id is assigned before every lookup, so on any break it names the view that was not found.
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
