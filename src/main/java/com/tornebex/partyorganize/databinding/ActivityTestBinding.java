/*
 * Base binding for a layout with no view fields or variables; it only forwards its arguments to
 * ViewDataBinding.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTestBinding extends ViewDataBinding {

    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
