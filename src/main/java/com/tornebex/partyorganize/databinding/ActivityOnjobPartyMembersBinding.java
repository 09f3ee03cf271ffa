package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the on-job party members list screen layout. It holds the included toolbar, a refresh layout
 * and the RecyclerView inside it, with no bindable variables.
 */
public abstract class ActivityOnjobPartyMembersBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.tornebex.partyorganize.databinding.ToolbarBinding toolbar;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Subclasses must pass the views in this order: toolbar, refresh layout, then recycler view.
     */
    public ActivityOnjobPartyMembersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tornebex.partyorganize.databinding.ToolbarBinding toolbar
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
