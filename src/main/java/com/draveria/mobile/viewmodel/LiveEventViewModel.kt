/*
 * Relays EventData to observers of onCustomEvent. Each construction overwrites the static
 * instance, so lookups return the most recently created one.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.viewmodel.base.BaseViewModel

class LiveEventViewModel  : BaseViewModel() {
    init {
        instance = this
    }

    val onCustomEvent = MutableLiveData<EventData>()

    fun sendEvent(event: EventData) {
        // Setting value must happen on the main thread.
        onCustomEvent.value = event
    }

    companion object {
        @get:JvmName("currentInstance") var instance: LiveEventViewModel? = null
            private set

        fun getInstance() : LiveEventViewModel? {
            return instance
        }
    }
}
