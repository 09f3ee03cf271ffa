/*
 * Declares the bindable variables and the three named text views of a list item for a
 * FirstSecretaryBean. The views are assigned once at construction. The variables have plain
 * getters and abstract setters, so which changes reach the views is decided by the subclass.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.FirstSecretaryBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ItemFirstSecretaryBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected RoundedCornersTransformation.CornerType mCornerType;
    @Bindable
    protected PageCallbacks mEventHandler;
    @Bindable
    protected FirstSecretaryBean mSecretary;

    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatTextView phoneView;
    @NonNull
    public final AppCompatTextView positionView;

    /**
     * Stores nameView, phoneView and positionView in parameter order; the subclass chooses which
     * bindings slot feeds each one.
     */
    public ItemFirstSecretaryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView nameView
        , AppCompatTextView phoneView
        , AppCompatTextView positionView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.positionView = positionView;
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
    public FirstSecretaryBean getSecretary() {
        return mSecretary;
    }

    /**
     * In the shown subclass this is the only setter that marks the binding dirty.
     */
    public abstract void setSecretary(@Nullable FirstSecretaryBean secretary);
}
