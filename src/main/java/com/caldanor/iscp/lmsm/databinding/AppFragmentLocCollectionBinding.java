/*
 * Wraps the location collection screen's layout: it inflates app_fragment_loc_collection and
 * resolves fourteen child views by id into final public fields, so callers reach the map, buttons,
 * switch and coordinate texts without doing their own lookups. Both inflate overloads end in bind,
 * and bind can also be used on a view that was inflated elsewhere. bind checks every id in a fixed
 * order and fails on the first one it cannot find, so a built instance always holds all fourteen
 * views. The fields are set only in the private constructor and never change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui.MapContainer;

public final class AppFragmentLocCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureMapView amapView;

  @NonNull
  public final MaterialButton btnCollect;

  @NonNull
  public final MaterialButton btnRefreshPosition;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final ImageView ivPrePosition;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * This field has the app's own MapContainer type, so the view with id mapContainer must be of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final SwitchMaterial swManual;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvPrePosition;

  private AppFragmentLocCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextureMapView amapView, @NonNull MaterialButton btnCollect,
      @NonNull MaterialButton btnRefreshPosition, @NonNull ConstraintLayout clMap,
      @NonNull ImageView ivPrePosition, @NonNull LinearLayout llBottom, @NonNull LinearLayout llMap,
      @NonNull LinearLayout llTitle, @NonNull MapContainer mapContainer,
      @NonNull SwitchMaterial swManual, @NonNull TextView tvAddress, @NonNull TextView tvLatitude,
      @NonNull TextView tvLongitude, @NonNull TextView tvPrePosition) {
    this.rootView = rootView;
    this.amapView = amapView;
    this.btnCollect = btnCollect;
    this.btnRefreshPosition = btnRefreshPosition;
    this.clMap = clMap;
    this.ivPrePosition = ivPrePosition;
    this.llBottom = llBottom;
    this.llMap = llMap;
    this.llTitle = llTitle;
    this.mapContainer = mapContainer;
    this.swManual = swManual;
    this.tvAddress = tvAddress;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvPrePosition = tvPrePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentLocCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root without layout params from any
    // container; the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentLocCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller wants the view attached. The
    // parent only supplies layout params, and the add happens below, so bind runs on the layout
    // root and not on the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.app_fragment_loc_collection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentLocCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step sets id before it searches, so on a break id still names the view that was not
    // found. Only the first absent view is reported. For example, if ll_bottom is missing, the
    // five lookups before it succeed, the message names ll_bottom, and the later lookups never
    // run.
    missingId: {
      id = R.id.amapView;
      TextureMapView amapView = rootView.findViewById(id);
      if (amapView == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      MaterialButton btnCollect = rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_refresh_position;
      MaterialButton btnRefreshPosition = rootView.findViewById(id);
      if (btnRefreshPosition == null) {
        break missingId;
      }

      id = R.id.cl_map;
      ConstraintLayout clMap = rootView.findViewById(id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.iv_pre_position;
      ImageView ivPrePosition = rootView.findViewById(id);
      if (ivPrePosition == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = rootView.findViewById(id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      MapContainer mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.sw_manual;
      SwitchMaterial swManual = rootView.findViewById(id);
      if (swManual == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = rootView.findViewById(id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      TextView tvLongitude = rootView.findViewById(id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tv_pre_position;
      TextView tvPrePosition = rootView.findViewById(id);
      if (tvPrePosition == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast needs the layout root to be a
      // LinearLayout; otherwise a ClassCastException is thrown in place of the missing-view error.
      return new AppFragmentLocCollectionBinding((LinearLayout) rootView, amapView, btnCollect,
          btnRefreshPosition, clMap, ivPrePosition, llBottom, llMap, llTitle, mapContainer,
          swManual, tvAddress, tvLatitude, tvLongitude, tvPrePosition);
    }
    // getResourceName turns the numeric id into its full resource name, so the error says which
    // entry is absent rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
