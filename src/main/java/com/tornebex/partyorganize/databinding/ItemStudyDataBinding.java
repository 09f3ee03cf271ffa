/*
 * Declares the bindable surface of a row with one text view: the title view fixed at construction,
 * plus three variables, each with a getter returning the stored field and an abstract setter. The
 * subclass supplies the setters and chooses which of them cause a rebind.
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

public abstract class ItemStudyDataBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected RoundedCornersTransformation.CornerType mCornerType;
    @Bindable
    protected PageCallbacks mClickHandler;
    /**
     * Supplies the title and image path when the subclass binds.
     */
    @Bindable
    protected com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean mInfo;

    /**
     * The title view comes from slot 2 of the subclass's mapped array.
     */
    public ItemStudyDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        ) {
        // The superclass is constructed first; the final view field is assigned right after.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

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
     * Implemented to store the value and mark the row dirty.
     */
    public abstract void setInfo(@Nullable com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean info);
}
