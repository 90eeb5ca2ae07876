/*
 * Binds the app_viewpager_cust_shop_photo_item layout: a LinearLayout root with one ImageView
 * found by ID. The inflate overloads build the tree and pass it to bind. bind throws if that
 * ImageView is missing, so every returned instance holds both views.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppViewpagerCustShopPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up; bind fails unless a view with the pvView ID exists under the root
   * and is an ImageView.
   */
  @NonNull
  public final ImageView pvView;

  private AppViewpagerCustShopPhotoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pvView) {
    this.rootView = rootView;
    this.pvView = pvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewpagerCustShopPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewpagerCustShopPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the returned view is the item root itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.app_viewpager_cust_shop_photo_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewpagerCustShopPhotoItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one.
    int id;
    // With a single lookup, a break from this block can only mean pvView was not found.
    missingId: {
      id = R.id.pvView;
      // findViewById searches the root and its descendants, so the ImageView may sit at any depth
      // below the root.
      ImageView pvView = rootView.findViewById(R.id.pvView);
      if (pvView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppViewpagerCustShopPhotoItemBinding((LinearLayout) rootView, pvView);
    }
    // The message gives the full resource name of pvView, built from the id set just before the
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
