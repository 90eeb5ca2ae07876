/*
 * Binds the app_car_check_takephoto_item layout, whose RelativeLayout root is also exposed as
 * llFunction. inflate builds the view tree and passes it to bind. bind requires the two image
 * views and then wraps the root. A missing image view ends in a NullPointerException that names
 * its id.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.caldanor.iscp.lmsm.R;

public final class AppCarCheckTakephotoItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView ivPhotoItem;

    @NonNull
    public final ImageView ivPhotoItemClose;

    /**
     * This is the same object as rootView; bind takes it from the root, not from a lookup.
     */
    @NonNull
    public final RelativeLayout llFunction;

    private AppCarCheckTakephotoItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView ivPhotoItem, @NonNull ImageView ivPhotoItemClose,
            @NonNull RelativeLayout llFunction) {
        this.rootView = rootView;
        this.ivPhotoItem = ivPhotoItem;
        this.ivPhotoItemClose = ivPhotoItemClose;
        this.llFunction = llFunction;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCarCheckTakephotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCarCheckTakephotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. The root is added to it below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.app_car_check_takephoto_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCarCheckTakephotoItemBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id holds the id of the lookup being tried, so a break reports exactly that view. For
        // example, if iv_photo_item exists but iv_photo_item_close does not, the message names
        // iv_photo_item_close.
        missingId: {
            id = R.id.iv_photo_item;
            ShapeableImageView ivPhotoItem = rootView.findViewById(R.id.iv_photo_item);
            if (ivPhotoItem == null) {
                break missingId;
            }

            id = R.id.iv_photo_item_close;
            ImageView ivPhotoItemClose = rootView.findViewById(R.id.iv_photo_item_close);
            if (ivPhotoItemClose == null) {
                break missingId;
            }

            // The cast comes after both lookups. A missing image view is therefore reported first,
            // and only then does a root that is not a RelativeLayout fail with ClassCastException.
            RelativeLayout llFunction = (RelativeLayout) rootView;

            return new AppCarCheckTakephotoItemBinding((RelativeLayout) rootView, ivPhotoItem,
                    ivPhotoItemClose, llFunction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
