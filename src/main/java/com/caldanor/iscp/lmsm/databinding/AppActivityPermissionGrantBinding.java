/*
 * Binds the layout app_activity_permission_grant, with a ConstraintLayout root. It holds
 * references to three guidelines, a text view, two buttons and a RecyclerView. Callers get an
 * instance through inflate or bind; either way bind resolves all seven ids before the private
 * constructor runs. If an id is absent, bind throws and names the first one missing.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityPermissionGrantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names mirror the layout ids that bind searches for; for example, appGuideline5 is the
     * view with R.id.app_guideline5.
     */
    @NonNull
    public final Guideline appGuideline5;

    @NonNull
    public final Guideline appGuideline6;

    @NonNull
    public final Guideline appGuideline7;

    @NonNull
    public final TextView appTextview3;

    /**
     * Spelled like its id btn_cancle. Bind searches for exactly that id, so the layout and this
     * lookup must use the same spelling.
     */
    @NonNull
    public final MaterialButton btnCancle;

    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * The RecyclerView is only located here; no adapter or layout manager is set, so the caller
     * must supply both before it shows any items.
     */
    @NonNull
    public final RecyclerView rcyPermissions;

    /**
     * Stores the seven references as given. Private so that only bind, after its null checks, can
     * create an instance.
     */
    private AppActivityPermissionGrantBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline appGuideline5,
            @NonNull Guideline appGuideline6, @NonNull Guideline appGuideline7, @NonNull TextView appTextview3,
            @NonNull MaterialButton btnCancle, @NonNull MaterialButton btnConfirm,
            @NonNull RecyclerView rcyPermissions) {
        this.rootView = rootView;
        this.appGuideline5 = appGuideline5;
        this.appGuideline6 = appGuideline6;
        this.appGuideline7 = appGuideline7;
        this.appTextview3 = appTextview3;
        this.btnCancle = btnCancle;
        this.btnConfirm = btnConfirm;
        this.rcyPermissions = rcyPermissions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityPermissionGrantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityPermissionGrantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false regardless of the argument, so bind receives the
        // ConstraintLayout root. A true attachToParent then requires a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.app_activity_permission_grant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivityPermissionGrantBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Seven lookups in field order. If app_textview3 were absent, the three guideline lookups
        // would succeed, id would become R.id.app_textview3, and the buttons and list would never
        // be searched.
        missingId: {
            id = R.id.app_guideline5;
            Guideline appGuideline5 = rootView.findViewById(id);
            if (appGuideline5 == null) {
                break missingId;
            }

            id = R.id.app_guideline6;
            Guideline appGuideline6 = rootView.findViewById(id);
            if (appGuideline6 == null) {
                break missingId;
            }

            id = R.id.app_guideline7;
            Guideline appGuideline7 = rootView.findViewById(id);
            if (appGuideline7 == null) {
                break missingId;
            }

            id = R.id.app_textview3;
            TextView appTextview3 = rootView.findViewById(id);
            if (appTextview3 == null) {
                break missingId;
            }

            id = R.id.btn_cancle;
            MaterialButton btnCancle = rootView.findViewById(id);
            if (btnCancle == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            MaterialButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.rcy_permissions;
            RecyclerView rcyPermissions = rootView.findViewById(id);
            if (rcyPermissions == null) {
                break missingId;
            }

            // Runs only when all seven references are non-null. The root cast is the final check.
            return new AppActivityPermissionGrantBinding((ConstraintLayout) rootView, appGuideline5, appGuideline6,
                    appGuideline7, appTextview3, btnCancle, btnConfirm, rcyPermissions);
        }
        // getResourceName maps the stored id back to a name, so the NullPointerException message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
