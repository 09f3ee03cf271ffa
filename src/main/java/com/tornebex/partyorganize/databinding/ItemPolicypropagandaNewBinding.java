/*
 * Declares what a row binding exposes: three text views fixed at construction and three bindable
 * variables. Each variable has a getter that returns the stored field and an abstract setter. The
 * implementing subclass decides which setters mark the row dirty, and callers set the variables
 * directly or through setVariable.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ItemPolicypropagandaNewBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected RoundedCornersTransformation.CornerType mCornerType;
    @Bindable
    protected PageCallbacks mClickHandler;
    /**
     * The row's data source. The subclass reads title, city info, image path and creation time
     * from it when binding.
     */
    @Bindable
    protected com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean mInfo;

    /**
     * The text views come from the subclass's mapped binding array and are final, so they stay the
     * same for the life of the binding.
     */
    public ItemPolicypropagandaNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView sourceView
        , androidx.appcompat.widget.AppCompatTextView timeView
        ) {
        // _localFieldCount is the number of observable fields the binding tracks. The implementing
        // class passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.sourceView = sourceView;
        this.timeView = timeView;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sourceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeView;

    @Nullable
    public RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }

    public abstract void setCornerType(@Nullable RoundedCornersTransformation.CornerType cornerType);

    @Nullable
    public PageCallbacks getClickHandler() {
        return mClickHandler;
    }

    public abstract void setClickHandler(@Nullable PageCallbacks clickHandler);

    @Nullable
    public com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean getInfo() {
        return mInfo;
    }

    /**
     * Abstract so the subclass can attach dirty tracking. Its implementation marks the row for
     * rebinding.
     */
    public abstract void setInfo(@Nullable com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean info);
}
