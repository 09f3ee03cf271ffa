package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.ActivityRecordBean;

import app.common.core.page.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base binding for an activity record item: title, location and time text views filled from an
 * ActivityRecordBean.
 */
public abstract class ItemActivityRecordBinding extends ViewDataBinding {
    @Bindable
    public RoundedCornersTransformation.CornerType cornerType;

    @Bindable
    public ActivityRecordBean bean;
    @Bindable
    public PageCallbacks presenter;


    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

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
     * bean is the only variable with an abstract setter, so code holding this base type can set it
     * without knowing the implementation.
     */
    public abstract void setBean(@Nullable ActivityRecordBean bean);
}
