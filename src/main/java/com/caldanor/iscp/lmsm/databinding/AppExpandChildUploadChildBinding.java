/*
 * Holds direct references to the views of the app_expand_child_upload_child layout: a LinearLayout
 * root, a LoadingView and three text views. Both inflate overloads end in bind, which finds each
 * required view by id, checks that it exists and passes all of them to the private constructor. A
 * missing view stops binding with a NullPointerException naming its id. Fields never change after
 * construction.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.dialog.ProgressDialog.LoadingView;

public final class AppExpandChildUploadChildBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout instead
   * of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final AppCompatTextView tvChildDetail;

  @NonNull
  public final AppCompatTextView tvChildError;

  @NonNull
  public final TextView tvChildTitle;

  private AppExpandChildUploadChildBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull AppCompatTextView tvChildDetail,
      @NonNull AppCompatTextView tvChildError, @NonNull TextView tvChildTitle) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.tvChildDetail = tvChildDetail;
    this.tvChildError = tvChildError;
    this.tvChildTitle = tvChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppExpandChildUploadChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppExpandChildUploadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, so bind
    // receives the right view while parent still supplies layout params. A true attachToParent
    // needs a non-null parent, which is added to here.
    View root = inflater.inflate(R.layout.app_expand_child_upload_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExpandChildUploadChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.lv_loading;
      LoadingView lvLoading = (LoadingView) rootView.findViewById(id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.tv_child_detail;
      AppCompatTextView tvChildDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvChildDetail == null) {
        break missingId;
      }

      id = R.id.tv_child_error;
      AppCompatTextView tvChildError = (AppCompatTextView) rootView.findViewById(id);
      if (tvChildError == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = (TextView) rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires the view passed to bind
      // to be a LinearLayout.
      return new AppExpandChildUploadChildBinding((LinearLayout) rootView, lvLoading,
          tvChildDetail, tvChildError, tvChildTitle);
    }
    // Runs only after a break, with id still holding the failed lookup. If tv_child_detail is
    // absent, id is R.id.tv_child_detail and the message ends with its full resource name in
    // package:id/tv_child_detail form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
