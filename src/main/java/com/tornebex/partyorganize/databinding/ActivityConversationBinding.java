/*
 * Holds the conversation screen's FrameLayout container and its included toolbar binding as public
 * final fields, set once from the constructor arguments that the subclass extracts from the
 * layout.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityConversationBinding extends ViewDataBinding {
        // views
        @NonNull
        public final android.widget.FrameLayout container;
    @NonNull
    public final com.tornebex.partyorganize.databinding.ToolbarBinding toolbar;

    public ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , com.tornebex.partyorganize.databinding.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.container = container;
            this.toolbar = toolbar;
    }

}
