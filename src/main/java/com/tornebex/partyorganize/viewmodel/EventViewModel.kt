package com.tornebex.partyorganize.viewmodel

import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.jason.mvvm.ext.livedata.event.EventLiveData

class EventViewModel:BaseViewModel() {

    val agreementAcceptedEvent = EventLiveData<Boolean>()

    /**
     * The tab position to open once login succeeds.
     */
    val loginSuccessEvent = EventLiveData<Int>()

    val refreshGroupEvent = EventLiveData<Boolean>()

    val refreshEvent = EventLiveData<Boolean>()

    /**
     * Each builder chain differs from the others only by the survival time.
     */
    val shortTimeoutEvent = EventLiveData.Builder<Int>()
        .setEventSurvivalTime(2000)
        .create()

    val longTimeoutEvent = EventLiveData.Builder<Boolean>()
        .setEventSurvivalTime(120000)
        .create()

    val mediumTimeoutEvent = EventLiveData.Builder<Boolean>()
        .setEventSurvivalTime(5000)
        .create()
}
