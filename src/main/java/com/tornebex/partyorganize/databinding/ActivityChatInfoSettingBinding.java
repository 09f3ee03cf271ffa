package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.ui.activity.ChatInfoSettingActivity;
import com.tornebex.partyorganize.viewmodel.ChatViewModel;

/**
 * Base binding for the chat settings layout: the included toolbar, the member grid, the quit and
 * disband buttons, the view model (its loading flag shows the group-only rows) and the dialog
 * helper that the rename row and the two buttons call.
 */
public abstract class ActivityChatInfoSettingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton disbandButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton quitButton;
    @NonNull
    public final com.tornebex.partyorganize.databinding.ToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView groupMemberRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView line1;
    // variables
    @Bindable
    protected ChatViewModel mViewModel;
    @Bindable
    protected ChatInfoSettingActivity.DialogHelper mHandler;

    /**
     * Subclasses must pass the views in this order: disband button, quit button, toolbar, member
     * grid, then the member heading line1.
     */
    public ActivityChatInfoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton disbandButton
        , com.google.android.material.button.MaterialButton quitButton
        , com.tornebex.partyorganize.databinding.ToolbarBinding toolbar
        , androidx.recyclerview.widget.RecyclerView groupMemberRecyclerView
        , androidx.appcompat.widget.AppCompatTextView line1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disbandButton = disbandButton;
        this.quitButton = quitButton;
        this.toolbar = toolbar;
        this.groupMemberRecyclerView = groupMemberRecyclerView;
        this.line1 = line1;
    }

    @Nullable
    public ChatViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations store the view model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ChatViewModel viewModel);

    @Nullable
    public ChatInfoSettingActivity.DialogHelper getHandler() {
        return mHandler;
    }
    /**
     * Implementations store the dialog helper, mark it dirty and schedule a rebind.
     */
    public abstract void setHandler(@Nullable ChatInfoSettingActivity.DialogHelper handler);
}
