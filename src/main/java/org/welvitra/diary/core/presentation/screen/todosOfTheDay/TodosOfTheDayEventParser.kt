/*
 * Turns a generic UI event into a typed to-do-of-the-day event by matching its name string. It
 * then reads that event's fields from the params map, and nested maps are converted through
 * MapToObject.
 */
package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): TodosOfTheDayEvent = when (uiEvent.eventName) {
    "MarkAsFinishedEvent" -> MarkAsFinishedEvent(
        todo = (uiEvent.params["todo"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Todo
    )
    "SetReminderEvent" -> SetReminderEvent(
        todoSection = uiEvent.params["todoSection"] as String,
        dateTime = MapToObject.toDateTime(uiEvent.params["dateTime"] as Map<String, Any?>)
    )
    "UpdateIntervalEvent" -> UpdateIntervalEvent(
        todoSection = uiEvent.params["todoSection"] as String,
        start = MapToObject.toDateTimeDate(uiEvent.params["start"] as Map<String, Any?>),
        interval = MapToObject.toTodoSectionInterval(uiEvent.params["interval"] as Map<String, Any?>)
    )
    "DeferUntilTomorrowEvent" -> DeferUntilTomorrowEvent(
        todoSection = uiEvent.params["todoSection"] as String
    )
    "DeleteEvent" -> DeleteEvent(
        todoSection = uiEvent.params["todoSection"] as String
    )
    "DismissEvent" -> DismissEvent(
        id = uiEvent.params["id"] as String
    )
    "UndoConsumeTodoSectionEvent" -> UndoConsumeTodoSectionEvent(
        id = uiEvent.params["id"] as String
    )
    "QueryEvent" -> QueryEvent(
        date = MapToObject.toDateTime(uiEvent.params["date"] as Map<String, Any?>)
    )
    "MarkAsDoneEvent" -> MarkAsDoneEvent(
        id = uiEvent.params["id"] as String
    )
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
