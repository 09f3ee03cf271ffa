/*
 * Declares the shared shape of a double junction row: a corner type, a handler and a
 * DoubleJunctionBean info as bindable variables, plus five text views for address, content, state,
 * time and title. Getters return the stored fields. Setters are abstract and implemented by the
 * subclass, where only setInfo triggers a rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

public abstract class ItemDoubleJunctionBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;
    @Bindable
    protected PageCallbacks mHandler;
    /**
     * Source of every text the row shows; the subclass reads its address, content, state, sign
     * time and title.
     */
    @Bindable
    protected com.tornebex.partyorganize.data.model.DoubleJunctionBean mInfo;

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

    /**
     * Parameters come in alphabetical view-name order, which is not the order of their slots; the
     * subclass passes mapped slots 5, 3, 2, 4 and 1 for them.
     */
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

    @Nullable
    public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }

    public abstract void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerType);

    @Nullable
    public PageCallbacks getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable PageCallbacks handler);

    @Nullable
    public com.tornebex.partyorganize.data.model.DoubleJunctionBean getInfo() {
        return mInfo;
    }

    /**
     * In the subclass, this setter marks the info bit and requests a rebind.
     */
    public abstract void setInfo(@Nullable com.tornebex.partyorganize.data.model.DoubleJunctionBean info);
}
