/*
 * Binds the app_listview_city_item layout. It resolves two TextViews and two plain Views, keyed by
 * dci_ ids, into final fields. bind checks the four ids in a fixed order and throws naming the
 * first one it cannot find, so a built instance holds all four views plus the RelativeLayout root.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppListviewCityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dciTvCityKey;

  @NonNull
  public final TextView dciTvCityName;

  /**
   * This field is typed as plain View, so any view class at this id satisfies the lookup without a
   * cast failing.
   */
  @NonNull
  public final View dciVCityKey;

  @NonNull
  public final View dciVCityName;

  private AppListviewCityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dciTvCityKey, @NonNull TextView dciTvCityName, @NonNull View dciVCityKey,
      @NonNull View dciVCityName) {
    this.rootView = rootView;
    this.dciTvCityKey = dciTvCityKey;
    this.dciTvCityName = dciTvCityName;
    this.dciVCityKey = dciVCityKey;
    this.dciVCityName = dciVCityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListviewCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no container layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListviewCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be non-null
    // for the add below.
    View root = inflater.inflate(R.layout.app_listview_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListviewCityItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if dci_v_city_key is absent, both TextViews were found, id holds
    // R.id.dci_v_city_key, and dci_v_city_name is not searched.
    missingId: {
      id = R.id.dci_tv_city_key;
      TextView dciTvCityKey = rootView.findViewById(id);
      if (dciTvCityKey == null) {
        break missingId;
      }

      id = R.id.dci_tv_city_name;
      TextView dciTvCityName = rootView.findViewById(id);
      if (dciTvCityName == null) {
        break missingId;
      }

      id = R.id.dci_v_city_key;
      View dciVCityKey = rootView.findViewById(id);
      if (dciVCityKey == null) {
        break missingId;
      }

      id = R.id.dci_v_city_name;
      View dciVCityName = rootView.findViewById(id);
      if (dciVCityName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new AppListviewCityItemBinding((RelativeLayout) rootView, dciTvCityKey, dciTvCityName,
          dciVCityKey, dciVCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
