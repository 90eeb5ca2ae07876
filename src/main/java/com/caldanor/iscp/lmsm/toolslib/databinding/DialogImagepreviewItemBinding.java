/*
 * Binds an image preview item layout: a PhotoView for the picture and a TextView for its
 * description inside a LinearLayout root. inflate builds the tree and optionally attaches it. bind
 * then turns it into an immutable holder or throws with the name of the absent child.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.photoview.PhotoView;

/**
 * A view binding for layout: dialog_imagepreview_item.xml.
 */
public final class DialogImagepreviewItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView pvView;

  @NonNull
  public final TextView tvDesc;

  private DialogImagepreviewItemBinding(@NonNull LinearLayout rootView, @NonNull PhotoView pvView,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.pvView = pvView;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagepreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagepreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_imagepreview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagepreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // PhotoView is the class from this library's dialog.image.photoview package, so the view
      // with this ID must be that type or the assignment fails with ClassCastException.
      id = R.id.pv_view;
      PhotoView pvView = rootView.findViewById(id);
      if (pvView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // tvDesc is checked after pvView, so a missing photo view is the one reported when both are
      // absent.
      return new DialogImagepreviewItemBinding((LinearLayout) rootView, pvView, tvDesc);
    }
    // Resolved only on failure, so a successful bind never reads resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
