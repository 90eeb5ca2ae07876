/*
 * Gives typed access to the views of the recycler_selector_detail_item layout, so callers skip
 * repeated findViewById calls. Both inflate overloads load the layout and then call bind. bind can
 * also take a root that is already inflated. Every path ends in the private constructor, and the
 * fields are final, so one instance always refers to the same views.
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

public final class RecyclerSelectorDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking it up by ID, so the
   * root of this layout must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvItem;

  private RecyclerSelectorDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSelectorDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSelectorDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params during inflation. Attaching is done
    // separately below, which means a true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.recycler_selector_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSelectorDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out while id still holds the lookup that failed, so
    // the message after the block names exactly that ID.
    missingId: {
      LinearLayout llDetail = (LinearLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = (TextView) rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      return new RecyclerSelectorDetailItemBinding((LinearLayout) rootView, llDetail, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
