/*
 * Binds app_activity_cust_multi_detail, a screen with a CoordinatorLayout root, to typed fields
 * for header buttons, image buttons, a tab layout, a ViewPager2, several RecyclerViews and their
 * containers, and a nested content section. The inflate methods create the tree and call bind.
 * bind resolves each ID in order, wraps the content section in its own binding object, and throws
 * naming the first view it cannot find. The root doubles as clCustDetail, and content is a binding
 * rather than a view, so its views are reached through that object.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityCustMultiDetailBinding implements ViewBinding {
  /**
   * Root view; bind casts the given view to CoordinatorLayout, so a root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddShop;

  /**
   * Always the root itself, assigned without an ID lookup, so it is identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout clCustDetail;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout clModify;

  /**
   * A nested binding built from the view found under the Material library's content ID; callers
   * reach that section's views through this object rather than through fields of this class.
   */
  @NonNull
  public final AppActivityCustMultiDetailContentBinding content;

  @NonNull
  public final FrameLayout flRefreshShop;

  @NonNull
  public final Button ibModifyShop;

  @NonNull
  public final Button ibPreviewShop;

  @NonNull
  public final Button ibRefreshShop;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivExpand;

  @NonNull
  public final ImageButton ivMenu;

  @NonNull
  public final LinearLayout llAbnormalItem;

  @NonNull
  public final LinearLayout llAllItem;

  @NonNull
  public final LinearLayout llBottomsheet;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RecyclerView rcyAbnormalItem;

  @NonNull
  public final RecyclerView rcyAllItem;

  @NonNull
  public final RecyclerView rcyPackPhoto;

  @NonNull
  public final RecyclerView rcyPromoItem;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvAbnormalItem;

  @NonNull
  public final TextView tvAllItem;

  @NonNull
  public final ViewPager2 vpCustshop;

  @NonNull
  public final RelativeLayout rlMask;

  /**
   * Takes the root plus twenty-four fields; private so that only bind, after all lookups succeed,
   * can create an instance.
   */
  private AppActivityCustMultiDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddShop, @NonNull CoordinatorLayout clCustDetail,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayout clModify,
      @NonNull AppActivityCustMultiDetailContentBinding content,
      @NonNull FrameLayout flRefreshShop, @NonNull Button ibModifyShop,
      @NonNull Button ibPreviewShop, @NonNull Button ibRefreshShop, @NonNull ImageButton ivBack,
      @NonNull ImageButton ivExpand, @NonNull ImageButton ivMenu,
      @NonNull LinearLayout llAbnormalItem, @NonNull LinearLayout llAllItem,
      @NonNull LinearLayout llBottomsheet, @NonNull LinearLayout llDetail,
      @NonNull RecyclerView rcyAbnormalItem, @NonNull RecyclerView rcyAllItem,
      @NonNull RecyclerView rcyPackPhoto, @NonNull RecyclerView rcyPromoItem,
      @NonNull TabLayout tlTab, @NonNull TextView tvAbnormalItem, @NonNull TextView tvAllItem,
      @NonNull ViewPager2 vpCustshop, @NonNull RelativeLayout rlMask) {
    this.rootView = rootView;
    this.btnAddShop = btnAddShop;
    this.clCustDetail = clCustDetail;
    this.clHeader = clHeader;
    this.clModify = clModify;
    this.content = content;
    this.flRefreshShop = flRefreshShop;
    this.ibModifyShop = ibModifyShop;
    this.ibPreviewShop = ibPreviewShop;
    this.ibRefreshShop = ibRefreshShop;
    this.ivBack = ivBack;
    this.ivExpand = ivExpand;
    this.ivMenu = ivMenu;
    this.llAbnormalItem = llAbnormalItem;
    this.llAllItem = llAllItem;
    this.llBottomsheet = llBottomsheet;
    this.llDetail = llDetail;
    this.rcyAbnormalItem = rcyAbnormalItem;
    this.rcyAllItem = rcyAllItem;
    this.rcyPackPhoto = rcyPackPhoto;
    this.rcyPromoItem = rcyPromoItem;
    this.tlTab = tlTab;
    this.tvAbnormalItem = tvAbnormalItem;
    this.tvAllItem = tvAllItem;
    this.vpCustshop = vpCustshop;
    this.rlMask = rlMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static AppActivityCustMultiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCustMultiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without attaching it; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.app_activity_cust_multi_detail, parent, false);
    // parent must be non-null on this path, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout and which holds every required ID,
   * including the content section.
   */
  @NonNull
  public static AppActivityCustMultiDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the last ID tried, so a break leaves it naming the missing view. Example: if
    // vp_custshop is missing, the twenty-two lookups before it succeed, the content binding has
    // already been built, and the message names vp_custshop. If btn_add_shop is missing, nothing
    // else is checked at all.
    missingId: {
      id = R.id.btn_add_shop;
      Button btnAddShop = (Button) rootView.findViewById(id);
      if (btnAddShop == null) {
        break missingId;
      }

      // Taken from the root with no ID check; a root that is not a CoordinatorLayout throws a
      // ClassCastException here, after btn_add_shop has already been found.
      CoordinatorLayout clCustDetail = (CoordinatorLayout) rootView;

      id = R.id.cl_header;
      ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_modify;
      LinearLayout clModify = (LinearLayout) rootView.findViewById(id);
      if (clModify == null) {
        break missingId;
      }

      // This ID comes from the Material Components R class, not the app's own R, so the layout
      // must tag the content section with that ID for this lookup to succeed.
      id = com.google.android.material.R.id.content;
      // Kept as a plain View because only its binding is stored, not the view itself.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs at once, before the IDs below are checked, so anything it throws
      // comes out ahead of a view missing later in this list.
      AppActivityCustMultiDetailContentBinding contentBinding = AppActivityCustMultiDetailContentBinding.bind(content);

      id = R.id.fl_refresh_shop;
      FrameLayout flRefreshShop = (FrameLayout) rootView.findViewById(id);
      if (flRefreshShop == null) {
        break missingId;
      }

      id = R.id.ib_modify_shop;
      // The cast requires the view under ib_modify_shop to be a Button (or a subclass); another
      // type throws a ClassCastException.
      Button ibModifyShop = (Button) rootView.findViewById(id);
      if (ibModifyShop == null) {
        break missingId;
      }

      id = R.id.ib_preview_shop;
      Button ibPreviewShop = (Button) rootView.findViewById(id);
      if (ibPreviewShop == null) {
        break missingId;
      }

      id = R.id.ib_refresh_shop;
      Button ibRefreshShop = (Button) rootView.findViewById(id);
      if (ibRefreshShop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The back, expand and menu views are cast to ImageButton, so each of these IDs must refer
      // to an ImageButton in the layout.
      ImageButton ivBack = (ImageButton) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageButton ivExpand = (ImageButton) rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageButton ivMenu = (ImageButton) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_abnormal_item;
      LinearLayout llAbnormalItem = (LinearLayout) rootView.findViewById(id);
      if (llAbnormalItem == null) {
        break missingId;
      }

      id = R.id.ll_all_item;
      LinearLayout llAllItem = (LinearLayout) rootView.findViewById(id);
      if (llAllItem == null) {
        break missingId;
      }

      id = R.id.ll_bottomsheet;
      LinearLayout llBottomsheet = (LinearLayout) rootView.findViewById(id);
      if (llBottomsheet == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = (LinearLayout) rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.rcy_abnormal_item;
      RecyclerView rcyAbnormalItem = (RecyclerView) rootView.findViewById(id);
      if (rcyAbnormalItem == null) {
        break missingId;
      }

      id = R.id.rcy_all_item;
      RecyclerView rcyAllItem = (RecyclerView) rootView.findViewById(id);
      if (rcyAllItem == null) {
        break missingId;
      }

      id = R.id.rcy_pack_photo;
      RecyclerView rcyPackPhoto = (RecyclerView) rootView.findViewById(id);
      if (rcyPackPhoto == null) {
        break missingId;
      }

      id = R.id.rcy_promo_item;
      RecyclerView rcyPromoItem = (RecyclerView) rootView.findViewById(id);
      if (rcyPromoItem == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = (TabLayout) rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_item;
      TextView tvAbnormalItem = (TextView) rootView.findViewById(id);
      if (tvAbnormalItem == null) {
        break missingId;
      }

      id = R.id.tv_all_item;
      TextView tvAllItem = (TextView) rootView.findViewById(id);
      if (tvAllItem == null) {
        break missingId;
      }

      id = R.id.vp_custshop;
      ViewPager2 vpCustshop = (ViewPager2) rootView.findViewById(id);
      if (vpCustshop == null) {
        break missingId;
      }

      id = R.id.rl_mask;
      RelativeLayout rlMask = (RelativeLayout) rootView.findViewById(id);
      if (rlMask == null) {
        break missingId;
      }

      // Receives contentBinding rather than the raw content view, and casts the root again to fill
      // the same slot that clCustDetail also holds.
      return new AppActivityCustMultiDetailBinding((CoordinatorLayout) rootView, btnAddShop,
          clCustDetail, clHeader, clModify, contentBinding, flRefreshShop, ibModifyShop,
          ibPreviewShop, ibRefreshShop, ivBack, ivExpand, ivMenu, llAbnormalItem, llAllItem,
          llBottomsheet, llDetail, rcyAbnormalItem, rcyAllItem, rcyPackPhoto, rcyPromoItem, tlTab,
          tvAbnormalItem, tvAllItem, vpCustshop, rlMask);
    }
    // Reached only through a break, so id names the first missing view; getResourceName turns it
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
