// Stand-in for com.jason.mvvm.base.viewmodel.BaseViewModel of the com.jason.mvvm MVVM framework
// (not served): the base view model, with the loading events the base screens observe.
package com.jason.mvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import com.jason.mvvm.ext.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * Set showDialog to show the screen's loading dialog with a message, dismissDialog to hide it.
     */
    class UiLoadingChange {
        val showDialog by lazy { EventLiveData<String>() }
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
