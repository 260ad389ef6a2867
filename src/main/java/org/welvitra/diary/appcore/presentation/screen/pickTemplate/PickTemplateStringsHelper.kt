/*
 * Maps a UI event name to a typed pick-template event. Only a search-key update is recognized, and
 * any other name throws.
 */
package org.welvitra.diary.appcore.presentation.screen.pickTemplate

import org.welvitra.diary.core.presentation.communication.UIEvent

object PickTemplateStringsHelper {
    fun toEvent(uiEvent: UIEvent) : PickTemplateEvent {
        return when (uiEvent.eventName) {
            "UpdateSearchKeyEvent" -> {
                // A missing or non-String searchKey parameter makes this cast throw.
                UpdateSearchKeyEvent(uiEvent.params["searchKey"] as String)
            }
            else -> {
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }

}
