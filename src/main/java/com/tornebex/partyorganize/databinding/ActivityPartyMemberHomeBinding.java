package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.ui.activity.PartyMemberHomeActivity;

/**
 * Base binding for the party-member home layout: the included toolbar, a refresh layout, the three
 * lists (organizational structure, things open, organizational life) and a click listener for the
 * quick entries.
 */
public abstract class ActivityPartyMemberHomeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.tornebex.partyorganize.databinding.ToolbarBinding toolbar;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView structureRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thingsOpenRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView organizationalLifeRecycler;
    // variables
    @Bindable
    protected PartyMemberHomeActivity.PartyMemberHomeClickHandler mListener;

    /**
     * Subclasses must pass the views in this order: toolbar, refresh layout, then the structure,
     * things-open and organizational-life lists.
     */
    public ActivityPartyMemberHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tornebex.partyorganize.databinding.ToolbarBinding toolbar
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView structureRecycler
        , androidx.recyclerview.widget.RecyclerView thingsOpenRecycler
        , androidx.recyclerview.widget.RecyclerView organizationalLifeRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.structureRecycler = structureRecycler;
        this.thingsOpenRecycler = thingsOpenRecycler;
        this.organizationalLifeRecycler = organizationalLifeRecycler;
    }

    @Nullable
    public PartyMemberHomeActivity.PartyMemberHomeClickHandler getListener() {
        return mListener;
    }
    /**
     * Implementations store the listener, mark it dirty and schedule a rebind.
     */
    public abstract void setListener(@Nullable PartyMemberHomeActivity.PartyMemberHomeClickHandler listener);
}
