package org.welvitra.diary.core.presentation.screen.intro

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap

/**
 * Turns a UI event into an intro event by its exact name, and throws on an unknown name. Progress
 * events carry type as a nested map decoded by MapToObject. id and title must be Strings, or the
 * cast throws. Profile, step and suggestion events are decoded from params["jsonString"].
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
    "ReadyEvent" -> ReadyEvent
    "SelectProfileEvent" -> JSON.parse(SelectProfileEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
    "NavigateToStepEvent" -> JSON.parse(NavigateToStepEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
    "UpdateSuggestionsEvent" -> JSON.parse(UpdateSuggestionsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
