// Stand-in for com.jason.mvvm.ext.field.StringObservableField of the com.jason.mvvm MVVM framework
// (not served): an ObservableField<String> that never reads as null.
package com.jason.mvvm.ext.field

import androidx.databinding.ObservableField

class StringObservableField(initial: String = "") : ObservableField<String>(initial) {

    override fun get(): String = super.get() ?: ""
}
