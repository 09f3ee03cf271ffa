/*
 * Declares the shared shape of a community activity row: three bindable variables (a handler, a
 * corner type and a DynamicOrCommunityDataInfoBean) and the title, address and time text views.
 * Getters return the stored fields. Setters are abstract, so the subclass decides which of them
 * trigger a rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

public abstract class ItemCommunityActivitiesBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PageCallbacks mHandler;
    @Bindable
    protected jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;
    /**
     * The row's data source; the subclass reads its title, creation time, image list and city
     * info.
     */
    @Bindable
    protected com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean mInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView address;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView time;

    /**
     * The three views arrive already cast from the subclass's mapped bindings array and, being
     * final, stay fixed for the binding's life.
     */
    public ItemCommunityActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView address
        , androidx.appcompat.widget.AppCompatTextView time
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.address = address;
        this.time = time;
    }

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
    public com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean getInfo() {
        return mInfo;
    }

    /**
     * The subclass's setInfo also marks the row dirty and requests a rebind, unlike the other two
     * setters.
     */
    public abstract void setInfo(@Nullable com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean info);
}
