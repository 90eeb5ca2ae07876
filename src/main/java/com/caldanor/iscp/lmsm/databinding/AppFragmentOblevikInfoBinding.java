/*
 * Provides typed, non-null references to the eighteen named views of the app_fragment_oblevik_info
 * layout under a LinearLayout root. These include a button, an image, three RecyclerViews, a
 * ScrollView, a TabLayout, two TableLayouts and nine text views. Creation always flows through
 * bind, either directly or from inflate. bind checks each id in sequence, so one missing view
 * aborts the whole binding with a NullPointerException that names it. The returned holder is
 * immutable, and getRoot hands back the LinearLayout for use as a content view or list item.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppFragmentOblevikInfoBinding implements ViewBinding {
  /**
   * Private root, read only through getRoot. Every other view is a public final field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFullScreen;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RecyclerView rcyAllItem;

  @NonNull
  public final RecyclerView rcyAllLife;

  @NonNull
  public final RecyclerView rcyCurItem;

  /**
   * Typed as ScrollView, so the view carrying rcy_item_array must be a ScrollView, and bind casts
   * it that way.
   */
  @NonNull
  public final ScrollView rcyItemArray;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TableLayout tlTable;

  @NonNull
  public final TableLayout tlTableNo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllBar;

  @NonNull
  public final TextView tvBornDate;

  @NonNull
  public final TextView tvCoNum;

  @NonNull
  public final TextView tvCurBar;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvPkgNum;

  @NonNull
  public final TextView tvPkgSeq;

  /**
   * Nineteen parameters in the exact order bind resolves them. Since many share the TextView type,
   * the order must match the field assignments or text views would be silently swapped.
   */
  private AppFragmentOblevikInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnFullScreen, @NonNull ImageView ivPhone,
      @NonNull RecyclerView rcyAllItem, @NonNull RecyclerView rcyAllLife,
      @NonNull RecyclerView rcyCurItem, @NonNull ScrollView rcyItemArray,
      @NonNull TabLayout tablayout, @NonNull TableLayout tlTable, @NonNull TableLayout tlTableNo,
      @NonNull TextView tvAddress, @NonNull TextView tvAllBar, @NonNull TextView tvBornDate,
      @NonNull TextView tvCoNum, @NonNull TextView tvCurBar, @NonNull TextView tvCustName,
      @NonNull TextView tvManager, @NonNull TextView tvPkgNum, @NonNull TextView tvPkgSeq) {
    this.rootView = rootView;
    this.btnFullScreen = btnFullScreen;
    this.ivPhone = ivPhone;
    this.rcyAllItem = rcyAllItem;
    this.rcyAllLife = rcyAllLife;
    this.rcyCurItem = rcyCurItem;
    this.rcyItemArray = rcyItemArray;
    this.tablayout = tablayout;
    this.tlTable = tlTable;
    this.tlTableNo = tlTableNo;
    this.tvAddress = tvAddress;
    this.tvAllBar = tvAllBar;
    this.tvBornDate = tvBornDate;
    this.tvCoNum = tvCoNum;
    this.tvCurBar = tvCurBar;
    this.tvCustName = tvCustName;
    this.tvManager = tvManager;
    this.tvPkgNum = tvPkgNum;
    this.tvPkgSeq = tvPkgSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentOblevikInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentOblevikInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root instead of the parent. The
    // addView below then does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_oblevik_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentOblevikInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // The first lookup sets the pattern for every view: record the id, find the view, and break
      // out on null. The break leaves id pointing at the missing view.
      id = R.id.btn_full_screen;
      MaterialButton btnFullScreen = (MaterialButton) rootView.findViewById(id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rcy_all_item;
      RecyclerView rcyAllItem = (RecyclerView) rootView.findViewById(id);
      if (rcyAllItem == null) {
        break missingId;
      }

      id = R.id.rcy_all_life;
      RecyclerView rcyAllLife = (RecyclerView) rootView.findViewById(id);
      if (rcyAllLife == null) {
        break missingId;
      }

      id = R.id.rcy_cur_item;
      RecyclerView rcyCurItem = (RecyclerView) rootView.findViewById(id);
      if (rcyCurItem == null) {
        break missingId;
      }

      id = R.id.rcy_item_array;
      ScrollView rcyItemArray = (ScrollView) rootView.findViewById(id);
      if (rcyItemArray == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // The TabLayout is looked up like any other view. A tablayout id found anywhere under the
      // root satisfies the check.
      TabLayout tablayout = (TabLayout) rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tl_table;
      // tl_table and tl_table_no are both cast to TableLayout and differ only by id, so each must
      // exist separately for binding to succeed.
      TableLayout tlTable = (TableLayout) rootView.findViewById(id);
      if (tlTable == null) {
        break missingId;
      }

      id = R.id.tl_table_no;
      TableLayout tlTableNo = (TableLayout) rootView.findViewById(id);
      if (tlTableNo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_bar;
      TextView tvAllBar = (TextView) rootView.findViewById(id);
      if (tvAllBar == null) {
        break missingId;
      }

      id = R.id.tv_born_date;
      TextView tvBornDate = (TextView) rootView.findViewById(id);
      if (tvBornDate == null) {
        break missingId;
      }

      id = R.id.tv_co_num;
      TextView tvCoNum = (TextView) rootView.findViewById(id);
      if (tvCoNum == null) {
        break missingId;
      }

      id = R.id.tv_cur_bar;
      TextView tvCurBar = (TextView) rootView.findViewById(id);
      if (tvCurBar == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = (TextView) rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = (TextView) rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_pkg_num;
      TextView tvPkgNum = (TextView) rootView.findViewById(id);
      if (tvPkgNum == null) {
        break missingId;
      }

      id = R.id.tv_pkg_seq;
      TextView tvPkgSeq = (TextView) rootView.findViewById(id);
      if (tvPkgSeq == null) {
        break missingId;
      }

      // Reached after all eighteen lookups return views. The root cast requires that bind received
      // a LinearLayout.
      return new AppFragmentOblevikInfoBinding((LinearLayout) rootView, btnFullScreen, ivPhone,
          rcyAllItem, rcyAllLife, rcyCurItem, rcyItemArray, tablayout, tlTable, tlTableNo,
          tvAddress, tvAllBar, tvBornDate, tvCoNum, tvCurBar, tvCustName, tvManager, tvPkgNum,
          tvPkgSeq);
    }
    // If, say, tv_born_date is the first id not found, the ten lookups before it succeed, id is
    // left as R.id.tv_born_date, and its package:id/tv_born_date name is looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with that name is thrown instead of returning a partly filled
    // binding, so callers never see a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
