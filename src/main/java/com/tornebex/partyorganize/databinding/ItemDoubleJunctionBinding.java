package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

/**
 * Base for a row showing a DoubleJunctionBean in five text views. Fields and constructor
 * parameters are in name order, not layout slot order, so callers pass views in this order.
 */
public abstract class ItemDoubleJunctionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView address;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView content;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView state;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView time;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @Bindable
    public com.tornebex.partyorganize.data.model.DoubleJunctionBean mInfo;
    @Bindable
    public PageCallbacks mHandler;
    @Bindable
    public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;

    public ItemDoubleJunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView address
        , androidx.appcompat.widget.AppCompatTextView content
        , androidx.appcompat.widget.AppCompatTextView state
        , androidx.appcompat.widget.AppCompatTextView time
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.content = content;
        this.state = state;
        this.time = time;
        this.title = title;
    }
    /**
     * The implementation sets dirty bit 0x4 and requests a rebind. Handler and corner type change
     * no view.
     */
    public abstract void setInfo(@Nullable com.tornebex.partyorganize.data.model.DoubleJunctionBean Info);
}
