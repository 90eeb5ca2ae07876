/*
 * Binds a customer-list popup layout with two LinearLayout children and three TextView children
 * under a LinearLayout root. inflate produces the view and passes it to bind, which resolves all
 * five children or throws NullPointerException naming the first absent ID. The resulting object
 * only holds references and keeps no other state.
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

public final class AppPopupwindowCustListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReverse;

  @NonNull
  public final LinearLayout popOverview;

  @NonNull
  public final TextView popReverse;

  @NonNull
  public final TextView popSync;

  @NonNull
  public final TextView popTemp;

  private AppPopupwindowCustListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReverse, @NonNull LinearLayout popOverview,
      @NonNull TextView popReverse, @NonNull TextView popSync, @NonNull TextView popTemp) {
    this.rootView = rootView;
    this.llReverse = llReverse;
    this.popOverview = popOverview;
    this.popReverse = popReverse;
    this.popSync = popSync;
    this.popTemp = popTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupwindowCustListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupwindowCustListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only on request, so a null parent
    // works only while attachToParent is false.
    View root = inflater.inflate(R.layout.app_popupwindow_cust_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupwindowCustListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Lookups run ll_reverse, pop_overview, pop_reverse, pop_sync, pop_temp. With pop_sync and
    // pop_temp both missing, the break after pop_sync leaves id at R.id.pop_sync, which is what
    // the message names.
    missingId: {
      id = R.id.ll_reverse;
      // A view found under this ID that is not a LinearLayout throws ClassCastException on
      // assignment rather than being treated as missing.
      LinearLayout llReverse = rootView.findViewById(id);
      if (llReverse == null) {
        break missingId;
      }

      id = R.id.pop_overview;
      LinearLayout popOverview = rootView.findViewById(id);
      if (popOverview == null) {
        break missingId;
      }

      id = R.id.pop_reverse;
      TextView popReverse = rootView.findViewById(id);
      if (popReverse == null) {
        break missingId;
      }

      id = R.id.pop_sync;
      TextView popSync = rootView.findViewById(id);
      if (popSync == null) {
        break missingId;
      }

      id = R.id.pop_temp;
      TextView popTemp = rootView.findViewById(id);
      if (popTemp == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new AppPopupwindowCustListBinding((LinearLayout) rootView, llReverse, popOverview,
          popReverse, popSync, popTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
