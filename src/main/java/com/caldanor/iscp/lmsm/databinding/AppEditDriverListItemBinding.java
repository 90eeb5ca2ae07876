/*
 * Binds one driver list row: a LinearLayout root holding a LinearLayout card plus name and
 * sequence-number TextViews. The inflate overloads inflate the row and pass its root to bind. bind
 * resolves the three children and builds a binding whose fields a list adapter can populate.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppEditDriverListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout despite the tv prefix. In bind, a view with this ID of another class
   * causes ClassCastException.
   */
  @NonNull
  public final LinearLayout tvDriverCard;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverNumberSeq;

  private AppEditDriverListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvDriverCard, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverNumberSeq) {
    this.rootView = rootView;
    this.tvDriverCard = tvDriverCard;
    this.tvDriverName = tvDriverName;
    this.tvDriverNumberSeq = tvDriverNumberSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEditDriverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEditDriverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root is returned. The parent only supplies layout params
    // unless attachToParent requests addView below.
    View root = inflater.inflate(R.layout.app_edit_driver_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEditDriverListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The order card, name, sequence number decides which ID is reported: with tv_driver_name and
    // tv_driver_number_seq both absent, the message names tv_driver_name.
    missingId: {
      id = R.id.tv_driver_card;
      LinearLayout tvDriverCard = rootView.findViewById(id);
      if (tvDriverCard == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_number_seq;
      TextView tvDriverNumberSeq = rootView.findViewById(id);
      if (tvDriverNumberSeq == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new AppEditDriverListItemBinding((LinearLayout) rootView, tvDriverCard, tvDriverName,
          tvDriverNumberSeq);
    }
    // getResourceName turns the failed lookup's numeric ID into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
