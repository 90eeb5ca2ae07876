/*
 * Binds the app_fragment_exchange layout, a FrameLayout root holding one RecyclerView with id
 * rcy_exchange_list. inflate produces the root and hands it to bind, which looks up the list and
 * builds the binding only if it is found.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

@SuppressWarnings("WeakerAccess")
public final class AppFragmentExchangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcyExchangeList;

  private AppFragmentExchangeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcyExchangeList) {
    this.rootView = rootView;
    this.rcyExchangeList = rcyExchangeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind receives the layout root. A true flag with a null
    // parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.app_fragment_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentExchangeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path always reports rcy_exchange_list.
    missingId: {
      id = R.id.rcy_exchange_list;
      RecyclerView rcyExchangeList = rootView.findViewById(id);
      if (rcyExchangeList == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; the RecyclerView may sit at any depth beneath it.
      return new AppFragmentExchangeBinding((FrameLayout) rootView, rcyExchangeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
