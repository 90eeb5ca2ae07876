/*
 * Keeps the LoginViewModel's userName, password and rememberPassword fields and the three input
 * widgets in sync in both directions. Model-to-view copying happens in executeBindings and is
 * driven by a bit mask of dirty flags; setLogin and invalidateAll set these flags under the
 * instance lock, and executeBindings snapshots and clears them. View-to-model copying is done by
 * three InverseBindingListener instances, attached on a full-invalidation pass, which write
 * straight into the model's fields whenever the user edits text or toggles the box. The
 * constructor resolves all views and then calls invalidateAll, so the first pass sets up both
 * directions.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.LoginViewModel;

public class AppActivityLoginBindingImpl extends AppActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Runs when the checkbox state changes and copies it into rememberPassword. The change is
     * dropped while no view model is set.
     */
    private InverseBindingListener cbRememberCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean inst = cbRemember.isChecked();
            LoginViewModel viewModel = AppActivityLoginBindingImpl.this.mLogin;
            if (viewModel != null ? true : false) {
                viewModel.rememberPassword = inst;
            }
        }
    };
    /**
     * Same write-back for the password field: every text change is assigned to viewModel.password.
     */
    private InverseBindingListener etPasswordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inst = TextViewBindingAdapter.getTextString(etPassword);
            LoginViewModel viewModel = AppActivityLoginBindingImpl.this.mLogin;
            if (viewModel != null ? true : false) {
                viewModel.password = inst;
            }
        }
    };
    /**
     * Write-back for the username field. Assigning the model's field sets no dirty flag here, so
     * no rebind follows from a user edit.
     */
    private InverseBindingListener etUsernameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inst = TextViewBindingAdapter.getTextString(etUsername);
            LoginViewModel viewModel = AppActivityLoginBindingImpl.this.mLogin;
            if (viewModel != null ? true : false) {
                viewModel.userName = inst;
            }
        }
    };
    /**
     * Bit 0x1 means the login variable changed and bit 0x2 means full invalidation. The field
     * starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; these views carry no
        // binding expressions and fill slots 4 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296338, 4);
        sViewsWithIds.put(2131296712, 5);
        sViewsWithIds.put(2131296846, 6);
        sViewsWithIds.put(2131296801, 7);
        sViewsWithIds.put(2131296799, 8);
        sViewsWithIds.put(2131297269, 9);
        sViewsWithIds.put(2131296421, 10);
        sViewsWithIds.put(2131297430, 11);
        sViewsWithIds.put(2131297292, 12);
        sViewsWithIds.put(2131296792, 13);
    }

    public AppActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array: slot 0 is the root, slots
        // 1 to 3 are the views with binding expressions, and slots 4 to 13 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.caldanor.iscp.lmsm.toolslib.safekeyboard.KeyboardView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags the runtime used to find the bound views, now that each view is held in
        // a field.
        this.cbRemember.setTag(null);
        this.etPassword.setTag(null);
        this.etUsername.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view's tag so the runtime can retrieve it from the view
        // later.
        setRootTag(root);
        // Schedules the first pass with the full-invalidation flag, and only that flag makes
        // executeBindings attach the write-back listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Values are still copied
                // because the 0x3 test in executeBindings includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id returns false so the caller
        // knows nothing was applied.
        if (1 == variableId) {
            // An argument that is not a LoginViewModel throws ClassCastException here.
            setLogin((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable LoginViewModel login) {
        this.mLogin = login;
        synchronized(this) {
            // OR keeps a pending 0x2, so calling setLogin before the first pass still lets the
            // listeners be attached.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for property id 1 before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the view model never trigger a
        // rebind on their own; a caller must call setLogin or invalidateAll again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a flag set while this pass runs is
            // kept for the next rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword = null;
        LoginViewModel viewModel = this.mLogin;
        boolean viewModelRememberPassword = false;
        java.lang.String viewModelUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model, the locals keep null and false, and those defaults are what
                // the next block writes into the views.
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                    // read viewModel.rememberPassword
                    viewModelRememberPassword = viewModel.rememberPassword;
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
        }
        // For example, after the first pass the flags are 0; setLogin then makes them 0x1, which
        // passes this test, so the three values are copied while the 0x2 block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbRemember, viewModelRememberPassword);
            TextViewBindingAdapter.setText(this.etPassword, viewModelPassword);
            TextViewBindingAdapter.setText(this.etUsername, viewModelUserName);
        }
        // Runs only on full invalidation; the adapters install the inverse listeners so that user
        // edits flow back into the model.
        if ((dirtyFlags & 0x2L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cbRemember, (CompoundButton.OnCheckedChangeListener)null, (InverseBindingListener)(cbRememberCheckedListener));
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)(etPasswordTextListener));
            TextViewBindingAdapter.setTextWatcher(this.etUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)(etUsernameTextListener));
        }
    }
}
