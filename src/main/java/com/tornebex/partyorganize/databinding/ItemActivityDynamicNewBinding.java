package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean;

import app.common.core.page.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base binding for the newer activity-dynamics item: a single title text view filled from a
 * DynamicOrCommunityDataInfoBean.
 */
public abstract class ItemActivityDynamicNewBinding extends ViewDataBinding {
    @Bindable
    public RoundedCornersTransformation.CornerType cornerType;

    @Bindable
    public DynamicOrCommunityDataInfoBean bean;
    @Bindable
    public PageCallbacks presenter;


    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public ItemActivityDynamicNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Only bean has an abstract setter. In the implementation, that setter is the one that
     * schedules a rebind.
     */
    public abstract void setBean(@Nullable DynamicOrCommunityDataInfoBean bean);
}
