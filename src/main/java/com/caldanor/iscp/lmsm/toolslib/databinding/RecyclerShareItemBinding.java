/*
 * Gives typed access to the views of the recycler_share_item layout: an image, an inner
 * LinearLayout and a text view. inflate loads the layout and hands its root to bind. bind finds
 * each child by ID in a fixed order, then stores them together with the root in an immutable
 * binding. A missing child stops the process with an exception naming its ID.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

public final class RecyclerShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  /**
   * Unlike the root-backed fields in the sibling selector bindings, this LinearLayout is looked up
   * by ID, so it is a view distinct from getRoot unless the root itself carries ll_share.
   */
  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvShare;

  private RecyclerShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare,
      @NonNull LinearLayout llShare, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView afterwards, so attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.recycler_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerShareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order iv_share, ll_share, tv_share; the first one that is absent is the one
      // reported.
      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-ID message.
      return new RecyclerShareItemBinding((LinearLayout) rootView, ivShare, llShare, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
