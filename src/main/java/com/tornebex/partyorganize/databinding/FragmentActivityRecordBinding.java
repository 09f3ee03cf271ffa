/*
 * Declares the refresh layout and title view of the activity record fragment, plus a protected
 * click-proxy field that a subclass writes and reads. setProxyOnClick is abstract, so flag
 * tracking and rebinding happen in the subclass, while getProxyOnClick only returns the stored
 * value.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.ui.fragment.ActivityRecordFragment;

/**
 * Base binding for the activity record fragment layout. It holds refreshLayout, titleText and a
 * click proxy.
 */
public abstract class FragmentActivityRecordBinding extends ViewDataBinding {
    /**
     * Null until setProxyOnClick stores a value.
     */
    @Bindable
    protected ActivityRecordFragment.ProxyOnClick mProxyOnClick;

    /**
     * Views are assigned in argument order, refreshLayout first and then titleText.
     */
    public FragmentActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
    /**
     * Returns null when no proxy has been set.
     */
    @Nullable
    public ActivityRecordFragment.ProxyOnClick getProxyOnClick() {
        return mProxyOnClick;
    }
    public abstract void setProxyOnClick(@Nullable com.tornebex.partyorganize.ui.fragment.ActivityRecordFragment.ProxyOnClick proxyOnClick);

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

}
