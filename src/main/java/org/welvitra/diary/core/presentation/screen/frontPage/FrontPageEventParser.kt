/*
 * Turns a front-page UI event into a FrontPageEvent by matching its exact name. Any unknown name
 * throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * Only ChangeTimelineSortEvent reads params, and it needs a Boolean dateCreatedAscending.
 * ClearAllPickedPhotosEvent is constructed on each call, while the others are referenced without
 * construction.
 */
fun toEvent(uiEvent: UIEvent): FrontPageEvent = when (uiEvent.eventName) {
    "ChangeTimelineSortEvent" -> ChangeTimelineSortEvent(
        dateCreatedAscending = uiEvent.params["dateCreatedAscending"] as Boolean
    )
    "StartPickingEntriesModeEvent" -> StartPickingEntriesModeEvent
    "StopPickingEntriesModeEvent" -> StopPickingEntriesModeEvent
    "ClearAllPickedPhotosEvent" -> ClearAllPickedPhotosEvent()
    "LoadBulletinsBoardEvent" -> LoadBulletinsBoardEvent
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
