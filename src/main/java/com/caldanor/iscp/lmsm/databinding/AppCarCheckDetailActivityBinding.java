/*
 * Binds the views of the app_car_check_detail_activity layout to typed, final fields, so callers
 * can reach them without doing their own lookups. Callers either inflate the layout through one of
 * the inflate methods or pass an already inflated tree to bind. Both routes end in bind, which
 * resolves every required id and only then calls the private constructor. A binding therefore
 * never exists with a null field, and its root must be a LinearLayout. Fields are set once and
 * never change, so one binding stays tied to one inflated view tree.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppCarCheckDetailActivityBinding implements ViewBinding {
    /**
     * This is the same object that bind received. getRoot exposes it with LinearLayout as the
     * narrowed return type instead of the plain View of the interface.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Guideline appGuideline;

    @NonNull
    public final Guideline appGuideline2;

    @NonNull
    public final TextView appTextview;

    @NonNull
    public final TextView checkTypeDropDownBox;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final TextView tvCarLicense;

    @NonNull
    public final TextView tvCheckTime;

    /**
     * The constructor is private so that bind is its only caller, which is what lets every field
     * carry a non-null guarantee.
     */
    private AppCarCheckDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull Guideline appGuideline,
            @NonNull Guideline appGuideline2, @NonNull TextView appTextview,
            @NonNull TextView checkTypeDropDownBox, @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
            @NonNull ScrollView scrollView1, @NonNull TextView tvCarLicense, @NonNull TextView tvCheckTime) {
        this.rootView = rootView;
        this.appGuideline = appGuideline;
        this.appGuideline2 = appGuideline2;
        this.appTextview = appTextview;
        this.checkTypeDropDownBox = checkTypeDropDownBox;
        this.clHeader = clHeader;
        this.ivBack = ivBack;
        this.scrollView1 = scrollView1;
        this.tvCarLicense = tvCarLicense;
        this.tvCheckTime = tvCheckTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCarCheckDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCarCheckDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it. Because
        // attachToRoot is false, inflate returns the layout root itself, and attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.app_car_check_detail_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCarCheckDetailActivityBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // The label lets any failed lookup jump straight to the error path. id is reassigned
        // before each lookup, so on a break it still holds the id that was not found. For example,
        // if app_guideline is present but app_guideline2 is absent, id equals R.id.app_guideline2
        // and the later views are never searched.
        missingId: {
            id = R.id.app_guideline;
            Guideline appGuideline = rootView.findViewById(R.id.app_guideline);
            if (appGuideline == null) {
                break missingId;
            }

            id = R.id.app_guideline2;
            Guideline appGuideline2 = rootView.findViewById(R.id.app_guideline2);
            if (appGuideline2 == null) {
                break missingId;
            }

            id = R.id.app_textview;
            TextView appTextview = rootView.findViewById(R.id.app_textview);
            if (appTextview == null) {
                break missingId;
            }

            id = R.id.check_type_drop_down_box;
            TextView checkTypeDropDownBox = rootView.findViewById(R.id.check_type_drop_down_box);
            if (checkTypeDropDownBox == null) {
                break missingId;
            }

            id = R.id.cl_header;
            ConstraintLayout clHeader = rootView.findViewById(R.id.cl_header);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = rootView.findViewById(R.id.scrollView1);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.tv_car_license;
            TextView tvCarLicense = rootView.findViewById(R.id.tv_car_license);
            if (tvCarLicense == null) {
                break missingId;
            }

            id = R.id.tv_check_time;
            TextView tvCheckTime = rootView.findViewById(R.id.tv_check_time);
            if (tvCheckTime == null) {
                break missingId;
            }

            // This line is reached only when all nine lookups succeed. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new AppCarCheckDetailActivityBinding((LinearLayout) rootView, appGuideline, appGuideline2,
                    appTextview, checkTypeDropDownBox, clHeader, ivBack, scrollView1, tvCarLicense, tvCheckTime);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing
        // tv_check_time yields a message ending in "id/tv_check_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
