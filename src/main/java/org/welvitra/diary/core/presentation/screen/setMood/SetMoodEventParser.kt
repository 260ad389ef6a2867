/*
 * Converts a UIEvent into one of the mood-screen events by matching its eventName and casting the
 * needed params entries to each constructor's types.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): SetMoodEvent {
    // Each branch reads only the keys its event needs. A missing key or a value of the wrong type
    // fails at the cast instead of reaching the else branch. The mood map goes through
    // MapToObject.toMood before it is wrapped.
    return when (uiEvent.eventName) {
        "CheckAndGenerateDefaultIfNeededEvent" -> CheckAndGenerateDefaultIfNeededEvent
        "DeleteFeelEvent" -> DeleteFeelEvent(uiEvent.params["feel"] as String)
        "SetCurrentMoodEvent" -> SetCurrentMoodEvent(MapToObject.toMood(uiEvent.params["mood"] as Map<String, Any?>))
        "AddFeelEvent" -> AddFeelEvent(uiEvent.params["feel"] as String)
        "UpdateFeelEvent" -> UpdateFeelEvent(uiEvent.params["feel"] as String, uiEvent.params["newTitle"] as String)
        "NewFeelEvent" -> NewFeelEvent(uiEvent.params["title"] as String)
        "SearchFieldUpdatedEvent" -> SearchFieldUpdatedEvent(uiEvent.params["searchKey"] as String)
        "RemoveFeelEvent" -> RemoveFeelEvent(uiEvent.params["feel"] as String)
        "ClearEvent" -> ClearEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
