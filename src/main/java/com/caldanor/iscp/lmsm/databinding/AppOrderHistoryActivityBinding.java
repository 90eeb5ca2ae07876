/*
 * Gives typed access to the views of the app_order_history_activity layout, including a header, an
 * order list container, a RecyclerView wrapped in a SmartRefreshLayout, and a message area. The
 * inflate overloads create the tree and delegate to bind. bind checks all ten required IDs in
 * order before it builds the instance. If any ID is missing it throws, naming the first one that
 * failed, so a returned binding always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppOrderHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clOrderList;

  /**
   * The back image uses the ID is_back; bind looks it up under exactly that ID, so renaming it in
   * the layout alone breaks binding.
   */
  @NonNull
  public final ImageView isBack;

  @NonNull
  public final RecyclerView orderHistoryList;

  /**
   * Pull-to-refresh container from the scwang SmartRefreshLayout library; its refresh and load
   * listeners are not set here.
   */
  @NonNull
  public final SmartRefreshLayout refreshOrderHistoryList;

  /**
   * Message container and text, held next to the list container; which of them is visible is left
   * to the caller.
   */
  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final TextView tvMessage;

  private AppOrderHistoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clOrderList, @NonNull ImageView isBack,
      @NonNull RecyclerView orderHistoryList, @NonNull SmartRefreshLayout refreshOrderHistoryList,
      @NonNull RelativeLayout rlMessage, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.clHeader = clHeader;
    this.clOrderList = clOrderList;
    this.isBack = isBack;
    this.orderHistoryList = orderHistoryList;
    this.refreshOrderHistoryList = refreshOrderHistoryList;
    this.rlMessage = rlMessage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOrderHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOrderHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind requires; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.app_order_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOrderHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so after a break id names the first missing view,
    // following the order of the statements below.
    missingId: {
      id = R.id.app_guideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.app_textview;
      TextView appTextview = rootView.findViewById(id);
      if (appTextview == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_order_list;
      ConstraintLayout clOrderList = rootView.findViewById(id);
      if (clOrderList == null) {
        break missingId;
      }

      id = R.id.is_back;
      ImageView isBack = rootView.findViewById(id);
      if (isBack == null) {
        break missingId;
      }

      id = R.id.order_history_list;
      RecyclerView orderHistoryList = rootView.findViewById(id);
      if (orderHistoryList == null) {
        break missingId;
      }

      id = R.id.refresh_order_history_list;
      SmartRefreshLayout refreshOrderHistoryList = rootView.findViewById(id);
      if (refreshOrderHistoryList == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root element type throws a
      // ClassCastException here rather than the missing-view error.
      return new AppOrderHistoryActivityBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          appTextview, clHeader, clOrderList, isBack, orderHistoryList, refreshOrderHistoryList,
          rlMessage, tvMessage);
    }
    // For example, if refresh_order_history_list is absent, the message names that ID, and
    // rl_message and tv_message are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
