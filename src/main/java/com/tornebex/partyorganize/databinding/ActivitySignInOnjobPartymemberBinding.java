/*
 * Declares the view fields and the click-proxy holder for the on-job party member sign-in screen,
 * and leaves rebinding to a subclass. The constructor stores each view reference it is given, so
 * the subclass decides which layout slot fills which field. setProxyOnClick is abstract, letting
 * the subclass mark its dirty flag and request a rebind when the proxy changes.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.ui.activity.SignInForOnJobPartyMemberActivity;

public abstract class ActivitySignInOnjobPartymemberBinding extends ViewDataBinding {
    /**
     * Protected so the subclass can write it in setProxyOnClick and read it when a click arrives;
     * it is null until a proxy is set.
     */
    @Bindable
    protected SignInForOnJobPartyMemberActivity.ProxyOnClick mProxyOnClick;

    public ActivitySignInOnjobPartymemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatEditText inputText
        , com.amap.api.maps.MapView mapView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.RelativeLayout container
        , androidx.appcompat.widget.AppCompatTextView addressText
        , androidx.appcompat.widget.AppCompatTextView distanceText) {
        // _localFieldCount is passed on unchanged; the subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.scrollView = scrollView;
        this.countText = countText;
        this.inputText = inputText;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.container = container;
        this.addressText = addressText;
        this.distanceText = distanceText;
    }

    /**
     * Returns the last proxy stored, or null if none has been set yet.
     */
    @Nullable
    public SignInForOnJobPartyMemberActivity.ProxyOnClick getProxyOnClick() {
        return mProxyOnClick;
    }

    /**
     * The subclass stores the value, sets dirty bit 0x1, notifies id 5 and requests a rebind.
     */
    public abstract void setProxyOnClick(@Nullable com.tornebex.partyorganize.ui.activity.SignInForOnJobPartyMemberActivity.ProxyOnClick proxyOnClick);

    /**
     * Every view field is final and set once in the constructor, so it can't be swapped after
     * binding and always refers to the view from the inflated layout.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputText;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView distanceText;

}
