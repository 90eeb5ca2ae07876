/*
 * Gives typed access to one app_expandable_exchange_list_item row: two image buttons, an image and
 * three text views under a LinearLayout root. inflate creates the row, optionally adding it to a
 * parent, and passes it to bind. bind resolves the six ids in a fixed order and builds the holder
 * only if every one is found; otherwise it throws a NullPointerException with the resource name of
 * the first missing id. The fields are public and final, so callers read views directly and cannot
 * reassign them.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppExpandableExchangeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivEditAdd;

  @NonNull
  public final ImageButton ivEditSubtract;

  @NonNull
  public final ImageView ivTobaccoPic;

  @NonNull
  public final TextView tvExchangeCount;

  @NonNull
  public final TextView tvExchangeItemCount;

  @NonNull
  public final TextView tvExchangeItemName;

  private AppExpandableExchangeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivEditAdd, @NonNull ImageButton ivEditSubtract,
      @NonNull ImageView ivTobaccoPic, @NonNull TextView tvExchangeCount,
      @NonNull TextView tvExchangeItemCount, @NonNull TextView tvExchangeItemName) {
    this.rootView = rootView;
    this.ivEditAdd = ivEditAdd;
    this.ivEditSubtract = ivEditSubtract;
    this.ivTobaccoPic = ivTobaccoPic;
    this.tvExchangeCount = tvExchangeCount;
    this.tvExchangeItemCount = tvExchangeItemCount;
    this.tvExchangeItemName = tvExchangeItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppExpandableExchangeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppExpandableExchangeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. If attachToParent is true, parent must
    // be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.app_expandable_exchange_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExpandableExchangeListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants. A matching id anywhere in the row
      // satisfies the check, and only a null result triggers the break.
      id = R.id.iv_edit_add;
      ImageButton ivEditAdd = (ImageButton) rootView.findViewById(id);
      if (ivEditAdd == null) {
        break missingId;
      }

      id = R.id.iv_edit_subtract;
      ImageButton ivEditSubtract = (ImageButton) rootView.findViewById(id);
      if (ivEditSubtract == null) {
        break missingId;
      }

      id = R.id.iv_tobacco_pic;
      // The cast succeeds only if the view with iv_tobacco_pic is an ImageView. A wrong type
      // throws ClassCastException rather than taking the missing-id path.
      ImageView ivTobaccoPic = (ImageView) rootView.findViewById(id);
      if (ivTobaccoPic == null) {
        break missingId;
      }

      id = R.id.tv_exchange_count;
      TextView tvExchangeCount = (TextView) rootView.findViewById(id);
      if (tvExchangeCount == null) {
        break missingId;
      }

      id = R.id.tv_exchange_item_count;
      TextView tvExchangeItemCount = (TextView) rootView.findViewById(id);
      if (tvExchangeItemCount == null) {
        break missingId;
      }

      id = R.id.tv_exchange_item_name;
      TextView tvExchangeItemName = (TextView) rootView.findViewById(id);
      if (tvExchangeItemName == null) {
        break missingId;
      }

      // All six checks passed, so the constructor receives non-null views in the same order as its
      // parameters.
      return new AppExpandableExchangeListItemBinding((LinearLayout) rootView, ivEditAdd,
          ivEditSubtract, ivTobaccoPic, tvExchangeCount, tvExchangeItemCount,
          tvExchangeItemName);
    }
    // For example, if only tv_exchange_item_name is missing, the first five lookups succeed, id
    // ends as R.id.tv_exchange_item_name, and that name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
