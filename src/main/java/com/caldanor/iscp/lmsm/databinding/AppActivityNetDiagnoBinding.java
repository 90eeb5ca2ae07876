/*
 * Binds the layout app_activity_net_diagno, rooted at a RelativeLayout. It exposes sixteen
 * children: two guidelines, two material buttons, a header, a back image, five further image
 * views, a LinearLayout and four text views. Either inflate overload produces the root view and
 * passes it to bind. Bind resolves each id in turn and then either calls the private constructor
 * with every reference or throws. The object therefore never exists with a field missing, and it
 * keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityNetDiagnoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Guidelines are required like every other field, so bind throws if the layout no longer
     * contains app_guideline or app_guideline2.
     */
    @NonNull
    public final Guideline appGuideline;

    @NonNull
    public final Guideline appGuideline2;

    @NonNull
    public final MaterialButton btnDebug;

    @NonNull
    public final MaterialButton btnDiagnose;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDns;

    @NonNull
    public final ImageView ivLocal;

    @NonNull
    public final ImageView ivNetInfo;

    @NonNull
    public final ImageView ivPing;

    @NonNull
    public final ImageView ivPingLmsm;

    @NonNull
    public final LinearLayout llResult;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvIp;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments arrive in the same order as the fields and are stored unchanged. The call in bind
     * must keep this order, because several adjacent parameters share a type, such as five
     * ImageViews in a row, and a swap would still compile.
     */
    private AppActivityNetDiagnoBinding(@NonNull RelativeLayout rootView, @NonNull Guideline appGuideline,
            @NonNull Guideline appGuideline2, @NonNull MaterialButton btnDebug, @NonNull MaterialButton btnDiagnose,
            @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack, @NonNull ImageView ivDns,
            @NonNull ImageView ivLocal, @NonNull ImageView ivNetInfo, @NonNull ImageView ivPing,
            @NonNull ImageView ivPingLmsm, @NonNull LinearLayout llResult, @NonNull TextView tvDetail,
            @NonNull TextView tvIp, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.appGuideline = appGuideline;
        this.appGuideline2 = appGuideline2;
        this.btnDebug = btnDebug;
        this.btnDiagnose = btnDiagnose;
        this.clHeader = clHeader;
        this.ivBack = ivBack;
        this.ivDns = ivDns;
        this.ivLocal = ivLocal;
        this.ivNetInfo = ivNetInfo;
        this.ivPing = ivPing;
        this.ivPingLmsm = ivPingLmsm;
        this.llResult = llResult;
        this.tvDetail = tvDetail;
        this.tvIp = tvIp;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the very RelativeLayout reference that bind cast and stored, not a copy.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityNetDiagnoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityNetDiagnoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached; attachToParent only decides whether addView is called
        // afterward, which needs a non-null parent.
        View root = inflater.inflate(R.layout.app_activity_net_diagno, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs sixteen findViewById searches from rootView in declaration order, so keeping the
     * returned binding avoids repeating them. The first absent view ends the search with an
     * exception.
     */
    @NonNull
    public static AppActivityNetDiagnoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id first, then searches, then breaks on null. A missing iv_ping, say,
        // leaves id at R.id.iv_ping after nine successful lookups, and nothing after it is
        // searched.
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

            id = R.id.btn_debug;
            MaterialButton btnDebug = rootView.findViewById(id);
            if (btnDebug == null) {
                break missingId;
            }

            id = R.id.btn_diagnose;
            MaterialButton btnDiagnose = rootView.findViewById(id);
            if (btnDiagnose == null) {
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

            id = R.id.iv_dns;
            ImageView ivDns = rootView.findViewById(id);
            if (ivDns == null) {
                break missingId;
            }

            id = R.id.iv_local;
            ImageView ivLocal = rootView.findViewById(id);
            if (ivLocal == null) {
                break missingId;
            }

            id = R.id.iv_net_info;
            ImageView ivNetInfo = rootView.findViewById(id);
            if (ivNetInfo == null) {
                break missingId;
            }

            id = R.id.iv_ping;
            ImageView ivPing = rootView.findViewById(id);
            if (ivPing == null) {
                break missingId;
            }

            id = R.id.iv_ping_lmsm;
            ImageView ivPingLmsm = rootView.findViewById(id);
            if (ivPingLmsm == null) {
                break missingId;
            }

            id = R.id.ll_result;
            // findViewById infers its return type from this assignment. If the view with id
            // ll_result is not a LinearLayout, the implicit cast fails with ClassCastException.
            LinearLayout llResult = rootView.findViewById(id);
            if (llResult == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_ip;
            TextView tvIp = rootView.findViewById(id);
            if (tvIp == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reachable only when all sixteen lookups succeeded; the RelativeLayout cast is the
            // last check.
            return new AppActivityNetDiagnoBinding((RelativeLayout) rootView, appGuideline, appGuideline2, btnDebug,
                    btnDiagnose, clHeader, ivBack, ivDns, ivLocal, ivNetInfo, ivPing, ivPingLmsm, llResult, tvDetail,
                    tvIp, tvTips, tvTitle);
        }
        // The message uses the resource name of the last id tried, so the failure names the absent
        // view instead of surfacing later as a null field access.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
