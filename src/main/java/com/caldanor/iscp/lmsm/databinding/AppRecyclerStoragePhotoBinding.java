/*
 * Binds the app_recycler_storage_photo row: a date label, a photo count label and a nested
 * RecyclerView. inflate creates the row and hands it to bind, which resolves the three children
 * and wraps them with the LinearLayout root; the binding sets no adapter or layout manager on the
 * nested list.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerStoragePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyPhotoItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhotoNum;

  private AppRecyclerStoragePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyPhotoItem, @NonNull TextView tvDate, @NonNull TextView tvPhotoNum) {
    this.rootView = rootView;
    this.rcyPhotoItem = rcyPhotoItem;
    this.tvDate = tvDate;
    this.tvPhotoNum = tvPhotoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerStoragePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerStoragePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row root is returned because attach is false; a true flag with a null parent fails at
    // the addView below.
    View root = inflater.inflate(R.layout.app_recycler_storage_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerStoragePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The nested list is checked first, so a row missing it reports rcy_photo_item even if the
      // labels are also gone.
      id = R.id.rcy_photo_item;
      RecyclerView rcyPhotoItem = rootView.findViewById(id);
      if (rcyPhotoItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_photo_num;
      TextView tvPhotoNum = rootView.findViewById(id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      // All three children are non-null here; the cast to LinearLayout is the last step that can
      // fail.
      return new AppRecyclerStoragePhotoBinding((LinearLayout) rootView, rcyPhotoItem, tvDate,
          tvPhotoNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
