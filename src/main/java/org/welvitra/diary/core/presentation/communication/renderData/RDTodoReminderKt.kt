/*
 * Maps a domain reminder to the render variant of the same kind, carrying over its count.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TodoReminder

internal fun TodoReminder.toRD(): RDTodoReminder {
    return when (this) {
        // OnTime is matched by equality, without is, and becomes OneTime.
        TodoReminder.OnTime -> RDTodoReminder.OneTime
        is TodoReminder.MinutesBefore -> RDTodoReminder.MinutesBefore(minutes)
        is TodoReminder.HoursBefore -> RDTodoReminder.HoursBefore(hours)
        is TodoReminder.DaysBefore -> RDTodoReminder.DaysBefore(days)
    }
}
