/*
 * Binds the three LinearLayout children of R.layout.app_bottomsheet_take_pic to public final
 * fields. inflate passes the inflated root to bind, which looks each child up by ID and throws at
 * the first absent one, so a built instance always holds all three.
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

public final class AppBottomsheetTakePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llChoosePhoto;

  @NonNull
  public final LinearLayout llTakePhoto;

  /**
   * Private; bind is its only caller and has already checked every argument for null.
   */
  private AppBottomsheetTakePicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llChoosePhoto,
      @NonNull LinearLayout llTakePhoto) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llChoosePhoto = llChoosePhoto;
    this.llTakePhoto = llTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBottomsheetTakePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBottomsheetTakePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root comes back. Attaching is done
    // below only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bottomsheet_take_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBottomsheetTakePicBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    // If llChoosePhoto is absent, id is R.id.llChoosePhoto at the break, llTakePhoto is never
    // looked up, and the message names llChoosePhoto.
    missingId: {
      id = R.id.llCancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llChoosePhoto;
      LinearLayout llChoosePhoto = rootView.findViewById(id);
      if (llChoosePhoto == null) {
        break missingId;
      }

      id = R.id.llTakePhoto;
      LinearLayout llTakePhoto = rootView.findViewById(id);
      if (llTakePhoto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups have succeeded.
      return new AppBottomsheetTakePicBinding((LinearLayout) rootView, llCancel, llChoosePhoto,
          llTakePhoto);
    }
    // Converts the saved integer ID into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
