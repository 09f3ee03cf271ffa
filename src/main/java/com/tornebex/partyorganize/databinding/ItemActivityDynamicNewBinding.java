/*
 * Declares the bindable variables for a single-line item layout: a rounded-corner type, a
 * PageCallbacks presenter and a DynamicOrCommunityDataInfoBean, plus the one title text view. The
 * getters return the stored fields. The setters are abstract and are filled in by the implementing
 * class, where only the bean setter schedules a rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ItemActivityDynamicNewBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;
    @Bindable
    protected PageCallbacks mPresenter;
    @Bindable
    protected com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean mBean;

    /**
     * The one view exposed here; the implementation writes the bracketed location and the title
     * into it as a single string.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public ItemActivityDynamicNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @Nullable
    public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType getCornerType() {
        return mCornerType;
    }

    public abstract void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerType);

    @Nullable
    public PageCallbacks getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable PageCallbacks presenter);

    @Nullable
    public com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean getBean() {
        return mBean;
    }

    /**
     * Implementations must accept null, as the annotation allows.
     */
    public abstract void setBean(@Nullable com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean bean);
}
