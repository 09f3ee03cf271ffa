// Stand-in for com.jason.mvvm.ext.field.BooleanObservableField of the com.jason.mvvm MVVM framework
// (not served): an ObservableField<Boolean> that never reads as null.
package com.jason.mvvm.ext.field

import androidx.databinding.ObservableField

class BooleanObservableField(initial: Boolean = false) : ObservableField<Boolean>(initial) {

    override fun get(): Boolean = super.get() ?: false
}
