package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean;

import app.common.core.page.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base binding for an activity-dynamics list item, exposing the title, location and time text
 * views. cornerType, bean and presenter are its layout variables.
 */
public abstract class ItemActivityDynamicBinding extends ViewDataBinding {
    @Bindable
    public RoundedCornersTransformation.CornerType cornerType;

    @Bindable
    public CommunityActivityDynamicsBean bean;
    @Bindable
    public PageCallbacks presenter;


    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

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
     * Only bean has an abstract setter here. Callers holding this base type can set it, and the
     * implementation marks it dirty and rebinds.
     */
    public abstract void setBean(@Nullable CommunityActivityDynamicsBean bean);
}
