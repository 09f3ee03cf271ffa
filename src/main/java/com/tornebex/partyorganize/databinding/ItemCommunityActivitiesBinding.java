package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

/**
 * Base for a community activity row. Only setInfo is abstract, and in the implementation only info
 * triggers a rebind; handler and corner type are plain fields.
 */
public abstract class ItemCommunityActivitiesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView address;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView time;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @Bindable
    public PageCallbacks mHandler;
    @Bindable
    public com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean mInfo;
    @Bindable
    public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;

    public ItemCommunityActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView address
        , androidx.appcompat.widget.AppCompatTextView time
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.time = time;
        this.title = title;
    }
    /**
     * The implementation stores the bean, sets dirty bit 0x4 and requests a rebind.
     */
    public abstract void setInfo(@Nullable com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean Info);
}
