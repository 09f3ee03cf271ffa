package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

/**
 * Base for a row showing a CommunityActivityDynamicsBean in content, time and title views.
 */
public abstract class ItemDoubleSectionDoubleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView content;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView time;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @Bindable
    public com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean mInfo;
    @Bindable
    public PageCallbacks mHandler;
    @Bindable
    public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;

    public ItemDoubleSectionDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView content
        , androidx.appcompat.widget.AppCompatTextView time
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.time = time;
        this.title = title;
    }
    /**
     * Only setInfo is abstract; handler and corner type are public fields assigned directly.
     */
    public abstract void setInfo(@Nullable com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean Info);
}
