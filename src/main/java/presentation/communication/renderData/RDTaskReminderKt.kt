/*
 * Converts a domain task reminder into its render model, keeping the id and attaching a
 * caller-chosen selection flag.
 */
@file:JvmName("RDTaskReminderKt")

package presentation.communication.renderData

import entity.TaskReminder

/**
 * Selection defaults to false, and span and time go through their own toRD converters.
 */
fun TaskReminder.toRD(uiSelected: Boolean = false): RDTaskReminder {
    return when(this) {
        is TaskReminder.BeforeDueTime -> RDTaskReminder.BeforeDueTime(id, span.toRD(), uiSelected)
        is TaskReminder.ExactTime -> RDTaskReminder.ExactTime(id, daysBefore, time.toRD(), uiSelected)
    }
}
