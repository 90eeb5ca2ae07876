/*
 * Gives typed access to the four text views of the app_order_details_handover_item layout, whose
 * root is a LinearLayout. inflate creates the view and hands it to bind. bind looks up each text
 * view in turn and throws on the first one that is missing.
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

public final class AppOrderDetailsHandoverItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  private AppOrderDetailsHandoverItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDistance, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOrderDetailsHandoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOrderDetailsHandoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step and only
    // when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.app_order_details_handover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOrderDetailsHandoverItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (distance, time, type, user), and each one records its ID in id
    // first so that the error path can name the first view that failed.
    missingId: {
      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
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

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new AppOrderDetailsHandoverItemBinding((LinearLayout) rootView, tvDistance, tvTime,
          tvType, tvUser);
    }
    // For example, if tv_time is absent, the break after its lookup leaves id equal to
    // R.id.tv_time, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
