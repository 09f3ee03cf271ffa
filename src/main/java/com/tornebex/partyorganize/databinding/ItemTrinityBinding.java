package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean;

import app.common.ui.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base for the community activity item; dynamics supplies the title, the source line, the time and
 * the image list.
 */
public abstract class ItemTrinityBinding extends ViewDataBinding {
    public ItemTrinityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView sourceView
        , androidx.appcompat.widget.AppCompatTextView timeView
        ) {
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
    /**
     * Implementations must both store the bean and request a rebind; assigning the dynamics field
     * directly does neither.
     */
    public abstract void setDynamics(@Nullable com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean Dynamics);
    @Bindable
    public CommunityActivityDynamicsBean dynamics;
    @Bindable
    public RoundedCornersTransformation.CornerType cornerType;
    @Bindable
    public PageCallbacks clickHandler;
}
