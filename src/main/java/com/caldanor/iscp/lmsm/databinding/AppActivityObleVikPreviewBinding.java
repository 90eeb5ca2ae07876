/*
 * Gives typed access to the views of the app_activity_co_pkg_preview layout. Callers either
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree that is
 * already inflated. bind looks up each required ID once and either returns an instance with every
 * field set or throws. A returned instance therefore never holds a null view.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppActivityObleVikPreviewBinding implements ViewBinding {
  /**
   * Returned through getRoot, which is typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ScrollView rcyItemArray;

  @NonNull
  public final TableLayout tlTable;

  @NonNull
  public final TableLayout tlTableNo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AppActivityObleVikPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull ConstraintLayout clHeader, @NonNull TextView ivClose,
      @NonNull ScrollView rcyItemArray, @NonNull TableLayout tlTable,
      @NonNull TableLayout tlTableNo) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.clHeader = clHeader;
    this.ivClose = ivClose;
    this.rcyItemArray = rcyItemArray;
    this.tlTable = tlTable;
    this.tlTableNo = tlTableNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static AppActivityObleVikPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityObleVikPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. attachToRoot is false
    // so inflate returns the layout root rather than the parent. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_activity_co_pkg_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityObleVikPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.app_guideline;
      Guideline appGuideline = rootView.findViewById(id);
      if (appGuideline == null) {
        break missingId;
      }

      id = R.id.app_guideline2;
      Guideline appGuideline2 = rootView.findViewById(id);
      if (appGuideline2 == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcy_item_array;
      ScrollView rcyItemArray = rootView.findViewById(id);
      if (rcyItemArray == null) {
        break missingId;
      }

      id = R.id.tl_table;
      TableLayout tlTable = rootView.findViewById(id);
      if (tlTable == null) {
        break missingId;
      }

      id = R.id.tl_table_no;
      TableLayout tlTableNo = rootView.findViewById(id);
      if (tlTableNo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when every ID
      // was found.
      return new AppActivityObleVikPreviewBinding((LinearLayout) rootView, appGuideline,
          appGuideline2, clHeader, ivClose, rcyItemArray, tlTable, tlTableNo);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
