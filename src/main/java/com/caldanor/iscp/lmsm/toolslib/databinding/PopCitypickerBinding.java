/*
 * Binds the city picker popup layout: three WheelViews for province, city and district, plus title
 * bar containers and three text views. The inflate overloads build the tree and call bind. bind
 * resolves each child in a fixed order and throws on the first one missing. One field is not a
 * looked-up child but the LinearLayout root itself.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.citypicker.style.citypickerview.widget.wheel.WheelView;

public final class PopCitypickerBinding implements ViewBinding {
  /**
   * Also stored in llTitleBackground, so both fields refer to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id_city. Its type is WheelView, so the view under that id must be one or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView idCity;

  @NonNull
  public final WheelView idDistrict;

  @NonNull
  public final WheelView idProvince;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Never looked up by id. bind assigns the root itself here, so changing it changes rootView too.
   */
  @NonNull
  public final LinearLayout llTitleBackground;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopCitypickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView idCity,
      @NonNull WheelView idDistrict, @NonNull WheelView idProvince, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitleBackground, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idCity = idCity;
    this.idDistrict = idDistrict;
    this.idProvince = idProvince;
    this.llTitle = llTitle;
    this.llTitleBackground = llTitleBackground;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCitypickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCitypickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params. The root is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_citypicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCitypickerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups go city, district, province, title, then the title bar and text views, and the
      // first null one ends the chain.
      id = R.id.id_city;
      WheelView idCity = rootView.findViewById(id);
      if (idCity == null) {
        break missingId;
      }

      id = R.id.id_district;
      WheelView idDistrict = rootView.findViewById(id);
      if (idDistrict == null) {
        break missingId;
      }

      id = R.id.id_province;
      WheelView idProvince = rootView.findViewById(id);
      if (idProvince == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // Cannot be missing, because it reuses the root. The cast happens here, before the remaining
      // lookups, so a root that is not a LinearLayout throws ClassCastException even when a later
      // view is absent.
      LinearLayout llTitleBackground = (LinearLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. llTitleBackground and the first argument are the same object.
      return new PopCitypickerBinding((LinearLayout) rootView, idCity, idDistrict, idProvince,
          llTitle, llTitleBackground, rlTitle, tvCancel, tvConfirm, tvTitle);
    }
    // Reports the resource name of the last id tried. llTitleBackground never sets id, so it can
    // never be the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
