/*
 * Gives typed access to the views of the toolslib_toast_layout layout: an image and two text views
 * under a LinearLayout root. inflate loads the layout and hands the root to bind. bind resolves
 * the three children by ID in a fixed order and returns an immutable binding, or throws with the
 * name of the first missing ID.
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

public final class ToolslibToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastImg;

  @NonNull
  public final TextView toastSub;

  @NonNull
  public final TextView toastText;

  private ToolslibToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView toastImg,
      @NonNull TextView toastSub, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastImg = toastImg;
    this.toastSub = toastSub;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolslibToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolslibToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below. Callers that only need the root, for example
    // to set it as a toast's view, can use the one-argument inflate, which passes a null parent
    // and false.
    View root = inflater.inflate(R.layout.toolslib_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolslibToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is toast_img, toast_sub, toast_text. If toast_sub is absent, the exception names
    // toast_sub, and toast_text is never looked up.
    missingId: {
      id = R.id.toast_img;
      ImageView toastImg = (ImageView) rootView.findViewById(id);
      if (toastImg == null) {
        break missingId;
      }

      id = R.id.toast_sub;
      TextView toastSub = (TextView) rootView.findViewById(id);
      if (toastSub == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = (TextView) rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type shows
      // up as ClassCastException, not as a missing-ID error.
      return new ToolslibToastLayoutBinding((LinearLayout) rootView, toastImg, toastSub, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
