/*
 * Decodes a habits-list UI event. Only SearchEvent is accepted, with a String key, and any other
 * name throws.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): HabitsListEvent = when (uiEvent.eventName) {
    "SearchEvent" -> SearchEvent(
        key = uiEvent.params["key"] as String
    )
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
