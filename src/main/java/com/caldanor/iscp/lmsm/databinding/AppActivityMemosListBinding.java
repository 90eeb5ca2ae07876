/*
 * Typed handle for the memo list layout, a LinearLayout root holding an add button, a header, a
 * back icon, a RecyclerView, a SmartRefreshLayout and two text views. inflate builds the tree
 * without attaching, adds it to the parent itself when asked, and passes it to bind. bind resolves
 * the seven required views in a fixed order and throws NullPointerException naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppActivityMemosListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final RelativeLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyRecord;

  /**
   * Type comes from the SmartRefreshLayout library; bind fails with ClassCastException if the view
   * with this id is of another class.
   */
  @NonNull
  public final SmartRefreshLayout refreshRecordList;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private AppActivityMemosListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull RelativeLayout clHeader, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyRecord, @NonNull SmartRefreshLayout refreshRecordList,
      @NonNull TextView tvEmptyTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.rcyRecord = rcyRecord;
    this.refreshRecordList = refreshRecordList;
    this.tvEmptyTips = tvEmptyTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMemosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMemosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below so that bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.app_activity_memos_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMemosListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view that was not found,
      // e.g. rcy_record if the first three views exist and it does not.
      id = R.id.btn_add;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_header;
      RelativeLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_record;
      RecyclerView rcyRecord = rootView.findViewById(id);
      if (rcyRecord == null) {
        break missingId;
      }

      id = R.id.refresh_record_list;
      // findViewById searches all descendants of rootView, not only its direct children.
      SmartRefreshLayout refreshRecordList = rootView.findViewById(id);
      if (refreshRecordList == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every reference is non-null here, and the root cast requires a LinearLayout.
      return new AppActivityMemosListBinding((LinearLayout) rootView, btnAdd, clHeader, ivBack,
          rcyRecord, refreshRecordList, tvEmptyTips, tvTitle);
    }
    // Reached only by a break; the resource name gives the failure message a readable id instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
