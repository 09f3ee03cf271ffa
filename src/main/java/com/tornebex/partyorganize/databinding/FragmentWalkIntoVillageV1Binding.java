package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Base binding for the walk-into-village (V1) layout: the banner, the refresh layout, the five
 * community lists, the title and the handler of the shortcut tiles and buttons.
 */
public abstract class FragmentWalkIntoVillageV1Binding extends ViewDataBinding {
    // views
    @NonNull
    public final BannerViewPager banner;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView communityActivitiesRecycler;
    @NonNull
    public final RecyclerView organizationLifeRecycler;
    @NonNull
    public final RecyclerView activityDynamicRecycler;
    @NonNull
    public final RecyclerView doubleConRecycler;
    @NonNull
    public final RecyclerView trinityRecycler;
    @NonNull
    public final AppCompatTextView titleText;
    // variables
    @Bindable
    protected WalkIntoVillageV1Fragment.CommunityClickHandler mEventHandler;

    /**
     * Subclasses must pass the views in this order: banner, refresh layout, the community
     * activities, organization life, activity dynamic, double-link and trinity lists, then the
     * title.
     */
    public FragmentWalkIntoVillageV1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerViewPager banner
        , SmartRefreshLayout refreshLayout
        , RecyclerView communityActivitiesRecycler
        , RecyclerView organizationLifeRecycler
        , RecyclerView activityDynamicRecycler
        , RecyclerView doubleConRecycler
        , RecyclerView trinityRecycler
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.communityActivitiesRecycler = communityActivitiesRecycler;
        this.organizationLifeRecycler = organizationLifeRecycler;
        this.activityDynamicRecycler = activityDynamicRecycler;
        this.doubleConRecycler = doubleConRecycler;
        this.trinityRecycler = trinityRecycler;
        this.titleText = titleText;
    }

    @Nullable
    public WalkIntoVillageV1Fragment.CommunityClickHandler getEventHandler() {
        return mEventHandler;
    }
    /**
     * Implementations store the handler, mark it dirty and schedule a rebind.
     */
    public abstract void setEventHandler(@Nullable WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler);
}
