/*
 * Binds the app_cust_search_activity layout to typed fields, including a TextInputEditText search
 * field, a MaterialButton, a RecyclerView and a SmartRefreshLayout. Callers inflate through one of
 * the inflate methods or pass an existing tree to bind, and every route ends in bind. bind
 * resolves nine required ids in a fixed order and builds the binding only when all of them
 * resolve. Each final field is therefore non-null for the binding's life. The root must be a
 * LinearLayout, and the first missing id is reported by name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldanor.iscp.lmsm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppCustSearchActivityBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it typed as LinearLayout.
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
    public final MaterialButton btnSearchBar;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final RecyclerView custSearchList;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmartRefreshLayout refreshCustSearchList;

    @NonNull
    public final TextInputEditText tvSearchBar;

    /**
     * Private: bind is the only caller and passes only views it has checked.
     */
    private AppCustSearchActivityBinding(@NonNull LinearLayout rootView,
            @NonNull Guideline appGuideline, @NonNull Guideline appGuideline2,
            @NonNull TextView appTextview, @NonNull MaterialButton btnSearchBar,
            @NonNull ConstraintLayout clHeader, @NonNull RecyclerView custSearchList,
            @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshCustSearchList,
            @NonNull TextInputEditText tvSearchBar) {
        this.rootView = rootView;
        this.appGuideline = appGuideline;
        this.appGuideline2 = appGuideline2;
        this.appTextview = appTextview;
        this.btnSearchBar = btnSearchBar;
        this.clHeader = clHeader;
        this.custSearchList = custSearchList;
        this.ivBack = ivBack;
        this.refreshCustSearchList = refreshCustSearchList;
        this.tvSearchBar = tvSearchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCustSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place getRoot() into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCustSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout parameters from it
        // while still returning the root view. Attaching is done on the next lines.
        View root = inflater.inflate(R.layout.app_cust_search_activity, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCustSearchActivityBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // The label gives every failed lookup a single exit, and because id is set first, it names
        // the view that was not found. For example, if all views up to cust_search_list exist but
        // iv_back does not, id is R.id.iv_back and the last two lookups are skipped.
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

            id = R.id.btn_search_bar;
            MaterialButton btnSearchBar = rootView.findViewById(R.id.btn_search_bar);
            if (btnSearchBar == null) {
                break missingId;
            }

            id = R.id.cl_header;
            ConstraintLayout clHeader = rootView.findViewById(R.id.cl_header);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.cust_search_list;
            RecyclerView custSearchList = rootView.findViewById(R.id.cust_search_list);
            if (custSearchList == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.refresh_cust_search_list;
            SmartRefreshLayout refreshCustSearchList = rootView.findViewById(R.id.refresh_cust_search_list);
            if (refreshCustSearchList == null) {
                break missingId;
            }

            id = R.id.tv_search_bar;
            TextInputEditText tvSearchBar = rootView.findViewById(R.id.tv_search_bar);
            if (tvSearchBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, but only after
            // all nine lookups succeed.
            return new AppCustSearchActivityBinding((LinearLayout) rootView, appGuideline, appGuideline2,
                    appTextview, btnSearchBar, clHeader, custSearchList, ivBack,
                    refreshCustSearchList, tvSearchBar);
        }
        // getResourceName yields the full resource name, so the example above produces a message
        // ending in "id/iv_back".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
