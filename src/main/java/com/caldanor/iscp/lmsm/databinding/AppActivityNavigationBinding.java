/*
 * Binds a layout whose root ConstraintLayout carries its own id, plus a bottom navigation view.
 * Because the root's id matches a field, bind takes that field from the passed view by casting
 * instead of searching. Only nav_view is looked up by id, and its absence makes bind throw.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityNavigationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, so getRoot and activityNavigation are
     * interchangeable; both come from casting the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout activityNavigation;

    @NonNull
    public final BottomNavigationView navView;

    private AppActivityNavigationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activityNavigation, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.activityNavigation = activityNavigation;
        this.navView = navView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_activity_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast before the labeled block, so a root that is not a ConstraintLayout throws
     * ClassCastException before nav_view is searched. In the other bindings the cast comes last.
     */
    @NonNull
    public static AppActivityNavigationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        ConstraintLayout activityNavigation = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.nav_view;
            BottomNavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            // rootView is passed both as the root and as activityNavigation, so the first two
            // constructor arguments are the identical view.
            return new AppActivityNavigationBinding((ConstraintLayout) rootView, activityNavigation, navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
