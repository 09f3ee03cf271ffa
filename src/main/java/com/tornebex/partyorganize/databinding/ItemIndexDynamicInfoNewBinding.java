/*
 * Declares the bindable state and two named text views of a dynamic-info item. Its variables are a
 * corner type, a DynamicOrCommunityDataInfoBean and a PageCallbacks held as the presenter. The
 * views are fixed at construction. The variables have plain getters and abstract setters, so how a
 * change reaches the views is up to the subclass.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ItemIndexDynamicInfoNewBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;
    @Bindable
    protected com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean mDataInfo;
    @Bindable
    protected PageCallbacks mPresenter;

    @NonNull
    public final AppCompatTextView timeView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * timeView then titleView, each assigned once from the subclass.
     */
    public ItemIndexDynamicInfoNewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView timeView
        , AppCompatTextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.timeView = timeView;
        this.titleView = titleView;
    }

    /**
     * Getters return the last stored value, and null before any set.
     */
    @Nullable
    public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }

    public abstract void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerType);

    @Nullable
    public com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean getDataInfo() {
        return mDataInfo;
    }

    public abstract void setDataInfo(@Nullable com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean dataInfo);

    @Nullable
    public PageCallbacks getPresenter() {
        return mPresenter;
    }

    /**
     * Like the other setters this is abstract, so whether setting the presenter schedules a rebind
     * is decided by the subclass.
     */
    public abstract void setPresenter(@Nullable PageCallbacks presenter);
}
