/*
 * Connects the task-list screen layout to typed view references. inflate builds the view tree from
 * R.layout.app_activity_task_list without attaching it, adds it to a parent when asked, and then
 * hands the root to bind. bind looks up every required id in a fixed order and either builds the
 * binding or throws. The root must be a DrawerLayout, and it is stored twice, as rootView and as
 * drawerScreen. All fields are final and set once in the private constructor, so a binding always
 * holds exactly the views found at bind time.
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
import com.google.android.material.card.MaterialCardView;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.calendar.LCalendar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one non-null reference per required view. Instances come only from bind, because the
 * constructor is private.
 */
public final class AppActivityTaskListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as drawerScreen, because bind casts the passed root
   * for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Guideline appGuideline;

  @NonNull
  public final Guideline appGuideline2;

  @NonNull
  public final TextView appTextview;

  @NonNull
  public final MaterialButton btnCancleTask;

  @NonNull
  public final MaterialCardView cardDisting;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LCalendar datePicker;

  /**
   * Not looked up by id: bind fills it with the root view cast to DrawerLayout, so the layout's
   * root is the drawer.
   */
  @NonNull
  public final DrawerLayout drawerScreen;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llScreen1;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final RecyclerView rcyTaskList;

  @NonNull
  public final SmartRefreshLayout refreshTaskList;

  @NonNull
  public final TextView tvCarLicense;

  @NonNull
  public final TextView tvCustSum;

  @NonNull
  public final TextView tvDistDate;

  @NonNull
  public final TextView tvDistNum;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvHasScreened;

  @NonNull
  public final TextView tvQtyBar;

  @NonNull
  public final TextView tvRutName;

  @NonNull
  public final TextView tvScreen;

  private AppActivityTaskListBinding(@NonNull DrawerLayout rootView, @NonNull Guideline appGuideline,
      @NonNull Guideline appGuideline2, @NonNull TextView appTextview,
      @NonNull MaterialButton btnCancleTask, @NonNull MaterialCardView cardDisting,
      @NonNull ConstraintLayout clHeader, @NonNull LCalendar datePicker,
      @NonNull DrawerLayout drawerScreen, @NonNull Guideline guideline7, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenu, @NonNull LinearLayout llScreen1, @NonNull LinearLayout llWeek,
      @NonNull RecyclerView rcyTaskList, @NonNull SmartRefreshLayout refreshTaskList,
      @NonNull TextView tvCarLicense, @NonNull TextView tvCustSum, @NonNull TextView tvDistDate,
      @NonNull TextView tvDistNum, @NonNull TextView tvDownloadStatus,
      @NonNull TextView tvHasScreened, @NonNull TextView tvQtyBar, @NonNull TextView tvRutName,
      @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.appGuideline = appGuideline;
    this.appGuideline2 = appGuideline2;
    this.appTextview = appTextview;
    this.btnCancleTask = btnCancleTask;
    this.cardDisting = cardDisting;
    this.clHeader = clHeader;
    this.datePicker = datePicker;
    this.drawerScreen = drawerScreen;
    this.guideline7 = guideline7;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.llScreen1 = llScreen1;
    this.llWeek = llWeek;
    this.rcyTaskList = rcyTaskList;
    this.refreshTaskList = refreshTaskList;
    this.tvCarLicense = tvCarLicense;
    this.tvCustSum = tvCustSum;
    this.tvDistDate = tvDistDate;
    this.tvDistNum = tvDistNum;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvHasScreened = tvHasScreened;
    this.tvQtyBar = tvQtyBar;
    this.tvRutName = tvRutName;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static AppActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the parent only supplies
   * layout params; the view is then added with addView before bind runs. When attachToParent is
   * true the parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static AppActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed sequence and stops at the first miss. id always holds the id being
   * looked up, so after break missingId it names the absent view. Example: if tv_cust_sum is
   * missing, every earlier lookup has succeeded, id is R.id.tv_cust_sum, and the exception message
   * ends with that id's resource name.
   */
  @NonNull
  public static AppActivityTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: any null lookup breaks out to the throw below, and
    // only a full pass reaches the return inside it.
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

      id = R.id.appTextview;
      TextView appTextview = rootView.findViewById(id);
      if (appTextview == null) {
        break missingId;
      }

      id = R.id.btn_cancle_task;
      MaterialButton btnCancleTask = rootView.findViewById(id);
      if (btnCancleTask == null) {
        break missingId;
      }

      id = R.id.card_disting;
      MaterialCardView cardDisting = rootView.findViewById(id);
      if (cardDisting == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.datePicker;
      LCalendar datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // The cast happens here, between the datePicker and guideline7 lookups. A root that is not a
      // DrawerLayout therefore fails with ClassCastException before the remaining ids are checked,
      // not with the missing-view exception.
      DrawerLayout drawerScreen = (DrawerLayout) rootView;

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_screen1;
      LinearLayout llScreen1 = rootView.findViewById(id);
      if (llScreen1 == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = rootView.findViewById(id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rcy_task_list;
      RecyclerView rcyTaskList = rootView.findViewById(id);
      if (rcyTaskList == null) {
        break missingId;
      }

      id = R.id.refresh_task_list;
      SmartRefreshLayout refreshTaskList = rootView.findViewById(id);
      if (refreshTaskList == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      TextView tvCarLicense = rootView.findViewById(id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tv_cust_sum;
      TextView tvCustSum = rootView.findViewById(id);
      if (tvCustSum == null) {
        break missingId;
      }

      id = R.id.tv_dist_date;
      TextView tvDistDate = rootView.findViewById(id);
      if (tvDistDate == null) {
        break missingId;
      }

      id = R.id.tv_dist_num;
      TextView tvDistNum = rootView.findViewById(id);
      if (tvDistNum == null) {
        break missingId;
      }

      id = R.id.tvDownloadStatus;
      TextView tvDownloadStatus = rootView.findViewById(id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tvHasScreened;
      TextView tvHasScreened = rootView.findViewById(id);
      if (tvHasScreened == null) {
        break missingId;
      }

      id = R.id.tv_qty_bar;
      TextView tvQtyBar = rootView.findViewById(id);
      if (tvQtyBar == null) {
        break missingId;
      }

      id = R.id.tv_rut_name;
      TextView tvRutName = rootView.findViewById(id);
      if (tvRutName == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      // The root is cast again here, so this first argument and drawerScreen are the same object.
      return new AppActivityTaskListBinding((DrawerLayout) rootView, appGuideline, appGuideline2,
          appTextview, btnCancleTask, cardDisting, clHeader, datePicker, drawerScreen, guideline7,
          ivBack, ivMenu, llScreen1, llWeek, rcyTaskList, refreshTaskList, tvCarLicense, tvCustSum,
          tvDistDate, tvDistNum, tvDownloadStatus, tvHasScreened, tvQtyBar, tvRutName, tvScreen);
    }
    // Reached only via break. getResourceName turns the numeric id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout lacking any required id fails at inflate or bind time
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
