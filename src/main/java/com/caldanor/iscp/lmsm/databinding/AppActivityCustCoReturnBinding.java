/*
 * Gathers typed references to the views of the app_activity_cust_co_return layout: a LinearLayout
 * root with twelve required child views. inflate creates the tree from the layout and passes its
 * root to bind, and bind can also be called on a tree created elsewhere. bind resolves each id
 * under the root in turn and, if all are present, gives them with the root to the private
 * constructor. The first absent id aborts with a NullPointerException naming it. Fields are final,
 * so each instance keeps the views it was bound with.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityCustCoReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final MaterialButton btnSelectAll;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyReturnList;

  @NonNull
  public final RecyclerView rcyReturnPhotoList;

  /**
   * Declared as TextView, so bind requires the view under reason_bar_spinner to be a TextView or
   * subclass, and only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView reasonBarSpinner;

  @NonNull
  public final TextView tvQty;

  private AppActivityCustCoReturnBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull TextView appTextview, @NonNull MaterialButton btnSelectAll,
      @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivBack, @NonNull RecyclerView rcyReturnList,
      @NonNull RecyclerView rcyReturnPhotoList, @NonNull TextView reasonBarSpinner,
      @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.btnSelectAll = btnSelectAll;
    this.btnSubmit = btnSubmit;
    this.clHeader = clHeader;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.rcyReturnList = rcyReturnList;
    this.rcyReturnPhotoList = rcyReturnPhotoList;
    this.reasonBarSpinner = reasonBarSpinner;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCustCoReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustCoReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the returned View is the layout root; when parent is
    // non-null it still sets the root's layout params.
    View root = inflater.inflate(R.layout.app_activity_cust_co_return, parent, false);
    // A true attachToParent needs a non-null parent; the layout root is then added as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCustCoReturnBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Every break jumps to the code after this block, skipping the return; the only normal exit is
    // the return at its end.
    missingId: {
      id = R.id.app_guideline;
      Guideline appGuideline = rootView.findViewById(R.id.app_guideline);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(R.id.app_guideline2);
      if (appGuideline2 == null) {
        break missingId;
      }

      // findViewById checks rootView and its descendants; if this id occurs more than once, the
      // first match in the search is bound.
      id = R.id.app_textview;
      TextView appTextview = rootView.findViewById(R.id.app_textview);
      if (appTextview == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      MaterialButton btnSelectAll = rootView.findViewById(R.id.btn_select_all);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(R.id.cl_header);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(R.id.iv_album);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_return_list;
      RecyclerView rcyReturnList = rootView.findViewById(R.id.rcy_return_list);
      if (rcyReturnList == null) {
        break missingId;
      }

      id = R.id.rcy_return_photo_list;
      RecyclerView rcyReturnPhotoList = rootView.findViewById(R.id.rcy_return_photo_list);
      if (rcyReturnPhotoList == null) {
        break missingId;
      }

      // The lookup type follows the variable, so a view here that is not a TextView throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.reason_bar_spinner;
      TextView reasonBarSpinner = rootView.findViewById(R.id.reason_bar_spinner);
      if (reasonBarSpinner == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(R.id.tv_qty);
      if (tvQty == null) {
        break missingId;
      }

      return new AppActivityCustCoReturnBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          appTextview, btnSelectAll, btnSubmit, clHeader, ivAlbum, ivBack, rcyReturnList,
          rcyReturnPhotoList, reasonBarSpinner, tvQty);
    }
    // Converts the int id kept in id into its resource name; the message then ends with, for
    // example, the tv_qty entry if that TextView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
