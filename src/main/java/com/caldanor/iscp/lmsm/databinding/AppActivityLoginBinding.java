/*
 * Declares the typed handle for the login screen layout: one final reference per view, plus a
 * bindable LoginViewModel. The concrete subclass pushes the model into the username, password and
 * remember-me widgets and reads their edits back. The non-deprecated inflate and bind overloads
 * fill in the default binding component and fall through to the deprecated ones, which call the
 * data binding runtime with the login layout resource. A caller gets an instance from these
 * factories and then hands it a view model with setLogin, which schedules a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.safekeyboard.KeyboardView;

import app.login.LoginViewModel;

public abstract class AppActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityLogin;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialCheckBox cbRemember;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final ImageView iconTobacco;

  @NonNull
  public final KeyboardView keyboardview;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutUsername;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvOffline;

  /**
   * Current view model. It stays null until setLogin is called, and while it is null the subclass
   * writes null text and an unchecked box into the bound widgets.
   */
  @Bindable
  public LoginViewModel mLogin;

  /**
   * Receives views already resolved by the subclass from the inflated tree. _localFieldCount tells
   * the base class how many observable fields it will track, and the subclass passes 0.
   */
  public AppActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityLogin, MaterialButton btnLogin, MaterialCheckBox cbRemember,
      TextInputEditText etPassword, TextInputEditText etUsername, ImageView iconTobacco,
      KeyboardView keyboardview, TextInputLayout layoutPassword, TextInputLayout layoutUsername,
      LinearLayout llLogin, TextView tvAppVersion, TextView tvCity, TextView tvOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLogin = activityLogin;
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.iconTobacco = iconTobacco;
    this.keyboardview = keyboardview;
    this.layoutPassword = layoutPassword;
    this.layoutUsername = layoutUsername;
    this.llLogin = llLogin;
    this.tvAppVersion = tvAppVersion;
    this.tvCity = tvCity;
    this.tvOffline = tvOffline;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views are updated
   * in a scheduled pass rather than inside this call.
   */
  public abstract void setLogin(@Nullable LoginViewModel login);

  @Nullable
  public LoginViewModel getLogin() {
    return mLogin;
  }

  @NonNull
  public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent layout params until a caller
    // adds it somewhere.
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppActivityLoginBinding bind(@NonNull View view) {
    return  bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the login layout, adds it to root when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<AppActivityLoginBinding>inflateInternal( inflater, R.layout.app_activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppActivityLoginBinding>inflateInternal( inflater, R.layout.app_activity_login, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AppActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from the login layout, using the given component, and
    // casts the runtime's result to this type.
    return (AppActivityLoginBinding)bind(component, view, R.layout.app_activity_login);
  }
}
