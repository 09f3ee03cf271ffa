/*
 * Gives a screen's binding final references to an included toolbar binding, a SmartRefreshLayout
 * and a RecyclerView. A subclass finds these in the inflated layout and passes them to the
 * constructor, which hands the runtime its component, root and observed-field count and then
 * stores each view.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFirstSecretaryBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFirstSecretaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
