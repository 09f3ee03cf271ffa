/*
 * Declares the binding for the company registration form: it keeps the form's views, which a
 * subclass passes in, and holds a view model and a click handler whose setters that subclass must
 * implement. The views are a submit button, a countdown widget, an agreement check box, seven edit
 * fields, an image, a divider and seven labels. Every view field is final and assigned once in the
 * constructor, so the set of views stays fixed for the life of the binding.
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
import com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity;
import com.tornebex.partyorganize.viewmodel.LoginViewModel;
import com.tornebex.partyorganize.widget.CountdownView;

public abstract class ActivityRegisterCompanyBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final AppCompatCheckBox agreementCheckBox;
    @NonNull
    public final AppCompatEditText idCardEdit;
    @NonNull
    public final AppCompatEditText postEdit;
    @NonNull
    public final AppCompatEditText nameEdit;
    @NonNull
    public final AppCompatEditText passwordEdit;
    @NonNull
    public final AppCompatEditText confirmEdit;
    @NonNull
    public final AppCompatEditText phoneEdit;
    @NonNull
    public final AppCompatEditText codeEdit;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final AppCompatTextView labelFive;
    @NonNull
    public final AppCompatTextView labelSix;
    @NonNull
    public final AppCompatTextView labelSeven;
    /**
     * Both variables are bindable, so subclass setters can raise notifyPropertyChanged for them;
     * each starts null until its setter runs.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;
    @Bindable
    protected RegisterCompanyActivity.CompanyClickHandler mListener;

    /**
     * Passes the local field count up so the base class reserves that many observable slots before
     * any view is stored. Each view argument goes to the field at the same position, so a subclass
     * must pass them in exactly this order.
     */
    public ActivityRegisterCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton submitButton, CountdownView countdownView, AppCompatCheckBox agreementCheckBox, AppCompatEditText idCardEdit, AppCompatEditText postEdit, AppCompatEditText nameEdit, AppCompatEditText passwordEdit, AppCompatEditText confirmEdit, AppCompatEditText phoneEdit, AppCompatEditText codeEdit, AppCompatImageView imageView, View divider, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView labelSeven) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.countdownView = countdownView;
        this.agreementCheckBox = agreementCheckBox;
        this.idCardEdit = idCardEdit;
        this.postEdit = postEdit;
        this.nameEdit = nameEdit;
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.imageView = imageView;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }

    /**
     * Implementations decide whether setting a variable sets dirty bits and schedules a rebind.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    public abstract void setListener(@Nullable RegisterCompanyActivity.CompanyClickHandler listener);

    /**
     * Returns the last value stored by setLoginViewModel, or null if none was set.
     */
    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @Nullable
    public RegisterCompanyActivity.CompanyClickHandler getListener() {
        return mListener;
    }
}
