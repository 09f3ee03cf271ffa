package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean;

import app.ui.page.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base binding for the new index dynamic info item. It holds three bindable variables plus the
 * title and content views.
 */
public abstract class ItemIndexDynamicInfoNewBinding extends ViewDataBinding {
    @Bindable
    public PageCallbacks mEventHandler;
    @Bindable
    public DynamicOrCommunityDataInfoBean mDataInfo;
    @Bindable
    public RoundedCornersTransformation.CornerType mCornerType;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView contentView;

    /**
     * titleView then contentView, each assigned once from the subclass.
     */
    public ItemIndexDynamicInfoNewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView
        , AppCompatTextView contentView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
    }

    public abstract void setDataInfo(@Nullable DynamicOrCommunityDataInfoBean DataInfo);
}
