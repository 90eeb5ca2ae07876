/*
 * Binds the layout app_activity_net_diagno_detail, rooted at a LinearLayout, to eight typed child
 * references: two guidelines, two buttons, a header, a back image and two text views. The inflate
 * overloads create the views and hand the root to bind. Bind checks every id and only then builds
 * the binding, so the constructor never receives a null.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityNetDiagnoDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Guideline appGuideline;

    @NonNull
    public final Guideline appGuideline2;

    /**
     * btnCopy and btnSend share a type and sit next to each other in the constructor, so their
     * order there must match the order in which bind passes them.
     */
    @NonNull
    public final MaterialButton btnCopy;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each reference unchanged. Reachable only from bind, after all eight lookups
     * succeeded.
     */
    private AppActivityNetDiagnoDetailBinding(@NonNull LinearLayout rootView, @NonNull Guideline appGuideline,
            @NonNull Guideline appGuideline2, @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnSend,
            @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack, @NonNull TextView tvDetail,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.appGuideline = appGuideline;
        this.appGuideline2 = appGuideline2;
        this.btnCopy = btnCopy;
        this.btnSend = btnSend;
        this.clHeader = clHeader;
        this.ivBack = ivBack;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityNetDiagnoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityNetDiagnoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is given to the inflater only for layout parameters. The returned view is always
        // the LinearLayout root, and it is added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.app_activity_net_diagno_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivityNetDiagnoDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookup order is app_guideline, app_guideline2, btn_copy, btn_send, cl_header, iv_back,
        // tv_detail, tv_title. If both buttons were missing, only btn_copy would be reported,
        // because the block exits at the first null.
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

            id = R.id.btn_copy;
            MaterialButton btnCopy = rootView.findViewById(id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btn_send;
            MaterialButton btnSend = rootView.findViewById(id);
            if (btnSend == null) {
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

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all eight lookups, so a wrong root type surfaces
            // as ClassCastException only once every id has been found.
            return new AppActivityNetDiagnoDetailBinding((LinearLayout) rootView, appGuideline, appGuideline2, btnCopy,
                    btnSend, clHeader, ivBack, tvDetail, tvTitle);
        }
        // id here is whichever value was assigned last before the break, which is the id that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
