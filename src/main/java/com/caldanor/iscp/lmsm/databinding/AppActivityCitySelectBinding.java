/*
 * Binds the eighteen views of the app_activity_city_select layout, rooted in a RelativeLayout, to
 * final fields that callers read directly. inflate creates the view tree and passes its root to
 * bind. bind searches the tree for each id in field order and throws with the resource name of the
 * first id it cannot find; otherwise it passes every view to the private constructor. The ids
 * match the field names exactly, so an id renamed in the layout must be renamed in these lookups
 * too.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.cityselect.LetterListView;

public final class AppActivityCitySelectBinding implements ViewBinding {
  @NonNull
  public final Button dslBtnDebugMode;

  @NonNull
  public final ImageView dslBtnTitleReturn;

  @NonNull
  public final EditText dslEtCitySearch;

  @NonNull
  public final LetterListView dslLlvTotalCity;

  @NonNull
  public final ListView dslLvSearchCity;

  @NonNull
  public final ListView dslLvTotalCity;

  @NonNull
  public final ProgressBar dslPbRefresh;

  @NonNull
  public final RelativeLayout dslRlChoosedCity;

  @NonNull
  public final RelativeLayout dslRlLocation;

  @NonNull
  public final RelativeLayout dslRlTitle;

  @NonNull
  public final RelativeLayout dslRlTotalCity;

  @NonNull
  public final TextView dslTvChoosedCity;

  @NonNull
  public final TextView dslTvChoosedCityLabel;

  @NonNull
  public final TextView dslTvLocation;

  @NonNull
  public final TextView dslTvLocationLabel;

  @NonNull
  public final TextView dslTvNoSearchResult;

  @NonNull
  public final TextView dslTvRefreshLocation;

  @NonNull
  public final TextView dslTvTotalCityLabel;

  /**
   * Private root, typed RelativeLayout because bind casts to it; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only bind calls this, with every argument already null-checked. The seven TextView, four
   * RelativeLayout and two ListView parameters accept one another's views, so the argument order
   * here and in bind must stay identical.
   */
  private AppActivityCitySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dslBtnDebugMode, @NonNull ImageView dslBtnTitleReturn,
      @NonNull EditText dslEtCitySearch, @NonNull LetterListView dslLlvTotalCity,
      @NonNull ListView dslLvSearchCity, @NonNull ListView dslLvTotalCity,
      @NonNull ProgressBar dslPbRefresh, @NonNull RelativeLayout dslRlChoosedCity,
      @NonNull RelativeLayout dslRlLocation, @NonNull RelativeLayout dslRlTitle,
      @NonNull RelativeLayout dslRlTotalCity, @NonNull TextView dslTvChoosedCity,
      @NonNull TextView dslTvChoosedCityLabel, @NonNull TextView dslTvLocation,
      @NonNull TextView dslTvLocationLabel, @NonNull TextView dslTvNoSearchResult,
      @NonNull TextView dslTvRefreshLocation, @NonNull TextView dslTvTotalCityLabel) {
    this.rootView = rootView;
    this.dslBtnDebugMode = dslBtnDebugMode;
    this.dslBtnTitleReturn = dslBtnTitleReturn;
    this.dslEtCitySearch = dslEtCitySearch;
    this.dslLlvTotalCity = dslLlvTotalCity;
    this.dslLvSearchCity = dslLvSearchCity;
    this.dslLvTotalCity = dslLvTotalCity;
    this.dslPbRefresh = dslPbRefresh;
    this.dslRlChoosedCity = dslRlChoosedCity;
    this.dslRlLocation = dslRlLocation;
    this.dslRlTitle = dslRlTitle;
    this.dslRlTotalCity = dslRlTotalCity;
    this.dslTvChoosedCity = dslTvChoosedCity;
    this.dslTvChoosedCityLabel = dslTvChoosedCityLabel;
    this.dslTvLocation = dslTvLocation;
    this.dslTvLocationLabel = dslTvLocationLabel;
    this.dslTvNoSearchResult = dslTvNoSearchResult;
    this.dslTvRefreshLocation = dslTvRefreshLocation;
    this.dslTvTotalCityLabel = dslTvTotalCityLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout handed to bind, which is the view to pass to setContentView or
    // add to a container.
    return rootView;
  }

  @NonNull
  public static AppActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself. The parent, if any, only
    // supplies LayoutParams, and the separate add below needs it to be non-null.
    View root = inflater.inflate(R.layout.app_activity_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. The search covers the root and all its descendants and
   * returns the first view with each id, so a duplicated id binds whichever view is met first.
   */
  @NonNull
  public static AppActivityCitySelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Since id is set before each lookup, a break leaves it naming the view that was not found. If
    // dslBtnDebugMode exists but dslBtnTitleReturn does not, the exception reports
    // dslBtnTitleReturn.
    missingId: {
      id = R.id.dslBtnDebugMode;
      // Every lookup is required, so a layout without dslBtnDebugMode fails here before any later
      // view is checked.
      Button dslBtnDebugMode = rootView.findViewById(id);
      if (dslBtnDebugMode == null) {
        break missingId;
      }

      id = R.id.dslBtnTitleReturn;
      ImageView dslBtnTitleReturn = rootView.findViewById(id);
      if (dslBtnTitleReturn == null) {
        break missingId;
      }

      id = R.id.dslEtCitySearch;
      EditText dslEtCitySearch = rootView.findViewById(id);
      if (dslEtCitySearch == null) {
        break missingId;
      }

      id = R.id.dslLlvTotalCity;
      // findViewById infers its type from this variable, so a view under this id that is not a
      // LetterListView throws ClassCastException here rather than reaching the missing-view
      // message.
      LetterListView dslLlvTotalCity = rootView.findViewById(id);
      if (dslLlvTotalCity == null) {
        break missingId;
      }

      id = R.id.dslLvSearchCity;
      // The two ListView lookups differ only by id; dslLvSearchCity and dslLvTotalCity must both
      // exist even though they share a type.
      ListView dslLvSearchCity = rootView.findViewById(id);
      if (dslLvSearchCity == null) {
        break missingId;
      }

      id = R.id.dslLvTotalCity;
      ListView dslLvTotalCity = rootView.findViewById(id);
      if (dslLvTotalCity == null) {
        break missingId;
      }

      id = R.id.dslPbRefresh;
      ProgressBar dslPbRefresh = rootView.findViewById(id);
      if (dslPbRefresh == null) {
        break missingId;
      }

      id = R.id.dslRlChoosedCity;
      RelativeLayout dslRlChoosedCity = rootView.findViewById(id);
      if (dslRlChoosedCity == null) {
        break missingId;
      }

      id = R.id.dslRlLocation;
      RelativeLayout dslRlLocation = rootView.findViewById(id);
      if (dslRlLocation == null) {
        break missingId;
      }

      id = R.id.dslRlTitle;
      RelativeLayout dslRlTitle = rootView.findViewById(id);
      if (dslRlTitle == null) {
        break missingId;
      }

      id = R.id.dslRlTotalCity;
      RelativeLayout dslRlTotalCity = rootView.findViewById(id);
      if (dslRlTotalCity == null) {
        break missingId;
      }

      id = R.id.dslTvChoosedCity;
      TextView dslTvChoosedCity = rootView.findViewById(id);
      if (dslTvChoosedCity == null) {
        break missingId;
      }

      id = R.id.dslTvChoosedCityLabel;
      TextView dslTvChoosedCityLabel = rootView.findViewById(id);
      if (dslTvChoosedCityLabel == null) {
        break missingId;
      }

      id = R.id.dslTvLocation;
      TextView dslTvLocation = rootView.findViewById(id);
      if (dslTvLocation == null) {
        break missingId;
      }

      id = R.id.dslTvLocationLabel;
      TextView dslTvLocationLabel = rootView.findViewById(id);
      if (dslTvLocationLabel == null) {
        break missingId;
      }

      id = R.id.dslTvNoSearchResult;
      TextView dslTvNoSearchResult = rootView.findViewById(id);
      if (dslTvNoSearchResult == null) {
        break missingId;
      }

      id = R.id.dslTvRefreshLocation;
      TextView dslTvRefreshLocation = rootView.findViewById(id);
      if (dslTvRefreshLocation == null) {
        break missingId;
      }

      id = R.id.dslTvTotalCityLabel;
      TextView dslTvTotalCityLabel = rootView.findViewById(id);
      if (dslTvTotalCityLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new AppActivityCitySelectBinding((RelativeLayout) rootView, dslBtnDebugMode,
          dslBtnTitleReturn, dslEtCitySearch, dslLlvTotalCity, dslLvSearchCity, dslLvTotalCity,
          dslPbRefresh, dslRlChoosedCity, dslRlLocation, dslRlTitle, dslRlTotalCity,
          dslTvChoosedCity, dslTvChoosedCityLabel, dslTvLocation, dslTvLocationLabel,
          dslTvNoSearchResult, dslTvRefreshLocation, dslTvTotalCityLabel);
    }
    // The numeric id is turned into its package:type/entry resource name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
