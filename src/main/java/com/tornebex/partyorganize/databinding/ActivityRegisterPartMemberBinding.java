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
import com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity;
import com.tornebex.partyorganize.viewmodel.LoginViewModel;
import com.tornebex.partyorganize.widget.CountdownView;

/**
 * Base binding for the resident / community party-member registration screen: the form's edit
 * texts and picked values, the avatar, the building row (extraLayout, urban only), the SMS
 * countdown button and two variables, the click listener and the login view model.
 */
public abstract class ActivityRegisterPartMemberBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final AppCompatCheckBox agreementCheckBox;
    /** Not used by the form; kept hidden. */
    @NonNull
    public final AppCompatEditText etSpare;
    @NonNull
    public final AppCompatEditText etIdCard;
    @NonNull
    public final AppCompatEditText etPost;
    @NonNull
    public final AppCompatEditText etName;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final AppCompatEditText etConfirmPassword;
    @NonNull
    public final AppCompatEditText etPhone;
    @NonNull
    public final AppCompatEditText etCode;
    /** The avatar; a click picks a photo. */
    @NonNull
    public final AppCompatImageView imageView;
    /** The building row, shown for the urban region type only. */
    @NonNull
    public final android.widget.LinearLayout extraLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView tvFloor;
    @NonNull
    public final AppCompatTextView tvAgreement;
    @NonNull
    public final AppCompatTextView tvRegionType;
    @NonNull
    public final AppCompatTextView tvCommunity;
    @NonNull
    public final AppCompatTextView tvMemberType;
    @NonNull
    public final AppCompatTextView tvStreet;
    @NonNull
    public final AppCompatTextView tvSmallArea;
    @Bindable
    protected LoginViewModel mLoginViewModel;
    @Bindable
    protected RegisterPartyMemberActivity.PartyMemberClickHandler mListener;

    /**
     * Arguments are positional: a subclass must pass the views in exactly this order.
     */
    public ActivityRegisterPartMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton submitButton
        , CountdownView countdownView
        , AppCompatCheckBox agreementCheckBox
        , AppCompatEditText etSpare
        , AppCompatEditText etIdCard
        , AppCompatEditText etPost
        , AppCompatEditText etName
        , AppCompatEditText etPassword
        , AppCompatEditText etConfirmPassword
        , AppCompatEditText etPhone
        , AppCompatEditText etCode
        , AppCompatImageView imageView
        , android.widget.LinearLayout extraLayout
        , View divider
        , AppCompatTextView tvFloor
        , AppCompatTextView tvAgreement
        , AppCompatTextView tvRegionType
        , AppCompatTextView tvCommunity
        , AppCompatTextView tvMemberType
        , AppCompatTextView tvStreet
        , AppCompatTextView tvSmallArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.countdownView = countdownView;
        this.agreementCheckBox = agreementCheckBox;
        this.etSpare = etSpare;
        this.etIdCard = etIdCard;
        this.etPost = etPost;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.imageView = imageView;
        this.extraLayout = extraLayout;
        this.divider = divider;
        this.tvFloor = tvFloor;
        this.tvAgreement = tvAgreement;
        this.tvRegionType = tvRegionType;
        this.tvCommunity = tvCommunity;
        this.tvMemberType = tvMemberType;
        this.tvStreet = tvStreet;
        this.tvSmallArea = tvSmallArea;
    }

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }
    /**
     * Implementations store the view model, mark it dirty and schedule a rebind.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public RegisterPartyMemberActivity.PartyMemberClickHandler getListener() {
        return mListener;
    }
    /**
     * Implementations store the listener, mark it dirty and schedule a rebind.
     */
    public abstract void setListener(@Nullable RegisterPartyMemberActivity.PartyMemberClickHandler listener);
}
