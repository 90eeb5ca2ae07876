/*
 * Binds the views of the point list layout: a header, an add button, and a list wrapped in a
 * pull-to-refresh container. inflate creates the tree and passes its root to bind. bind finds nine
 * ids in order and either builds the binding or throws on the first miss. The binding only holds
 * references: it sets no adapter, listener or text, and leaves that to the code using it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 地点列表 Binding.*/
public final class AppActivityDistPointListBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   绑定标题布局.*/
  @NonNull
  public final ConstraintLayout acHeader;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  /**
   新增.*/
  @NonNull
  public final MaterialButton btnAdd;

  /**
   绑定标题返回按钮.*/
  @NonNull
  public final ImageView ivBack;

  /**
   绑定地点列表.*/
  @NonNull
  public final RecyclerView rcyDistList;

  /**
   绑定地点列表刷新布局.*/
  @NonNull
  public final SmartRefreshLayout refreshDistList;

  /**
   * Looked up and null-checked like the others, with no text set here.
   */
  @NonNull
  public final TextView tvRutName;

  /**
   绑定标题.*/
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, with every argument already non-null.
   */
  private AppActivityDistPointListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout acHeader, @NonNull Guideline appGuideline,
      @NonNull Guideline appGuideline2, @NonNull MaterialButton btnAdd, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyDistList, @NonNull SmartRefreshLayout refreshDistList,
      @NonNull TextView tvRutName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.acHeader = acHeader;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnAdd = btnAdd;
    this.ivBack = ivBack;
    this.rcyDistList = rcyDistList;
    this.refreshDistList = refreshDistList;
    this.tvRutName = tvRutName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDistPointListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a parent or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDistPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's root rather than parent.
    // The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.app_activity_dist_point_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDistPointListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the missing view's id and skips the constructor call.
    missingId: {
      id = R.id.acHeader;
      ConstraintLayout acHeader = rootView.findViewById(id);
      if (acHeader == null) {
        break missingId;
      }

      id = R.id.appGuideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.appGuideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcyDistList;
      RecyclerView rcyDistList = rootView.findViewById(id);
      if (rcyDistList == null) {
        break missingId;
      }

      id = R.id.refreshDistList;
      SmartRefreshLayout refreshDistList = rootView.findViewById(id);
      if (refreshDistList == null) {
        break missingId;
      }

      id = R.id.tvRutName;
      TextView tvRutName = rootView.findViewById(id);
      if (tvRutName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AppActivityDistPointListBinding((LinearLayout) rootView, acHeader, appGuideline,
          appGuideline2, btnAdd, ivBack, rcyDistList, refreshDistList, tvRutName, tvTitle);
    }
    // Turns the missing id into its resource name. A missing rcyDistList gives a name ending in
    // id/rcyDistList, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
