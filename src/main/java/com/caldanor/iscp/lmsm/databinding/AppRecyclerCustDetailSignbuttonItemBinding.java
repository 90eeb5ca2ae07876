/*
 * Binds the app_recycler_cust_detail_signbutton_item layout, whose LinearLayout root holds a
 * single Button looked up by id. inflate builds the tree, and bind either returns a binding with
 * that button or throws naming the missing id.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppRecyclerCustDetailSignbuttonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.Button, so a MaterialButton, which extends it, also satisfies the
   * lookup.
   */
  @NonNull
  public final Button btnSign;

  private AppRecyclerCustDetailSignbuttonItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSign) {
    this.rootView = rootView;
    this.btnSign = btnSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerCustDetailSignbuttonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerCustDetailSignbuttonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the layout root, not parent, comes back to be passed
    // to bind.
    View root = inflater.inflate(R.layout.app_recycler_cust_detail_signbutton_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerCustDetailSignbuttonItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the label still applies: a null btn_sign breaks out to the throw, which
    // reports btn_sign by name.
    missingId: {
      id = R.id.btn_sign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      return new AppRecyclerCustDetailSignbuttonItemBinding((LinearLayout) rootView, btnSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
