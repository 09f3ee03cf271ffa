/*
 * Holds the web view screen's included toolbar binding and its FrameLayout container as public
 * final fields. The constructor stores them as the subclass passes them in after mapping the
 * layout.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonWebviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.tornebex.partyorganize.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.FrameLayout webviewContainer;

    public ActivityCommonWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tornebex.partyorganize.databinding.ToolbarBinding toolbar
        , android.widget.FrameLayout webviewContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webviewContainer = webviewContainer;
    }
}
