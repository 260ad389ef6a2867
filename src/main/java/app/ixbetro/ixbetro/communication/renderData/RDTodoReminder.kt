/*
 * Sealed set of render-side reminder kinds, where className is a fixed string naming each variant
 * next to any offset amount.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDTodoReminder(val className: String) {
    object OneTime: RDTodoReminder("OneTime")
    data class MinutesBefore(val minutes: Int): RDTodoReminder("MinutesBefore")
    data class HoursBefore(val hours: Int): RDTodoReminder("HoursBefore")
    data class DaysBefore(val days: Int): RDTodoReminder("DaysBefore")
}
