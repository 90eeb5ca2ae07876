/*
 * Binds one delivery-person list row: a LinearLayout root containing a LinearLayout card with name
 * and sequence-number TextViews. The inflate overloads inflate the row and hand its root to bind.
 * bind finds the three children by ID and returns a binding whose public fields a list adapter can
 * fill.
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

public final class AppEditDlvmanListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the tv prefix, this is looked up and typed as a LinearLayout. A view with this ID of
   * another class causes ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout tvDlvmanCard;

  @NonNull
  public final TextView tvDlvmanName;

  @NonNull
  public final TextView tvDlvmanNumberSeq;

  private AppEditDlvmanListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvDlvmanCard, @NonNull TextView tvDlvmanName,
      @NonNull TextView tvDlvmanNumberSeq) {
    this.rootView = rootView;
    this.tvDlvmanCard = tvDlvmanCard;
    this.tvDlvmanName = tvDlvmanName;
    this.tvDlvmanNumberSeq = tvDlvmanNumberSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEditDlvmanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEditDlvmanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply. attachToRoot stays false so the row's own
    // root is returned. A list adapter would typically call this with attachToParent false.
    View root = inflater.inflate(R.layout.app_edit_dlvman_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEditDlvmanListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The order card, name, sequence number decides which ID is named when several are absent: the
    // first one missing wins.
    missingId: {
      id = R.id.tv_dlvman_card;
      LinearLayout tvDlvmanCard = rootView.findViewById(id);
      if (tvDlvmanCard == null) {
        break missingId;
      }

      id = R.id.tv_dlvman_name;
      TextView tvDlvmanName = rootView.findViewById(id);
      if (tvDlvmanName == null) {
        break missingId;
      }

      id = R.id.tv_dlvman_number_seq;
      TextView tvDlvmanNumberSeq = rootView.findViewById(id);
      if (tvDlvmanNumberSeq == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppEditDlvmanListItemBinding((LinearLayout) rootView, tvDlvmanCard, tvDlvmanName,
          tvDlvmanNumberSeq);
    }
    // id holds the ID whose lookup returned null. getResourceName renders it as a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
