/*
 * Binds the single-row city item layout, exposing its name TextView next to the LinearLayout root.
 * inflate creates the row and optionally adds it to a parent. bind then returns the holder or
 * throws if the text view is absent.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanor.iscp.lmsm.toolslib.R;

/**
 * A view binding for layout: default_item_city.xml.
 */
public final class DefaultItemCityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultItemCityNameTv;

  private DefaultItemCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultItemCityNameTv) {
    this.rootView = rootView;
    this.defaultItemCityNameTv = defaultItemCityNameTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_item_city, parent, false);
    // Leaving attach false returns a detached row that still carries layout params built from
    // parent. Passing true adds it now and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultItemCityBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Only one child is required, so the exception can only ever name default_item_city_name_tv.
      // The root itself needs no lookup.
      id = R.id.default_item_city_name_tv;
      TextView defaultItemCityNameTv = rootView.findViewById(id);
      if (defaultItemCityNameTv == null) {
        break missingId;
      }

      return new DefaultItemCityBinding((LinearLayout) rootView, defaultItemCityNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
