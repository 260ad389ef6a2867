/*
 * Turns generic UI events into front-page events by matching the exact event name string carried
 * in uiEvent.eventName.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

import org.welvitra.diary.core.presentation.communication.UIEvent

object FrontPageStringsHelper {
    fun toEvent(uiEvent: UIEvent): FrontPageEvent {
        // Any name not listed throws IllegalArgumentException. A ChangeTimelineSortEvent whose
        // dateCreatedAscending param is missing or isn't a Boolean fails the cast and throws.
        return when (uiEvent.eventName) {
            "ChangeTimelineSortEvent" -> ChangeTimelineSortEvent(
                (uiEvent.params["dateCreatedAscending"] as Boolean)
            )
            "StartPickingEntriesModeEvent" -> StartPickingEntriesModeEvent()
            "StopPickingEntriesModeEvent" -> StopPickingEntriesModeEvent()
            "ClearAllPickedPhotosEvent" -> ClearAllPickedPhotosEvent()
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
