/*
 * Binds the app_cust_takephoto_show_dialog layout: a RelativeLayout root with an ImageButton, an
 * ImageView, a LinearLayout and a TextView. The inflate methods build the view tree and hand it to
 * bind, which requires all four children before calling the private constructor. The root must be
 * a RelativeLayout, and a missing child is reported by its resource name in a
 * NullPointerException.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

public final class AppCustTakephotoShowDialogBinding implements ViewBinding {
    /**
     * getRoot returns this typed as RelativeLayout, not as the plain View of the interface.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton ibShare;

    @NonNull
    public final ImageView ivShowPicture;

    @NonNull
    public final LinearLayout llPicture;

    @NonNull
    public final TextView tvCoNum;

    private AppCustTakephotoShowDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton ibShare, @NonNull ImageView ivShowPicture,
            @NonNull LinearLayout llPicture, @NonNull TextView tvCoNum) {
        this.rootView = rootView;
        this.ibShare = ibShare;
        this.ivShowPicture = ivShowPicture;
        this.llPicture = llPicture;
        this.tvCoNum = tvCoNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCustTakephotoShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCustTakephotoShowDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached below only when attachToParent is true, and in that case parent
        // must not be null.
        View root = inflater.inflate(R.layout.app_cust_takephoto_show_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCustTakephotoShowDialogBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id is updated before each lookup, so after a break it names the missing view. For
        // example, with ib_share and iv_show_picture present but ll_picture absent, the message
        // names ll_picture and tv_co_num is never searched.
        missingId: {
            id = R.id.ib_share;
            ImageButton ibShare = rootView.findViewById(R.id.ib_share);
            if (ibShare == null) {
                break missingId;
            }

            id = R.id.iv_show_picture;
            ImageView ivShowPicture = rootView.findViewById(R.id.iv_show_picture);
            if (ivShowPicture == null) {
                break missingId;
            }

            id = R.id.ll_picture;
            LinearLayout llPicture = rootView.findViewById(R.id.ll_picture);
            if (llPicture == null) {
                break missingId;
            }

            id = R.id.tv_co_num;
            TextView tvCoNum = rootView.findViewById(R.id.tv_co_num);
            if (tvCoNum == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the inflated root is not a RelativeLayout.
            return new AppCustTakephotoShowDialogBinding((RelativeLayout) rootView, ibShare,
                    ivShowPicture, llPicture, tvCoNum);
        }
        // For the example above, getResourceName turns R.id.ll_picture into a name ending in
        // "id/ll_picture", which is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
