package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tornebex.partyorganize.ui.fragment.WalkIntoVillageFragment;

/**
 * Base binding for the "走进村社" tab layout: the refresh layout, the four news lists (activity
 * dynamics, double junction, trinity, upcoming events) and the handler of the quick entries and
 * the lists' "more" links.
 */
public abstract class FragmentWalkIntoVillageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView activityDynamicList;
    @NonNull
    public final RecyclerView doubleSectionList;
    @NonNull
    public final RecyclerView trinityList;
    @NonNull
    public final RecyclerView upcomingEventsList;
    // variables
    @Bindable
    protected WalkIntoVillageFragment.QuickEntryHandler mQuickEntryHandler;

    /**
     * Subclasses must pass the views in this order: refresh layout, then the activity dynamics,
     * double junction, trinity and upcoming events lists.
     */
    public FragmentWalkIntoVillageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView activityDynamicList
        , RecyclerView doubleSectionList
        , RecyclerView trinityList
        , RecyclerView upcomingEventsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.activityDynamicList = activityDynamicList;
        this.doubleSectionList = doubleSectionList;
        this.trinityList = trinityList;
        this.upcomingEventsList = upcomingEventsList;
    }

    @Nullable
    public WalkIntoVillageFragment.QuickEntryHandler getQuickEntryHandler() {
        return mQuickEntryHandler;
    }
    /**
     * Implementations store the handler, mark it dirty and schedule a rebind.
     */
    public abstract void setQuickEntryHandler(@Nullable WalkIntoVillageFragment.QuickEntryHandler quickEntryHandler);
}
