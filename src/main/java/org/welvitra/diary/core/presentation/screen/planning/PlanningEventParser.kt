/*
 * Maps a UIEvent to a PlanningEvent. GuideOverviewDoneEvent is the only name accepted, and it
 * reads no params.
 */
package org.welvitra.diary.core.presentation.screen.planning

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): PlanningEvent = when (uiEvent.eventName) {
    "GuideOverviewDoneEvent" -> {
        GuideOverviewDoneEvent
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
