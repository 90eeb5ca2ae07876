/*
 * Wraps the view tree of the layout app_activity_memos_modify. It gives typed references to
 * sixteen child views and to the LinearLayout root. Callers either inflate the layout with one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every view once by id and builds the object through the private constructor. If any id
 * is absent, bind throws instead of returning a partly filled binding, so every public field is
 * non-null once an instance exists. Instances hold no state beyond these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldanor.iscp.lmsm.R;

public final class AppActivityMemosModifyBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, private and exposed only through getRoot. Bind casts the
     * passed view to LinearLayout, so a layout whose top element is another type fails with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is set exactly once, in the constructor, from the lookup in bind and is
     * never reassigned. Callers can read these fields directly without null checks.
     */
    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final RelativeLayout clHeader;

    @NonNull
    public final TextInputEditText etMemosDetail;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final RecyclerView rcyPhotoList;

    @NonNull
    public final TextView tvAddr;

    @NonNull
    public final TextView tvCoNum;

    @NonNull
    public final TextView tvCustName;

    @NonNull
    public final TextInputLayout tvInput;

    @NonNull
    public final TextView tvLicenseCode;

    @NonNull
    public final TextView tvManager;

    @NonNull
    public final TextView tvMemosType;

    @NonNull
    public final TextView tvMemosTypeDisable;

    @NonNull
    public final TextView tvTel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor itself only stores the references.
     */
    private AppActivityMemosModifyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave,
            @NonNull RelativeLayout clHeader, @NonNull TextInputEditText etMemosDetail, @NonNull ImageView ivBack,
            @NonNull ImageView ivEdit, @NonNull RecyclerView rcyPhotoList, @NonNull TextView tvAddr,
            @NonNull TextView tvCoNum, @NonNull TextView tvCustName, @NonNull TextInputLayout tvInput,
            @NonNull TextView tvLicenseCode, @NonNull TextView tvManager, @NonNull TextView tvMemosType,
            @NonNull TextView tvMemosTypeDisable, @NonNull TextView tvTel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clHeader = clHeader;
        this.etMemosDetail = etMemosDetail;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.rcyPhotoList = rcyPhotoList;
        this.tvAddr = tvAddr;
        this.tvCoNum = tvCoNum;
        this.tvCustName = tvCustName;
        this.tvInput = tvInput;
        this.tvLicenseCode = tvLicenseCode;
        this.tvManager = tvManager;
        this.tvMemosType = tvMemosType;
        this.tvMemosTypeDisable = tvMemosTypeDisable;
        this.tvTel = tvTel;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same LinearLayout that bind received, typed narrowly so callers can use
     * LinearLayout methods without a cast. This is the view a caller attaches to a window or
     * container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the layout is inflated standalone and left unattached, so no layout
     * parameters are derived from a parent.
     */
    @NonNull
    public static AppActivityMemosModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly. A null parent is accepted only together with false.
     */
    @NonNull
    public static AppActivityMemosModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach fixed at false, so the inflater returns the layout's own root
        // rather than parent. Parent is still used to build matching layout parameters, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.app_activity_memos_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whichever branch ran, the new root goes through the same checked lookups as an
        // externally supplied view.
        return bind(root);
    }

    /**
     * Finds each required child under rootView in a fixed order and returns a binding only if all
     * of them are present. Otherwise it throws a NullPointerException that names the first missing
     * id.
     */
    @NonNull
    public static AppActivityMemosModifyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup stores its id in id before calling findViewById, so after a break id still
        // holds the failing id. For example, if btn_save and cl_header are found but
        // et_memos_detail is not, the break leaves id equal to R.id.et_memos_detail, and the later
        // lookups are never tried.
        missingId: {
            id = R.id.btn_save;
            MaterialButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_header;
            RelativeLayout clHeader = rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.et_memos_detail;
            TextInputEditText etMemosDetail = rootView.findViewById(id);
            if (etMemosDetail == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.rcy_photo_list;
            RecyclerView rcyPhotoList = rootView.findViewById(id);
            if (rcyPhotoList == null) {
                break missingId;
            }

            id = R.id.tv_addr;
            TextView tvAddr = rootView.findViewById(id);
            if (tvAddr == null) {
                break missingId;
            }

            id = R.id.tv_co_num;
            TextView tvCoNum = rootView.findViewById(id);
            if (tvCoNum == null) {
                break missingId;
            }

            id = R.id.tv_cust_name;
            TextView tvCustName = rootView.findViewById(id);
            if (tvCustName == null) {
                break missingId;
            }

            id = R.id.tv_input;
            TextInputLayout tvInput = rootView.findViewById(id);
            if (tvInput == null) {
                break missingId;
            }

            id = R.id.tv_license_code;
            TextView tvLicenseCode = rootView.findViewById(id);
            if (tvLicenseCode == null) {
                break missingId;
            }

            id = R.id.tv_manager;
            TextView tvManager = rootView.findViewById(id);
            if (tvManager == null) {
                break missingId;
            }

            id = R.id.tv_memos_type;
            TextView tvMemosType = rootView.findViewById(id);
            if (tvMemosType == null) {
                break missingId;
            }

            id = R.id.tv_memos_type_disable;
            TextView tvMemosTypeDisable = rootView.findViewById(id);
            if (tvMemosTypeDisable == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = rootView.findViewById(id);
            if (tvTel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned non-null. The root cast happens
            // here, after the lookups, so a missing id is reported before a wrong root type would
            // be.
            return new AppActivityMemosModifyBinding((LinearLayout) rootView, btnSave, clHeader, etMemosDetail,
                    ivBack, ivEdit, rcyPhotoList, tvAddr, tvCoNum, tvCustName, tvInput, tvLicenseCode, tvManager,
                    tvMemosType, tvMemosTypeDisable, tvTel, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends in something like id/et_memos_detail instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
