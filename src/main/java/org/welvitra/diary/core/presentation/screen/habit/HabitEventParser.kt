/*
 * Decodes a habit-screen UI event into a HabitEvent by its name. Nested param maps become month,
 * range, date and slot-state values through MapToObject, and any unknown name throws
 * IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.habit

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent
import serializable.toSerializable

/**
 * Only MonthChangedEvent passes its decoded value through toSerializable; the pause, date and slot
 * events use the MapToObject result directly. slotIndex must arrive as an Int, so a Long or Double
 * fails the cast.
 */
fun toEvent(uiEvent: UIEvent): HabitEvent = when (uiEvent.eventName) {
    "MonthChangedEvent" -> MonthChangedEvent(
        month = MapToObject.toDateTimeMonth(uiEvent.params["month"] as Map<String, Any?>).toSerializable()
    )
    "PauseEvent" -> PauseEvent(
        range =  MapToObject.toDateTimeRange(uiEvent.params["range"] as Map<String, Any?>)
    )
    "DeleteEvent" -> DeleteEvent
    "ClearPauseEvent" -> ClearPauseEvent
    "MarkAsFinishedEvent" -> MarkAsFinishedEvent
    "MarkAsNotFinishedEvent" -> MarkAsNotFinishedEvent
    "SetHabitRecordStateEvent" -> SetHabitRecordStateEvent(
        slotIndex = uiEvent.params["slotIndex"] as Int,
        state = MapToObject.toSlotState(uiEvent.params["state"] as Map<String, Any?>)
    )
    "QueryEvent" -> QueryEvent
    "DateChangedEvent" -> DateChangedEvent(
        date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
    )
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
