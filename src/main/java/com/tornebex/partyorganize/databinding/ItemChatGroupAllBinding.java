package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

/**
 * Base for a chat group row with an image and a text (the group name, view id name). Its two
 * variables are only stored; nothing in the row is bound from them.
 */
public abstract class ItemChatGroupAllBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;
    @Bindable
    protected PageCallbacks mHandler;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text;

    public ItemChatGroupAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView image
        , androidx.appcompat.widget.AppCompatTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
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
}
