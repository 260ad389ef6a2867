/*
 * Maps a UI event name to a planning event. Only the guide-overview-done name is recognized, and
 * any other name throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.screen.planning

import org.welvitra.diary.core.presentation.communication.UIEvent

object PlanningStringsHelper {
    fun toEvent(uiEvent: UIEvent) : PlanningEvent {
        return when (uiEvent.eventName) {
            "GuideOverviewDoneEvent" -> {
                GuideOverviewDoneEvent
            }
            else -> {
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
