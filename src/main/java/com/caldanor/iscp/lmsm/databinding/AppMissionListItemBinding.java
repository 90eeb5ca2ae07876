/*
 * Gives typed access to the views of the app_mission_list_item layout: three image views, five
 * text views and one nested LinearLayout. Both inflate methods build the view tree and pass its
 * root to bind. bind looks up every required ID in a fixed order and either returns an instance
 * with all fields filled or throws, naming the first ID it could not find. All fields are final
 * and set once in the private constructor, so an instance always refers to views of a single tree.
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

public final class AppMissionListItemBinding implements ViewBinding {
  /**
   * The top view of the tree; bind casts the passed root to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditCarLicense;

  @NonNull
  public final ImageView ivEditDlvmanName;

  @NonNull
  public final ImageView ivEditDriverName;

  @NonNull
  public final TextView tvCarLicense;

  /**
   * Despite its prefix this reference is typed as LinearLayout, so the view with ID tv_card must
   * be a LinearLayout or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvCard;

  @NonNull
  public final TextView tvDistNum;

  @NonNull
  public final TextView tvDlvmanName;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvRutName;

  private AppMissionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEditCarLicense, @NonNull ImageView ivEditDlvmanName,
      @NonNull ImageView ivEditDriverName, @NonNull TextView tvCarLicense,
      @NonNull LinearLayout tvCard, @NonNull TextView tvDistNum,
      @NonNull TextView tvDlvmanName, @NonNull TextView tvDriverName,
      @NonNull TextView tvRutName) {
    this.rootView = rootView;
    this.ivEditCarLicense = ivEditCarLicense;
    this.ivEditDlvmanName = ivEditDlvmanName;
    this.ivEditDriverName = ivEditDriverName;
    this.tvCarLicense = tvCarLicense;
    this.tvCard = tvCard;
    this.tvDistNum = tvDistNum;
    this.tvDlvmanName = tvDlvmanName;
    this.tvDriverName = tvDriverName;
    this.tvRutName = tvRutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMissionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root and
    // never the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.app_mission_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMissionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so when a lookup returns null and breaks out, id
    // still holds the missing view's ID; findViewById searches rootView itself and all its
    // descendants.
    missingId: {
      id = R.id.iv_edit_car_license;
      ImageView ivEditCarLicense = rootView.findViewById(id);
      if (ivEditCarLicense == null) {
        break missingId;
      }

      id = R.id.iv_edit_dlvman_name;
      ImageView ivEditDlvmanName = rootView.findViewById(id);
      if (ivEditDlvmanName == null) {
        break missingId;
      }

      id = R.id.iv_edit_driver_name;
      ImageView ivEditDriverName = rootView.findViewById(id);
      if (ivEditDriverName == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      TextView tvCarLicense = rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tv_card;
      LinearLayout tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_dist_num;
      TextView tvDistNum = rootView.findViewById(id);
      if (tvDistNum == null) {
        break missingId;
      }

      id = R.id.tv_dlvman_name;
      TextView tvDlvmanName = rootView.findViewById(id);
      if (tvDlvmanName == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_rut_name;
      TextView tvRutName = rootView.findViewById(id);
      if (tvRutName == null) {
        break missingId;
      }

      return new AppMissionListItemBinding((LinearLayout) rootView, ivEditCarLicense,
          ivEditDlvmanName, ivEditDriverName, tvCarLicense, tvCard, tvDistNum, tvDlvmanName,
          tvDriverName, tvRutName);
    }
    // Reached only through a break. For example, if iv_edit_dlvman_name is absent, id holds that
    // ID and the message ends with its resource name, such as package:id/iv_edit_dlvman_name, even
    // if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
