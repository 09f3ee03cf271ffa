/*
 * Declares the bindable variables and three text views of a dynamics row, with getters that return
 * the stored fields and abstract setters left to a subclass. The handler variable is named
 * mEventHandler, with getEventHandler and setEventHandler, rather than the mHandler used by the
 * sibling bindings. The CornerType type is imported instead of being written with its full
 * package.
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

/**
 * Base for a row showing a CommunityActivityDynamicsBean in the contentView, timeView and titleView
 * views.
 */
public abstract class ItemDoubleSectionDoubleBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PageCallbacks mEventHandler;
    @Bindable
    protected RoundedCornersTransformation.CornerType mCornerType;
    /**
     * Returned by getInfo and changed only through the abstract setInfo.
     */
    @Bindable
    protected CommunityActivityDynamicsBean mInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * The views are assigned once here and, being final, cannot be swapped later; the parameter
     * order is content, time, title.
     */
    public ItemDoubleSectionDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView contentView
        , androidx.appcompat.widget.AppCompatTextView timeView
        , androidx.appcompat.widget.AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    @Nullable
    public PageCallbacks getEventHandler() {
        return mEventHandler;
    }

    public abstract void setEventHandler(@Nullable PageCallbacks eventHandler);

    @Nullable
    public RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }

    public abstract void setCornerType(@Nullable RoundedCornersTransformation.CornerType cornerType);

    @Nullable
    public CommunityActivityDynamicsBean getInfo() {
        return mInfo;
    }

    public abstract void setInfo(@Nullable CommunityActivityDynamicsBean info);
}
