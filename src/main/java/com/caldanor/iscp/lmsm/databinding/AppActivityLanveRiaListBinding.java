/*
 * Gives typed access to the views of the app_activity_car_dispatch_list layout: a header holding a
 * back image and a title, a MaterialButton, a RecyclerView, and a SmartRefreshLayout. inflate
 * builds the tree from that layout and passes it to bind. bind resolves the six child views by id
 * and builds the object only when all are present; otherwise it throws with the first missing id's
 * name.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppActivityLanveRiaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final RelativeLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyDispatch;

  @NonNull
  public final SmartRefreshLayout refreshLanveRiaList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and no argument is null.
   */
  private AppActivityLanveRiaListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull RelativeLayout clHeader,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcyDispatch,
      @NonNull SmartRefreshLayout refreshLanveRiaList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.rcyDispatch = rcyDispatch;
    this.refreshLanveRiaList = refreshLanveRiaList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLanveRiaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLanveRiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the result is always the layout's own root; a
    // non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.app_activity_car_dispatch_list, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLanveRiaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A null lookup breaks out with id holding the failing id; since btn_apply is tried first, it
    // is the one named when several views are absent.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cl_header;
      RelativeLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_dispatch;
      RecyclerView rcyDispatch = rootView.findViewById(id);
      if (rcyDispatch == null) {
        break missingId;
      }

      id = R.id.refresh_car_dispatch_list;
      SmartRefreshLayout refreshLanveRiaList = rootView.findViewById(id);
      if (refreshLanveRiaList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a LinearLayout.
      return new AppActivityLanveRiaListBinding((LinearLayout) rootView, btnApply, clHeader,
          ivBack, rcyDispatch, refreshLanveRiaList, tvTitle);
    }
    // Reached only through a break; the thrown message carries the resource name of the first view
    // not found, so no partly bound object is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
