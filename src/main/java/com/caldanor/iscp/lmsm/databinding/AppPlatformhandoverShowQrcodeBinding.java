/*
 * Wraps an inflated QR-code layout whose root is a LinearLayout, exposing its image and text
 * children as typed fields. Either inflate overload loads the layout and hands the root to bind,
 * which resolves both children and is the only caller of the private constructor. Callers then use
 * getRoot to place the view. No state is held beyond the final view references, which are set once
 * and never change.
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

public final class AppPlatformhandoverShowQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowQrcode;

  @NonNull
  public final TextView tvNetTips;

  private AppPlatformhandoverShowQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowQrcode, @NonNull TextView tvNetTips) {
    this.rootView = rootView;
    this.ivShowQrcode = ivShowQrcode;
    this.tvNetTips = tvNetTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPlatformhandoverShowQrcodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPlatformhandoverShowQrcodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout parameters without
    // adding the view. The add is done explicitly below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_platformhandover_show_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPlatformhandoverShowQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_show_qrcode;
      ImageView ivShowQrcode = rootView.findViewById(id);
      if (ivShowQrcode == null) {
        break missingId;
      }

      id = R.id.tv_net_tips;
      TextView tvNetTips = rootView.findViewById(id);
      if (tvNetTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppPlatformhandoverShowQrcodeBinding((LinearLayout) rootView, ivShowQrcode,
          tvNetTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
