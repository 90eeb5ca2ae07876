/*
 * Binds the layout app_activity_navi_over_view, whose root is a FrameLayout. It exposes two
 * guidelines, a header, a back image and a map view as final fields. Both inflate overloads
 * delegate to bind, which fetches each child by id and throws if any is absent, so a constructed
 * binding never carries a null field.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityNaviOverViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Guideline appGuideline;

    @NonNull
    public final Guideline appGuideline2;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivBack;

    /**
     * The map view is only located here, and this class makes no other call on it; anything it
     * needs beyond being found is up to the caller.
     */
    @NonNull
    public final MapView map;

    private AppActivityNaviOverViewBinding(@NonNull FrameLayout rootView, @NonNull Guideline appGuideline,
            @NonNull Guideline appGuideline2, @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
            @NonNull MapView map) {
        this.rootView = rootView;
        this.appGuideline = appGuideline;
        this.appGuideline2 = appGuideline2;
        this.clHeader = clHeader;
        this.ivBack = ivBack;
        this.map = map;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityNaviOverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityNaviOverViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach fixed at false returns the FrameLayout root itself. Attaching is
        // then done by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.app_activity_navi_over_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivityNaviOverViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in declaration order, and the first null exits the block with id still
        // set to that view's id. If only map were missing, the four earlier fields would be found
        // and the exception would name map.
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

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.map;
            MapView map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            // The FrameLayout cast is applied only after every child is found, so a root of
            // another type fails with ClassCastException rather than with the missing-view error.
            return new AppActivityNaviOverViewBinding((FrameLayout) rootView, appGuideline, appGuideline2, clHeader,
                    ivBack, map);
        }
        // Converts the last id tried, which is the missing one, into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
