/*
 * Wraps the scanning-screen layout so that callers get its camera preview and root container as
 * typed fields instead of looking them up. Both inflate overloads end in bind, which checks the
 * required child and either builds the immutable holder or throws with the name of the absent ID.
 */
package com.caldanor.iscp.lmsm.toolslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import com.caldanor.iscp.lmsm.toolslib.R;

/**
 * A view binding for layout: activity_scancode.xml.
 */
public final class ActivityScancodeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PreviewView pvCamera;

  @NonNull
  public final RelativeLayout rlparent;

  private ActivityScancodeBinding(@NonNull RelativeLayout rootView, @NonNull PreviewView pvCamera,
      @NonNull RelativeLayout rlparent) {
    this.rootView = rootView;
    this.pvCamera = pvCamera;
    this.rlparent = rlparent;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScancodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScancodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. Attaching is done by hand only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scancode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScancodeBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.pvCamera;
      PreviewView pvCamera = rootView.findViewById(id);
      if (pvCamera == null) {
        break missingId;
      }

      // rlparent is the root itself rather than a child lookup, so it and getRoot return the same
      // object.
      RelativeLayout rlparent = (RelativeLayout) rootView;

      return new ActivityScancodeBinding((RelativeLayout) rootView, pvCamera, rlparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
