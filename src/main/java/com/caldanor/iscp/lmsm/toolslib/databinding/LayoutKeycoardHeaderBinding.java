/*
 * Binds the keyboard header layout: a RelativeLayout root and two TextViews. The inflate overloads
 * build the tree and call bind. bind looks up both text views in order and throws, naming the id,
 * if either is absent.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

public final class LayoutKeycoardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from keyboard_header_complete. It is checked first, so its absence is reported even
   * if the title is also missing.
   */
  @NonNull
  public final TextView keyboardHeaderComplete;

  /**
   * Resolved from keyboard_header_title. It is looked up only after the complete view was found.
   */
  @NonNull
  public final TextView keyboardHeaderTitle;

  private LayoutKeycoardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView keyboardHeaderComplete, @NonNull TextView keyboardHeaderTitle) {
    this.rootView = rootView;
    this.keyboardHeaderComplete = keyboardHeaderComplete;
    this.keyboardHeaderTitle = keyboardHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeycoardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeycoardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Any attach happens in the next step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_keycoard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeycoardHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The lookup searches the root's whole subtree and returns null when the id is absent, which
      // triggers the break.
      id = R.id.keyboard_header_complete;
      TextView keyboardHeaderComplete = rootView.findViewById(id);
      if (keyboardHeaderComplete == null) {
        break missingId;
      }

      id = R.id.keyboard_header_title;
      TextView keyboardHeaderTitle = rootView.findViewById(id);
      if (keyboardHeaderTitle == null) {
        break missingId;
      }

      // Both lookups have passed. The root must still be a RelativeLayout for this cast to
      // succeed.
      return new LayoutKeycoardHeaderBinding((RelativeLayout) rootView, keyboardHeaderComplete,
          keyboardHeaderTitle);
    }
    // id holds whichever of the two ids failed. Its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
