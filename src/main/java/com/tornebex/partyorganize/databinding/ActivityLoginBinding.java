/*
 * Declares the views and variables of a login form. The views are the login button, a remember
 * checkbox, phone and password edits with a clear icon each, and two text links. A click handler
 * and a view model are the bindable variables. The constructor only stores the views handed to it,
 * and setting the variables is left abstract. The getters return whatever the subclass stored in
 * mListener and mViewModel, so they are null until a setter runs.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tornebex.partyorganize.ui.activity.LoginActivity;
import com.tornebex.partyorganize.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatImageView clearPasswordIcon;

  @NonNull
  public final AppCompatImageView clearPhoneIcon;

  @NonNull
  public final AppCompatTextView forgotPasswordText;

  @NonNull
  public final AppCompatTextView registerText;

  @Bindable
  protected LoginActivity.LoginClickHandler mListener;

  @Bindable
  protected LoginViewModel mViewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton loginButton, AppCompatCheckBox rememberCheckBox, AppCompatEditText phoneEdit,
      AppCompatEditText passwordEdit, AppCompatImageView clearPasswordIcon,
      AppCompatImageView clearPhoneIcon, AppCompatTextView forgotPasswordText,
      AppCompatTextView registerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.rememberCheckBox = rememberCheckBox;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.clearPasswordIcon = clearPasswordIcon;
    this.clearPhoneIcon = clearPhoneIcon;
    this.forgotPasswordText = forgotPasswordText;
    this.registerText = registerText;
  }

  /**
   * The implementation stores the handler, sets dirty bit 0x8 and requests a rebind; click
   * callbacks read the stored value at the moment of the click.
   */
  public abstract void setListener(@Nullable LoginActivity.LoginClickHandler listener);

  /**
   * A new model replaces the old one and makes the next pass re-read and re-register all three of
   * its observable fields.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginActivity.LoginClickHandler getListener() {
    return mListener;
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
