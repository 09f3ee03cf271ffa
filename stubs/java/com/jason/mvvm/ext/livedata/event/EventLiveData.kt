// Stand-in for com.jason.mvvm.ext.livedata.event.EventLiveData of the com.jason.mvvm MVVM framework
// (not served): a live data for events. Each observer gets each event once; an observer added later
// gets the last event only while it is younger than the survival time (0 by default: never).
package com.jason.mvvm.ext.livedata.event

import com.jason.mvvm.ext.livedata.UnPeekLiveData

open class EventLiveData<T> private constructor(private val eventSurvivalTime: Int) : UnPeekLiveData<T>() {

    constructor() : this(0)

    override fun replaysCurrentValue(millisSinceSet: Long): Boolean = millisSinceSet < eventSurvivalTime

    class Builder<T> {
        private var eventSurvivalTime = 0

        /**
         * How long, in milliseconds, an event is still delivered to observers added after it.
         */
        fun setEventSurvivalTime(ms: Int): Builder<T> {
            eventSurvivalTime = ms
            return this
        }

        fun create(): EventLiveData<T> = EventLiveData(eventSurvivalTime)
    }
}
