@file:JvmName("RDTodoReminderKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.todo.TodoReminder

fun TodoReminder.toRD(): RDTodoReminder {
    return when (this) {
        // Core OnTime becomes the render case named OneTime.
        TodoReminder.OnTime -> {
            RDTodoReminder.OneTime
        }
        is TodoReminder.MinutesBefore -> {
            RDTodoReminder.MinutesBefore(
                minutes = minutes
            )
        }
        is TodoReminder.HoursBefore -> {
            RDTodoReminder.HoursBefore(
                hours = hours
            )
        }
        is TodoReminder.DaysBefore -> {
            RDTodoReminder.DaysBefore(
                days = days
            )
        }
    }
}
