/*
 * Binds one row of the tabbed city picker list: a RelativeLayout root with a name TextView and a
 * selection ImageView. Both inflate overloads end in bind. bind finds the two children in order
 * and throws with the first missing id.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.toolslib.R;

public final class PopJdcitypickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from the id name. It is checked before selectImg.
   */
  @NonNull
  public final TextView name;

  /**
   * Resolved from selectImg. It is looked up only after name was found.
   */
  @NonNull
  public final ImageView selectImg;

  private PopJdcitypickerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.name = name;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopJdcitypickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopJdcitypickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row. Adding the row to it happens only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.pop_jdcitypicker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopJdcitypickerItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // findViewById matches the root or any descendant, and a null result jumps to the exception
      // below.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selectImg;
      ImageView selectImg = rootView.findViewById(id);
      if (selectImg == null) {
        break missingId;
      }

      // Both children exist. The root must still be a RelativeLayout for the cast to pass.
      return new PopJdcitypickerItemBinding((RelativeLayout) rootView, name, selectImg);
    }
    // id still holds the lookup that failed, so the message names the name entry or the selectImg
    // entry, whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
