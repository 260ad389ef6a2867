/*
 * Render-side reminder kinds: a single object variant, or a count of minutes, hours or days.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTodoReminder {
    object OneTime: RDTodoReminder()
    data class MinutesBefore(val minutes: Int): RDTodoReminder()
    data class HoursBefore(val hours: Int): RDTodoReminder()
    data class DaysBefore(val days: Int): RDTodoReminder()
}
