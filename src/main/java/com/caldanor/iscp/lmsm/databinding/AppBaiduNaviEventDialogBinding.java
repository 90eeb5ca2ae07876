/*
 * Gives typed access to the views of R.layout.app_baidu_navi_event_dialog through public final
 * fields that are filled once at construction. Both inflate overloads inflate that layout and pass
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * eighteen views in a fixed order and throws with the resource name of the first absent one. It
 * builds an instance only when all eighteen are present. The root must be a LinearLayout, which is
 * checked only by the cast at the very end of bind.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppBaiduNaviEventDialogBinding implements ViewBinding {
  /**
   * Private root reached through getRoot; it is not one of the looked-up views and gets no ID
   * check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alongMeterLl;

  @NonNull
  public final TextView alongMetersTx;

  @NonNull
  public final RelativeLayout alongRl;

  @NonNull
  public final TextView alongWrodsTx;

  @NonNull
  public final TextView currentRoadTx;

  @NonNull
  public final TextView currentSpeedTx;

  @NonNull
  public final ImageView enlargeViewImg;

  @NonNull
  public final TextView goTx;

  @NonNull
  public final TextView loacteTx;

  @NonNull
  public final TextView nextRoadTx;

  /**
   * remainDistance and remainDistanceTx have separate IDs and are separate views; each is looked
   * up and null-checked on its own.
   */
  @NonNull
  public final TextView remainDistance;

  @NonNull
  public final TextView remainDistanceTx;

  @NonNull
  public final TextView remainTimeTx;

  @NonNull
  public final LinearLayout routeGuideLl;

  @NonNull
  public final LinearLayout simpleGoLl;

  @NonNull
  public final RelativeLayout simpleGuideRl;

  @NonNull
  public final LinearLayout timeDistanceLl;

  @NonNull
  public final ImageView turnImg;

  /**
   * Only bind calls this, after every argument has been null-checked, so each public field is
   * non-null for the instance's whole life and is never reassigned.
   */
  private AppBaiduNaviEventDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alongMeterLl, @NonNull TextView alongMetersTx,
      @NonNull RelativeLayout alongRl, @NonNull TextView alongWrodsTx,
      @NonNull TextView currentRoadTx, @NonNull TextView currentSpeedTx,
      @NonNull ImageView enlargeViewImg, @NonNull TextView goTx, @NonNull TextView loacteTx,
      @NonNull TextView nextRoadTx, @NonNull TextView remainDistance,
      @NonNull TextView remainDistanceTx, @NonNull TextView remainTimeTx,
      @NonNull LinearLayout routeGuideLl, @NonNull LinearLayout simpleGoLl,
      @NonNull RelativeLayout simpleGuideRl, @NonNull LinearLayout timeDistanceLl,
      @NonNull ImageView turnImg) {
    this.rootView = rootView;
    this.alongMeterLl = alongMeterLl;
    this.alongMetersTx = alongMetersTx;
    this.alongRl = alongRl;
    this.alongWrodsTx = alongWrodsTx;
    this.currentRoadTx = currentRoadTx;
    this.currentSpeedTx = currentSpeedTx;
    this.enlargeViewImg = enlargeViewImg;
    this.goTx = goTx;
    this.loacteTx = loacteTx;
    this.nextRoadTx = nextRoadTx;
    this.remainDistance = remainDistance;
    this.remainDistanceTx = remainDistanceTx;
    this.remainTimeTx = remainTimeTx;
    this.routeGuideLl = routeGuideLl;
    this.simpleGoLl = simpleGoLl;
    this.simpleGuideRl = simpleGuideRl;
    this.timeDistanceLl = timeDistanceLl;
    this.turnImg = turnImg;
  }

  /**
   * Returns the LinearLayout root rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaiduNaviEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaiduNaviEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, which bind
    // expects; a given parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.app_baidu_navi_event_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaiduNaviEventDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    // Lookups run in this fixed order, and id always holds the one most recently tried. If, say,
    // goTx is missing, id is R.id.goTx at the break and no later lookup runs.
    missingId: {
      id = R.id.alongMeterLl;
      // findViewById checks the root itself and then its descendants, returning the first view
      // with a matching ID.
      LinearLayout alongMeterLl = rootView.findViewById(id);
      if (alongMeterLl == null) {
        break missingId;
      }

      id = R.id.alongMetersTx;
      TextView alongMetersTx = rootView.findViewById(id);
      if (alongMetersTx == null) {
        break missingId;
      }

      id = R.id.alongRl;
      RelativeLayout alongRl = rootView.findViewById(id);
      if (alongRl == null) {
        break missingId;
      }

      id = R.id.alongWrodsTx;
      TextView alongWrodsTx = rootView.findViewById(id);
      if (alongWrodsTx == null) {
        break missingId;
      }

      id = R.id.currentRoadTx;
      TextView currentRoadTx = rootView.findViewById(id);
      if (currentRoadTx == null) {
        break missingId;
      }

      id = R.id.currentSpeedTx;
      TextView currentSpeedTx = rootView.findViewById(id);
      if (currentSpeedTx == null) {
        break missingId;
      }

      id = R.id.enlargeViewImg;
      ImageView enlargeViewImg = rootView.findViewById(id);
      if (enlargeViewImg == null) {
        break missingId;
      }

      id = R.id.goTx;
      TextView goTx = rootView.findViewById(id);
      if (goTx == null) {
        break missingId;
      }

      id = R.id.loacteTx;
      TextView loacteTx = rootView.findViewById(id);
      if (loacteTx == null) {
        break missingId;
      }

      id = R.id.nextRoadTx;
      TextView nextRoadTx = rootView.findViewById(id);
      if (nextRoadTx == null) {
        break missingId;
      }

      id = R.id.remainDistance;
      TextView remainDistance = rootView.findViewById(id);
      if (remainDistance == null) {
        break missingId;
      }

      id = R.id.remainDistanceTx;
      TextView remainDistanceTx = rootView.findViewById(id);
      if (remainDistanceTx == null) {
        break missingId;
      }

      id = R.id.remainTimeTx;
      TextView remainTimeTx = rootView.findViewById(id);
      if (remainTimeTx == null) {
        break missingId;
      }

      id = R.id.routeGuideLl;
      LinearLayout routeGuideLl = rootView.findViewById(id);
      if (routeGuideLl == null) {
        break missingId;
      }

      id = R.id.simpleGoLl;
      LinearLayout simpleGoLl = rootView.findViewById(id);
      if (simpleGoLl == null) {
        break missingId;
      }

      id = R.id.simpleGuideRl;
      RelativeLayout simpleGuideRl = rootView.findViewById(id);
      if (simpleGuideRl == null) {
        break missingId;
      }

      id = R.id.timeDistanceLl;
      LinearLayout timeDistanceLl = rootView.findViewById(id);
      if (timeDistanceLl == null) {
        break missingId;
      }

      id = R.id.turnImg;
      ImageView turnImg = rootView.findViewById(id);
      if (turnImg == null) {
        break missingId;
      }

      // Reached only with all eighteen views found. If the root is not a LinearLayout, the cast
      // throws ClassCastException here, after all lookups have already passed.
      return new AppBaiduNaviEventDialogBinding((LinearLayout) rootView, alongMeterLl,
          alongMetersTx, alongRl, alongWrodsTx, currentRoadTx, currentSpeedTx, enlargeViewImg,
          goTx, loacteTx, nextRoadTx, remainDistance, remainDistanceTx, remainTimeTx, routeGuideLl,
          simpleGoLl, simpleGuideRl, timeDistanceLl, turnImg);
    }
    // Converts the integer ID saved at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning a binding with null fields, so no caller ever receives a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
