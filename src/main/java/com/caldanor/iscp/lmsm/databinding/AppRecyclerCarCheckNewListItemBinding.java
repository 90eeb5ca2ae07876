/*
 * Gives typed access to the app_recycler_car_check_new_list_item row: a LinearLayout root
 * containing another LinearLayout, a nested RecyclerView and a TextView. inflate creates the tree
 * and bind collects the three children by id, throwing on the first one absent. Nothing here
 * configures the nested RecyclerView. Its adapter and layout manager must be set by whoever uses
 * this binding before it can show items.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerCarCheckNewListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCard;

  /**
   * This list sits inside one row; bind only stores the reference and leaves it empty and
   * unconfigured.
   */
  @NonNull
  public final RecyclerView rcyCheckType;

  @NonNull
  public final TextView tvCarLicense;

  private AppRecyclerCarCheckNewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCard, @NonNull RecyclerView rcyCheckType,
      @NonNull TextView tvCarLicense) {
    this.rootView = rootView;
    this.llCard = llCard;
    this.rcyCheckType = rcyCheckType;
    this.tvCarLicense = tvCarLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerCarCheckNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCarCheckNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so attaching happens only through the addView below. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.app_recycler_car_check_new_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCarCheckNewListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // llCard is looked up by id, so unlike some other rows it is a descendant or the root itself
      // only if the root carries ll_card.
      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.rcy_check_type;
      RecyclerView rcyCheckType = rootView.findViewById(id);
      if (rcyCheckType == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      TextView tvCarLicense = rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a wrong root type is reported
      // as ClassCastException at this point.
      return new AppRecyclerCarCheckNewListItemBinding((LinearLayout) rootView, llCard,
          rcyCheckType, tvCarLicense);
    }
    // Reached only through a break, so id always holds the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
