package org.welvitra.diary.core.presentation.screen.intro

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * Turns a UI event into an intro event by its exact name, and throws on an unknown name. Progress
 * events carry type as a nested map decoded by MapToObject. id and title must be Strings, or the
 * cast throws.
 */
fun toEvent(uiEvent: UIEvent): IntroEvent = when (uiEvent.eventName) {
    "AddProgressEvent" -> AddProgressEvent(
        type = MapToObject.toIntroViewStateProgressType(uiEvent.params["type"] as Map<String, Any?>)
    )
    "UpdateProgressTitleEvent" -> UpdateProgressTitleEvent(
        type = MapToObject.toIntroViewStateProgressType(uiEvent.params["type"] as Map<String, Any?>),
        id = uiEvent.params["id"] as String,
        title = uiEvent.params["title"] as String
    )
    "ToggleProgressEvent" -> ToggleProgressEvent(
        type = MapToObject.toIntroViewStateProgressType(uiEvent.params["type"] as Map<String, Any?>),
        id = uiEvent.params["id"] as String
    )
    "UpdateActivityTitleEvent" -> UpdateActivityTitleEvent(
        id = uiEvent.params["id"] as String,
        title = uiEvent.params["title"] as String,
    )
    "ToggleActivityEvent" -> ToggleActivityEvent(
        id = uiEvent.params["id"] as String,
    )
    "AddActivityEvent" -> AddActivityEvent
    "ToggleChallengeEvent" -> ToggleChallengeEvent
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
