/*
 * Binds the app_car_check_list_item layout, which has a LinearLayout root and six required child
 * views, including a MaterialButton and a LinearLayout named tvCard. Both inflate methods inflate
 * detached, add the root to the parent if asked, and then call bind. bind looks up each child in a
 * fixed order. It builds the binding only when all are found, and otherwise throws with the name
 * of the first missing id. Fields are final and set only by the private constructor, so each holds
 * a non-null view for the life of the binding.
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

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;

public final class AppCarCheckListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCheck;

    @NonNull
    public final TextView tvCarLicense;

    @NonNull
    public final LinearLayout tvCard;

    @NonNull
    public final TextView tvDistNum;

    @NonNull
    public final TextView tvDlvmanName;

    @NonNull
    public final TextView tvRutName;

    /**
     * Private: only bind calls it, after every argument has been checked for null.
     */
    private AppCarCheckListItemBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnCheck, @NonNull TextView tvCarLicense,
            @NonNull LinearLayout tvCard, @NonNull TextView tvDistNum,
            @NonNull TextView tvDlvmanName, @NonNull TextView tvRutName) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.tvCarLicense = tvCarLicense;
        this.tvCard = tvCard;
        this.tvDistNum = tvDistNum;
        this.tvDlvmanName = tvDlvmanName;
        this.tvRutName = tvRutName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCarCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the caller must place getRoot() in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCarCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflated root is what gets returned. Attaching
        // happens below only when attachToParent is set, and then parent must not be null.
        View root = inflater.inflate(R.layout.app_car_check_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCarCheckListItemBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // On each failed lookup, control leaves the block with id set to that view's resource id.
        // If btn_check and tv_car_license exist but tv_card does not, id is R.id.tv_card and the
        // remaining three ids are never searched.
        missingId: {
            id = R.id.btn_check;
            MaterialButton btnCheck = rootView.findViewById(R.id.btn_check);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.tv_car_license;
            TextView tvCarLicense = rootView.findViewById(R.id.tv_car_license);
            if (tvCarLicense == null) {
                break missingId;
            }

            id = R.id.tv_card;
            LinearLayout tvCard = rootView.findViewById(R.id.tv_card);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tv_dist_num;
            TextView tvDistNum = rootView.findViewById(R.id.tv_dist_num);
            if (tvDistNum == null) {
                break missingId;
            }

            id = R.id.tv_dlvman_name;
            TextView tvDlvmanName = rootView.findViewById(R.id.tv_dlvman_name);
            if (tvDlvmanName == null) {
                break missingId;
            }

            id = R.id.tv_rut_name;
            TextView tvRutName = rootView.findViewById(R.id.tv_rut_name);
            if (tvRutName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout root is not a LinearLayout.
            return new AppCarCheckListItemBinding((LinearLayout) rootView, btnCheck, tvCarLicense,
                    tvCard, tvDistNum, tvDlvmanName, tvRutName);
        }
        // Converts the failing id into its resource name, so the exception message shows the id
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
