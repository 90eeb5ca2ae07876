/*
 * Gives typed, final access to the views of the task navigation screen, whose root is a
 * DrawerLayout. The views are a header; back, close and screen icons; six chips; confirm and
 * refresh buttons; a progress indicator; two selector text views; and a RecyclerView with its
 * SmartRefreshLayout container. inflate builds the tree from
 * R.layout.app_activity_dist_task_navi_drawer and forwards it to bind, which may also be called
 * directly on such a tree. bind resolves the views in a fixed order, treats the root itself as the
 * drawer, and constructs an instance only when every view is found.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppActivityElmeVanNaviDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final Chip chipAgent;

  @NonNull
  public final Chip chipReceived;

  @NonNull
  public final Chip chipReplace;

  @NonNull
  public final Chip chipReturn;

  @NonNull
  public final Chip chipTemporary;

  @NonNull
  public final Chip chipUnreceive;

  @NonNull
  public final CircularProgressIndicator cpiProgress;

  /**
   * Always the same object as rootView; it is taken from the root rather than found by an ID, so
   * it can never be the cause of a missing-view error.
   */
  @NonNull
  public final DrawerLayout drawerScreen;

  @NonNull
  public final ConstraintLayout dtndHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDrawerClose;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final RecyclerView rcyCustList;

  @NonNull
  public final SmartRefreshLayout swlCustList;

  @NonNull
  public final TextView tvDistFreqSelect;

  @NonNull
  public final TextView tvElmeVanSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as drawerScreen.
   */
  private AppActivityElmeVanNaviDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnRefresh,
      @NonNull Chip chipAgent, @NonNull Chip chipReceived, @NonNull Chip chipReplace,
      @NonNull Chip chipReturn, @NonNull Chip chipTemporary, @NonNull Chip chipUnreceive,
      @NonNull CircularProgressIndicator cpiProgress, @NonNull DrawerLayout drawerScreen,
      @NonNull ConstraintLayout dtndHeader, @NonNull ImageView ivBack,
      @NonNull ImageView ivDrawerClose, @NonNull ImageView ivScreen, @NonNull LinearLayout llScreen,
      @NonNull RecyclerView rcyCustList, @NonNull SmartRefreshLayout swlCustList,
      @NonNull TextView tvDistFreqSelect, @NonNull TextView tvElmeVanSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.btnConfirm = btnConfirm;
    this.btnRefresh = btnRefresh;
    this.chipAgent = chipAgent;
    this.chipReceived = chipReceived;
    this.chipReplace = chipReplace;
    this.chipReturn = chipReturn;
    this.chipTemporary = chipTemporary;
    this.chipUnreceive = chipUnreceive;
    this.cpiProgress = cpiProgress;
    this.drawerScreen = drawerScreen;
    this.dtndHeader = dtndHeader;
    this.ivBack = ivBack;
    this.ivDrawerClose = ivDrawerClose;
    this.ivScreen = ivScreen;
    this.llScreen = llScreen;
    this.rcyCustList = rcyCustList;
    this.swlCustList = swlCustList;
    this.tvDistFreqSelect = tvDistFreqSelect;
    this.tvElmeVanSelect = tvElmeVanSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityElmeVanNaviDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays unattached until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityElmeVanNaviDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the DrawerLayout root that bind casts, and
    // passing the parent only lets the inflater build the root's layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_activity_dist_task_navi_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityElmeVanNaviDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups go in field-name order, and that order decides which ID is reported: with both
      // btn_refresh and tv_title missing, the break happens at btn_refresh.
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

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      MaterialButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      // All six chips are required individually; a layout with only five of them fails at the
      // first absent one, and no partial binding is returned.
      id = R.id.chip_agent;
      Chip chipAgent = rootView.findViewById(id);
      if (chipAgent == null) {
        break missingId;
      }

      id = R.id.chip_received;
      Chip chipReceived = rootView.findViewById(id);
      if (chipReceived == null) {
        break missingId;
      }

      id = R.id.chip_replace;
      Chip chipReplace = rootView.findViewById(id);
      if (chipReplace == null) {
        break missingId;
      }

      id = R.id.chip_return;
      Chip chipReturn = rootView.findViewById(id);
      if (chipReturn == null) {
        break missingId;
      }

      id = R.id.chip_temporary;
      Chip chipTemporary = rootView.findViewById(id);
      if (chipTemporary == null) {
        break missingId;
      }

      id = R.id.chip_unreceive;
      Chip chipUnreceive = rootView.findViewById(id);
      if (chipUnreceive == null) {
        break missingId;
      }

      id = R.id.cpi_progress;
      CircularProgressIndicator cpiProgress = rootView.findViewById(id);
      if (cpiProgress == null) {
        break missingId;
      }

      // The drawer is the root view itself.
      DrawerLayout drawerScreen = (DrawerLayout) rootView;

      // The DrawerLayout cast just above runs after the first eleven lookups. On a root of another
      // type, a missing guideline, button, chip or progress ID is still reported first, but
      // ClassCastException is thrown before any later ID is checked.
      id = R.id.dtnd_header;
      ConstraintLayout dtndHeader = rootView.findViewById(id);
      if (dtndHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_drawer_close;
      ImageView ivDrawerClose = rootView.findViewById(id);
      if (ivDrawerClose == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = rootView.findViewById(id);
      if (llScreen == null) {
        break missingId;
      }

      // rcy_cust_list and swl_cust_list are found independently by their own IDs, so each must
      // exist somewhere under the root.
      id = R.id.rcy_cust_list;
      RecyclerView rcyCustList = rootView.findViewById(id);
      if (rcyCustList == null) {
        break missingId;
      }

      id = R.id.swl_cust_list;
      SmartRefreshLayout swlCustList = rootView.findViewById(id);
      if (swlCustList == null) {
        break missingId;
      }

      // Both selector text views are required; tv_dist_freq_select is checked before
      // tv_dist_task_select, so if both are absent the former is reported.
      id = R.id.tv_dist_freq_select;
      TextView tvDistFreqSelect = rootView.findViewById(id);
      if (tvDistFreqSelect == null) {
        break missingId;
      }

      id = R.id.tv_dist_task_select;
      TextView tvElmeVanSelect = rootView.findViewById(id);
      if (tvElmeVanSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This DrawerLayout cast repeats the one already done for drawerScreen on the same object,
      // so it cannot fail here.
      return new AppActivityElmeVanNaviDrawerBinding((DrawerLayout) rootView, appGuideline,
          appGuideline2, btnConfirm, btnRefresh, chipAgent, chipReceived, chipReplace, chipReturn,
          chipTemporary, chipUnreceive, cpiProgress, drawerScreen, dtndHeader, ivBack, ivDrawerClose,
          ivScreen, llScreen, rcyCustList, swlCustList, tvDistFreqSelect, tvElmeVanSelect,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, for example the tv_dist_task_select entry when that lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
