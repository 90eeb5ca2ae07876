/*
 * Binds the app_cust_search_list_item layout: a LinearLayout root holding a LinearLayout tvCard
 * and three TextViews. inflate creates the tree detached, attaches it only on request, and passes
 * it to bind. bind requires all four children, checks them in a fixed order, and throws a
 * NullPointerException naming the first one not found.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppCustSearchListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout tvCard;

    @NonNull
    public final TextView tvCustName;

    @NonNull
    public final TextView tvCustSeq;

    @NonNull
    public final TextView tvLicenseCode;

    /**
     * Called only from bind, after all four lookups have returned views.
     */
    private AppCustSearchListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout tvCard, @NonNull TextView tvCustName,
            @NonNull TextView tvCustSeq, @NonNull TextView tvLicenseCode) {
        this.rootView = rootView;
        this.tvCard = tvCard;
        this.tvCustName = tvCustName;
        this.tvCustSeq = tvCustSeq;
        this.tvLicenseCode = tvLicenseCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCustSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCustSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root, and the parent only provides layout
        // parameters. parent must be non-null when attachToParent is true, because of the addView
        // call below.
        View root = inflater.inflate(R.layout.app_cust_search_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCustSearchListItemBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id always holds the id being looked up, so a break reports that one. For example, if
        // tv_card and tv_cust_name exist but tv_cust_seq does not, the message names tv_cust_seq
        // and tv_license_code is never searched.
        missingId: {
            id = R.id.tv_card;
            LinearLayout tvCard = rootView.findViewById(R.id.tv_card);
            if (tvCard == null) {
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

            // This cast throws ClassCastException if the root is not a LinearLayout.
            return new AppCustSearchListItemBinding((LinearLayout) rootView, tvCard, tvCustName,
                    tvCustSeq, tvLicenseCode);
        }
        // The numeric id becomes its resource name, so the message reads "Missing required view
        // with ID: " followed by a name ending in "id/tv_cust_seq" for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
