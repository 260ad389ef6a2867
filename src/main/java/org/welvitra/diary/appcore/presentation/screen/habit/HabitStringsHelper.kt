/*
 * Turns a generic UIEvent into the matching HabitEvent by switching on its event name and
 * unpacking its params map. Structured params such as dates, months, ranges and slot states arrive
 * as nested maps and are converted through MapToObject. Names that carry no params map to
 * singleton objects, and any unknown name throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

object HabitStringsHelper {
    fun toEvent(uiEvent: UIEvent): HabitEvent {
        return when (uiEvent.eventName) {
            "DateChangedEvent" -> {
                val date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
                DateChangedEvent(date)
            }
            "MonthChangedEvent" -> {
                val month = MapToObject.toDateTimeMonth(uiEvent.params["month"] as Map<String, Any?>)
                MonthChangedEvent(month)
            }
            "SetHabitRecordStateEvent" -> {
                // The cast throws if slotIndex is missing or was stored as another numeric type
                // such as Long.
                val slotIndex = uiEvent.params["slotIndex"] as Int
                val state = MapToObject.toSlotState(uiEvent.params["state"] as Map<String, Any?>)
                SetHabitRecordStateEvent(slotIndex, state)
            }
            "QueryEvent" -> QueryEvent
            "PauseEvent" -> {
                val range = MapToObject.toDateTimeRange(uiEvent.params["range"] as Map<String, Any?>)
                PauseEvent(range)
            }
            "ClearPauseEvent" -> ClearPauseEvent
            "MarkAsFinishedEvent" -> MarkAsFinishedEvent
            "MarkAsNotFinishedEvent" -> MarkAsNotFinishedEvent
            "DeleteEvent" -> DeleteEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
