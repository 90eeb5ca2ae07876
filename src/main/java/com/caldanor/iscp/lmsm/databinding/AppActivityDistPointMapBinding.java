/*
 * Gives typed, final access to the views of the point-map layout: a header, a map view, two
 * guidelines, a back button, a map wrapper and a title. An instance comes either from inflate,
 * which builds the tree from R.layout.app_activity_dist_point_map and passes it on, or from bind
 * on a tree already inflated from that layout. bind resolves every view by ID before the private
 * constructor runs, so a built instance never holds null. getRoot returns the LinearLayout the
 * lookups started from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui.MapContainer;

public final class AppActivityDistPointMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout acHeader;

  @NonNull
  public final TextureMapView amapView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final TextView tvTitle;

  private AppActivityDistPointMapBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout acHeader, @NonNull TextureMapView amapView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2, @NonNull ImageView ivBack,
      @NonNull LinearLayout llMap, @NonNull MapContainer mapContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.acHeader = acHeader;
    this.amapView = amapView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.ivBack = ivBack;
    this.llMap = llMap;
    this.mapContainer = mapContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDistPointMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout params from a parent; the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDistPointMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs,
    // while the parent only supplies layout params. Attaching is then done by hand, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_activity_dist_point_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDistPointMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ac_header;
      ConstraintLayout acHeader = rootView.findViewById(id);
      if (acHeader == null) {
        break missingId;
      }

      id = R.id.amap_view;
      TextureMapView amapView = rootView.findViewById(id);
      if (amapView == null) {
        break missingId;
      }

      id = R.id.app_guideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = rootView.findViewById(id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.map_container;
      MapContainer mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups pass, so a root of another type
      // fails with ClassCastException rather than a missing-view message.
      return new AppActivityDistPointMapBinding((LinearLayout) rootView, acHeader, amapView,
          appGuideline, appGuideline2, ivBack, llMap, mapContainer, tvTitle);
    }
    // id still holds the ID of the lookup that failed: if ll_map and tv_title are both absent, the
    // break at ll_map leaves id = R.id.ll_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
