package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

/**
 * Base for a chat group row with an image and a text. Both variables are public fields, and
 * assigning them triggers no rebind.
 */
public abstract class ItemChatGroupAllBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text;
    @Bindable
    public PageCallbacks mHandler;
    @Bindable
    public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;

    public ItemChatGroupAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView image
        , androidx.appcompat.widget.AppCompatTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
}
