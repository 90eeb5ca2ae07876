/*
 * Binds the fuel-type layout: a RelativeLayout root with one required RadioGroup. The inflate
 * overloads create the view tree and delegate to bind. bind returns a binding holding both views,
 * or throws naming the absent ID.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppDaterecordFuelTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved by ID in bind and guaranteed non-null once the binding exists.
   */
  @NonNull
  public final RadioGroup adftRgFuelType;

  private AppDaterecordFuelTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup adftRgFuelType) {
    this.rootView = rootView;
    this.adftRgFuelType = adftRgFuelType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDaterecordFuelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDaterecordFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the RelativeLayout root.
    // attachToParent is honoured afterwards through addView.
    View root = inflater.inflate(R.layout.app_daterecord_fuel_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDaterecordFuelTypeBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    // With a single lookup, reaching the code after this block always means adft_rg_fuel_type was
    // absent.
    missingId: {
      id = R.id.adft_rg_fuel_type;
      RadioGroup adftRgFuelType = rootView.findViewById(id);
      if (adftRgFuelType == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new AppDaterecordFuelTypeBinding((RelativeLayout) rootView, adftRgFuelType);
    }
    // Converts the numeric ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
