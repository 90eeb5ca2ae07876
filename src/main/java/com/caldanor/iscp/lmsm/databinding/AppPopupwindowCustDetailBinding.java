/*
 * Binds a customer-detail popup layout whose root LinearLayout holds six child LinearLayouts,
 * exposed as public final fields. Both inflate overloads end in bind, and bind is the only path to
 * the private constructor. Every instance therefore carries six non-null children plus the root
 * returned by getRoot. The children are fetched by ID in a fixed order, and that order decides
 * which ID the error reports when several are absent.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppPopupwindowCustDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popCollection;

  @NonNull
  public final LinearLayout popHistory;

  @NonNull
  public final LinearLayout popMemos;

  @NonNull
  public final LinearLayout popNewCust;

  @NonNull
  public final LinearLayout popProcessDeal;

  @NonNull
  public final LinearLayout popProcessStart;

  private AppPopupwindowCustDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popCollection, @NonNull LinearLayout popHistory,
      @NonNull LinearLayout popMemos, @NonNull LinearLayout popNewCust,
      @NonNull LinearLayout popProcessDeal, @NonNull LinearLayout popProcessStart) {
    this.rootView = rootView;
    this.popCollection = popCollection;
    this.popHistory = popHistory;
    this.popMemos = popMemos;
    this.popNewCust = popNewCust;
    this.popProcessDeal = popProcessDeal;
    this.popProcessStart = popProcessStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupwindowCustDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupwindowCustDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent's layout parameters apply without attaching. The
    // conditional addView does the attach, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_popupwindow_cust_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupwindowCustDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // If both pop_memos and pop_new_cust are absent, the earlier pop_memos lookup breaks first, so
    // the message names only pop_memos. Fixing that reveals the next one on the following bind.
    missingId: {
      id = R.id.pop_collection;
      // findViewById searches rootView and its descendants, so the child may sit at any depth. A
      // view of a type other than LinearLayout under this ID fails with ClassCastException at this
      // assignment.
      LinearLayout popCollection = rootView.findViewById(id);
      if (popCollection == null) {
        break missingId;
      }

      id = R.id.pop_history;
      LinearLayout popHistory = rootView.findViewById(id);
      if (popHistory == null) {
        break missingId;
      }

      id = R.id.pop_memos;
      LinearLayout popMemos = rootView.findViewById(id);
      if (popMemos == null) {
        break missingId;
      }

      id = R.id.pop_new_cust;
      LinearLayout popNewCust = rootView.findViewById(id);
      if (popNewCust == null) {
        break missingId;
      }

      id = R.id.pop_process_deal;
      LinearLayout popProcessDeal = rootView.findViewById(id);
      if (popProcessDeal == null) {
        break missingId;
      }

      id = R.id.pop_process_start;
      LinearLayout popProcessStart = rootView.findViewById(id);
      if (popProcessStart == null) {
        break missingId;
      }

      // The root is cast as well, so the layout's top element must be a LinearLayout.
      return new AppPopupwindowCustDetailBinding((LinearLayout) rootView, popCollection, popHistory,
          popMemos, popNewCust, popProcessDeal, popProcessStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
