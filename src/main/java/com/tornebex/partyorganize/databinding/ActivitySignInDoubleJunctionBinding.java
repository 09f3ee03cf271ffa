/*
 * Declares the view fields and the click-handler property for the sign-in screen binding, and
 * leaves setProxyOnClick to a subclass. The constructor hands the binding component, root and
 * local field count to ViewDataBinding and stores each passed view in a final field. The handler
 * is kept in the protected mProxyOnClick, which getProxyOnClick reads back.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.tornebex.partyorganize.ui.activity.SignInForDoubleJunctionActivity;

/**
 * Abstract, so only a subclass that implements setProxyOnClick can be created.
 */
public abstract class ActivitySignInDoubleJunctionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView countView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final MapView mapView;
    @Bindable
    protected SignInForDoubleJunctionActivity.ProxyOnClick mProxyOnClick;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AppCompatTextView addressView;
    @NonNull
    public final AppCompatTextView distanceView;
    /**
     * Parameter order differs from field order, so a subclass must pass each view in the position
     * that carries its name. _localFieldCount tells ViewDataBinding how many observable slots to
     * reserve.
     */
    public ActivitySignInDoubleJunctionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton submitButton, NestedScrollView contentScrollView,
            AppCompatTextView countView, AppCompatEditText inputEdit, MapView mapView,
            RecyclerView recyclerView, View dividerView, AppCompatImageView iconView,
            AppCompatTextView titleView, RelativeLayout containerLayout, AppCompatTextView addressView,
            AppCompatTextView distanceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countView = countView;
        this.containerLayout = containerLayout;
        this.contentScrollView = contentScrollView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.inputEdit = inputEdit;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.addressView = addressView;
        this.distanceView = distanceView;
    }

    /**
     * Returns whatever mProxyOnClick holds, or null before any assignment.
     */
    @Nullable
    public SignInForDoubleJunctionActivity.ProxyOnClick getProxyOnClick() {
        return mProxyOnClick;
    }

    /**
     * This class only declares the setter; how the handler is stored is up to the subclass.
     */
    public abstract void setProxyOnClick(@Nullable SignInForDoubleJunctionActivity.ProxyOnClick proxyOnClick);

}
