/*
 * Binds R.layout.app_activity_x5_web_view, rooted in a LinearLayout, to two guidelines, cl_header,
 * iv_back, iv_close, tv_title and the WebView wvTencent. inflate creates the tree unattached,
 * attaches it only when asked, and always ends in bind. bind resolves seven ids in order and
 * throws on the first miss.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppActivityX5WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView although its id is iv_close. bind assigns it as a TextView, so the layout
   * must place a TextView or subclass under that id.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as android.webkit.WebView, so the view under wv_tencent must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final WebView wvTencent;

  private AppActivityX5WebViewBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack, @NonNull TextView ivClose,
      @NonNull TextView tvTitle, @NonNull WebView wvTencent) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.wvTencent = wvTencent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityX5WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then adds it to
   * parent if requested; parent must be non-null in that case.
   */
  @NonNull
  public static AppActivityX5WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_x5_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in order. For instance, with wv_tencent absent, all six earlier lookups succeed,
   * id ends as R.id.wv_tencent, and the exception message names it.
   */
  @NonNull
  public static AppActivityX5WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appGuideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.appGuideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_tencent;
      WebView wvTencent = rootView.findViewById(id);
      if (wvTencent == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once every lookup has succeeded.
      return new AppActivityX5WebViewBinding((LinearLayout) rootView, appGuideline, appGuideline2,
          clHeader, ivBack, ivClose, tvTitle, wvTencent);
    }
    // Reached only via break missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
