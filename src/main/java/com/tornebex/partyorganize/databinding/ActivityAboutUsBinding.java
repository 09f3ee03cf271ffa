package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.ui.activity.AboutUsActivity;

/**
 * Base binding for the about-us screen layout: the included toolbar, the version text and a click
 * handler for the check-update, privacy-policy and user-agreement rows.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.tornebex.partyorganize.databinding.ToolbarBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVersion;
    // variables
    @Bindable
    protected AboutUsActivity.ClickHandler mClick;

    /**
     * Subclasses must pass the views in this order: toolbar, then the version text.
     */
    public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tornebex.partyorganize.databinding.ToolbarBinding toolbar
        , androidx.appcompat.widget.AppCompatTextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
    }

    @Nullable
    public AboutUsActivity.ClickHandler getClick() {
        return mClick;
    }
    /**
     * Implementations store the handler, mark it dirty and schedule a rebind.
     */
    public abstract void setClick(@Nullable AboutUsActivity.ClickHandler click);
}
