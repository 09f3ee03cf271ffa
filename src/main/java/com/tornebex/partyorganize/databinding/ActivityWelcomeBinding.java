/*
 * Base binding for the welcome layout holding one image view, stored once in the constructor from
 * whatever the subclass passes; no variables are declared.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

}
