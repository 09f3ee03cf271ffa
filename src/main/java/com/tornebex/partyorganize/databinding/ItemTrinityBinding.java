/*
 * Declares the bindable surface of an activity-news row: three text views fixed at construction
 * and three variables (click handler, corner type, dynamics bean). Each variable has a getter that
 * returns the stored field and an abstract setter. The subclass implements the setters and chooses
 * which of them mark the row for rebinding.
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

public abstract class ItemTrinityBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PageCallbacks mClickHandler;
    @Bindable
    protected RoundedCornersTransformation.CornerType mCornerType;
    /**
     * Supplies the title, creation time, city names and image list when the subclass binds.
     */
    @Bindable
    protected com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean mDynamics;

    /**
     * The views arrive from slots 2 to 4 of the subclass's mapped array and are final for the
     * binding's lifetime.
     */
    public ItemTrinityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView sourceView
        , androidx.appcompat.widget.AppCompatTextView timeView
        ) {
        // _localFieldCount is zero in the implementing class, which tracks no observable fields.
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
    public PageCallbacks getClickHandler() {
        return mClickHandler;
    }

    public abstract void setClickHandler(@Nullable PageCallbacks clickHandler);

    @Nullable
    public RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }

    public abstract void setCornerType(@Nullable RoundedCornersTransformation.CornerType cornerType);

    @Nullable
    public com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean getDynamics() {
        return mDynamics;
    }

    /**
     * Implemented to store the bean, set a dirty bit and request a rebind.
     */
    public abstract void setDynamics(@Nullable com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean dynamics);
}
