/*
 * Binds the app_cust_batch_temporary_list_item layout, a LinearLayout root with nine required
 * children: two inner LinearLayouts, an ImageView and six TextViews. The inflate methods inflate
 * the layout detached, optionally add it to a parent, and hand the root to bind. bind checks each
 * child in a fixed order and calls the private constructor only when all are present, so no field
 * is ever null. The first absent id, in that order, is turned into its resource name and thrown as
 * a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppCustBatchTemporaryListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same LinearLayout that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout custTemporaryDetail;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCustName;

    @NonNull
    public final TextView tvCustSeq;

    @NonNull
    public final TextView tvLicenseCode;

    @NonNull
    public final TextView tvManager;

    @NonNull
    public final TextView tvQty;

    /**
     * Only bind calls this, and only once every lookup has returned a view.
     */
    private AppCustBatchTemporaryListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout custTemporaryDetail, @NonNull ImageView ivSelect,
            @NonNull LinearLayout llSelect, @NonNull TextView tvAddress,
            @NonNull TextView tvCustName, @NonNull TextView tvCustSeq,
            @NonNull TextView tvLicenseCode, @NonNull TextView tvManager,
            @NonNull TextView tvQty) {
        this.rootView = rootView;
        this.custTemporaryDetail = custTemporaryDetail;
        this.ivSelect = ivSelect;
        this.llSelect = llSelect;
        this.tvAddress = tvAddress;
        this.tvCustName = tvCustName;
        this.tvCustSeq = tvCustSeq;
        this.tvLicenseCode = tvLicenseCode;
        this.tvManager = tvManager;
        this.tvQty = tvQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCustBatchTemporaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCustBatchTemporaryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root. If attachToParent is true,
        // parent is dereferenced and must not be null.
        View root = inflater.inflate(R.layout.app_cust_batch_temporary_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCustBatchTemporaryListItemBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each step sets id before its lookup, so a break carries the id that failed. For example,
        // with every view present except tv_license_code, id ends at R.id.tv_license_code and
        // tv_manager and tv_qty are never searched.
        missingId: {
            id = R.id.cust_temporary_detail;
            LinearLayout custTemporaryDetail = rootView.findViewById(R.id.cust_temporary_detail);
            if (custTemporaryDetail == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(R.id.iv_select);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = rootView.findViewById(R.id.ll_select);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(R.id.tv_address);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_cust_name;
            TextView tvCustName = rootView.findViewById(R.id.tv_cust_name);
            if (tvCustName == null) {
                break missingId;
            }

            id = R.id.tv_cust_seq;
            TextView tvCustSeq = rootView.findViewById(R.id.tv_cust_seq);
            if (tvCustSeq == null) {
                break missingId;
            }

            id = R.id.tv_license_code;
            TextView tvLicenseCode = rootView.findViewById(R.id.tv_license_code);
            if (tvLicenseCode == null) {
                break missingId;
            }

            id = R.id.tv_manager;
            TextView tvManager = rootView.findViewById(R.id.tv_manager);
            if (tvManager == null) {
                break missingId;
            }

            id = R.id.tv_qty;
            TextView tvQty = rootView.findViewById(R.id.tv_qty);
            if (tvQty == null) {
                break missingId;
            }

            // If the layout root is not a LinearLayout, this cast throws ClassCastException, but
            // only after all lookups have succeeded.
            return new AppCustBatchTemporaryListItemBinding((LinearLayout) rootView,
                    custTemporaryDetail, ivSelect, llSelect, tvAddress, tvCustName, tvCustSeq,
                    tvLicenseCode, tvManager, tvQty);
        }
        // For the example above, the message ends in "id/tv_license_code".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
