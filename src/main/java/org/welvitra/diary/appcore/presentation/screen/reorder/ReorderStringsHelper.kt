package org.welvitra.diary.appcore.presentation.screen.reorder

import org.welvitra.diary.core.presentation.communication.UIEvent

object ReorderStringsHelper {

    /**
     * Builds the event named by the UI message; every "updateMap" key is cast to String and every
     * value to Double. An unknown name throws IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): ReorderEvent {
        return when (uiEvent.eventName) {
            "QueryEvent" -> QueryEvent
            "UpdateOrderEvent" -> UpdateOrderEvent((uiEvent.params["updateMap"] as Map<*, *>).mapKeys { it.key as String }.mapValues { it.value as Double })
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
