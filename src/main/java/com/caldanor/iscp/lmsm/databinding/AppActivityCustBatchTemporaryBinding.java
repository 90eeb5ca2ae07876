/*
 * Holds typed references to the views of the app_activity_cust_batch_temporary layout, whose root
 * is a DrawerLayout. The two inflate methods build the view tree from the layout resource and pass
 * its root to bind, and callers that already have the tree call bind directly. bind looks up nine
 * required ids under the root in a fixed order, then passes them with the root to the private
 * constructor, so every public field is non-null once an instance exists. A missing view stops the
 * whole bind with a NullPointerException naming that id, and no instance is returned.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set once, so a binding keeps pointing at the views it was bound to even if
 * the tree is changed later.
 */
public final class AppActivityCustBatchTemporaryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnTemporary;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Same object as the root: bind casts rootView itself instead of searching for a child, so
   * drawerScreen and getRoot() always return one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerScreen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyCustBatchTemporaryList;

  @NonNull
  public final SmartRefreshLayout refreshTaskList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTitle;

  private AppActivityCustBatchTemporaryBinding(@NonNull DrawerLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull MaterialButton btnTemporary, @NonNull ConstraintLayout clHeader,
      @NonNull DrawerLayout drawerScreen, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyCustBatchTemporaryList, @NonNull SmartRefreshLayout refreshTaskList,
      @NonNull TextView tvAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnTemporary = btnTemporary;
    this.clHeader = clHeader;
    this.drawerScreen = drawerScreen;
    this.ivBack = ivBack;
    this.rcyCustBatchTemporaryList = rcyCustBatchTemporaryList;
    this.refreshTaskList = refreshTaskList;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCustBatchTemporaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustBatchTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root, which bind
    // must cast to DrawerLayout; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.app_activity_cust_batch_temporary, parent, false);
    // Attaching requires a non-null parent; with attachToParent false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustBatchTemporaryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Any failed lookup breaks out of this block past the return, so control reaches the throw
    // below only when a required view is absent.
    missingId: {
      id = R.id.app_guideline;
      // findViewById searches rootView and its descendants; the result is cast to Guideline on
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      Guideline appGuideline = rootView.findViewById(R.id.app_guideline);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(R.id.app_guideline2);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.btn_temporary;
      MaterialButton btnTemporary = rootView.findViewById(R.id.btn_temporary);
      if (btnTemporary == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(R.id.cl_header);
      if (clHeader == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is not updated; a root that is not a
      // DrawerLayout fails here with ClassCastException.
      DrawerLayout drawerScreen = (DrawerLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_cust_batch_temporary_list;
      RecyclerView rcyCustBatchTemporaryList = rootView.findViewById(R.id.rcy_cust_batch_temporary_list);
      if (rcyCustBatchTemporaryList == null) {
        break missingId;
      }

      id = R.id.refresh_task_list;
      SmartRefreshLayout refreshTaskList = rootView.findViewById(R.id.refresh_task_list);
      if (refreshTaskList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(R.id.tv_all);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppActivityCustBatchTemporaryBinding((DrawerLayout) rootView, appGuideline,
          appGuideline2, btnTemporary, clHeader, drawerScreen, ivBack, rcyCustBatchTemporaryList,
          refreshTaskList, tvAll, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id, for example the tv_all entry when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
