/*
 * Holds typed references to the views of the app_screen_popupwondow layout: two nested
 * LinearLayouts under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * must find both ll_background and ll_child below the root, or else it throws with the missing
 * name.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

@SuppressWarnings("ALL")
public final class AppScreenPopupwondowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llChild;

  private AppScreenPopupwondowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llChild) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.llChild = llChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppScreenPopupwondowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppScreenPopupwondowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to parent afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_screen_popupwondow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppScreenPopupwondowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and stop at the first null, leaving id on that lookup for the error
    // message.
    missingId: {
      id = R.id.ll_background;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout llChild = rootView.findViewById(id);
      if (llChild == null) {
        break missingId;
      }

      // Casting the root requires the top element of the layout to be a LinearLayout; any other
      // type throws ClassCastException.
      return new AppScreenPopupwondowBinding((LinearLayout) rootView, llBackground, llChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
