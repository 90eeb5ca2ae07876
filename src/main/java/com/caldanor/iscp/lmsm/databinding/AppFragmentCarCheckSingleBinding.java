/*
 * Collects the views of the app_fragment_car_check_single layout into one object. The layout has a
 * LinearLayout root with a save button, a note input inside a TextInputLayout, two image buttons,
 * an edit image, two RecyclerViews and four text views. inflate creates the layout and delegates
 * to bind. bind resolves twelve ids in order and either constructs the holder with all of them or
 * throws a NullPointerException carrying the first missing id's name. Callers then reach every
 * view through public final fields.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppFragmentCarCheckSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is set once in the private constructor and is non-null because bind rejects nulls
   * before construction.
   */
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final ImageButton ibCheckAll;

  @NonNull
  public final ImageButton ibErrorAll;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView rcyCheckItem;

  @NonNull
  public final RecyclerView rcyPhotoList;

  @NonNull
  public final TextView tvCarLicense;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvCheckUser;

  /**
   * Despite its prefix, this field is a TextInputLayout, and bind casts the tv_input view to that
   * type.
   */
  @NonNull
  public final TextInputLayout tvInput;

  /**
   * Parameter order mirrors the lookup order in bind, root first. Reordering one side without the
   * other would swap views of the same type, such as the two RecyclerViews.
   */
  private AppFragmentCarCheckSingleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etNote,
      @NonNull ImageButton ibCheckAll, @NonNull ImageButton ibErrorAll, @NonNull ImageView ivEdit,
      @NonNull RecyclerView rcyCheckItem, @NonNull RecyclerView rcyPhotoList,
      @NonNull TextView tvCarLicense, @NonNull TextView tvCheckTime, @NonNull TextView tvCheckTitle,
      @NonNull TextView tvCheckUser, @NonNull TextInputLayout tvInput) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNote = etNote;
    this.ibCheckAll = ibCheckAll;
    this.ibErrorAll = ibErrorAll;
    this.ivEdit = ivEdit;
    this.rcyCheckItem = rcyCheckItem;
    this.rcyPhotoList = rcyPhotoList;
    this.tvCarLicense = tvCarLicense;
    this.tvCheckTime = tvCheckTime;
    this.tvCheckTitle = tvCheckTitle;
    this.tvCheckUser = tvCheckUser;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentCarCheckSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentCarCheckSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind. The optional
    // addView then attaches it, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_fragment_car_check_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentCarCheckSingleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each step first stores the id and then looks it up. A null result breaks out of the
      // labeled block, skipping the return, so that id reaches the error line below.
      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextInputEditText etNote = (TextInputEditText) rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ib_check_all;
      ImageButton ibCheckAll = (ImageButton) rootView.findViewById(id);
      if (ibCheckAll == null) {
        break missingId;
      }

      id = R.id.ib_error_all;
      ImageButton ibErrorAll = (ImageButton) rootView.findViewById(id);
      if (ibErrorAll == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rcy_check_item;
      // rcy_check_item and rcy_photo_list are both cast to RecyclerView and are told apart only by
      // their ids.
      RecyclerView rcyCheckItem = (RecyclerView) rootView.findViewById(id);
      if (rcyCheckItem == null) {
        break missingId;
      }

      id = R.id.rcy_photo_list;
      RecyclerView rcyPhotoList = (RecyclerView) rootView.findViewById(id);
      if (rcyPhotoList == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      TextView tvCarLicense = (TextView) rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = (TextView) rootView.findViewById(id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_check_title;
      TextView tvCheckTitle = (TextView) rootView.findViewById(id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_user;
      TextView tvCheckUser = (TextView) rootView.findViewById(id);
      if (tvCheckUser == null) {
        break missingId;
      }

      // Final lookup. A layout lacking only tv_input passes the eleven earlier checks and then
      // fails here with R.id.tv_input in id.
      id = R.id.tv_input;
      TextInputLayout tvInput = (TextInputLayout) rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      // The constructor runs only after all twelve views are found. The cast requires the view
      // given to bind to be a LinearLayout.
      return new AppFragmentCarCheckSingleBinding((LinearLayout) rootView, btnSave, etNote,
          ibCheckAll, ibErrorAll, ivEdit, rcyCheckItem, rcyPhotoList, tvCarLicense, tvCheckTime,
          tvCheckTitle, tvCheckUser, tvInput);
    }
    // The resource name replaces the bare integer, so the exception reads, for example, Missing
    // required view with ID: followed by the package and id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
