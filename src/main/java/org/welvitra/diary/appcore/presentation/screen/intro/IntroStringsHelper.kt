/*
 * Translates a named UIEvent and its parameter map into a typed IntroEvent, the same events that
 * IntroEventComposer maps to results. Object events read no parameters, while the others read id,
 * title and a nested type map from params.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.core.presentation.communication.UIEvent

object IntroStringsHelper {
    fun toEvent(uiEvent: UIEvent): IntroEvent = when (uiEvent.eventName) {
        "AddActivityEvent" -> AddActivityEvent
        "UpdateActivityTitleEvent" -> {
            // A missing or non-string value makes this cast throw, so callers must send both id
            // and title.
            val id = uiEvent.params["id"] as String
            val title = uiEvent.params["title"] as String
            UpdateActivityTitleEvent(id, title)
        }
        "ToggleActivityEvent" -> {
            val id = uiEvent.params["id"] as String
            ToggleActivityEvent(id)
        }
        "UpdateProgressTitleEvent" -> {
            // The Map cast checks only that the value is a Map, not its key types. MapToObject
            // then builds the ProgressType from it.
            val type: IntroViewState.ProgressType = app.ixbetro.ixbetro.communication.MapToObject.toIntroViewStateProgressType(uiEvent.params["type"] as Map<String, Any?>)
            val id = uiEvent.params["id"] as String
            val title = uiEvent.params["title"] as String
            UpdateProgressTitleEvent(type, id, title)
        }
        "AddProgressEvent" -> {
            val type: IntroViewState.ProgressType = app.ixbetro.ixbetro.communication.MapToObject.toIntroViewStateProgressType(uiEvent.params["type"] as Map<String, Any?>)
            AddProgressEvent(type)
        }
        "ToggleChallengeEvent" -> ToggleChallengeEvent
        "ToggleProgressEvent" -> {
            val type: IntroViewState.ProgressType = app.ixbetro.ixbetro.communication.MapToObject.toIntroViewStateProgressType(uiEvent.params["type"] as Map<String, Any?>)
            val id = uiEvent.params["id"] as String
            ToggleProgressEvent(type, id)
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
