/*
 * Declares the bindable variables and the two named text views of a feedback list item. The views
 * are set once in the constructor. The variables have plain getters and abstract setters, which
 * leaves dirty tracking to the subclass.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.FeedBackBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ItemFeedbackBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected RoundedCornersTransformation.CornerType mCornerType;
    @Bindable
    protected PageCallbacks mEventHandler;
    @Bindable
    protected FeedBackBean mFeedBack;

    @NonNull
    public final AppCompatTextView contentView;
    @NonNull
    public final AppCompatTextView timeView;

    /**
     * Stores contentView and timeView in the order the subclass passes them.
     */
    public ItemFeedbackBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView contentView
        , AppCompatTextView timeView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.timeView = timeView;
    }

    /**
     * Getters return the last stored value, and null before any set.
     */
    @Nullable
    public RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }

    public abstract void setCornerType(@Nullable RoundedCornersTransformation.CornerType cornerType);

    @Nullable
    public PageCallbacks getEventHandler() {
        return mEventHandler;
    }

    public abstract void setEventHandler(@Nullable PageCallbacks eventHandler);

    @Nullable
    public FeedBackBean getFeedBack() {
        return mFeedBack;
    }

    public abstract void setFeedBack(@Nullable FeedBackBean feedBack);
}
