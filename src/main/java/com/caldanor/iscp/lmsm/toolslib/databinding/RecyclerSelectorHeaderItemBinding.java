/*
 * Gives typed access to the views of the recycler_selector_header_item layout: the root row, a
 * header text view and a separate line view. inflate loads the layout and hands the root to bind.
 * bind resolves each child by ID and builds the binding, or throws naming the first child it could
 * not find.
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

public final class RecyclerSelectorHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final View viewLine;

  private RecyclerSelectorHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull TextView tvHeader, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvHeader = tvHeader;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSelectorHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSelectorHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view only when asked, so a null parent is fine
    // only while attachToParent is false.
    View root = inflater.inflate(R.layout.recycler_selector_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSelectorHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_header, then view_line. If tv_header is absent, the block exits
    // right there with id equal to R.id.tv_header, and view_line is never searched.
    missingId: {
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = (TextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new RecyclerSelectorHeaderItemBinding((LinearLayout) rootView, llHeader, tvHeader,
          viewLine);
    }
    // getResourceName turns the numeric ID that failed into its resource name, so the exception
    // text shows a readable identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
