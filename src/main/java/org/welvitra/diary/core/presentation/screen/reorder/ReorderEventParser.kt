/*
 * Maps a UIEvent to a Reorder event: "QueryEvent" needs no params, "UpdateOrderEvent" turns the
 * "updateMap" param into a String-to-Double map, and other names throw.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): ReorderEvent {

    when (uiEvent.eventName) {
        "QueryEvent" -> return QueryEvent
        "UpdateOrderEvent" -> {
            // Each key must be a String and each value a Double: {"a": 1.0} passes, but an Int
            // such as 1 or a null value makes the cast throw.
            return uiEvent.params
                .get("updateMap")
                .let { it as Map<Any, Any?> }
                .let { map ->
                    map.mapKeys { it.key as String }
                }.let {
                    it.mapValues { it.value as Double }
                }.let {
                    UpdateOrderEvent(it)
                }
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")

    }


}
