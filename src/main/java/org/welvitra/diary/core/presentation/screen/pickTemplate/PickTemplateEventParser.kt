/*
 * Turns a UIEvent into a PickTemplateEvent by its eventName. Only UpdateSearchKeyEvent is
 * accepted, and any other name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): PickTemplateEvent = when (uiEvent.eventName) {
    "UpdateSearchKeyEvent" -> {
        val _searchKey = uiEvent.params["searchKey"] as String
        UpdateSearchKeyEvent(_searchKey)
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
