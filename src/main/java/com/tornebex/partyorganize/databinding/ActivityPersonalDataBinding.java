/*
 * Stores the views and bindable variables of the personal data screen for a concrete subclass to
 * fill. The constructor copies each view, passed by position, into a public final field. Each
 * variable pairs a getter that reads its protected field with an abstract setter the subclass
 * supplies. Storing a variable and scheduling any view update both happen in the subclass; this
 * class only reads the fields back.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tornebex.partyorganize.data.model.UserInfo;
import com.tornebex.partyorganize.ui.activity.PersonalDataActivity;
import com.tornebex.partyorganize.viewmodel.PersonalDataViewModel;

import app.ui.base.callback.PageCallbacks;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base binding for the personal data screen: the included toolbar, the avatar, the editable name,
 * ID code, house number and new password, the area names and the read-only phone, post, unit and
 * member type. Variables: the user shown, the action listener, the view model (its loading flag
 * enables the area rows), page callbacks and a corner type.
 */
public abstract class ActivityPersonalDataBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialButton submitButton;
    /** House number (门牌). */
    @NonNull
    public final AppCompatEditText etMenPai;
    /** ID card number. */
    @NonNull
    public final AppCompatEditText etIdCode;
    /** Name. */
    @NonNull
    public final AppCompatEditText nicknameView;
    /** New password; empty keeps the old one. */
    @NonNull
    public final AppCompatEditText etNewPassword;
    /** Avatar; a click picks a photo. */
    @NonNull
    public final AppCompatImageView pictureView;
    /**
     * Unlike its neighbours, this is the toolbar layout's own binding object, not a view.
     */
    @NonNull
    public final com.tornebex.partyorganize.databinding.ToolbarBinding toolbar;
    /**
     * Area and role labels. This class only holds them; any text that appears in them is set
     * elsewhere.
     */
    @NonNull
    public final AppCompatTextView tvBuildingName;
    @NonNull
    public final AppCompatTextView tvAdminUserEnumName;
    @NonNull
    public final AppCompatTextView tvResidenceName;
    @NonNull
    public final AppCompatTextView tvCompanyName;
    @NonNull
    public final AppCompatTextView tvCommunityName;
    @NonNull
    public final AppCompatTextView tvJieDaoName;
    @NonNull
    public final AppCompatTextView tvPhone;
    @NonNull
    public final AppCompatTextView tvZhiWu;
    // variables
    @Bindable
    protected UserInfo mUserInfo;
    /**
     * Every variable starts as null, and each getter returns exactly what the matching setter last
     * stored, null included.
     */
    @Bindable
    protected PersonalDataActivity.ActionHandler mListener;
    @Bindable
    protected PersonalDataViewModel mViewModel;
    @Bindable
    protected PageCallbacks mPageCallbacks;
    /**
     * The corner type comes from the glide-transformations library; here it is only stored and
     * returned by the getter.
     */
    @Bindable
    protected RoundedCornersTransformation.CornerType mCornerType;

    /**
     * Arguments are positional: a subclass must pass the views in exactly this order.
     */
    public ActivityPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton submitButton
        , AppCompatEditText etMenPai
        , AppCompatEditText etIdCode
        , AppCompatEditText nicknameView
        , AppCompatEditText etNewPassword
        , AppCompatImageView pictureView
        , com.tornebex.partyorganize.databinding.ToolbarBinding toolbar
        , AppCompatTextView tvBuildingName
        , AppCompatTextView tvAdminUserEnumName
        , AppCompatTextView tvResidenceName
        , AppCompatTextView tvCompanyName
        , AppCompatTextView tvCommunityName
        , AppCompatTextView tvJieDaoName
        , AppCompatTextView tvPhone
        , AppCompatTextView tvZhiWu
    ) {
        // _localFieldCount is the number of observables the subclass tracks; the base only
        // forwards it to the superclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.etMenPai = etMenPai;
        this.etIdCode = etIdCode;
        this.nicknameView = nicknameView;
        this.etNewPassword = etNewPassword;
        this.pictureView = pictureView;
        this.toolbar = toolbar;
        this.tvBuildingName = tvBuildingName;
        this.tvAdminUserEnumName = tvAdminUserEnumName;
        this.tvResidenceName = tvResidenceName;
        this.tvCompanyName = tvCompanyName;
        this.tvCommunityName = tvCommunityName;
        this.tvJieDaoName = tvJieDaoName;
        this.tvPhone = tvPhone;
        this.tvZhiWu = tvZhiWu;
    }

    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }
    /**
     * Abstract because writing mUserInfo is left to the subclass; this class only reads the field
     * in getUserInfo.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    @Nullable
    public PersonalDataActivity.ActionHandler getListener() {
        return mListener;
    }
    public abstract void setListener(@Nullable PersonalDataActivity.ActionHandler listener);

    @Nullable
    public PersonalDataViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Passing a different view model replaces the one getViewModel returns; nothing here touches
     * the previous one.
     */
    public abstract void setViewModel(@Nullable PersonalDataViewModel viewModel);

    @Nullable
    public PageCallbacks getPageCallbacks() {
        return mPageCallbacks;
    }
    public abstract void setPageCallbacks(@Nullable PageCallbacks pageCallbacks);

    @Nullable
    public RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }
    public abstract void setCornerType(@Nullable RoundedCornersTransformation.CornerType cornerType);
}
