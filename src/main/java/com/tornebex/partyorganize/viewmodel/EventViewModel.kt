package com.tornebex.partyorganize.viewmodel

import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.jason.mvvm.ext.livedata.event.EventLiveData

class EventViewModel:BaseViewModel() {

    val booleanEvent = EventLiveData<Boolean>()

    /**
     * Each builder chain differs from the others only by the number passed to b.
     */
    val shortTimeoutEvent = EventLiveData.a<Int>()
        .b(2000)
        .a()

    val longTimeoutEvent = EventLiveData.a<Boolean>()
        .b(120000)
        .a()

    val mediumTimeoutEvent = EventLiveData.a<Boolean>()
        .b(5000)
        .a()
}
