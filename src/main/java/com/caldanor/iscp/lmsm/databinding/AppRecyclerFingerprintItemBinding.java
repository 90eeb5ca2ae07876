/*
 * Binds the app_recycler_fingerprint_item row (an ImageButton and two TextViews under a
 * RelativeLayout root) to final fields. inflate creates the row and delegates to bind. bind finds
 * ibDelete, tvFingername and tvSeq in that order and, if one is absent, throws naming it before
 * any binding exists.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerFingerprintItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final TextView tvFingername;

  @NonNull
  public final TextView tvSeq;

  private AppRecyclerFingerprintItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibDelete, @NonNull TextView tvFingername, @NonNull TextView tvSeq) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.tvFingername = tvFingername;
    this.tvSeq = tvSeq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerFingerprintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerFingerprintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is built detached so that the returned root is the row itself. It joins parent only
    // through addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.app_recycler_fingerprint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerFingerprintItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibDelete;
      ImageButton ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.tvFingername;
      TextView tvFingername = rootView.findViewById(id);
      if (tvFingername == null) {
        break missingId;
      }

      // This is the last of three lookups; reaching it means ibDelete and tvFingername were both
      // found.
      id = R.id.tvSeq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new AppRecyclerFingerprintItemBinding((RelativeLayout) rootView, ibDelete, tvFingername,
          tvSeq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
