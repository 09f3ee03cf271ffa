/*
 * Declares the bindable state for a record item layout: a PageCallbacks called handler, a
 * rounded-corner type and an ActivityRecordBean, plus title, location and time text views. The
 * getters return the protected fields. The abstract setters leave it to an implementing class how
 * a change is stored and whether it triggers a rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.ActivityRecordBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ItemActivityRecordBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PageCallbacks mHandler;
    @Bindable
    protected jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;
    /**
     * Typed as ActivityRecordBean, so values bound here must be of that type and not the dynamics
     * bean of the similar item layout.
     */
    @Bindable
    protected com.tornebex.partyorganize.data.model.ActivityRecordBean mBean;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Takes the text views in title, location, time order and stores each in its final field.
     */
    public ItemActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText,
         androidx.appcompat.widget.AppCompatTextView locationText,
         androidx.appcompat.widget.AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.locationText = locationText;
        this.timeText = timeText;
    }

    /**
     * Returns whatever setHandler last stored, without copying it.
     */
    @Nullable
    public PageCallbacks getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable PageCallbacks handler);

    @Nullable
    public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }

    public abstract void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerType);

    @Nullable
    public com.tornebex.partyorganize.data.model.ActivityRecordBean getBean() {
        return mBean;
    }

    public abstract void setBean(@Nullable com.tornebex.partyorganize.data.model.ActivityRecordBean bean);
}
