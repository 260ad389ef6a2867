package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.joda.time.DateTime

object TodosOfTheDayStringsHelper {
    fun toEvent(uiEvent: UIEvent): TodosOfTheDayEvent {
        return when(uiEvent.eventName){
            "MarkAsFinishedEvent" -> {
                val todo: Todo = (uiEvent.params["todo"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Todo
                MarkAsFinishedEvent(todo.id)
            }
            "SetReminderEvent" -> {
                val todoSection: TodoSection =
                        (uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection
                val dateTime: DateTime =
                        MapToObject.toDateTime(uiEvent.params["dateTime"] as Map<String, Any?>)
                SetReminderEvent(todoSection, dateTime)
            }
            "UpdateIntervalEvent" -> {
                val todoSection: TodoSection =
                        (uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection
                val start: DateTimeDate =
                        MapToObject.toDateTimeDate(uiEvent.params["start"] as Map<String, Any?>)
                val end: DateTimeDate =
                        MapToObject.toDateTimeDate(uiEvent.params["end"] as Map<String, Any?>)
                // Start and end are parsed as the core DateTimeDate and then rewrapped as the
                // appcore DateTimeDate from their withTzMillis value. UpdateInterval2Event below
                // keeps the core type instead.
                UpdateIntervalEvent(todoSection, org.welvitra.diary.appcore.component.DateTimeDate(start.withTzMillis),
                        org.welvitra.diary.appcore.component.DateTimeDate(end.withTzMillis))
            }
            "DeferUntilTomorrowEvent" -> {
                val todoSection: TodoSection =
                        (uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection
                DeferUntilTomorrowEvent(todoSection)
            }
            "DeleteEvent" -> {
                val todoSection: TodoSection =
                        (uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection
                DeleteEvent(todoSection)
            }
            "DismissEvent" -> {
                // The id is read straight from params with no conversion. A missing key or a
                // non-string value makes this cast throw. The same holds for
                // UndoConsumeTodoSectionEvent and MarkAsDoneEvent.
                val id: String = uiEvent.params["id"] as String
                DismissEvent(id)
            }
            "UpdateInterval2Event" -> {
                val todoSection: TodoSection =
                        (uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection
                val start: DateTimeDate =
                        MapToObject.toDateTimeDate(uiEvent.params["start"] as Map<String, Any?>)
                // Unlike UpdateIntervalEvent, this branch takes an interval object in place of an
                // end date.
                val interval: TodoSectionInterval =
                        MapToObject.toTodoSectionInterval(uiEvent.params["interval"] as Map<String, Any?>)
                UpdateInterval2Event(todoSection, start, interval)
            }
            "UndoConsumeTodoSectionEvent" -> {
                val id: String = uiEvent.params["id"] as String
                UndoConsumeTodoSectionEvent(id)
            }
            "QueryEvent" -> {
                val date: DateTime =
                        MapToObject.toDateTime(uiEvent.params["date"] as Map<String, Any?>)
                QueryEvent(date)
            }
            "MarkAsDoneEvent" -> {
                val id: String = uiEvent.params["id"] as String
                MarkAsDoneEvent(id)
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
