/*
 * Turns a generic UIEvent, chosen by its eventName string and carrying a params map, into the
 * matching typed OnDueTodosEvent. Each branch reads only the keys its event needs. It casts raw
 * values and passes nested maps through MapToObject to rebuild entities, dates and intervals.
 */
package org.welvitra.diary.appcore.presentation.feature.onDueTodos

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.presentation.communication.UIEvent

object OnDueTodosStringsHelper {
    fun toEvent(uiEvent: UIEvent): OnDueTodosEvent {
        // Names match exactly and case-sensitively. Any unknown name reaches the else branch,
        // which throws IllegalArgumentException naming the whole event. Missing or mistyped params
        // fail at their casts instead.
        when (uiEvent.eventName) {
            "SetReminderEvent" -> {
                return SetReminderEvent(MapToObject.toDateTime(uiEvent.params["reminderTime"] as Map<String, Any?>), (uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection)
            }
            "UpdateIntervalEvent" -> {
                // start and end are parsed, then rebuilt as appcore.component.DateTimeDate from
                // their withTzMillis value, whereas UpdateInterval2Event keeps the parsed value
                // unchanged.
                return UpdateIntervalEvent(todoSection = (uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection, start = org.welvitra.diary.appcore.component.DateTimeDate(MapToObject.toDateTimeDate(uiEvent.params["start"] as Map<String, Any?>).withTzMillis), end = org.welvitra.diary.appcore.component.DateTimeDate(MapToObject.toDateTimeDate(uiEvent.params["end"] as Map<String, Any?>).withTzMillis))
            }
            "MarkAsDoneEvent" -> {
                return MarkAsDoneEvent(uiEvent.params["id"] as String)
            }
            "QueryOnDueTodosEvent" -> {
                // Returned as is, without reading any params.
                return QueryOnDueTodosEvent
            }
            "DeferUntilTomorrowEvent" -> {
                return DeferUntilTomorrowEvent((uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection)
            }
            "DeleteEvent" -> {
                return DeleteEvent((uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection)
            }
            "DismissEvent" -> {
                return DismissEvent(uiEvent.params["id"] as String)
            }
            "UpdateInterval2Event" -> {
                return UpdateInterval2Event(todoSection = (uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection, start = MapToObject.toDateTimeDate(uiEvent.params["start"] as Map<String, Any?>), interval = MapToObject.toTodoSectionInterval(uiEvent.params["interval"] as Map<String, Any?>))
            }
            "UndoConsumeTodoSectionEvent" -> {
                return UndoConsumeTodoSectionEvent(uiEvent.params["id"] as String)
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
