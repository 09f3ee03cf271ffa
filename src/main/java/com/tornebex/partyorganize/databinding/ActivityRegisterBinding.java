/*
 * Declares the register screen's binding: it keeps three buttons and a separator view passed in by
 * a subclass, plus a view model and a click handler whose setters that subclass must implement.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tornebex.partyorganize.ui.activity.RegisterActivity;
import com.tornebex.partyorganize.viewmodel.LoginViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton buttonOne;
    @NonNull
    public final MaterialButton buttonTwo;
    @NonNull
    public final MaterialButton buttonThree;
    /**
     * Both variables are bindable, so setters can announce changes through notifyPropertyChanged;
     * each getter returns the last stored value, or null before any set.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;
    @Bindable
    protected RegisterActivity.ClickProxy mListener;
    @NonNull
    public final View separatorView;

    /**
     * The local field count tells the base class how many observable slots to reserve before the
     * view fields are assigned.
     */
    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonOne, MaterialButton buttonTwo, MaterialButton buttonThree, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.separatorView = separatorView;
    }

    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    public abstract void setListener(@Nullable RegisterActivity.ClickProxy listener);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @Nullable
    public RegisterActivity.ClickProxy getListener() {
        return mListener;
    }
}
