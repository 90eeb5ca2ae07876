/*
 * Binds the app_fragment_fingerprint_add layout, a LinearLayout root with an add button and a
 * RecyclerView, to final fields. Callers inflate through either overload or bind an existing root.
 * bind checks btn_add, then rcy_finger_list, and constructs the binding only when both exist;
 * otherwise it throws naming the first absent one.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppFragmentFingerprintAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  /**
   * This class never sets an adapter or layout manager on the list; the caller sets them before
   * items can show.
   */
  @NonNull
  public final RecyclerView rcyFingerList;

  private AppFragmentFingerprintAddBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull RecyclerView rcyFingerList) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rcyFingerList = rcyFingerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentFingerprintAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentFingerprintAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params, and attaching later, keeps the layout root as the
    // value that reaches bind.
    View root = inflater.inflate(R.layout.app_fragment_fingerprint_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentFingerprintAddBinding bind(@NonNull View rootView) {
    int id;
    // If btn_add is absent, the message names btn_add even when rcy_finger_list is also absent,
    // since the block exits at the first failed lookup.
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rcy_finger_list;
      RecyclerView rcyFingerList = rootView.findViewById(id);
      if (rcyFingerList == null) {
        break missingId;
      }

      return new AppFragmentFingerprintAddBinding((LinearLayout) rootView, btnAdd, rcyFingerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
