/*
 * Wraps the app_recycler_car_check_new_add_list_item row, whose LinearLayout root holds two
 * ImageViews and one TextView. inflate builds the row from that layout and hands it to bind. bind
 * resolves the three children by id in a fixed order, and the constructor stores them.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerCarCheckNewAddListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ibCheck;

  @NonNull
  public final ImageView ibError;

  @NonNull
  public final TextView tvItemName;

  private AppRecyclerCarCheckNewAddListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ibCheck, @NonNull ImageView ibError, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ibCheck = ibCheck;
    this.ibError = ibError;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerCarCheckNewAddListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is neither given layout params from a container nor attached; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCarCheckNewAddListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // attachToParent true then requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.app_recycler_car_check_new_add_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCarCheckNewAddListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Views are checked in the order ib_check, ib_error, tv_item_name. The first one missing
      // decides which id the exception names.
      id = R.id.ib_check;
      ImageView ibCheck = rootView.findViewById(id);
      if (ibCheck == null) {
        break missingId;
      }

      id = R.id.ib_error;
      ImageView ibError = rootView.findViewById(id);
      if (ibError == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A non-LinearLayout root
      // therefore surfaces as ClassCastException, not as a missing-view error.
      return new AppRecyclerCarCheckNewAddListItemBinding((LinearLayout) rootView, ibCheck, ibError,
          tvItemName);
    }
    // The id is mapped back to its resource entry name so the message reads as a name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
