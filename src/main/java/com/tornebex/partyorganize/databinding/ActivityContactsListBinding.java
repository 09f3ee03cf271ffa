/*
 * Holds the contacts list screen's views and its nickname dialog handler for the concrete binding
 * to drive. The constructor stores views passed in by the subclass. The handler is read through
 * getHandler, and the subclass implements setHandler so that it also marks the binding dirty.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContactsListBinding extends ViewDataBinding {
    /**
     * Null until setHandler is called. While it is null, the done button's click does nothing.
     */
    @Bindable
    protected com.tornebex.partyorganize.ui.activity.ContactsListActivity.NicknameDialogHelper mHandler;
    // views
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton doneButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    @NonNull
    public final com.tornebex.partyorganize.databinding.ToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.tornebex.partyorganize.widget.indexbar.IndexBar indexBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;

    /**
     * The parameters come in a different order from the field declarations above. A subclass must
     * pass them in this order, or views of the same declared type could be swapped.
     */
    public ActivityContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton doneButton
        , androidx.appcompat.widget.AppCompatEditText searchInput
        , com.tornebex.partyorganize.databinding.ToolbarBinding toolbar
        , com.tornebex.partyorganize.widget.indexbar.IndexBar indexBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.appcompat.widget.AppCompatTextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.indexBar = indexBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.hintText = hintText;
    }
    @Nullable
    public com.tornebex.partyorganize.ui.activity.ContactsListActivity.NicknameDialogHelper getHandler() {
        return mHandler;
    }
    /**
     * The implementation also sets a dirty bit and notifies property id 5. A plain field write
     * would skip both.
     */
    public abstract void setHandler(@Nullable com.tornebex.partyorganize.ui.activity.ContactsListActivity.NicknameDialogHelper handler);
}
