/*
 * Binds the app_recycler_homepage_business_item row (two labels, an ImageView, a nested
 * RelativeLayout and a TimelineView) to final fields. inflate builds the row and passes the root
 * to bind. bind resolves the five ids under it in order, returns a binding with every field set
 * when all exist, and otherwise throws naming the first absent one.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.vipulasri.timelineview.TimelineView;
import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerHomepageBusinessItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Read from R.id.business_detail; the field name is the camel-case form of that id, as with
   * businessLabel.
   */
  @NonNull
  public final TextView businessDetail;

  @NonNull
  public final TextView businessLabel;

  @NonNull
  public final ImageView ivInto;

  @NonNull
  public final RelativeLayout llBusiness;

  /**
   * A TimelineView from the timelineview library, looked up like the other views and cast to that
   * type on assignment.
   */
  @NonNull
  public final TimelineView step;

  private AppRecyclerHomepageBusinessItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView businessDetail, @NonNull TextView businessLabel, @NonNull ImageView ivInto,
      @NonNull RelativeLayout llBusiness, @NonNull TimelineView step) {
    this.rootView = rootView;
    this.businessDetail = businessDetail;
    this.businessLabel = businessLabel;
    this.ivInto = ivInto;
    this.llBusiness = llBusiness;
    this.step = step;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerHomepageBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerHomepageBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching and added afterward, so a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.app_recycler_homepage_business_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerHomepageBusinessItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.business_detail;
      TextView businessDetail = rootView.findViewById(id);
      if (businessDetail == null) {
        break missingId;
      }

      id = R.id.business_label;
      TextView businessLabel = rootView.findViewById(id);
      if (businessLabel == null) {
        break missingId;
      }

      id = R.id.ivInto;
      ImageView ivInto = rootView.findViewById(id);
      if (ivInto == null) {
        break missingId;
      }

      id = R.id.llBusiness;
      RelativeLayout llBusiness = rootView.findViewById(id);
      if (llBusiness == null) {
        break missingId;
      }

      // The TimelineView is checked last: if only it is absent, the four earlier lookups succeed
      // and the message names R.id.step.
      id = R.id.step;
      TimelineView step = rootView.findViewById(id);
      if (step == null) {
        break missingId;
      }

      // Both the root and llBusiness are RelativeLayouts; the root cast throws ClassCastException
      // for any other type.
      return new AppRecyclerHomepageBusinessItemBinding((RelativeLayout) rootView, businessDetail,
          businessLabel, ivInto, llBusiness, step);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
