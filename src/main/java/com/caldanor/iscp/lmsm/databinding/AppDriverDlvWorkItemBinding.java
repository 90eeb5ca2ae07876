/*
 * Binds a work-item row whose root is a RelativeLayout. The row holds a label TextView, a detail
 * TextView, an arrow ImageView and an inner RelativeLayout. The inflate overloads feed the
 * inflated root into bind. bind resolves the four children in order, and the private constructor
 * stores them once all are present.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppDriverDlvWorkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView businessDetail;

  @NonNull
  public final TextView businessLabel;

  @NonNull
  public final ImageView ivInto;

  /**
   * findViewById also matches the view it is called on, so if the root itself carries ll_business,
   * this field and rootView are the same object.
   */
  @NonNull
  public final RelativeLayout llBusiness;

  private AppDriverDlvWorkItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView businessDetail, @NonNull TextView businessLabel,
      @NonNull ImageView ivInto, @NonNull RelativeLayout llBusiness) {
    this.rootView = rootView;
    this.businessDetail = businessDetail;
    this.businessLabel = businessLabel;
    this.ivInto = ivInto;
    this.llBusiness = llBusiness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriverDlvWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDriverDlvWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's own root because attachToRoot is false. Any attaching happens just below.
    View root = inflater.inflate(R.layout.app_driver_dlv_work_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDriverDlvWorkItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the failed lookup's ID. The first absent view, in the order
    // businessDetail, businessLabel, iv_into, ll_business, is the one reported.
    missingId: {
      id = R.id.businessDetail;
      TextView businessDetail = rootView.findViewById(id);
      if (businessDetail == null) {
        break missingId;
      }

      id = R.id.businessLabel;
      TextView businessLabel = rootView.findViewById(id);
      if (businessLabel == null) {
        break missingId;
      }

      id = R.id.iv_into;
      // A view with this ID that is not an ImageView causes ClassCastException at this assignment,
      // because findViewById's generic return is cast here.
      ImageView ivInto = rootView.findViewById(id);
      if (ivInto == null) {
        break missingId;
      }

      id = R.id.ll_business;
      RelativeLayout llBusiness = rootView.findViewById(id);
      if (llBusiness == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new AppDriverDlvWorkItemBinding((RelativeLayout) rootView, businessDetail,
          businessLabel, ivInto, llBusiness);
    }
    // getResourceName converts the int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
