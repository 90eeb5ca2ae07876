/*
 * Binds the app_car_check_detail_item_list layout, whose LinearLayout root also serves as the
 * rcyCarCheckList field. The inflate methods inflate the layout and defer to bind. bind casts the
 * root, looks up the two child views, and builds the binding only when both are present. A missing
 * child ends in a NullPointerException that names its id.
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

public final class AppCarCheckDetailItemListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, taken from the root rather than looked up by id.
     */
    @NonNull
    public final LinearLayout rcyCarCheckList;

    @NonNull
    public final ImageView rcyCarCheckListId;

    @NonNull
    public final TextView tvName;

    private AppCarCheckDetailItemListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rcyCarCheckList, @NonNull ImageView rcyCarCheckListId,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rcyCarCheckList = rcyCarCheckList;
        this.rcyCarCheckListId = rcyCarCheckListId;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCarCheckDetailItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCarCheckDetailItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters without
        // attaching it. The optional addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.app_car_check_detail_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCarCheckDetailItemListBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.

        LinearLayout rcyCarCheckList = (LinearLayout) rootView;

        int id;
        // id tracks the lookup in progress. If rcy_car_check_list_id is found but tv_name is not,
        // the break leaves id at R.id.tv_name and the message names tv_name.
        missingId: {
            id = R.id.rcy_car_check_list_id;
            ImageView rcyCarCheckListId = rootView.findViewById(R.id.rcy_car_check_list_id);
            if (rcyCarCheckListId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // rootView and rcyCarCheckList passed here are the same object.
            return new AppCarCheckDetailItemListBinding((LinearLayout) rootView, rcyCarCheckList,
                    rcyCarCheckListId, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
