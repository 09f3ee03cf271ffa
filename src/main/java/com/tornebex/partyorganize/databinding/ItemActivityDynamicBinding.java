/*
 * Declares the bindable state for an item layout: a PageCallbacks presenter, a rounded-corner type
 * and a CommunityActivityDynamicsBean, plus the title, location and time text views. The getters
 * return the protected fields directly. The setters are abstract, so the implementing class
 * decides whether a change schedules a rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ItemActivityDynamicBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PageCallbacks mPresenter;
    @Bindable
    protected jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;
    /**
     * The bean is what the implementation builds all of its view contents from.
     */
    @Bindable
    protected com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean mBean;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * The text views arrive in title, location, time order, which differs from the order of the
     * field declarations.
     */
    public ItemActivityDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText,
         androidx.appcompat.widget.AppCompatTextView locationText,
         androidx.appcompat.widget.AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.locationText = locationText;
        this.timeText = timeText;
    }

    /**
     * Returns whatever setPresenter last stored; this class adds no copy or default.
     */
    @Nullable
    public PageCallbacks getPresenter() {
        return mPresenter;
    }

    /**
     * The implementation stores the value without marking it dirty.
     */
    public abstract void setPresenter(@Nullable PageCallbacks presenter);

    @Nullable
    public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }

    public abstract void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerType);

    @Nullable
    public com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean getBean() {
        return mBean;
    }

    public abstract void setBean(@Nullable com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean bean);
}
