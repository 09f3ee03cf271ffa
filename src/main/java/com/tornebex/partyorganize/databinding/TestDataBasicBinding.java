/*
 * Binding base class for a layout with no variables and no named views; it only passes its
 * arguments up to ViewDataBinding.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TestDataBasicBinding extends ViewDataBinding {
    public TestDataBasicBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
