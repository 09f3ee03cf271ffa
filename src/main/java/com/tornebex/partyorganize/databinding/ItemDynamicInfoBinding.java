/*
 * Declares the bindable state and the named views of a list item that shows a title, a time and an
 * image for a DynamicOrCommunityDataInfoBean. The constructor fixes the three views once. The
 * three variables are read through plain getters and written through abstract setters, so each
 * subclass decides which of them mark the binding dirty and trigger a rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ItemDynamicInfoBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected RoundedCornersTransformation.CornerType mCornerType;
    @Bindable
    protected DynamicOrCommunityDataInfoBean mDataInfo;
    @Bindable
    protected PageCallbacks mEventHandler;

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView timeView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Receives views the subclass has already located. localFieldCount goes to ViewDataBinding to
     * size its table of observed fields.
     */
    public ItemDynamicInfoBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView
        , AppCompatTextView timeView
        , AppCompatTextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    /**
     * Each getter returns whatever the last setter stored, and null before any set.
     */
    @Nullable
    public RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }

    /**
     * In the shown subclass this only stores the value and does not schedule a rebind.
     */
    public abstract void setCornerType(@Nullable RoundedCornersTransformation.CornerType cornerType);

    @Nullable
    public DynamicOrCommunityDataInfoBean getDataInfo() {
        return mDataInfo;
    }

    public abstract void setDataInfo(@Nullable DynamicOrCommunityDataInfoBean dataInfo);

    @Nullable
    public PageCallbacks getEventHandler() {
        return mEventHandler;
    }

    public abstract void setEventHandler(@Nullable PageCallbacks eventHandler);
}
