/*
 * Binds the app_recycler_car_check_new_type_list_item row, whose LinearLayout root holds four
 * TextViews, to typed fields. inflate creates the tree and passes it to bind. bind treats the root
 * as llTypeItem and finds the four TextViews by id. The first missing view ends the lookup with a
 * NullPointerException naming it. Otherwise the private constructor stores the references for the
 * caller's lifetime of that row.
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

public final class AppRecyclerCarCheckNewTypeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTypeItem;

  @NonNull
  public final TextView tvAbnormalCheckedNum;

  @NonNull
  public final TextView tvCheckedNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private AppRecyclerCarCheckNewTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTypeItem, @NonNull TextView tvAbnormalCheckedNum,
      @NonNull TextView tvCheckedNum, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llTypeItem = llTypeItem;
    this.tvAbnormalCheckedNum = tvAbnormalCheckedNum;
    this.tvCheckedNum = tvCheckedNum;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerCarCheckNewTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCarCheckNewTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is deferred to the check
    // below. Asking to attach with no parent throws at addView.
    View root = inflater.inflate(R.layout.app_recycler_car_check_new_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCarCheckNewTypeListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Casting the root before any lookup means a root of another type fails here with
      // ClassCastException, even if all four TextViews exist.
      LinearLayout llTypeItem = (LinearLayout) rootView;

      // Lookups go tv_abnormal_checked_num, tv_checked_num, tv_time, tv_type. If both tv_time and
      // tv_type are absent, only tv_time is reported.
      id = R.id.tv_abnormal_checked_num;
      TextView tvAbnormalCheckedNum = rootView.findViewById(id);
      if (tvAbnormalCheckedNum == null) {
        break missingId;
      }

      id = R.id.tv_checked_num;
      TextView tvCheckedNum = rootView.findViewById(id);
      if (tvCheckedNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new AppRecyclerCarCheckNewTypeListItemBinding((LinearLayout) rootView, llTypeItem,
          tvAbnormalCheckedNum, tvCheckedNum, tvTime, tvType);
    }
    // getResourceName turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
