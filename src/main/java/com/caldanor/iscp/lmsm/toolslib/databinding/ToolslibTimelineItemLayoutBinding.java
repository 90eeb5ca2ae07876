/*
 * Gives typed access to the views of the toolslib_timeline_item_layout layout: two text views and
 * the LinearLayout root. inflate loads the layout and passes the root to bind. bind finds the text
 * views by ID, then stores the root twice: once as the private root behind getRoot and once as the
 * public rootView field.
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

public final class ToolslibTimelineItemLayoutBinding implements ViewBinding {
  /**
   * Named root instead of rootView because the public field below already uses rootView; both end
   * up as the same object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView dayView;

  /**
   * Same object as getRoot, because bind passes the cast root view for both constructor arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  private ToolslibTimelineItemLayoutBinding(@NonNull LinearLayout root,
      @NonNull TextView dateView, @NonNull TextView dayView, @NonNull LinearLayout rootView) {
    this.root = root;
    this.dateView = dateView;
    this.dayView = dayView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolslibTimelineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolslibTimelineItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below performs the attach only on request, and throws on
    // a null parent in that case.
    View root = inflater.inflate(R.layout.toolslib_timeline_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolslibTimelineItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dateView is checked before dayView; the first one absent is the one named in the
      // exception.
      id = R.id.dateView;
      TextView dateView = (TextView) rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.dayView;
      TextView dayView = (TextView) rootView.findViewById(id);
      if (dayView == null) {
        break missingId;
      }

      // The trailing underscore keeps this local distinct from the parameter rootView, which it is
      // just a cast of.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ToolslibTimelineItemLayoutBinding((LinearLayout) rootView, dateView, dayView,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
