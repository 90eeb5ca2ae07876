/*
 * Binds the app_select_city_overlay layout, whose root is a single TextView with no child lookups,
 * so the binding only exposes that root through getRoot.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppSelectCityOverlayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private; instances come only from bind.
   */
  private AppSelectCityOverlayBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSelectCityOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSelectCityOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the TextView itself, never the parent.
    View root = inflater.inflate(R.layout.app_select_city_overlay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSelectCityOverlayBinding bind(@NonNull View rootView) {
    // The only check is on the root itself: a null root throws NullPointerException with the
    // message rootView, not a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new AppSelectCityOverlayBinding((TextView) rootView);
  }
}
