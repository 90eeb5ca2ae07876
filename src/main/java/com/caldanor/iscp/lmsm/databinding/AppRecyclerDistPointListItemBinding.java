/*
 * Binds the app_recycler_dist_point_list_item row (a navigation MaterialButton, the llDetail
 * LinearLayout and three TextViews) to final fields. Creation always ends in bind, which resolves
 * the five ids under the root in order. It either returns a binding with every field set or throws
 * NullPointerException naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerDistPointListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNavigation;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvPointAddress;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvRut;

  private AppRecyclerDistPointListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNavigation, @NonNull LinearLayout llDetail,
      @NonNull TextView tvPointAddress, @NonNull TextView tvPointName, @NonNull TextView tvRut) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
    this.llDetail = llDetail;
    this.tvPointAddress = tvPointAddress;
    this.tvPointName = tvPointName;
    this.tvRut = tvRut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerDistPointListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the row to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerDistPointListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_recycler_dist_point_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerDistPointListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNavigation;
      MaterialButton btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      // Reached only if btnNavigation was found. Lookups stop at the first miss, so a layout
      // lacking both views reports btnNavigation.
      id = R.id.llDetail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tvPointAddress;
      TextView tvPointAddress = rootView.findViewById(id);
      if (tvPointAddress == null) {
        break missingId;
      }

      id = R.id.tvPointName;
      TextView tvPointName = rootView.findViewById(id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tvRut;
      TextView tvRut = rootView.findViewById(id);
      if (tvRut == null) {
        break missingId;
      }

      // From here on, all five references are final and non-null; the cast requires the layout
      // root to be a LinearLayout.
      return new AppRecyclerDistPointListItemBinding((LinearLayout) rootView, btnNavigation,
          llDetail, tvPointAddress, tvPointName, tvRut);
    }
    // getResourceName supplies the full package, type and entry name of the absent id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
