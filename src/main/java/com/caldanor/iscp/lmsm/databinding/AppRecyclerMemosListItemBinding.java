/*
 * Binds the app_recycler_memos_list_item row: a detail container plus four labels for number,
 * content, type and time. inflate builds the view and passes it to bind, which must find all five
 * children before any holder exists, so a half-filled binding is never returned. The fields are
 * final and public, so adapters write to the views directly.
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

public final class AppRecyclerMemosListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvCoNum;

  @NonNull
  public final TextView tvMemosContent;

  @NonNull
  public final TextView tvMemosType;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments arrive in the same order in which bind resolves them; the constructor only stores
   * them.
   */
  private AppRecyclerMemosListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull TextView tvCoNum,
      @NonNull TextView tvMemosContent, @NonNull TextView tvMemosType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.tvCoNum = tvCoNum;
    this.tvMemosContent = tvMemosContent;
    this.tvMemosType = tvMemosType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerMemosListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerMemosListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same attachment as letting
    // the inflater attach, but the inflater then returns the row root instead of the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.app_recycler_memos_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerMemosListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // llDetail is looked up by id, so it is a separate view from the root unless the root itself
      // carries ll_detail.
      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_co_num;
      TextView tvCoNum = rootView.findViewById(id);
      if (tvCoNum == null) {
        break missingId;
      }

      id = R.id.tv_memos_content;
      TextView tvMemosContent = rootView.findViewById(id);
      if (tvMemosContent == null) {
        break missingId;
      }

      id = R.id.tv_memos_type;
      TextView tvMemosType = rootView.findViewById(id);
      if (tvMemosType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new AppRecyclerMemosListItemBinding((LinearLayout) rootView, llDetail, tvCoNum,
          tvMemosContent, tvMemosType, tvTime);
    }
    // Only the first missing id is reported: with tv_memos_content and tv_time both absent, the
    // message names tv_memos_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
