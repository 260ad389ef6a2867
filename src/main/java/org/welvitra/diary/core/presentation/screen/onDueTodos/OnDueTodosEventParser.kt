package org.welvitra.diary.core.presentation.screen.onDueTodos

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

fun UIEvent.toEvent(): OnDueTodosEvent = when (eventName) {
    "QueryOnDueTodosEvent" -> QueryOnDueTodosEvent
    "SetReminderEvent" -> SetReminderEvent(
        MapToObject.toDateTime(this.params["reminderTime"] as Map<String, Any?>),
        this.params["todoSection"] as String
    )
    "UpdateIntervalEvent" -> UpdateIntervalEvent(
        this.params["todoSection"] as String,
        MapToObject.toDateTimeDate(this.params["start"] as Map<String, Any?>),
        MapToObject.toTodoSectionInterval(this.params["interval"] as Map<String, Any?>)
    )
    "DeferUntilTomorrowEvent" -> DeferUntilTomorrowEvent(this.params["todoSection"] as String)
    "DeleteEvent" -> DeleteEvent(this.params["todoSection"] as String)
    "DismissEvent" -> DismissEvent(this.params["id"] as String)
    "UndoConsumeTodoSectionEvent" -> UndoConsumeTodoSectionEvent(this.params["id"] as String)
    "MarkAsDoneEvent" -> MarkAsDoneEvent(this.params["id"] as String)
    else -> {
        // Unknown names fail fast, and the message includes the whole UIEvent.
        throw IllegalArgumentException("toEvent: no support for ${this}")
    }
}
