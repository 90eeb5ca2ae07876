/*
 * Binds dialog_progress_layout, a LinearLayout root with one required TextView, ddTvLoadingmsg.
 * inflate inflates the tree and hands it to bind. bind makes a single lookup and either returns
 * the binding or throws naming dd_tv_loadingmsg.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

/**
 * Callers reach the loading text through ddTvLoadingmsg and the whole tree through getRoot.
 */
public final class DialogProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ddTvLoadingmsg;

  private DialogProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ddTvLoadingmsg) {
    this.rootView = rootView;
    this.ddTvLoadingmsg = ddTvLoadingmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params; attaching by hand needs parent to be
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dd_tv_loadingmsg;
      // Found anywhere below the root, not only among its direct children.
      TextView ddTvLoadingmsg = rootView.findViewById(id);
      if (ddTvLoadingmsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogProgressLayoutBinding((LinearLayout) rootView, ddTvLoadingmsg);
    }
    // Only reached through the break, so id is dd_tv_loadingmsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
