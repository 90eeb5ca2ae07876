/*
 * Holds typed references to the views of the app_recycler_workplat_function layout: an icon, two
 * text views and the FrameLayout root. inflate creates the tree and hands it to bind, which looks
 * up each required child by id and throws if one is absent. getRoot returns the same object that
 * llFunction points to.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

@SuppressWarnings("ALL")
public final class AppRecyclerWorkplatFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFunctionIcon;

  @NonNull
  public final FrameLayout llFunction;

  @NonNull
  public final TextView tvFunctionName;

  @NonNull
  public final TextView tvTips;

  private AppRecyclerWorkplatFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFunctionIcon, @NonNull FrameLayout llFunction,
      @NonNull TextView tvFunctionName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivFunctionIcon = ivFunctionIcon;
    this.llFunction = llFunction;
    this.tvFunctionName = tvFunctionName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerWorkplatFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerWorkplatFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the item root as the returned view;
    // attaching with a null parent throws in addView.
    View root = inflater.inflate(R.layout.app_recycler_workplat_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerWorkplatFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup control leaves the block with id still set to that lookup, so the message
    // below names the missing view.
    missingId: {
      id = R.id.iv_function_icon;
      ImageView ivFunctionIcon = rootView.findViewById(id);
      if (ivFunctionIcon == null) {
        break missingId;
      }

      // llFunction is the root itself, not a child: no lookup is done and id is not changed here,
      // so a root that is not a FrameLayout fails with ClassCastException rather than with the
      // missing-id error.
      FrameLayout llFunction = (FrameLayout) rootView;

      id = R.id.tv_function_name;
      TextView tvFunctionName = rootView.findViewById(id);
      if (tvFunctionName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView and llFunction are passed as the same object, so getRoot() and llFunction refer
      // to one view.
      return new AppRecyclerWorkplatFunctionBinding((FrameLayout) rootView, ivFunctionIcon,
          llFunction, tvFunctionName, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
