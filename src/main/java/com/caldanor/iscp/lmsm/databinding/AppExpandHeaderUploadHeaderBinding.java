/*
 * Binds the app_expand_header_upload_header layout, whose root is a RelativeLayout, to typed
 * fields for a LoadingView, a RelativeLayout and two text views. Callers inflate through either
 * inflate overload or hand an already inflated view to bind. Both paths check every required view
 * and then build one immutable holder, or fail with the id of the first view that is not found.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.dialog.ProgressDialog.LoadingView;

public final class AppExpandHeaderUploadHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppExpandHeaderUploadHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull RelativeLayout rlHeader,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.rlHeader = rlHeader;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppExpandHeaderUploadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppExpandHeaderUploadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflated root, not the parent, is returned to bind. The
    // manual addView means a true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.app_expand_header_upload_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExpandHeaderUploadHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in a fixed order. When several views are missing, the error names the first
      // one, so lv_loading is reported before rl_header.
      id = R.id.lv_loading;
      LoadingView lvLoading = (LoadingView) rootView.findViewById(id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout. A different root type throws
      // ClassCastException instead of the missing-view error.
      return new AppExpandHeaderUploadHeaderBinding((RelativeLayout) rootView, lvLoading, rlHeader,
          tvCount, tvTitle);
    }
    // id is the one whose lookup returned null, because each step assigns id before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
