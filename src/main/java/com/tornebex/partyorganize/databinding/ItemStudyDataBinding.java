package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean;

import app.common.ui.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base for the study item layout; info supplies the title, and setInfo is left to the subclass so
 * it can mark the binding dirty.
 */
public abstract class ItemStudyDataBinding extends ViewDataBinding {
    public ItemStudyDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Implementations must both store the bean and request a rebind; assigning the info field
     * directly does neither.
     */
    public abstract void setInfo(@Nullable com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean Info);
    @Bindable
    public PolicyOrNotifyOrStudyInfoBean info;
    @Bindable
    public RoundedCornersTransformation.CornerType cornerType;
    @Bindable
    public PageCallbacks clickHandler;
}
