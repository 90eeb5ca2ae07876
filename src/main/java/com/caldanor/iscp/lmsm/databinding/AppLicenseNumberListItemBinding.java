/*
 * Binds the app_license_number_list_item layout. It resolves a LinearLayout field named tvCard
 * plus two TextViews, for the number and its sequence, into final fields. bind stops at the first
 * id it cannot find and throws with that id's resource name, so a returned binding always has all
 * three views. Each call builds a fresh binding for the view it is given.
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

public final class AppLicenseNumberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is looked up as a LinearLayout, so the view with id tv_card must be one, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvCard;

  @NonNull
  public final TextView tvLicenseNumber;

  @NonNull
  public final TextView tvLicenseNumberSeq;

  private AppLicenseNumberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvCard, @NonNull TextView tvLicenseNumber,
      @NonNull TextView tvLicenseNumberSeq) {
    this.rootView = rootView;
    this.tvCard = tvCard;
    this.tvLicenseNumber = tvLicenseNumber;
    this.tvLicenseNumberSeq = tvLicenseNumberSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLicenseNumberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLicenseNumberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the add below.
    View root = inflater.inflate(R.layout.app_license_number_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLicenseNumberListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if tv_license_number is absent, tv_card was found, id holds R.id.tv_license_number,
    // and tv_license_number_seq is not searched.
    missingId: {
      id = R.id.tv_card;
      LinearLayout tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_license_number;
      TextView tvLicenseNumber = rootView.findViewById(id);
      if (tvLicenseNumber == null) {
        break missingId;
      }

      id = R.id.tv_license_number_seq;
      TextView tvLicenseNumberSeq = rootView.findViewById(id);
      if (tvLicenseNumberSeq == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new AppLicenseNumberListItemBinding((LinearLayout) rootView, tvCard, tvLicenseNumber,
          tvLicenseNumberSeq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
